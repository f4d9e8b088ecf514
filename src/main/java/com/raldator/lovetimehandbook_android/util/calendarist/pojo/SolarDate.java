/*
 * Holds a Gregorian date and time and derives its epoch-millisecond timestamp from those fields
 * through java.util.Calendar at construction. The setters each overwrite one field only, and none
 * of them recomputes timestamp. After changing year, month or day, timestamp still describes the
 * old instant unless setTimestamp is also called. The no-argument constructor leaves every field
 * at its default, with dayOfWeek null.
 */
package com.raldator.lovetimehandbook_android.util.calendarist.pojo;

import java.time.DayOfWeek;
import java.util.Calendar;
import java.util.Locale;

public class SolarDate
        extends CalendaristDate {
    private DayOfWeek dayOfWeek;

    public SolarDate() {
    }

    public SolarDate(int year, int month, int day) {
        this(year, month, day, 0, 0, 0, 0);
    }

    public SolarDate(int year, int month, int day, int hour, int minute, int second, int millis) {
        super(year, month, day, hour, minute, second, millis);
        // getInstance(Locale) uses the device's default time zone, so the same fields give
        // different timestamps in different zones; the locale only affects week rules such as the
        // first day of the week.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Calendar months start at 0, hence month - 1: March (3) becomes 2. The Calendar is
        // lenient, so out-of-range values roll over. For example, 2023, month 2, day 30 yields the
        // timestamp of March 2 while the day field keeps 30.
        calendar.set(year, month - 1, day, hour, minute, second);
        // Without this the current instant's milliseconds would remain in the timestamp.
        calendar.set(Calendar.MILLISECOND, millis);
        this.timestamp = calendar.getTimeInMillis();

        calendar.get(Calendar.DAY_OF_WEEK);
    }

    public int getDay() {
        return this.day;
    }

    public DayOfWeek getDayOfWeek() {
        return this.dayOfWeek;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMillis() {
        return this.millis;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getMonth() {
        return this.month;
    }

    public int getSecond() {
        return this.second;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getYear() {
        return this.year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMillis(int millis) {
        this.millis = millis;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String toString() {
        return "SolarDate{dayOfWeek=" + this.dayOfWeek + ", year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", hour=" + this.hour + ", minute=" + this.minute + ", second=" + this.second + ", millis=" + this.millis + ", timestamp=" + this.timestamp + '}';
    }
}
