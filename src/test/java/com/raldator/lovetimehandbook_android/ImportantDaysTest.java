/*
 * Robolectric tests drive the important-days list and its add/edit form through real screens. Each
 * test reaches the list with openList, taps rows and buttons, and opens picker dialogs, which top
 * finds as the decor view's last child. It turns wheels with spin and then checks toasts, row text
 * and the type-1 EventRecord rows in the default Realm. store seeds records straight into Realm
 * and record reads them back by title. Calendars is registered under the calendar authority and
 * keeps whatever the reminder flow inserts, so the test can read those rows back.
 */
package com.raldator.lovetimehandbook_android;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itheima.wheelpicker.WheelPicker;
import com.raldator.lovetimehandbook_android.activity.ImportanceEventActivity;
import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.Date2Util;
import com.raldator.lovetimehandbook_android.util.calendarist.Calendarist;
import com.raldator.lovetimehandbook_android.util.calendarist.pojo.SolarDate;
import com.raldator.lovetimehandbook_android.view.AddEventItem;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.EventRecord;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: the important days list (from the home screen) and its add/edit form. */
@RunWith(RobolectricTestRunner.class)
public class ImportantDaysTest {

    /**
     * Taken from today's date so that days picked in NEXT_YEAR are always in the future whenever
     * the suite runs, and NEXT_YEAR - 2 is always in the past.
     */
    private static final int NEXT_YEAR = LocalDate.now().getYear() + 1;

    @Test
    public void headerShowsTogetherDayAndEmptyListOffersPresets() {
        // openList sets the together day to 2020年5月1日8点30分, and the header shows it as "2020.5.1
        // 8:30 星期五" (that day was a Friday).
        ImportanceEventActivity list = openList();
        assertEquals("2020.5.1 8:30 星期五", Screens.text(list, R.id.tv_time));
        // The countdown fields are read only after a second of idling, so they are checked by
        // pattern, not by value.
        Screens.idle(1000);
        assertTrue(Screens.text(list, R.id.tv_countdown_time).matches("\\d+天"));
        assertTrue(Screens.text(list, R.id.tv_countdown_time_two).matches("\\d+时"));
        assertTrue(Screens.text(list, R.id.tv_countdown_time_four).matches("\\d"));

        // Nothing is stored yet, so every row is a preset and its name sits in tv_title.
        List<String> presets = new ArrayList<>();
        for (View row : rows(list)) presets.add(rowText(row, R.id.tv_title));
        assertEquals(Arrays.asList("TA的生日", "我的生日", "结婚纪念日", "第一次接吻"), presets);
        // The add button of the third preset (index 2) opens a form whose name is prefilled with
        // that preset, 结婚纪念日.
        Screens.click(rows(list).get(2).findViewById(R.id.iv_add));
        ImportanceEventAddActivity form = Screens.follow(ImportanceEventAddActivity.class);
        assertEquals("新建", Screens.text(form, R.id.tv_title));
        assertEquals("结婚纪念日", Screens.text(form, R.id.edit_name));
        assertNotNull(((TextView) form.findViewById(R.id.tv_create)).getCompoundDrawablesRelative()[0]);

        // The list's own add button opens a form with an empty name.
        Screens.click(list, R.id.iv_add);
        assertEquals("", Screens.text(Screens.follow(ImportanceEventAddActivity.class), R.id.edit_name));
        Screens.click(list, R.id.iv_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void solarDaySavedAndShownAmongFutureDays() {
        CommonUtil.setPro();
        // A 2021 day is stored first, so the list must show it after the new future day.
        store("旧事", "2021年3月4日5点6分");
        ImportanceEventActivity list = openList();
        ImportanceEventAddActivity form = openNewForm(list);

        // An empty form reports the missing name first; only once a name is set does it report the
        // missing date.
        Screens.click(form, R.id.rtl_create);
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edit_name)).setText("旅行");
        Screens.click(form, R.id.rtl_create);
        assertEquals("请输入日期！", ShadowToast.getTextOfLatestToast());

        // the festival tab and back to the solar one: a solar date is picked again
        Screens.click(form, R.id.aei_event_data);
        View picker = top(form);
        // Switching to the festival tab and back to the solar one, then saving, must still yield a
        // full solar string with five fields.
        Screens.click(picker.findViewById(R.id.tv_festival_two));
        Screens.click(picker.findViewById(R.id.tv_gregorian));
        Screens.click(picker.findViewById(R.id.tv_save));
        assertTrue(rowValue(form, R.id.aei_event_data).matches("\\d+年\\d+月\\d+日\\d+点\\d+分"));
        // pickSolar turns the wheels to positions NEXT_YEAR-1900, 5, 0, 8 and 30.
        pickSolar(form, NEXT_YEAR, 6, 1, 8, 30);
        assertEquals(NEXT_YEAR + "年6月1日8点30分", rowValue(form, R.id.aei_event_data));
        Screens.click(form, R.id.rtl_create);
        assertTrue(form.isFinishing());

        EventRecord saved = record("旅行");
        assertEquals(NEXT_YEAR + "年6月1日8点30分", saved.getNote());
        // dataTime is epoch milliseconds at UTC+8, so 8:30 on 6 June is 00:30 UTC that day.
        assertEquals(LocalDateTime.of(NEXT_YEAR, 6, 1, 8, 30).toInstant(ZoneOffset.ofHours(8)).toEpochMilli(), saved.getDataTime());
        // A record saved with no unit chosen keeps the unit text "天时分秒" in imageUrl and "无" in
        // category, the same values store writes.
        assertEquals("天时分秒", saved.getImageUrl());
        assertEquals("无", saved.getCategory());

        List<View> rows = rows(list);
        // Exactly the new future day and the stored past day are listed, with the future one
        // first.
        assertEquals(2, rows.size());
        assertEquals("旅行", rowText(rows.get(0), R.id.tv_normal_title));
        assertTrue(rowText(rows.get(0), R.id.tv_normal_countdown_time).matches("还有\\d+天\\d+时\\d+分\\d+秒"));
        // The time text has no zero padding and ends with the weekday built by week.
        assertEquals(NEXT_YEAR + ".6.1 8:30 " + week(LocalDate.of(NEXT_YEAR, 6, 1)), rowText(rows.get(0), R.id.tv_normal_time));
        assertEquals("天时分秒", rowText(rows.get(0), R.id.tv_kind));
        assertEquals("旧事", rowText(rows.get(1), R.id.tv_normal_title));
        // A past day counts up with an "已过" prefix instead of "还有".
        assertTrue(rowText(rows.get(1), R.id.tv_normal_countdown_time).startsWith("已过"));
    }

    @Test
    public void lunarAndFestivalDaysSavedFromThePicker() {
        CommonUtil.setPro();
        ImportanceEventActivity list = openList();

        ImportanceEventAddActivity form = openNewForm(list);
        ((TextView) form.findViewById(R.id.edit_name)).setText("农历生日");
        Screens.click(form, R.id.aei_data_type);
        View units = top(form);
        // Position 1 of the unit wheel is "时分秒", which drops days from the countdown.
        spin(units, R.id.wheelpicker_remind, 1);
        Screens.click(units.findViewById(R.id.tv_save));
        assertEquals("时分秒", rowValue(form, R.id.aei_data_type));
        Screens.click(form, R.id.aei_event_data);
        View picker = top(form);
        Screens.click(picker.findViewById(R.id.tv_lunar));
        LocalDate today = LocalDate.now();
        // The year wheel starts at 1900, so its position is the lunar year minus 1900. Early in a
        // solar year, today's lunar year can still be the one before.
        assertEquals("the year itself, not one a cycle before", Calendarist.fromSolar(today.getYear(), today.getMonthValue(),
                today.getDayOfMonth()).toLunar().getYear() - 1900, yearPosition(picker));
        // the festival tab and back to the lunar one
        Screens.click(picker.findViewById(R.id.tv_festival_two));
        Screens.click(picker.findViewById(R.id.tv_lunar));
        // These positions give lunar year NEXT_YEAR, month position 1 (二月), day position 7 (初八),
        // 20 o'clock and minute 0.
        spin(picker, R.id.whellpicker_time, NEXT_YEAR - 1900);
        spin(picker, R.id.whellpicker_two, 1);
        spin(picker, R.id.whellpicker_threed, 7);
        spin(picker, R.id.whellpicker_four, 20);
        spin(picker, R.id.whellpicker_five, 0);
        Screens.click(picker.findViewById(R.id.tv_save));
        // The year's stem and branch: stems repeat every 10 years and branches every 12, with year
        // 4 as 甲子. For 2025, (2021)%10 is 1, giving 乙, and 2021%12 is 5, giving 巳, so 乙巳.
        String lunar = "甲乙丙丁戊己庚辛壬癸".charAt((NEXT_YEAR - 4) % 10) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt((NEXT_YEAR - 4) % 12) + "年二月初八20点0分";
        assertEquals(lunar, rowValue(form, R.id.aei_event_data));
        // opened again, the picker starts on the lunar year picked
        Screens.click(form, R.id.aei_event_data);
        // When the picker is opened again, its year wheel returns to the lunar year that was
        // saved, not to today's.
        assertEquals(NEXT_YEAR - 1900, yearPosition(top(form)));
        Screens.click(top(form).findViewById(R.id.tv_save));
        Screens.click(form, R.id.rtl_create);
        EventRecord saved = record("农历生日");
        // A lunar pick sets the pinned flag, while its note keeps the solar date of 二月初八 as
        // converted by Calendarist.
        assertTrue(saved.isPinned());
        SolarDate solar = Calendarist.fromLunar(NEXT_YEAR, 2, 8).toSolar();
        assertEquals(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日20点0分", saved.getNote());

        form = openNewForm(list);
        ((TextView) form.findViewById(R.id.edit_name)).setText("过节");
        Screens.click(form, R.id.aei_event_data);
        picker = top(form);
        Screens.click(picker.findViewById(R.id.tv_festival_two));
        // Festival position 5 is 情人节, whose date is read from the config entry under "day6".
        spin(picker, R.id.whellpicker_festival, 5);
        Screens.click(picker.findViewById(R.id.tv_save));
        String valentine = "情人节·" + festivalDate("day6");
        assertEquals(valentine, rowValue(form, R.id.aei_event_data));
        Screens.click(form, R.id.rtl_create);
        saved = record("过节");
        // A festival pick sets the completed flag and keeps "name·date" as the record's name.
        assertTrue(saved.isCompleted());
        assertEquals(valentine, saved.getName());
        // The festival date is expected as three hyphen-separated parts, so "y-m-d" becomes
        // "y年m月d日0点0分".
        assertEquals(festivalDate("day6").replaceFirst("(.*)-(.*)-(.*)", "$1年$2月$3日0点0分"), saved.getNote());

        List<String> shown = new ArrayList<>();
        // In the list, lunar and festival days show their picked text as the time, not a solar
        // date.
        for (View row : rows(list)) {
            shown.add(rowText(row, R.id.tv_normal_time));
            if (rowText(row, R.id.tv_normal_title).equals("农历生日")) {
                assertEquals("时分秒", rowText(row, R.id.tv_kind));
                // With the "时分秒" unit the countdown has no day part.
                assertTrue(rowText(row, R.id.tv_normal_countdown_time).matches("还有\\d+时\\d+分\\d+秒"));
            }
        }
        assertTrue(shown.toString(), shown.contains(lunar) && shown.contains(valentine));
    }

    @Test
    public void lunarMonthsAfterTheLeapMonthKeepTheirNumbers() {
        // Lunar years with a leap month have one more month position, and picks made after it must
        // keep their month numbers when the year changes.
        CommonUtil.setPro();
        ImportanceEventActivity list = openList();
        // 2023's lunar list: 一月, 二月, 闰二月, 三月, ... 十二月; {position, year then picked, its days, solar 初一}
        // (2024 has no leap month: position 3 is 四月 there)
        String[][] picks = {{"3", "2023", "29", "2023年4月20日0点0分"}, {"2", "2023", "29", "2023年3月22日0点0分"},
                {"12", "2023", "30", "2024年1月11日0点0分"}, {"3", "2024", "29", "2024年5月8日0点0分"}};
        // For each pick, year 2023 is set first so that the month wheel holds 2023's months. Then
        // the month position is chosen, and then the year moves to pick[1]. For example, position
        // 3 in 2024 has no leap month before it, so it becomes 四月, which has 29 days and whose 初一
        // is 2024年5月8日.
        for (String[] pick : picks) {
            ImportanceEventAddActivity form = openNewForm(list);
            ((TextView) form.findViewById(R.id.edit_name)).setText("农历" + pick[0] + pick[1]);
            Screens.click(form, R.id.aei_event_data);
            View picker = top(form);
            Screens.click(picker.findViewById(R.id.tv_lunar));
            spin(picker, R.id.whellpicker_time, 2023 - 1900);
            spin(picker, R.id.whellpicker_two, Integer.parseInt(pick[0]));
            spin(picker, R.id.whellpicker_time, Integer.parseInt(pick[1]) - 1900);
            // The picker fills the static Date2Util.day list, and its size is the chosen month's
            // number of days.
            assertEquals(Integer.parseInt(pick[2]), Date2Util.day.size());
            // Day, hour and minute position 0 make the note the solar date of 初一 at 0点0分.
            spin(picker, R.id.whellpicker_threed, 0);
            spin(picker, R.id.whellpicker_four, 0);
            spin(picker, R.id.whellpicker_five, 0);
            Screens.click(picker.findViewById(R.id.tv_save));
            Screens.click(form, R.id.rtl_create);
            assertEquals(pick[3], record("农历" + pick[0] + pick[1]).getNote());
        }
    }

    @Test
    public void reminderRowRefusesThenWritesCalendarReminder() {
        CommonUtil.setPro();
        // Registered under CalendarContract.AUTHORITY, so the app's calendar inserts are kept by
        // this provider.
        Calendars calendars = Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        ImportanceEventActivity list = openList();
        ImportanceEventAddActivity form = openNewForm(list);

        Screens.click(form, R.id.aei_event_remind);
        // The reminder row checks for a date before anything else.
        assertEquals("请输入日期！", ShadowToast.getTextOfLatestToast());
        pickSolar(form, NEXT_YEAR - 2, 1, 1, 0, 0);
        Screens.click(form, R.id.aei_event_remind);
        // A date two years back is refused before any permission is asked for.
        assertEquals("过去事件无法设置提醒时间！", ShadowToast.getTextOfLatestToast());

        pickSolar(form, NEXT_YEAR, 2, 3, 4, 5);
        Screens.click(form, R.id.aei_event_remind);
        View notice = top(form);
        assertEquals("日历权限：用于将创建的时间写进手机日程，便于提醒！", ((TextView) notice.findViewById(R.id.tvContent)).getText().toString());
        // Tapping "know" on the notice dialog triggers the permission request, with code 5.
        Screens.click(notice.findViewById(R.id.tvKnow));
        ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), Arrays.asList(request.requestedPermissions));

        // Robolectric does not answer permission requests, so the grant is made and the result is
        // delivered by hand, followed by a short idle for the reminder dialog to appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        form.onRequestPermissionsResult(5, request.requestedPermissions, new int[]{0, 0});
        Screens.idle(300);
        View remind = top(form);
        // Reminder position 8 is "提前1天", which is written as a 24*60-minute reminder.
        spin(remind, R.id.wheelpicker_remind, 8);
        Screens.click(remind.findViewById(R.id.tv_save));
        assertEquals("提前1天", rowValue(form, R.id.aei_event_remind));
        ((TextView) form.findViewById(R.id.edit_name)).setText("约会");
        Screens.click(form, R.id.rtl_create);

        // The first row of each table path is read: the event row, then its reminder.
        ContentValues event = calendars.rows(CalendarContract.Events.CONTENT_URI).get(0);
        ContentValues reminder = calendars.rows(CalendarContract.Reminders.CONTENT_URI).get(0);
        assertEquals("约会", event.getAsString(CalendarContract.Events.TITLE));
        // The calendar event starts at the stored dataTime.
        assertEquals(record("约会").getDataTime(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(24 * 60, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void editingRenamesAndDeletingRemoves() {
        CommonUtil.setPro();
        store("纪念", NEXT_YEAR + "年1月2日3点4分");
        ImportanceEventActivity list = openList();

        // Tapping a stored row opens the form in a view mode: the name is disabled and the button
        // reads 删除. rtl_edit switches it to 保存.
        Screens.click(rows(list).get(0).findViewById(R.id.rtl_normal));
        ImportanceEventAddActivity form = Screens.follow(ImportanceEventAddActivity.class);
        assertEquals("纪念", Screens.text(form, R.id.edit_name));
        assertEquals(NEXT_YEAR + "年1月2日3点4分", rowValue(form, R.id.aei_event_data));
        assertFalse(form.findViewById(R.id.edit_name).isEnabled());
        assertEquals("删除", Screens.text(form, R.id.tv_create));
        Screens.click(form, R.id.rtl_edit);
        assertEquals("保存", Screens.text(form, R.id.tv_create));
        ((TextView) form.findViewById(R.id.edit_name)).setText("新名字");
        Screens.click(form, R.id.rtl_create);
        assertEquals("新名字", rowText(rows(list).get(0), R.id.tv_normal_title));
        // Renaming keeps the stored note unchanged.
        assertEquals(NEXT_YEAR + "年1月2日3点4分", record("新名字").getNote());

        Screens.click(rows(list).get(0).findViewById(R.id.rtl_normal));
        form = Screens.follow(ImportanceEventAddActivity.class);
        // In view mode, the create button deletes the record.
        Screens.click(form, R.id.rtl_create);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertNull(record("新名字"));
        // With the last record gone, the list falls back to the presets.
        assertEquals("TA的生日", rowText(rows(list).get(0), R.id.tv_title));
    }

    @Test
    public void futureDaysComeFirstNearestFirstThenPastDays() {
        // The records are stored out of order: a past day, the far one, then the near one. The
        // list must sort future days nearest first, then the past ones.
        store("过去", "2022年2月2日2点2分");
        store("远", (NEXT_YEAR + 1) + "年1月1日0点0分");
        store("近", NEXT_YEAR + "年1月1日0点0分");
        ImportanceEventActivity list = openList();
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(rowText(row, R.id.tv_normal_title));
        assertEquals(Arrays.asList("近", "远", "过去"), names);
    }

    // --- helpers ---

    /** The phone's calendar for AlarmUtil: keeps inserted rows by path; queries list their ids. */
    public static class Calendars extends ContentProvider {
        /**
         * uris and values are parallel lists: index i of both describes the i-th insert, across
         * all paths.
         */
        final List<Uri> uris = new ArrayList<>();
        final List<ContentValues> values = new ArrayList<>();

        /**
         * Matches on path alone, so query parameters on the URI do not matter.
         */
        List<ContentValues> rows(Uri uri) {
            List<ContentValues> found = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) if (uris.get(i).getPath().equals(uri.getPath())) found.add(values.get(i));
            return found;
        }

        @Override
        public Uri insert(Uri uri, ContentValues row) {
            uris.add(uri);
            values.add(row);
            // The query is stripped before the id is appended. The id is the insert's one-based
            // overall position, so the first insert returns .../1.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), values.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and sort are ignored. Each row of the path gets id i+1,
            // matching the id that insert returned for it.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            for (int i = 0; i < uris.size(); i++) if (uris.get(i).getPath().equals(uri.getPath())) cursor.addRow(new Object[]{i + 1});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be used.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed; zero rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues row, String selection, String[] args) {
            // Nothing is changed; zero rows are reported.
            return 0;
        }
    }

    /**
     * Goes from a launch as a returning user with the 2020年5月1日8点30分 together day to the home
     * screen, then to the important-days list.
     */
    private static ImportanceEventActivity openList() {
        Screens.returningUser("2020年5月1日8点30分");
        Screens.launch();
        MainActivity main = Screens.follow(MainActivity.class);
        Screens.click(main, R.id.csl_importance_event);
        return Screens.follow(ImportanceEventActivity.class);
    }

    private static ImportanceEventAddActivity openNewForm(ImportanceEventActivity list) {
        Screens.click(list, R.id.iv_add);
        return Screens.follow(ImportanceEventAddActivity.class);
    }

    /** Opens the form's date row, picks a solar date and confirms. */
    private static void pickSolar(ImportanceEventAddActivity form, int year, int month, int day, int hour, int minute) {
        Screens.click(form, R.id.aei_event_data);
        View picker = top(form);
        spin(picker, R.id.whellpicker_time, year - 1900);
        spin(picker, R.id.whellpicker_two, month - 1);
        spin(picker, R.id.whellpicker_threed, day - 1);
        spin(picker, R.id.whellpicker_four, hour);
        spin(picker, R.id.whellpicker_five, minute);
        Screens.click(picker.findViewById(R.id.tv_save));
    }

    /** The top dialog over the activity. */
    private static View top(Activity activity) {
        // Dialogs attach above the activity content, so the last child of the decor view is the
        // one opened last.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Turns a picker wheel of a dialog to a position, as a scroll would. */
    private static void spin(View dialog, int wheel, int position) {
        ((WheelPicker) dialog.findViewById(wheel)).setSelectedItemPosition(position);
    }

    /**
     * The year wheel's current position, which is the year minus 1900.
     */
    private static int yearPosition(View dialog) {
        return ((WheelPicker) dialog.findViewById(R.id.whellpicker_time)).getCurrentItemPosition();
    }

    /**
     * The recycler is measured and laid out at 1080x5000 by hand so that its rows are bound
     * without a drawn frame. Only rows that fit in that height are returned.
     */
    private static List<View> rows(ImportanceEventActivity list) {
        RecyclerView recycler = list.recyclerview;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String rowValue(Activity form, int id) {
        // AddEventItem shows its chosen value in dataView.
        return ((AddEventItem) form.findViewById(id)).dataView.getText().toString();
    }

    private static String week(LocalDate date) {
        // getDayOfWeek runs 1 for Monday to 7 for Sunday, so Sunday maps to 天.
        return "星期" + "一二三四五六天".charAt(date.getDayOfWeek().getValue() - 1);
    }

    private static String festivalDate(String key) {
        // optJSONObject and optString give null and "" when the key is missing, rather than
        // throwing.
        return BFYConfig.otherParams.optJSONObject("festival").optString(key);
    }

    /**
     * Writes a type-1 record as the form would, with the default unit and category. dataTime comes
     * from the note's five fields joined by dots and parsed by CommonUtil. nanoTime keeps
     * create_date distinct between stores.
     */
    private static void store(String title, String note) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        EventRecord record = new EventRecord();
        record.type = 1;
        record.title = title;
        record.note = note;
        record.imageUrl = "天时分秒";
        record.category = "无";
        record.dataTime = CommonUtil.parseServerTime(CommonUtil.getYearMonthDay(note, 0) + "." + CommonUtil.getYearMonthDay(note, 1) + "."
                + CommonUtil.getYearMonthDay(note, 2) + "." + CommonUtil.getYearMonthDay(note, 3) + "." + CommonUtil.getYearMonthDay(note, 4), "").getTime();
        record.create_date = System.nanoTime();
        realm.copyToRealm(record);
        realm.commitTransaction();
    }

    private static EventRecord record(String title) {
        // The first type-1 record with that title, or null once it has been deleted.
        return Realm.getDefaultInstance().where(EventRecord.class).equalTo("type", 1).equalTo("title", title).findFirst();
    }
}
