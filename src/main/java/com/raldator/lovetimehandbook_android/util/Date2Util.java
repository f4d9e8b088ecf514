/*
 * Runs a bottom-sheet date and time picker with Gregorian, lunar and festival modes, and keeps the
 * whole selection in static fields of Date2Util. setData resets that state and builds the label
 * lists through dataInit and festivalInit, then binds the wheels. In solar mode, year and month
 * changes rebuild the days through DayInit. In lunar mode, getLunarMonth and getLunarDay ask
 * CalendaristUtils for leap months and month lengths. The mode buttons convert the current YEAR,
 * MONTH and DAY between calendars with Calendarist, then move each wheel by matching label text.
 * All state is static, so one selection exists at a time, and the lists stay null until setData
 * has run.
 */
package com.raldator.lovetimehandbook_android.util;

import android.animation.Animator;
import android.app.Service;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.R;
import app.ui.handler.FestivalNoopClickHandler;
import app.ui.handler.SaveEventClickHandler;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.calendarist.Calendarist;
import com.raldator.lovetimehandbook_android.util.calendarist.utils.CalendaristUtils;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.itheima.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import per.goweii.anylayer.AnimatorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Date2Util {

    /**
     * These formatters use the default locale and time zone and serve only in setData to split the
     * current moment into numbers. Integer.valueOf drops leading zeros, so "03" becomes 3.
     */
    public static SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
    public static SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
    public static SimpleDateFormat sdfHour = new SimpleDateFormat("HH");
    public static SimpleDateFormat sdfMinute = new SimpleDateFormat("mm");
    /**
     * The current time is held as plain integers so it can be joined with a suffix and compared
     * with the unpadded wheel labels, e.g. 3 gives "3月" and 7 gives "7点".
     */
    public static int todayYear ;
    public static int todayMonth ;
    public static int todayDay ;
    public static int todayHour ;
    public static int todayMinute ;
    /**
     * defaultDay and defaultMonth are zero-based wheel positions that outlive list rebuilds, so an
     * earlier day or month is kept and clamped when a shorter list replaces it. setData sets
     * defaultYear to 1900, the year at position 0, and the solar lookups add it to a position.
     */
    public static int defaultYear = 0;
    public static int defaultMonth = 0;
    public static int defaultDay= 0;
    /**
     * The fields ending in M hold the label text selected on each wheel, e.g. "2024年". Conversions
     * and getLunarDay find entries by this text rather than by position.
     */
    public static String yearM;
    public static String monthM;
    public static String dayM;
    public static String hourM;
    public static String minuteM;
    public static String festivalM;
    /**
     * These hold the numeric selection in whichever calendar ISLUNAR names: Gregorian numbers in
     * solar mode, and lunar year, month and day in lunar mode. The mode buttons hand them to
     * Calendarist on that basis.
     */
    public static int YEAR;
    public static int MONTH;
    public static int DAY;
    /**
     * These label lists feed the wheels. The init methods assign new list instances, so after each
     * rebuild the matching wheel needs setData again before positions line up.
     */
    public static List<String> year;
    public static List<String> month;
    public static List<String> day;
    public static List<String> hour;
    public static List<String> minute;
    public static List<String> festival;
    /**
     * ISFESTIVAL only marks the festival wheel as shown. ISLUNAR keeps recording the calendar
     * beneath it, so leaving festival mode can restore the right view.
     */
    public static boolean ISLUNAR;
    public static boolean ISFESTIVAL;
    public static Vibrator vibrator;

    /**
     * Opens the picker. isLunar starts it in lunar mode and isFestival shows the festival wheel on
     * top. A non-empty beforT supplies an earlier value: CommonUtil.getYearMonthDay reads its
     * parts at indexes 0 to 4, and they preselect year, month, day, hour and minute. ac hosts the
     * dialog and supplies its resources.
     */
    public static void setData(BaseActivity ac, String beforT, boolean isLunar, boolean isFestival) {
        // This resets state left by any earlier dialog. With defaultDay 0, YEAR 1900 and MONTH 1,
        // the first DayInit builds January 1900 with 31 labels and selects the first.
        defaultDay = 0;
        defaultMonth = 0;
        defaultYear = 1900;
        YEAR = 1900;
        MONTH = 1;
        DAY = 1;
        ISLUNAR = isLunar;
        ISFESTIVAL = isFestival;
        vibrator = (Vibrator) ac.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        // Each part is formatted from its own new Date() and parsed as an int, e.g. minute "05"
        // becomes 5, which matches the unpadded label "5分".
        todayYear =Integer.valueOf(sdfYear.format(new Date()));
        todayMonth =Integer.valueOf(sdfMonth.format(new Date()));
        todayDay =Integer.valueOf(sdfDay.format(new Date()));
        todayHour =Integer.valueOf(sdfHour.format(new Date()));
        todayMinute =Integer.valueOf(sdfMinute.format(new Date()));
        // Gregorian lists come first even in lunar mode, because the preselection below works on
        // Gregorian labels and only converts afterwards.
        dataInit(false);
        // The festival list is built once per setData call from configuration.
        festivalInit();
        DialogLayer dialog = new DialogLayer(ac);
        // The dialog is anchored to the bottom over a dimmed background, slides in and out from
        // the bottom edge, and closes on a touch outside its content. After binding, taps on
        // csl_outside dismiss it, and csl_bottom and tv_save get handler objects before show()
        // runs.
        dialog.contentView(R.layout.dialog_select_time).backgroundColorInt(ContextCompat.getColor(ac, R.color.color_000000_80)).gravity(Gravity.BOTTOM).cancelableOnTouchOutside(true).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator inAnim(View container) {
                return AnimatorHelper.createBottomInAnim(container);
            }

            @Override
            public Animator outAnim(View container) {
                return AnimatorHelper.createBottomOutAnim(container);
            }
        }).bindData(new Layer.DataBinder() {
            @Override
            public void bind(DialogLayer creator) {
                // All wiring happens here, after the layout is inflated. The listeners below
                // capture these views, so each one updates the same wheels for the dialog's
                // lifetime.
                TextView tv_gregorian = creator.getView(R.id.tv_gregorian);
                TextView tv_lunar = creator.getView(R.id.tv_lunar);
                TextView tv_festival = creator.getView(R.id.tv_festival);
                TextView tv_festival_two = creator.getView(R.id.tv_festival_two);
                LinearLayout llt_wheelView = creator.getView(R.id.llt_wheelView);
                LinearLayout llt_wheelView_festival = creator.getView(R.id.llt_wheelView_festival);
                WheelPicker whellpicker_time = creator.getView(R.id.whellpicker_time);
                WheelPicker whellpicker_two = creator.getView(R.id.whellpicker_two);
                WheelPicker whellpicker_threed = creator.getView(R.id.whellpicker_threed);
                WheelPicker whellpicker_four = creator.getView(R.id.whellpicker_four);
                WheelPicker whellpicker_five = creator.getView(R.id.whellpicker_five);
                WheelPicker whellpicker_festival = creator.getView(R.id.whellpicker_festival);
                whellpicker_festival.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The festival wheel starts on its first entry, and festivalM mirrors it until the
                // user scrolls.
                whellpicker_festival.setData(festival);
                festivalM = festival.get(0);
                whellpicker_festival.setSelectedItemPosition(0);
                whellpicker_threed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                whellpicker_time.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                whellpicker_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                whellpicker_four.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                whellpicker_five.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The wheels start at position 0, and the matching labels are seeded to agree, so
                // a save made without scrolling still has values. The searches below then move
                // them.
                whellpicker_time.setData(year);
                whellpicker_two.setData(month);
                whellpicker_four.setData(hour);
                whellpicker_five.setData(minute);
                yearM = year.get(0);
                monthM = month.get(0);
                hourM = hour.get(0);
                minuteM = minute.get(0);
                // Lunar startup first positions the wheels in Gregorian terms, just as the solar
                // branch does. It then converts the chosen solar date and swaps the lists for
                // lunar ones.
                if (isLunar) {
                    tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose_net));
                    tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                    tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_000000_100));
                    tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                    tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunnar_choose_not));
                    tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                    // DayInit reads YEAR and MONTH, which are still 1900 and 1 here, so the day
                    // list has 31 entries until getLunarDay rebuilds it below.
                    DayInit();
                    whellpicker_threed.setData(day);
                    // Today's date is used only when no earlier value is given and festival mode
                    // is off. Every other combination parses beforT.
                    if (beforT.equals("") && !isFestival){
                        // Each search takes the first label equal to the value plus its suffix,
                        // e.g. todayYear 2024 gives "2024年" at index 124, so YEAR = 124 + 1900. If
                        // nothing matches, the wheel and fields stay at position 0.
                        if (year != null && year.size() != 0)
                            for (int i = 0; i < year.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (year.get(i).equals(todayYear+"年")) {
                                    yearM = year.get(i);
                                    YEAR = i+defaultYear;
                                    whellpicker_time.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        if (month != null && month.size() != 0)
                            for (int i = 0; i < month.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (month.get(i).equals(todayMonth+"月")) {
                                    monthM = month.get(i);
                                    // Solar months are listed from 1 to 12, so index + 1 is the
                                    // month number.
                                    MONTH = i+1;
                                    whellpicker_two.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (day != null && day.size() != 0)
                            for (int i = 0; i < day.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (day.get(i).equals(todayDay+"日")) {
                                    dayM = day.get(i);
                                    DAY = i+1;
                                    // defaultDay remembers the day position so that later year or
                                    // month changes can keep it.
                                    defaultDay = i;
                                    whellpicker_threed.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        // Hour and minute update only their labels; no numeric field holds them.
                        if (hour != null && hour.size() != 0)
                            for (int i = 0; i < hour.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (hour.get(i).equals(todayHour+"点")) {
                                    hourM = hour.get(i);
                                    whellpicker_four.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (minute != null && minute.size() != 0)
                            for (int i = 0; i < minute.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (minute.get(i).equals(todayMinute+"分")) {
                                    minuteM = minute.get(i);
                                    whellpicker_five.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                    }else {
                        // These are the same five searches, but each wheel's target is the part of
                        // beforT at indexes 0 to 4, in order.
                        if (year != null && year.size() != 0)
                            for (int i = 0; i < year.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (year.get(i).equals(CommonUtil.getYearMonthDay(beforT,0)+"年")) {
                                    yearM = year.get(i);
                                    YEAR = i+defaultYear;
                                    whellpicker_time.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        if (month != null && month.size() != 0)
                            for (int i = 0; i < month.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (month.get(i).equals(CommonUtil.getYearMonthDay(beforT,1)+"月")) {
                                    monthM = month.get(i);
                                    MONTH = i+1;
                                    whellpicker_two.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (day != null && day.size() != 0)
                            for (int i = 0; i < day.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (day.get(i).equals(CommonUtil.getYearMonthDay(beforT,2)+"日")) {
                                    dayM = day.get(i);
                                    DAY = i+1;
                                    defaultDay = i;
                                    whellpicker_threed.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (hour != null && hour.size() != 0)
                            for (int i = 0; i < hour.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (hour.get(i).equals(CommonUtil.getYearMonthDay(beforT,3)+"点")) {
                                    hourM = hour.get(i);
                                    whellpicker_four.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (minute != null && minute.size() != 0)
                            for (int i = 0; i < minute.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (minute.get(i).equals(CommonUtil.getYearMonthDay(beforT,4)+"分")) {
                                    minuteM = minute.get(i);
                                    whellpicker_five.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                    }
                    // The state is lunar from here, and the button styling is set to the lunar
                    // look.
                    ISLUNAR = true;
                    llt_wheelView.setVisibility(View.VISIBLE);
                    llt_wheelView_festival.setVisibility(View.GONE);
                    tv_lunar.setBackground(ac.getResources().getDrawable(R.drawable.lunar_choose));
                    tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                    tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose_net));
                    tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                    // The conversion reads YEAR, MONTH and DAY while they still hold the Gregorian
                    // selection made above, because dataInit(true) next clears the month and day
                    // lists.
                    Calendarist fromSolar = Calendarist.fromSolar(YEAR, MONTH, DAY);
                    // This swaps in the lunar year labels. Their order matches the solar list,
                    // position i meaning year 1900 + i, so the year listener's position + 1900 holds in
                    // both modes.
                    dataInit(true);
                    whellpicker_time.setData(year);
                    // A label alone may appear more than once in the year list, so a match also
                    // needs index + 1900 to equal the converted lunar year.
                    if (year != null && year.size() != 0)
                        for (int i = 0; i < year.size(); i++) {
                            //就是查找指定的内容，判断是否头一个对应
                            if (year.get(i).equals(fromSolar.toCycle().getEraYear()) && i + 1900 == fromSolar.toLunar().getYear()) {
                                whellpicker_time.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    // From here YEAR holds the lunar year, which getLunarMonth and getLunarDay
                    // read.
                    YEAR = fromSolar.toLunar().getYear();

                    // getLunarMonth rebuilds the month list for that year and sets monthM from
                    // defaultMonth. The search below then overwrites monthM.
                    getLunarMonth(fromSolar.toLunar().getYear());
                    whellpicker_two.setData(month);
                    // The leap entry sits right after its plain month, so a date in a leap month
                    // is found by the plain label and moved one position on. For a year whose leap
                    // month is the fourth, a date in it matches 四月 at index 3 and selects index 4.
                    if (month != null && month.size() != 0)
                        for (int i = 0; i < month.size(); i++) {
                            //就是查找指定的内容，判断是否头一个对应
                            if (month.get(i).equals(getMonthChinese(fromSolar.toLunar().getMonth() - 1) + "月")) {
                                if (fromSolar.toLunar().isLeapMonthOfCurrent()) {
                                    monthM = month.get(i + 1);
                                    whellpicker_two.setSelectedItemPosition(i + 1);
                                } else {
                                    monthM = month.get(i);
                                    whellpicker_two.setSelectedItemPosition(i);
                                }
                                break;
                            }
                        }
                    // MONTH is set to the lunar month number here, but getLunarDay recomputes it
                    // from monthM. For a leap selection it becomes the leap entry's list index,
                    // which equals the leap month number.
                    MONTH = fromSolar.toLunar().getMonth();

                    // A 13-entry list means the year has a leap month. getLunarDay then picks the
                    // day count for the chosen month.
                    getLunarDay(month.size() == 13);

                    whellpicker_threed.setData(day);
                    // Lunar day labels begin at 初一 in position 0, so the lunar day number minus
                    // one is its position.
                    DAY = fromSolar.toLunar().getDay();
                    if (day != null && day.size() != 0)
                        whellpicker_threed.setSelectedItemPosition(fromSolar.toLunar().getDay() - 1);
                } else {
                    // Solar startup: the labels are already Gregorian, so the same searches only
                    // position the wheels, and no conversion follows.
                    tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose));
                    tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                    tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunnar_choose_not));
                    tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                    tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_ffffff_100));
                    tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                    DayInit();
                    whellpicker_threed.setData(day);
                    // Unlike the lunar branch, festival mode does not count here: an empty beforT
                    // always means today.
                    if (beforT.equals("")) {
                        if (year != null && year.size() != 0)
                            for (int i = 0; i < year.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (year.get(i).equals(todayYear+"年")) {
                                    yearM = year.get(i);
                                    YEAR = i+defaultYear;
                                    whellpicker_time.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        if (month != null && month.size() != 0)
                            for (int i = 0; i < month.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (month.get(i).equals(todayMonth+"月")) {
                                    monthM = month.get(i);
                                    MONTH = i+1;
                                    whellpicker_two.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (day != null && day.size() != 0)
                            for (int i = 0; i < day.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (day.get(i).equals(todayDay+"日")) {
                                    dayM = day.get(i);
                                    DAY = i+1;
                                    defaultDay = i;
                                    whellpicker_threed.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (hour != null && hour.size() != 0)
                            for (int i = 0; i < hour.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (hour.get(i).equals(todayHour+"点")) {
                                    hourM = hour.get(i);
                                    whellpicker_four.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (minute != null && minute.size() != 0)
                            for (int i = 0; i < minute.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (minute.get(i).equals(todayMinute+"分")) {
                                    minuteM = minute.get(i);
                                    whellpicker_five.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                    }else {
                        if (year != null && year.size() != 0)
                            for (int i = 0; i < year.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (year.get(i).equals(CommonUtil.getYearMonthDay(beforT,0)+"年")) {
                                    yearM = year.get(i);
                                    YEAR = i+defaultYear;
                                    whellpicker_time.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        if (month != null && month.size() != 0)
                            for (int i = 0; i < month.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (month.get(i).equals(CommonUtil.getYearMonthDay(beforT,1)+"月")) {
                                    monthM = month.get(i);
                                    MONTH = i+1;
                                    whellpicker_two.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (day != null && day.size() != 0)
                            for (int i = 0; i < day.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (day.get(i).equals(CommonUtil.getYearMonthDay(beforT,2)+"日")) {
                                    dayM = day.get(i);
                                    DAY = i+1;
                                    defaultDay = i;
                                    whellpicker_threed.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (hour != null && hour.size() != 0)
                            for (int i = 0; i < hour.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (hour.get(i).equals(CommonUtil.getYearMonthDay(beforT,3)+"点")) {
                                    hourM = hour.get(i);
                                    whellpicker_four.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                        if (minute != null && minute.size() != 0)
                            for (int i = 0; i < minute.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (minute.get(i).equals(CommonUtil.getYearMonthDay(beforT,4)+"分")) {
                                    minuteM = minute.get(i);
                                    whellpicker_five.setSelectedItemPosition(i);

                                    break;
                                }
                            }
                    }
                }
                // Festival mode only swaps which container is visible. The date wheels keep their
                // state underneath, so leaving festival mode shows them unchanged.
                if (isFestival) {
                    tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunar_choose));
                    tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                    tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_ffffff_100));
                    tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                    tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose_net));
                    tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                    llt_wheelView.setVisibility(View.GONE);
                    llt_wheelView_festival.setVisibility(View.VISIBLE);
                } else {
                    llt_wheelView.setVisibility(View.VISIBLE);
                    llt_wheelView_festival.setVisibility(View.GONE);
                }
                whellpicker_time.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // The year list always starts at 1900, so position is year 1900 + position in
                        // both solar and lunar mode.
                        YEAR = position+1900;
                        // yearM takes the label at this position, so in lunar mode it is ganZhi
                        // text, not a year number.
                        yearM = year.get(position);
                        if (ISLUNAR) {
                            // A lunar year change rebuilds the months, because leap months differ
                            // by year. getLunarMonth clamps defaultMonth, e.g. position 12 of a
                            // 13-entry list falls to 11 in a 12-month year, and getLunarDay then
                            // rebuilds the days for that month.
                            defaultYear = position+1900;
                            getLunarMonth(position+1900);

                            whellpicker_two.setData(month);
                            if (month.size() == 13) {
                                getLunarDay(true);
                            } else {
                                getLunarDay(false);
                            }
                            whellpicker_threed.setData(day);
                        } else {
                            // In solar mode only the day count can change. For example, 29
                            // February 2024 moved to 2023 clamps defaultDay to 27 and DAY to 28.
                            DayInit();
                        }
                        whellpicker_threed.setData(day);
                    }
                });

                whellpicker_two.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // In lunar mode, MONTH here is the wheel position plus one. It is not the
                        // month number once the list contains a leap entry, so getLunarDay resets
                        // it from the picked label monthM.
                        MONTH = position+1;
                        monthM = month.get(position);
                        // defaultMonth keeps this position for the next getLunarMonth call after a
                        // year change.
                        defaultMonth = position;
                        if (ISLUNAR) {

                            // getLunarDay reads monthM, so monthM must be set before this call.
                            getLunarDay(month.size() == 13);

                            whellpicker_threed.setData(day);
                        } else {
                            // DayInit uses the new MONTH with the current YEAR and clamps the kept
                            // day, e.g. day 31 picked before a 30-day month becomes day 30.
                            DayInit();
                        }
                        whellpicker_threed.setData(day);
                    }
                });

                whellpicker_threed.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // In both calendars a position is the day number minus one, because both
                        // lists start at day one.
                        DAY = position+1;
                        dayM = day.get(position);
                        defaultDay = position;
                    }
                });

                whellpicker_four.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {

                        // Hour, minute and festival keep only their label text; no numeric form is
                        // stored for them.
                        hourM = hour.get(position);
                    }
                });

                whellpicker_five.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        minuteM = minute.get(position);

                    }
                });

                whellpicker_festival.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        festivalM = festival.get(position);

                    }
                });

                tv_gregorian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFastClick filters rapid repeat taps before any state changes.
                        if (BaseActivity.isFastClick()) return;
                        // There are three cases. Lunar state falls through to the conversion
                        // below, festival over solar only restores the solar view, and plain solar
                        // needs nothing. Festival mode leaves ISLUNAR unchanged, so festival over
                        // lunar takes the first case and converts.
                        if (ISLUNAR) {
                            ISFESTIVAL = false;
                            ISLUNAR = false;
                            llt_wheelView.setVisibility(View.VISIBLE);
                            llt_wheelView_festival.setVisibility(View.GONE);
                            tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose));
                            tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                            tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunnar_choose_not));
                            tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                            tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_ffffff_100));
                            tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                        } else if (ISFESTIVAL) {
                            ISFESTIVAL = false;
                            llt_wheelView.setVisibility(View.VISIBLE);
                            llt_wheelView_festival.setVisibility(View.GONE);
                            tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose));
                            tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                            tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunnar_choose_not));
                            tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                            tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_ffffff_100));
                            tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                            return;
                        }
                        else {
                            return;
                        }
                        // The current lunar values are converted to Gregorian. For a leap label,
                        // the call passes true and MONTH as its last two arguments; getLunarDay
                        // set MONTH to the leap entry's index, e.g. 4 when the fourth month is the
                        // leap month.
                        Calendarist fromLunar;
                        if (monthM.contains("闰"))
                        fromLunar = Calendarist.fromLunar(YEAR, MONTH, DAY, 0, 0,0,0,true,MONTH);
                        else
                            fromLunar = Calendarist.fromLunar(YEAR, MONTH, DAY);
                        // MONTH is set before dataInit and YEAR after it, but both hold Gregorian
                        // values by the time DayInit runs, and DayInit needs both.
                        MONTH = fromLunar.toSolar().getMonth();
                        // dataInit(false) replaces the lists with Gregorian labels, so the year
                        // and month wheels get new data before their positions are restored.
                        dataInit(false);
                        whellpicker_time.setData(year);
                        whellpicker_two.setData(month);
                        YEAR = fromLunar.toSolar().getYear();
                        // DayInit clamps defaultDay for the new month. The day search below then
                        // replaces it with the converted day.
                        DayInit();

                        whellpicker_threed.setData(day);
                        // Each wheel is placed by matching the converted value plus its suffix,
                        // e.g. a converted day of 9 matches "9日" at position 8 and sets DAY to 9.
                        if (year != null && year.size() != 0)
                            for (int i = 0; i < year.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (year.get(i).equals(fromLunar.toSolar().getYear() + "年")) {
                                    yearM = year.get(i);
                                    whellpicker_time.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        if (month != null && month.size() != 0)
                            for (int i = 0; i < month.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (month.get(i).equals(fromLunar.toSolar().getMonth() + "月")) {
                                    monthM = month.get(i);
                                    whellpicker_two.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        if (day != null && day.size() != 0)
                            for (int i = 0; i < day.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (day.get(i).equals(fromLunar.toSolar().getDay() + "日")) {
                                    dayM = day.get(i);
                                    DAY = i + 1;
                                    defaultDay = i;
                                    whellpicker_threed.setSelectedItemPosition(i);
                                    break;
                                }
                            }

                    }
                });
                tv_lunar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BaseActivity.isFastClick()) return;
                        if (ISLUNAR) {
                            // If the selection is already lunar, only the festival choice needs
                            // undoing. No conversion happens, because the values are already
                            // lunar.
                            if (ISFESTIVAL) {
                                ISFESTIVAL = false;
                                llt_wheelView.setVisibility(View.VISIBLE);
                                llt_wheelView_festival.setVisibility(View.GONE);
                                tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunnar_choose_not));
                                tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                                tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_000000_100));
                                tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                                tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose_net));
                                tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                            }
                            return;
                        }
                        // From solar, or from festival over solar, this switches to lunar and
                        // converts the Gregorian YEAR, MONTH and DAY the same way startup does.
                        ISFESTIVAL = false;
                        ISLUNAR = true;
                        llt_wheelView.setVisibility(View.VISIBLE);
                        llt_wheelView_festival.setVisibility(View.GONE);
                        tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunnar_choose_not));
                        tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                        tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_000000_100));
                        tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                        tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose_net));
                        tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                        // The conversion must read the fields before dataInit(true) and
                        // getLunarMonth replace the lists and labels.
                        Calendarist fromSolar = Calendarist.fromSolar(YEAR, MONTH, DAY);
                        dataInit(true);
                        whellpicker_time.setData(year);
                        if (year != null && year.size() != 0)
                            for (int i = 0; i < year.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (year.get(i).equals(fromSolar.toCycle().getEraYear()) && i + 1900 == fromSolar.toLunar().getYear()) {
                                    whellpicker_time.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        YEAR = fromSolar.toLunar().getYear();
                        getLunarMonth(fromSolar.toLunar().getYear());
                        // The wheel gets the rebuilt month list before the search below positions
                        // it.
                        whellpicker_two.setData(month);
                        if (month != null && month.size() != 0)
                            for (int i = 0; i < month.size(); i++) {
                                //就是查找指定的内容，判断是否头一个对应
                                if (month.get(i).equals(getMonthChinese(fromSolar.toLunar().getMonth() - 1) + "月")) {
                                    if (fromSolar.toLunar().isLeapMonthOfCurrent()) {
                                        monthM = month.get(i + 1);
                                        whellpicker_two.setSelectedItemPosition(i + 1);
                                    } else {
                                        monthM = month.get(i);
                                        whellpicker_two.setSelectedItemPosition(i);
                                    }
                                    break;
                                }
                            }
                        MONTH = fromSolar.toLunar().getMonth();
                        if (month.size() == 13) {
                            getLunarDay(true);
                        } else {
                            getLunarDay(false);
                        }
                        whellpicker_threed.setData(day);
                        DAY = fromSolar.toLunar().getDay();
                        if (day != null && day.size() != 0)
                            whellpicker_threed.setSelectedItemPosition(fromSolar.toLunar().getDay() - 1);
                    }
                });
                tv_festival_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BaseActivity.isFastClick()) return;
                        // Festival mode is layered on top. ISLUNAR is left as it is, so the
                        // calendar beneath is still known when festival mode ends.
                        if (ISFESTIVAL) return;
                        ISFESTIVAL = true;
                        tv_festival_two.setBackground(ac.getResources().getDrawable(R.drawable.lunar_choose));
                        tv_festival_two.setTextColor(ac.getResources().getColor(R.color.color_ffffff_100));
                        tv_lunar.setBackgroundColor(ac.getResources().getColor(R.color.color_ffffff_100));
                        tv_lunar.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                        tv_gregorian.setBackground(ac.getResources().getDrawable(R.drawable.gregorian_choose_net));
                        tv_gregorian.setTextColor(ac.getResources().getColor(R.color.color_000000_100));
                        llt_wheelView.setVisibility(View.GONE);
                        llt_wheelView_festival.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).onClickToDismiss(R.id.csl_outside).onClick(R.id.csl_bottom, FestivalNoopClickHandler.INSTANCE).onClick(R.id.tv_save, new SaveEventClickHandler(ac)).show();
    }

    /**
     * Builds Gregorian day labels 1 to N for YEAR and MONTH, keeps defaultDay inside them, then
     * syncs dayM and DAY to it. For example, defaultDay 30 in April becomes 29, with DAY 30. A
     * 31-day month needs no clamp, because positions never pass 30. MONTH must be 1 to 12, since
     * otherwise the list is empty and day.get fails.
     */
    public static void DayInit() {
        day = new ArrayList<>();
        int iDayForMonth = Date2Util.getMonthOfDay(YEAR, MONTH);

        for (int i = 1; i < iDayForMonth + 1; i++) {
            day.add(i + "日");
        }
        if (iDayForMonth == 30) {
            if (defaultDay>29)defaultDay = 29;
        } else if (iDayForMonth == 29) {
            if (defaultDay>28)defaultDay = 28;

        } else if (iDayForMonth == 28) {
            if (defaultDay>27)defaultDay = 27;
        }
        dayM = day.get(defaultDay);
        DAY = defaultDay+1;

    }

    /**
     * Rebuilds every list except festival from scratch. The lunar form fills only the years and
     * leaves month empty for getLunarMonth. The solar form also fills months 1 to 12, and in both
     * forms the day list is left empty. Both forms give 201 years, so position + 1900 is the year
     * in either mode.
     */
    public static void dataInit(boolean isLunar) {
        year = new ArrayList<>();
        month = new ArrayList<>();
        day = new ArrayList<>();
        hour = new ArrayList<>();
        minute = new ArrayList<>();
        if (isLunar) {
            for (int i = 1900; i <= 2100; i++) {
                Log.e("zhenxiang", "dataInit: "+i+","+CalendaristUtils.ganZhi(i));
                // Each year i gets CalendaristUtils.ganZhi(i - 4) plus the year suffix, so
                // position 0, the year 1900, is labelled from ganZhi(1896).
                year.add(CalendaristUtils.ganZhi(i - 4) + "年");

            }
        } else {
            for (int i = 1900; i <= 2100; i++) {
                year.add(i + "年");
            }
            for (int i = 1; i < 13; i++) {
                month.add(i + "月");
            }
        }
        // Minute labels are unpadded, 0分 through 59分, and both branches add the same text. The
        // preselection in setData depends on this unpadded form.
        for (int i = 0; i < 60; i++) {
            if (i < 10)
                minute.add(i + "分");
            else
                minute.add(i + "分");
        }
        // Hours run from 0 to 23, matching the HH format after Integer.valueOf.
        for (int i = 0; i < 24; i++) {
            hour.add(i + "点");
        }
    }

    /**
     * Pairs each name in CommonUtil.Festival with a value from the "festival" configuration JSON,
     * keyed by its one-based position: the third name is joined with the value under "day3" as
     * name·value. A missing key or empty JSON gives "0".
     */
    private static void festivalInit() {
        festival = new ArrayList<>();
        String festivalJson = BFYConfig.getOtherParamsForKey("festival", "");
        for (int i = 1; i < CommonUtil.Festival.length + 1; i++) {
            festival.add(CommonUtil.Festival[i - 1] + "·" + parseJson("day" + i, festivalJson));
        }
    }

    /**
     * Sets MONTH and the day count from the selected label monthM. When the year has a leap month,
     * it stores under the is_lunar keys whether the leap month is chosen. It then builds the lunar
     * day labels and clamps defaultDay. YEAR must already hold the lunar year.
     */
    private static void getLunarDay(boolean hasLeapMonth) {
        day = new ArrayList<>();
        int dayCount = 0;

        if (hasLeapMonth) {
            boolean isLunarLeapMonth = false;

            // isLunarLeapMonth becomes true once the leap entry is reached, so each later plain
            // month shifts back by one. For example, with a leap fourth month, 五月 sits at index 5,
            // monthIndex is 4, and MONTH becomes 5.
            for (int i = 0; i < month.size(); i++) {

                if (month.get(i).contains("闰")) {
                    isLunarLeapMonth = true;
                }

                // On a 13-entry list, the picked label monthM decides the month, and MONTH is set
                // to its number. On the leap entry the leap month's length is used and the
                // choice is stored under "is_lunar" and "is_lunar_number" for later reads. The
                // loop stops there, so the plain-month check below never runs for that position.
                if (month.get(i).equals(monthM)){
                    if (month.get(i).contains("闰")){
                       MONTH = i;
                       dayCount = CalendaristUtils.daysOfLeapMonth(YEAR);
                        PreferenceUtil.put("is_lunar",true);
                        PreferenceUtil.put("is_lunar_number",i+1);
                        break;
                    }
                }

                // after the leap month the list index is one ahead of the month number
                int monthIndex = isLunarLeapMonth ? i - 1 : i;
                // This is the ordinary month match. It stores "is_lunar" as false and
                // "is_lunar_number" as 0, so a value left over from an earlier leap selection is
                // cleared.
                if (month.get(i).equals(monthM)) {
                    MONTH = monthIndex + 1;
                     dayCount = CalendaristUtils.daysOfMonth(YEAR, MONTH);
                    PreferenceUtil.put("is_lunar",false);
                    PreferenceUtil.put("is_lunar_number",0);
                    break;
                }
            }

        } else {
            // Without a leap entry the picked label's position is the month number.
            MONTH = month.indexOf(monthM) + 1;
            // If monthM is not in the list, indexOf returns -1 and MONTH becomes 0.
            dayCount = CalendaristUtils.daysOfMonth(YEAR, MONTH);
        }

        // This builds the lunar day labels from zero-based i. Positions 0–9 get 初 plus a numeral,
        // 10–18 get 十 plus a numeral, 19 is the fixed 二十, 29 is 三十, and 20–28 get 廿 plus a
        // numeral. At most 30 entries are expected.
        for (int i = 0; i < dayCount; i++) {
            // For example, i = 12 gives 十 plus getMonthChinese(2), which is 十三 for day 13, and i =
            // 24 gives 廿五 for day 25.
            if (i < 10)
                day.add("初" + getMonthChinese(i));
            else if (i < 19)
                day.add("十" + getMonthChinese(i - 10));
            else if (i == 19)
                day.add("二十");
            else if (i == 29)
                day.add("三十");
            else
                day.add("廿" + getMonthChinese(i - 20));
        }
        // Only an out-of-range defaultDay changes dayM here; otherwise dayM stays as it was.
        // dayCount must be at least 1, or day.get fails.
        if (defaultDay > dayCount - 1) {
            defaultDay = dayCount - 1;
            dayM = day.get(dayCount - 1);
        }
    }

    /**
     * Builds twelve plain month labels for the given lunar year. When CalendaristUtils.leapMonth
     * returns a nonzero month, a leap label goes right after the plain one, giving 13 entries. It
     * then resets monthM from defaultMonth, clamped to the last position.
     */
    private static void getLunarMonth(int year) {
        month = new ArrayList<>();

        int leapMonth = CalendaristUtils.leapMonth(year);

        for (int i = 0; i < 12; i++) {
            month.add(getMonthChinese(i) + "月");

            if (leapMonth!=0&&i+1==leapMonth){
                month.add("闰"+getMonthChinese(i)+"月");
            }


        }

        // For example, defaultMonth 12, valid only in a 13-entry list, becomes 11 in a year
        // without a leap month, which selects the twelfth month.
        if (defaultMonth > month.size() - 1) {
            defaultMonth = month.size() - 1;
            monthM = month.get(defaultMonth);
        } else {
            monthM = month.get(defaultMonth);
        }


    }

    /**
     * Maps a zero-based index to a numeral for month and day labels: 0 gives 一 and 11 gives 十二.
     * Any other index returns 一.
     */
    public static String getMonthChinese(int month) {
        switch (month) {
            case 0:
                return "一";
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "七";
            case 7:
                return "八";
            case 8:
                return "九";
            case 9:
                return "十";
            case 10:
                return "十一";
            case 11:
                return "十二";
            default:
                return "一";
        }

    }
    /**
     * Turns a month label back into its number; a string not listed returns 1.
     */
    private static int getMonthLunar(String month) {
        switch (month) {
            case "一月":
                return 1;
            case "二月":
                return 2;
            case "三月":
                return 3;
            case "四月":
                return 4;
            case "五月":
                return 5;
            case "六月":
                return 6;
            case "七月":
                return 7;
            case "八月":
                return 8;
            case "九月":
                return 9;
            case "十月":
                return 10;
            case "十一":
                return 11;
            case "十二":
                return 12;
            default:
                return 1;
        }

    }

    /**
     * Returns the Gregorian days in a month. && binds before ||, so a year is leap when it divides
     * by 4 but not by 100, or divides by 400. So 1900 gives 28 for February and 2000 gives 29.
     */
    public static int getMonthOfDay(int year, int month) {

        // 判断该年是否为闰年
        boolean isLeapYear;
        isLeapYear = (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0);
        // 根据传入的月判断该月有多少天
        switch (month) {

            // 如果是二月
            case 2:

                // 如果是闰年则返回的是29
                if (isLeapYear)
                    return 29;
                // 否则返回28
                else
                    return 28;
            // 如果不是2月 并且是1 3 5 7 8 10 12就返回31
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            // 如果不是2月 并且是4 6 9 11 就返回30
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            // 如果传入的值小于1大于12则返回0
            default:
                // DayInit needs month to be 1 to 12, because a 0 here gives it an empty day list.
                return 0;
        }

    }

    /**
     * Returns the value under param as text, or "0" when param or json is empty, the JSON does not
     * parse, the key is absent, or the value is empty.
     */
    public static String parseJson(String param, String json) {

        if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(json)) {
            String temp = "0";
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString coerces non-string values such as numbers into text, and throws
                // JSONException for a missing key, which the catch turns into "0".
                temp = jsonObject.getString(param);
                if (!TextUtils.isEmpty(temp)) return temp;
                else return "0";

            } catch (JSONException e) {
                e.printStackTrace();
                return "0";
            }

        } else {
            return "0";
        }
    }
}
