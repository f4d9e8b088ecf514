/*
 * Shows a bottom-sheet date picker, whose result is returned either as "yyyy年M月d日" to a callback
 * or as "yyyy·M·d" to the love-event form. Both public entry points turn their start text into
 * year, month and day and pass them to showDialog. showDialog stores the choice in static fields,
 * builds the year and month lists, and builds the day list with dayInit. Wheel listeners update
 * the fields and rebuild the day wheel when the year or month changes, and the save click reads
 * the fields to build the result. Every showDialog call resets this static state.
 */
package com.raldator.lovetimehandbook_android.util;

import android.animation.Animator;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.itheima.wheelpicker.WheelPicker;

import app.callback2.StringResultCallback;
import app.ui.handler.DateUtilNoopClickHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import per.goweii.anylayer.AnimatorHelper;

/**
 * Year/month/day picker in the bottom dialog of Date2Util (dialog_select_time), with its hour,
 * minute and festival wheels and its calendar tabs hidden.
 */
public class DateUtil {
    /**
     * Holds the full year, for example 2021. The year wheel's position is this value minus 1900.
     */
    private static int selectedYear;
    private static int selectedMonth;
    /**
     * Position of the day wheel (day - 1); kept inside the month when year or month change.
     */
    public static int selectedIndex;
    /**
     * dayInit replaces this list instead of changing it, so each setData call hands the wheel a
     * fresh list.
     */
    private static List<String> day;

    /**
     * Opens the picker at initial ("yyyy年M月d日...", or today when empty) and gives
     * "yyyy年M月d日" to the callback on save.
     */
    public static void setSelectTimeDialog(BaseActivity activity, String initial, StringResultCallback callback) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 like the month wheel.
        int month = today.get(Calendar.MONTH) + 1;
        int dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        if (!TextUtils.isEmpty(initial)) {
            // Parts 0, 1 and 2 of the text are parsed as year, month and day. A part that is not a
            // number makes parseInt throw NumberFormatException.
            year = Integer.parseInt(CommonUtil.getYearMonthDay(initial, 0));
            month = Integer.parseInt(CommonUtil.getYearMonthDay(initial, 1));
            dayOfMonth = Integer.parseInt(CommonUtil.getYearMonthDay(initial, 2));
        }
        showDialog(activity, year, month, dayOfMonth, callback);
    }

    /**
     * Opens the picker at current ("yyyy·M·d") and writes the chosen day, as "yyyy·M·d", to the
     * form's dateText and tv_time.
     */
    public static void setSelectLoveTimeDialog(final LoveEventAddActivity activity, String current) {
        // For example, "2020·5·9" splits into 2020, 5 and 9.
        String[] split = current.split("·");
        showDialog(activity, Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), new StringResultCallback() {
            @Override
            public void onResult(String targetDay) {
                // The callback receives "2020年5月9日", and the parts are joined again with middle
                // dots as "2020·5·9".
                activity.dateText = CommonUtil.getYearMonthDay(targetDay, 0) + "·" + CommonUtil.getYearMonthDay(targetDay, 1) + "·"
                        + CommonUtil.getYearMonthDay(targetDay, 2);
                activity.tv_time.setText(activity.dateText);
            }
        });
    }

    private static void showDialog(final BaseActivity activity, int year, int month, int dayOfMonth, final StringResultCallback callback) {
        selectedYear = year;
        selectedMonth = month;
        // The day wheel counts from 0, so day 9 becomes index 8.
        selectedIndex = dayOfMonth - 1;
        final List<String> years = new ArrayList<>();
        // The list has 201 entries, so a year's position is year − 1900; 2021 sits at 121.
        for (int i = 1900; i <= 2100; i++) {
            years.add(i + "年");
        }
        final List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            months.add(i + "月");
        }
        // This must run after the year and month are set and before the dialog binds, because the
        // day wheel reads day. It also pulls a start day past the month's end back into range.
        dayInit();
        new DialogLayer(activity).contentView(R.layout.dialog_select_time).backgroundColorInt(ContextCompat.getColor(activity, R.color.color_000000_80)).gravity(Gravity.BOTTOM).cancelableOnTouchOutside(true).contentAnimator(new Layer.AnimatorCreator() {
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
                // Only the year, month and day wheels are used here.
                for (int id : new int[]{R.id.tv_gregorian, R.id.tv_lunar, R.id.tv_festival_two,
                        R.id.whellpicker_four, R.id.whellpicker_five, R.id.llt_wheelView_festival}) {
                    View hidden = creator.getView(id);
                    hidden.setVisibility(View.GONE);
                }
                View wheels = creator.getView(R.id.llt_wheelView);
                wheels.setVisibility(View.VISIBLE);
                WheelPicker yearPicker = creator.getView(R.id.whellpicker_time);
                WheelPicker monthPicker = creator.getView(R.id.whellpicker_two);
                final WheelPicker dayPicker = creator.getView(R.id.whellpicker_threed);
                yearPicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                monthPicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dayPicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                yearPicker.setData(years);
                monthPicker.setData(months);
                dayPicker.setData(day);
                yearPicker.setSelectedItemPosition(selectedYear - 1900);
                monthPicker.setSelectedItemPosition(selectedMonth - 1);
                dayPicker.setSelectedItemPosition(selectedIndex);
                yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        selectedYear = position + 1900;
                        // The day list and clamped index depend on the year; a month's length can
                        // change with it.
                        dayInit();
                        dayPicker.setData(day);
                        // The new list is set first so the index selected next is valid for it.
                        dayPicker.setSelectedItemPosition(selectedIndex);
                    }
                });
                monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        selectedMonth = position + 1;
                        dayInit();
                        dayPicker.setData(day);
                        dayPicker.setSelectedItemPosition(selectedIndex);
                    }
                });
                dayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // Only this listener sets the index directly; the other two listeners
                        // change it only through dayInit's clamp.
                        selectedIndex = position;
                    }
                });
            }
        }).onClickToDismiss(R.id.csl_outside).onClick(R.id.csl_bottom, DateUtilNoopClickHandler.INSTANCE).onClick(R.id.tv_save, new Layer.OnClickListener() {
            @Override
            public void onClick(DialogLayer dialog, View view) {
                dialog.host.dismiss();
                // For example, year 2021, month 2 and index 27 give "2021年2月28日".
                callback.onResult(selectedYear + "年" + selectedMonth + "月" + (selectedIndex + 1) + "日");
            }
        }).show();
    }

    /**
     * Rebuilds the day list for selectedYear/selectedMonth, so 31 in April becomes 30.
     */
    private static void dayInit() {
        day = new ArrayList<>();
        int count = Date2Util.getMonthOfDay(selectedYear, selectedMonth);
        for (int i = 1; i <= count; i++) {
            day.add(i + "日");
        }
        // The index is only lowered, never raised. Moving from a 31-day month to a 30-day month
        // turns index 30 into 29, and going back keeps 29.
        if (selectedIndex > count - 1) {
            selectedIndex = count - 1;
        }
    }
}
