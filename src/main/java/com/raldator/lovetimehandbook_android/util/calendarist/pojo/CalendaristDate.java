package com.raldator.lovetimehandbook_android.util.calendarist.pojo;

/**
 * Fields shared by the solar, lunar and cycle dates. Month is 1-based; timestamp is only set by
 * the subclasses that compute one.
 */
public class CalendaristDate {
    protected int year;
    protected int month;
    protected int day;
    protected int hour;
    protected int minute;
    protected int second;
    protected int millis;
    /**
     * Stays 0 unless a subclass sets it.
     */
    protected long timestamp;

    /**
     * All fields 0.
     */
    public CalendaristDate() {
    }

    /**
     * Month is 1 to 12. The time fields are stored as given.
     */
    public CalendaristDate(int year, int month, int day, int hour, int minute, int second, int millis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millis = millis;
    }

    public int getYear() {
        return this.year;
    }

    public int getMonth() {
        return this.month;
    }

    public int getDay() {
        return this.day;
    }
}
