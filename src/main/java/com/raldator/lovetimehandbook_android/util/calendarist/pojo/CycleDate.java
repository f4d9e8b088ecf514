package com.raldator.lovetimehandbook_android.util.calendarist.pojo;

import com.raldator.lovetimehandbook_android.util.calendarist.utils.CalendaristUtils;

/**
 * Lunar date named by the sexagenary cycle. The era year reads like Date2Util's lunar year labels,
 * for example "庚子年" for lunar 1900.
 */
public class CycleDate
        extends CalendaristDate {
    private String eraYear;

    public CycleDate(int year, int month, int day) {
        super(year, month, day, 0, 0, 0, 0);
        // With the offset of 4, lunar 1900 passes 1896 to ganZhi, and that gives "庚子年".
        this.eraYear = CalendaristUtils.ganZhi(year - 4) + "年";
    }

    public String getEraYear() {
        return this.eraYear;
    }
}
