/*
 * Static date and app-state helpers built around text such as 2020年5月3日12点30分, which
 * getYearMonthDay splits into year, month, day, hour and minute fields. The formatting, lunar,
 * comparison and elapsed-time methods all call getYearMonthDay first. They then rebuild the fields
 * into a SimpleDateFormat string or Calendarist input. isPro and setPro share the static sdf and
 * the day_pro preference, so a flag written by setPro holds only while the stored date string
 * equals today's. The rest are small lookups (Chinese numerals, weekday, repeat codes, festival
 * names) and Android helpers for activity state and version code.
 */
package com.raldator.lovetimehandbook_android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.raldator.lovetimehandbook_android.util.calendarist.Calendarist;
import com.raldator.lovetimehandbook_android.util.calendarist.utils.CalendaristUtils;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtil {
    /**
     * Formats epoch milliseconds in the default time zone as yyyy.MM.dd.HH.mm, the same dotted
     * pattern that getGapCount parses and that parseServerTime uses by default.
     */
    public static String timeStamp2Date(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm");
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * Drops the last character and parses the rest as an int, so "12天" gives 12; a one-character
     * or empty input returns -1, and a non-digit before the last character makes parseInt throw.
     */
    public static int returnNumber(String number) {
        String str = "";
        String[] split = number.split("");
        if (split.length > 1) {
            for (int i = 0; i < split.length - 1; i++) {
                if (!split[i].equals("")) {
                    str = str + split[i];
                }
            }
        }
        if (!str.equals("")) {
            return Integer.parseInt(str);
        }
        return -1;
    }

    /**
     * Returns true when the activity is null, finishing or already destroyed, so callers can skip
     * UI work on it.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean isActivityDestroy(Activity mActivity) {
        if (mActivity == null ||
                mActivity.isFinishing() ||
                mActivity.isDestroyed())
            return true;
        return false;
    }

    /**
     * Reformats 年月日点分 text for display, so "2020年5月3日12点30分" becomes "2020.5.3 12:30 星期天"; leading
     * zeros are lost because each field passes through parseInt.
     */
    public static String getFormatTime(String days) {
        int year = Integer.parseInt(getYearMonthDay(days, 0));
        int month = Integer.parseInt(getYearMonthDay(days, 1));
        int day = Integer.parseInt(getYearMonthDay(days, 2));
        int hour = Integer.parseInt(getYearMonthDay(days, 3));
        int mm = Integer.parseInt(getYearMonthDay(days, 4));

        // Day values above 31 are clamped to 31 before the date is used.
        if (day > 31) {
            day = 31;
        }
        Calendarist.fromSolar(year, month, day);

        String yearStr = year + "";
        String monthStr = month + "";
        String dayStr = day + "";
        String HourStr = hour + "";
        String mmStr = mm + "";

        // The weekday is computed from a yyyy-MM-dd string; single-digit month and day still parse
        // because numeric fields accept fewer digits than the pattern shows.
        String time = yearStr + "." + monthStr + "." + dayStr + " " + HourStr + ":" + mmStr + " " + getWeekTwo(yearStr + "-" + monthStr + "-" + dayStr);

        return time;
    }

    /**
     * Builds a lunar label from 年月日点分 text: the ganZhi year name plus 年, a month numeral plus 月, a
     * day name, and then the unpadded hour with 点 and minute with 分.
     */
    public static String getLunarFormat(String time) {
        int year = Integer.parseInt(getYearMonthDay(time, 0));
        int month = Integer.parseInt(getYearMonthDay(time, 1));
        int day = Integer.parseInt(getYearMonthDay(time, 2));
        int hour = Integer.parseInt(getYearMonthDay(time, 3));
        int mm = Integer.parseInt(getYearMonthDay(time, 4));
        Calendarist calendarist =
                Calendarist.fromSolar(year, month, day);
        String lunarDateStr = "";
        lunarDateStr = CalendaristUtils.ganZhi(calendarist.toLunar().getYear() - 4) + "年";
        String monthChinese = "";
        int leapMonth = CalendaristUtils.leapMonth(calendarist.toLunar().getYear());
        // A leapMonth value of 0 takes the plain path; otherwise, when the date lies in the leap
        // month, that month's number is reused with 闰, so leap month 4 reads 闰四月.
        if (leapMonth != 0) {
            if (calendarist.toLunar().isLeapMonthOfCurrent()) {
                monthChinese = "闰" + getMonthChinese(leapMonth - 1) + "月";
            } else {
                monthChinese = getMonthChinese(calendarist.toLunar().getMonth() - 1) + "月";
            }
        } else {
            monthChinese = getMonthChinese(calendarist.toLunar().getMonth() - 1) + "月";
        }
        lunarDateStr = lunarDateStr + monthChinese;
        String dayChinese = "";
        // Ldays is the zero-based lunar day: day 1 gives 初一, day 10 初十, day 11 (Ldays 10) 十一, day
        // 19 十九, day 20 二十, day 21 (Ldays 20) 廿一, and day 30 三十.
        int Ldays = calendarist.toLunar().getDay() - 1;
        if (Ldays < 10) {
            dayChinese = "初" + getMonthChinese(Ldays);
        } else if (Ldays < 19) {
            dayChinese = "十" + getMonthChinese(Ldays - 10);
        } else if (Ldays == 19) {
            dayChinese = "二十";
        } else if (Ldays == 29) {
            dayChinese = "三十";
        } else {
            dayChinese = "廿" + getMonthChinese(Ldays - 20);
        }
        lunarDateStr = lunarDateStr + dayChinese;

        return lunarDateStr + hour + "点" + mm + "分";
    }

    /**
     * Returns fixed ad configuration JSON with an empty gdt_id and tt_id set to the text shown.
     */
    public static String getLocalAdJson() {
        return "{\"gdt_id\":\"\",\"tt_id\":\"YOUR_TT_APP_ID\"}";
    }


    /**
     * Maps a zero-based index to a Chinese numeral, from 0 → 一 to 11 → 十二; any other value falls
     * back to 一, and lunar day names reuse it with offsets.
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
        }
        return "一";
    }

    /**
     * Compares date1, given as 年月日点分 text, with date2, given as yyyy.MM.dd.HH.mm.ss, and returns
     * 大于, 小于 or 等于 from date1's side; date1's seconds are fixed at 00.
     */
    public static String isDateOneBiggerDate(String date1, String date2) {
        String year = getYearMonthDay(date1, 0);
        String month = getYearMonthDay(date1, 1);
        String day = getYearMonthDay(date1, 2);
        String hour = getYearMonthDay(date1, 3);
        String mm = getYearMonthDay(date1, 4);

        String html_date1 = year + "." + month + "." + day + "." + hour + "." + mm + ".00";

        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(html_date1);
            dt2 = df.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            return "大于";
        } else if (dt1.getTime() < dt2.getTime()) {
            return "小于";
        } else {
            return "等于";
        }

    }

    /**
     * Gives the elapsed time between the 年月日点分 date and now, using 365-day years and 30-day
     * months; Math.abs drops the sign, so past and future dates read alike. Type 3 shows total
     * days, type 4 total hours, type 2 months, and any other type years and months, while isLunar
     * only switches the separators to dashes.
     */
    public static String getGapCount(String days, int type, boolean isLunar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm");
        String html_date1 = getYearMonthDay(days, 0) + "." + getYearMonthDay(days, 1) + "." + getYearMonthDay(days, 2) + "." + getYearMonthDay(days, 3) + "." + getYearMonthDay(days, 4);
        Date date2 = new Date(System.currentTimeMillis());
        Date date1 = null;
        try {
            date1 = sdf.parse(html_date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        c1.set(Calendar.SECOND, 0);    //把秒位清零
        c1.set(Calendar.MILLISECOND, 0);    //把毫秒位清零

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        c2.set(Calendar.MILLISECOND, 0);    //把毫秒位清零

        // Each field peels one unit off the millisecond gap; for 400 days 5 h 7 min 9 s this gives
        // year 1, month (400 % 365) / 30 = 1, day 35 % 30 = 5, hour 5, mm 7 and ss 9. Java
        // division truncates toward zero, so a future date yields all-negative fields, which
        // Math.abs flips.
        int year = (int) (((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 60 * 60 * 24)) / 365);
        int month = (int) ((((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 60 * 60 * 24)) % 365) / 30);
        int day = (int) ((((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 60 * 60)) % (365 * 24)) % (30 * 24) / 24);
        int hour = (int) ((((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 60)) % (365 * 24 * 60)) % (30 * 24 * 60) % (24 * 60) / 60);
        int mm = (int) (((((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 60)) % (365 * 24 * 60)) % (30 * 24 * 60) % (24 * 60)) % 60);

        // Because c1's seconds are zeroed, ss equals the current clock's seconds when the date
        // lies in the past.
        int ss = (int) ((((((c2.getTime().getTime() - c1.getTime().getTime()) / 1000) % (365 * 24 * 60 * 60)) % (30 * 24 * 60 * 60)) % (24 * 60 * 60)) % (60 * 60) % 60);
        switch (type) {
            // year * 365 + month * 30 + day rebuilds the exact day count, since month * 30 + day
            // is the day count modulo 365; the example gives 400天5时7分9秒, and type 4 gives 400 * 24
            // + 5 = 9605时.
            case 3:
                if (!isLunar) {
                    return Math.abs(year * 365 + month * 30 + day) + "天" + Math.abs(hour) + "时" + Math.abs(mm) + "分" + Math.abs(ss) + "秒";
                } else {
                    return Math.abs(year * 365 + month * 30 + day) + "天-" + Math.abs(hour) + "时-" + Math.abs(mm) + "-分-" + Math.abs(ss) + "-秒";
                }
            case 4:
                if (!isLunar) {
                    return Math.abs((year * 365 + month * 30 + day) * 24 + hour) + "时" + Math.abs(mm) + "分" + Math.abs(ss) + "秒";
                } else {
                    return Math.abs((year * 365 + month * 30 + day) * 24 + hour) + "时-" + Math.abs(mm) + "-分-" + Math.abs(ss) + "-秒";
                }
            // The day figure adds the years and subtracts half the month count; the example gives
            // 13月 and 1 + 5 - 13 / 2 = 0天.
            case 2:
                if (!isLunar) {
                    return Math.abs(year * 12 + month) + "月" + Math.abs(Math.abs(year) + Math.abs(day) - Math.abs(year * 12 + month) / 2) + "天" + Math.abs(hour) + "时" + Math.abs(mm) + "分" + Math.abs(ss) + "秒";
                } else {
                    return Math.abs(year * 12 + month) + "月" + Math.abs(Math.abs(year) + Math.abs(day) - Math.abs(year * 12 + month) / 2) + "天-" + Math.abs(hour) + "时-" + Math.abs(mm) + "-分-" + Math.abs(ss) + "-秒";
                }
            // Only half of the month remainder is subtracted here; the example gives 1年1月 and 5 -
            // 1 / 2 = 5日.
            default:
                if (!isLunar) {
                    return Math.abs(year) + "年" + Math.abs(month) + "月" + Math.abs(Math.abs(day) - Math.abs(month) / 2) + "日" + Math.abs(hour) + "时" + Math.abs(mm) + "分" + Math.abs(ss) + "秒";
                } else {
                    return Math.abs(year) + "年" + Math.abs(month) + "月" + Math.abs(Math.abs(day) - Math.abs(month) / 2) + "日-" + Math.abs(hour) + "时-" + Math.abs(mm) + "-分-" + Math.abs(ss) + "-秒";
                }
        }
    }

    /**
     * Returns the whole days between the 年月日点分 date and now, truncated and made positive; the
     * 400-day example above returns "400".
     */
    public static String getGapCountNumber(String days, int type, boolean isLunar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm");
        String html_date1 = getYearMonthDay(days, 0) + "." + getYearMonthDay(days, 1) + "." + getYearMonthDay(days, 2) + "." + getYearMonthDay(days, 3) + "." + getYearMonthDay(days, 4);
        Date date2 = new Date(System.currentTimeMillis());
        Date date1 = null;
        try {
            date1 = sdf.parse(html_date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        c1.set(Calendar.SECOND, 0);    //把秒位清零
        c1.set(Calendar.MILLISECOND, 0);    //把毫秒位清零

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        c2.set(Calendar.MILLISECOND, 0);    //把毫秒位清零

        int day = (int) (((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 60 * 60 * 24)));
        return new StringBuilder().append(Math.abs(day)).toString();
    }

    /**
     * Maps a repeat label to the type code that getGapCount switches on: 天时分秒 → 3 and 时分秒 → 4,
     * while 无 or any unknown label gives 0, which lands in getGapCount's default branch.
     */
    public static int getRepeat(String result) {
        switch (result) {
            case "无":
                return 0;
            case "天时分秒":
                return 3;
            case "时分秒":
                return 4;
        }

        return 0;
    }

    /**
     * When ads are shown and review state is off, pro holds only if the stored day_pro string
     * equals today's yyyy-MM-dd from sdf, so it lapses at local midnight; in every other state it
     * returns true.
     */
    public static boolean isPro(){
        Log.e("32131231", "isPro: " + (!BFYMethod.isShowAdState() || BFYMethod.isReviewState()));
        Log.e("32131231", "isPro: " + PreferenceUtil.getString("day_pro", "").equals(sdf.format(new Date())));
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState())
            return sdf.format(new Date()).equals(PreferenceUtil.getString("day_pro", ""));
        else
            return true;
    }

    /**
     * isPro and setPro both read this formatter, so changing its pattern changes both the stored
     * and the compared date strings.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Stores today's date so that isPro returns true for the rest of this calendar day.
     */
    public static void setPro(){
        PreferenceUtil.put("day_pro", sdf.format(new Date()));
    }

    /**
     * 元旦 and 春节 appear both near the start and at the end, so a festival name does not map to a
     * single index.
     */
    public static String[] Festival = {
            "元旦",
            "小年",
            "除夕",
            "春节",
            "元宵节",
            "情人节",
            "女生节",
            "妇女节",
            "植树节",
            "愚人节",
            "清明节",
            "复活节",
            "泼水节",
            "劳动节",
            "五四青年节",
            "母亲节",
            "儿童节",
            "父亲节",
            "端午节",
            "国际禁毒日",
            "建党节",
            "建军节",
            "七夕节",
            "抗战胜利纪念日",
            "教师节",
            "烈士纪念日",
            "中秋节",
            "国庆节",
            "重阳节",
            "万圣节",
            "光棍节",
            "感恩节",
            "国家公祭日",
            "冬至",
            "平安夜",
            "圣诞节",
            "元旦",
            "春节",
    };

    /**
     * Extracts one field from text such as 2020年5月3日12点30分: type 0 is the year, 1 the month, 2 the
     * day, 3 the hour before 点 and 4 the minute before 分. Each field collects characters only
     * after the previous marker and before its own, so type 1 returns "5". An unknown type, or a
     * field whose preceding marker is absent, yields "".
     */
    public static String getYearMonthDay(String dateStr, int type) {
        String yearMonthDay = "";
        String[] split = dateStr.split("");
        boolean isYear = true;
        boolean isMonth = true;
        boolean isDay = true;
        boolean isHour = true;
        boolean isMm = true;
        for (String s : split) {
            // Marker characters are never copied; they only switch their flag off for the
            // characters that follow.
            if (s.equals("年")) {
                isYear = false;
                continue;
            } else if (s.equals("月")) {
                isMonth = false;
                continue;
            } else if (s.equals("日")) {
                isDay = false;
                continue;
            } else if (s.equals("点")) {
                isHour = false;
                continue;
            } else if (s.equals("分")) {
                isMm = false;
                continue;
            }

            if (type == 0 && isYear) {  //年
                yearMonthDay += s;
            } else if (type == 1 && isMonth && !isYear) {  //月
                yearMonthDay += s;
            } else if (type == 2 && isDay && !isMonth) {    //日
                yearMonthDay += s;
            } else if (type == 3 && isHour && !isDay) {
                yearMonthDay += s;
            } else if (type == 4 && isMm && !isHour) {
                yearMonthDay += s;
            }
        }
        return yearMonthDay;
    }

    /**
     * Turns text such as "name·2021-02-12" into 2021年02月12日0点0分, the form getYearMonthDay reads;
     * text without a · throws ArrayIndexOutOfBoundsException.
     */
    public static String getDataFromFestival(String date) {
        String mm = date.split("·")[1];
        String[] ymd = mm.split("-");
        String s1 = (ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日0点0分");
        return s1;
    }

    /**
     * If the text does not parse, the weekday of the current date is returned.
     */
    public static String getWeekTwo(String strtime) {
        String fymd = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(fymd);
        Calendar c3 = Calendar.getInstance();
        try {
            c3.setTime(sdf.parse(strtime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Sunday gets 星期天; every other day starts as 星期, and exactly one of the checks below
        // appends its numeral.
        String timeStr = c3.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? "星期天" : "星期";
        if (c3.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            timeStr += "一";
        }
        if (c3.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            timeStr += "二";
        }
        if (c3.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            timeStr += "三";
        }
        if (c3.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            timeStr += "四";
        }
        if (c3.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            timeStr += "五";
        }
        if (c3.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            timeStr += "六";
        }
        return timeStr;
    }

    /**
     * Parses serverTime with the given pattern, or yyyy.MM.dd.HH.mm when the pattern is null or
     * empty, as UTC+8 wall time; any exception returns the current time instead.
     */
    public static Date parseServerTime( String serverTime, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy.MM.dd.HH.mm";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Date date = sdf.parse(serverTime);
            return date;
        } catch (Exception e) {
            Date date = new Date();
            return date;
        }
    }

    /**
     * Returns the installed package's versionCode, or 0 when the lookup throws
     * NameNotFoundException.
     */
    public static int getVersionCode(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
