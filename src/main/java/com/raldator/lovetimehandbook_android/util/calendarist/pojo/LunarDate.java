/*
 * Holds a lunar calendar date with the time-of-day fields inherited from CalendaristDate, plus a
 * leap-month number and a boolean flag. The shorter constructors chain to the full one, filling
 * the time with zeros, the flag with false and leapMonth with what CalendaristUtils.leapMonth
 * returns for the year. None of the constructors here sets timestamp.
 */
package com.raldator.lovetimehandbook_android.util.calendarist.pojo;

import com.raldator.lovetimehandbook_android.util.calendarist.utils.CalendaristUtils;

public class LunarDate
        extends CalendaristDate {
    private boolean leapMonthOfCurrent;
    private int leapMonth;

    public LunarDate() {
    }

    public LunarDate(int year, int month, int day) {
        this(year, month, day, 0, 0, 0, 0);
    }

    public LunarDate(int year, int month, int day, int hour, int minute, int second, int millis) {
        // leapMonth is looked up once here from the year and never recomputed afterwards;
        // setLeapMonth is the only way to change it later.
        this(year, month, day, hour, minute, second, millis, false, CalendaristUtils.leapMonth(year));
    }

    public LunarDate(int year, int month, int day, int hour, int minute, int second, int millis, boolean leapMonthOfCurrent, int leapMonth) {
        super(year, month, day, hour, minute, second, millis);

        this.leapMonthOfCurrent = leapMonthOfCurrent;
        this.leapMonth = leapMonth;
    }

    public void setLeapMonth(int leapMonth) {
        this.leapMonth = leapMonth;
    }

    public void setLeapMonthOfCurrent(boolean leapMonthOfCurrent) {
        this.leapMonthOfCurrent = leapMonthOfCurrent;
    }

    public int getLeapMonth() {
        return this.leapMonth;
    }

    public boolean isLeapMonthOfCurrent() {
        return this.leapMonthOfCurrent;
    }

    public String toString() {
        return "LunarDate{year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", hour=" + this.hour + ", minute=" + this.minute + ", second=" + this.second + ", millis=" + this.millis + ", timestamp=" + this.timestamp + ", leapMonthOfCurrent=" + this.leapMonthOfCurrent + ", leapMonth=" + this.leapMonth + "}";
    }
}
