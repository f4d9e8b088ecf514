/*
 * Tests of CommonUtil's date helpers and pro flag, plus the app's start-up chain through its
 * splash, run under Robolectric so PreferenceUtil and the activities have an Android context. The
 * date strings use the app's own forms, such as "2020年5月1日8点30分", and each test checks exact
 * output strings. Only gapCountInDaysAndInHours sets the clock; it instruments the util package so
 * that CommonUtil reads Robolectric's clock.
 */
package com.raldator.lovetimehandbook_android.util;

import android.app.Activity;
import android.os.SystemClock;

import com.raldator.lovetimehandbook_android.Screens;
import com.raldator.lovetimehandbook_android.activity.SelectRemembranceDayActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.callback.AdInitCallback;
import app.callback.SplashAdCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void proLastsTheDayOfSetProOnly() {
        assertFalse(CommonUtil.isPro());
        // setPro stores today's date under "day_pro", and isPro compares that stored date with
        // today.
        CommonUtil.setPro();
        assertTrue(CommonUtil.isPro());
        // the next day: the stored day is yesterday's (isPro reads new Date(), which the test
        // clock does not move)
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // The stored day is backdated with the same CommonUtil.sdf format, so isPro sees a date
        // that is not today.
        PreferenceUtil.put("day_pro", CommonUtil.sdf.format(yesterday.getTime()));
        assertFalse(CommonUtil.isPro());
    }

    @Test
    @Config(instrumentedPackages = "com.raldator.lovetimehandbook_android.util") // so getGapCount reads the test's clock
    public void gapCountInDaysAndInHours() {
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, so 4 is May: the clock is set to 2030-05-01 10:30:15.
        now.set(2030, 4, 1, 10, 30, 15);
        // Zero milliseconds keep the seconds in the results exact.
        now.set(Calendar.MILLISECOND, 0);
        assertTrue(SystemClock.setCurrentTimeMillis(now.getTimeInMillis()));
        // 3 days 3 hours 5 minutes 15 seconds ago; a future moment reads the same
        assertEquals("3天3时5分15秒", CommonUtil.getGapCount("2030年4月28日7点25分", 3, false));
        // From 2030-04-28 07:25:00 to the clock is 3 days (April has 30 days), plus 3 h 5 min 15
        // s; true gives the dashed form.
        assertEquals("3天-3时-5-分-15-秒", CommonUtil.getGapCount("2030年4月28日7点25分", 3, true));
        // a year and 3 days back: the year counts 365 days
        assertEquals("8835时5分15秒", CommonUtil.getGapCount("2029年4月28日7点25分", 4, false));
        // Type 4 counts whole hours: 365 + 3 = 368 days, and 368 × 24 + 3 = 8835 hours, then 5 min
        // 15 s.
        assertEquals("8835时-5-分-15-秒", CommonUtil.getGapCount("2029年4月28日7点25分", 4, true));
        // A moment ahead of the clock gives the absolute gap: 10:55:00 minus 10:30:15 is 24 min 45
        // s, after 2 days.
        assertEquals("2天0时24分45秒", CommonUtil.getGapCount("2030年5月3日10点55分", 3, false));
    }

    @Test
    public void dateOneAgainstDateTwo() {
        // The first date has no seconds, so it is read as 10:30:00 against the second date's
        // seconds, and the result is "大于", "小于" or "等于".
        assertEquals("大于", CommonUtil.isDateOneBiggerDate("2030年5月1日10点30分", "2030.05.01.10.29.59"));
        assertEquals("小于", CommonUtil.isDateOneBiggerDate("2030年5月1日10点30分", "2030.05.01.10.30.01"));
        assertEquals("等于", CommonUtil.isDateOneBiggerDate("2030年5月1日10点30分", "2030.05.01.10.30.00"));
    }

    @Test
    public void yearMonthDayFields() {
        String date = "2020年5月1日8点30分";
        // Indexes 0 to 4 give year, month, day, hour and minute without zero padding; index 5, or
        // a field the string does not reach, gives "".
        assertEquals("2020", CommonUtil.getYearMonthDay(date, 0));
        assertEquals("5", CommonUtil.getYearMonthDay(date, 1));
        assertEquals("1", CommonUtil.getYearMonthDay(date, 2));
        assertEquals("8", CommonUtil.getYearMonthDay(date, 3));
        assertEquals("30", CommonUtil.getYearMonthDay(date, 4));
        assertEquals("", CommonUtil.getYearMonthDay(date, 5));
        assertEquals("", CommonUtil.getYearMonthDay("2020年5月", 2));
    }

    @Test
    public void everyShippedFestivalGivesItsDate() {
        // the labels the festival picker builds from the server's params
        String festivals = BFYConfig.getOtherParamsForKey("festival", "");
        // The param's day keys count from 1, so Festival[i] pairs with "day" + (i + 1).
        for (int i = 0; i < CommonUtil.Festival.length; i++) {
            String day = Date2Util.parseJson("day" + (i + 1), festivals);
            // The label joins the name and the date with "·"; "2027-01-01" should give
            // "2027年01月01日0点0分", keeping the zero padding.
            String date = CommonUtil.getDataFromFestival(CommonUtil.Festival[i] + "·" + day);
            // "2027-01-01" gives "2027年01月01日0点0分"
            assertEquals(day.replaceFirst("-", "年").replaceFirst("-", "月") + "日0点0分", date);
        }
    }

    @Test
    public void startUpChainReachesTheSplashCallbacksWithTheParams() {
        // notices agreed before: the splash reports at once, without the notice dialog
        PreferenceUtil.put("version", 1);
        // Only "version" is stored, with no together-day record, so the app starts without the
        // notice dialog and goes to date selection.
        Activity splash = Screens.launch();
        // The splash puts itself into BFYConfig's static init and splash callbacks.
        assertSame(splash, ((AdInitCallback) BFYConfig.adCallBackForInit).activity);
        assertSame(splash, ((SplashAdCallback) BFYConfig.adCallBackForSplash).activity);
        assertEquals("{\"gdt_id\":\"\",\"tt_id\":\"\"}", BFYConfig.getOtherParamsForKey("adJson", ""));
        // the splash ad is never filled, so the callback's ad listener moves on
        assertTrue(PreferenceUtil.getBoolean("safety_ad", false));
        // Screens.returningUser also stores a type-0 record, and with it the other tests reach
        // MainActivity instead.
        assertEquals(SelectRemembranceDayActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
