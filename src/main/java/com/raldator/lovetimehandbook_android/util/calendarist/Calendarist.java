package com.raldator.lovetimehandbook_android.util.calendarist;

import com.raldator.lovetimehandbook_android.util.calendarist.pojo.CycleDate;
import com.raldator.lovetimehandbook_android.util.calendarist.pojo.LunarDate;
import com.raldator.lovetimehandbook_android.util.calendarist.pojo.SolarDate;
import com.raldator.lovetimehandbook_android.util.calendarist.utils.CalendaristUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * One day read both in the Gregorian and in the Chinese lunar calendar (lunar years 1900 to 2100).
 * Both readings are worked out from the day's number, counted from lunar 1900-01-01, which was
 * 1900-01-31.
 */
public class Calendarist {
    private static final long MILLIS_OF_DAY = 86400000L;
    /**
     * Lunar day numbers are counted from this Gregorian day.
     */
    private static final long LUNAR_EPOCH = epochDay(1900, 1, 31);

    private final SolarDate solarDate;
    private final LunarDate lunarDate;

    private Calendarist(long epochDay, int hour, int minute, int second, int millis) {
        // UTC, so a day number times 86400000 lands on that day's midnight with no zone shift.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(epochDay * MILLIS_OF_DAY);
        this.solarDate = new SolarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), hour, minute, second, millis);

        // Days since lunar 1900-01-01. It must not be negative, or the year loop below yields
        // lunar 1900 with a negative day.
        int offset = (int) (epochDay - LUNAR_EPOCH);
        int year = 1900;
        // Whole lunar years are taken off first, then months below.
        while (offset >= daysOfYear(year)) {
            offset -= daysOfYear(year);
            year++;
        }
        int leapMonth = CalendaristUtils.leapMonth(year);
        boolean leapMonthOfCurrent = false;
        int month = 1;
        while (offset >= CalendaristUtils.daysOfMonth(year, month)) {
            offset -= CalendaristUtils.daysOfMonth(year, month);
            // The leap month follows the regular month of the same number, so its days are checked
            // right after that month.
            if (month == leapMonth) {
                if (offset < CalendaristUtils.daysOfLeapMonth(year)) {
                    leapMonthOfCurrent = true;
                    break;
                }
                offset -= CalendaristUtils.daysOfLeapMonth(year);
            }
            month++;
        }
        // offset is now 0-based within the month, so the day is offset + 1.
        this.lunarDate = new LunarDate(year, month, offset + 1, hour, minute, second, millis, leapMonthOfCurrent, leapMonth);
    }

    public static Calendarist fromSolar(int year, int month, int day) {
        return new Calendarist(epochDay(year, month, day), 0, 0, 0, 0);
    }

    public static Calendarist fromLunar(int year, int month, int day) {
        return fromLunar(year, month, day, 0, 0, 0, 0, false, CalendaristUtils.leapMonth(year));
    }

    /**
     * A date flagged as in the leap month is counted in the year's leap month, whatever month and
     * leapMonth say (Date2Util passes the month number there). In a year without a leap month
     * the flag is ignored.
     */
    public static Calendarist fromLunar(int year, int month, int day, int hour, int minute, int second, int millis, boolean leapMonthOfCurrent, int leapMonth) {
        int yearLeapMonth = CalendaristUtils.leapMonth(year);
        // yearLeapMonth of 0 means the year has no leap month.
        boolean inLeapMonth = leapMonthOfCurrent && yearLeapMonth != 0;
        if (inLeapMonth) {
            month = yearLeapMonth;
        }
        long epochDay = LUNAR_EPOCH;
        for (int y = 1900; y < year; y++) {
            epochDay += daysOfYear(y);
        }
        // Adds each regular month before the target, plus the leap month when it lies before it.
        for (int m = 1; m < month; m++) {
            epochDay += CalendaristUtils.daysOfMonth(year, m);
            if (m == yearLeapMonth) {
                epochDay += CalendaristUtils.daysOfLeapMonth(year);
            }
        }
        if (inLeapMonth) {
            // The leap month comes after its regular month, whose days are added here.
            epochDay += CalendaristUtils.daysOfMonth(year, month);
        }
        // day is 1-based; day 1 adds nothing.
        return new Calendarist(epochDay + day - 1, hour, minute, second, millis);
    }

    public SolarDate toSolar() {
        return this.solarDate;
    }

    public LunarDate toLunar() {
        return this.lunarDate;
    }

    public CycleDate toCycle() {
        return new CycleDate(this.lunarDate.getYear(), this.lunarDate.getMonth(), this.lunarDate.getDay());
    }

    /**
     * Days since 1970-01-01 of a Gregorian date; an out-of-range day rolls over, so February 31
     * is counted as early March.
     */
    private static long epochDay(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        // Exact, since the time is a UTC midnight; dates before 1970 give negative numbers.
        return calendar.getTimeInMillis() / MILLIS_OF_DAY;
    }

    private static int daysOfYear(int lunarYear) {
        // Leap month days plus the twelve regular months.
        int days = CalendaristUtils.daysOfLeapMonth(lunarYear);
        for (int month = 1; month <= 12; month++) {
            days += CalendaristUtils.daysOfMonth(lunarYear, month);
        }
        return days;
    }
}
