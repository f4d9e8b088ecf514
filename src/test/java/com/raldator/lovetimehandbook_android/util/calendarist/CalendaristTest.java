/*
 * Tests that Calendarist converts Gregorian dates to Chinese lunar dates and back on fixed known
 * days, including leap months, and checks CalendaristUtils' stem-branch labels, leap-month numbers
 * and month lengths. It runs as plain JUnit with no Android runner. The helpers assertLunar and
 * assertSolar compare year, month, day and, for lunar dates, the leap flag.
 */
package com.raldator.lovetimehandbook_android.util.calendarist;

import static org.junit.Assert.assertEquals;

import com.raldator.lovetimehandbook_android.util.calendarist.pojo.LunarDate;
import com.raldator.lovetimehandbook_android.util.calendarist.pojo.SolarDate;
import com.raldator.lovetimehandbook_android.util.calendarist.utils.CalendaristUtils;

import org.junit.Test;

/**
 * Nothing here needs Android, so no Robolectric runner is used.
 */
public class CalendaristTest {

    @Test
    public void solarToLunarAndBack() {
        // first day of the table, two Spring Festivals and a Mid-Autumn day
        assertLunar(Calendarist.fromSolar(1900, 1, 31).toLunar(), 1900, 1, 1, false);
        // Each Spring Festival maps to lunar month 1, day 1, not in a leap month.
        assertLunar(Calendarist.fromSolar(2000, 2, 5).toLunar(), 2000, 1, 1, false);
        assertLunar(Calendarist.fromSolar(2023, 1, 22).toLunar(), 2023, 1, 1, false);
        assertLunar(Calendarist.fromSolar(2024, 9, 17).toLunar(), 2024, 8, 15, false);
        // the day before a Spring Festival belongs to the last month of the year before
        assertLunar(Calendarist.fromSolar(2023, 1, 21).toLunar(), 2022, 12, 30, false);

        assertSolar(Calendarist.fromLunar(2000, 1, 1).toSolar(), 2000, 2, 5);
        assertSolar(Calendarist.fromLunar(2024, 8, 15).toSolar(), 2024, 9, 17);
        // Lunar 2022-12-30 is the day before the 2023 Spring Festival, so month 12 of 2022 has 30
        // days.
        assertSolar(Calendarist.fromLunar(2022, 12, 30).toSolar(), 2023, 1, 21);
    }

    @Test
    public void leapMonthBothWays() {
        // 2023: month 2 from February 20, leap month 2 from March 22, month 3 from April 20
        assertLunar(Calendarist.fromSolar(2023, 2, 20).toLunar(), 2023, 2, 1, false);
        // The same month number 2 is marked leap here; from Feb 20, 30 days of month 2 end on Mar
        // 21.
        assertLunar(Calendarist.fromSolar(2023, 3, 22).toLunar(), 2023, 2, 1, true);
        // Mar 22 + 28 days = Apr 19, which is day 29, the last day of the 29-day leap month.
        assertLunar(Calendarist.fromSolar(2023, 4, 19).toLunar(), 2023, 2, 29, true);
        assertLunar(Calendarist.fromSolar(2023, 4, 20).toLunar(), 2023, 3, 1, false);
        // getLeapMonth gives the number of the year's leap month.
        assertEquals(2, Calendarist.fromSolar(2023, 3, 22).toLunar().getLeapMonth());
        // Without the leap flag, fromLunar picks the ordinary month.
        assertSolar(Calendarist.fromLunar(2023, 2, 1).toSolar(), 2023, 2, 20);
        // The true flag with 2 selects the leap second month.
        assertSolar(Calendarist.fromLunar(2023, 2, 1, 0, 0, 0, 0, true, 2).toSolar(), 2023, 3, 22);
        assertSolar(Calendarist.fromLunar(2023, 3, 1).toSolar(), 2023, 4, 20);

        // 2020: leap month 4 from May 23, month 5 from June 21
        assertLunar(Calendarist.fromSolar(2020, 5, 23).toLunar(), 2020, 4, 1, true);
        assertLunar(Calendarist.fromSolar(2020, 6, 21).toLunar(), 2020, 5, 1, false);
        assertSolar(Calendarist.fromLunar(2020, 4, 1).toSolar(), 2020, 4, 23);
        // Apr 23 + 30 days (the length of month 4) = May 23, the start of the leap month 4.
        assertSolar(Calendarist.fromLunar(2020, 4, 1, 0, 0, 0, 0, true, 4).toSolar(), 2020, 5, 23);
    }

    @Test
    public void ganZhiLabel() {
        // The argument is the year minus 4, as these tests pass it; 1900 is 庚子.
        assertEquals("庚子", CalendaristUtils.ganZhi(1900 - 4));
        assertEquals("癸卯", CalendaristUtils.ganZhi(2023 - 4));
        // 2100 is 200 = 3 × 60 + 20 years after 1900, and 20 steps from 庚子 land on 庚申.
        assertEquals("庚申", CalendaristUtils.ganZhi(2100 - 4));
        // the cycle year reads like Date2Util's lunar year labels, and follows the lunar year
        assertEquals("癸卯年", Calendarist.fromSolar(2023, 6, 1).toCycle().getEraYear());
        // Jan 21, 2023 still falls in lunar 2022, so the label is 壬寅年, not 癸卯年.
        assertEquals("壬寅年", Calendarist.fromSolar(2023, 1, 21).toCycle().getEraYear());
    }

    @Test
    public void monthLengths() {
        assertEquals(2, CalendaristUtils.leapMonth(2023));
        assertEquals(4, CalendaristUtils.leapMonth(2020));
        assertEquals(0, CalendaristUtils.leapMonth(2024));
        assertEquals(30, CalendaristUtils.daysOfMonth(2023, 2));
        assertEquals(29, CalendaristUtils.daysOfLeapMonth(2023));
        assertEquals(30, CalendaristUtils.daysOfMonth(2020, 4));
        assertEquals(29, CalendaristUtils.daysOfLeapMonth(2020));
        // A year with no leap month gives 0 from both leapMonth and daysOfLeapMonth.
        assertEquals(0, CalendaristUtils.daysOfLeapMonth(2024));
        assertEquals(29, CalendaristUtils.daysOfMonth(2024, 1));
        assertEquals(30, CalendaristUtils.daysOfMonth(2022, 12));
    }

    private static void assertLunar(LunarDate date, int year, int month, int day, boolean leap) {
        assertEquals(year, date.getYear());
        assertEquals(month, date.getMonth());
        assertEquals(day, date.getDay());
        // isLeapMonthOfCurrent is true only for dates inside the leap month.
        assertEquals(leap, date.isLeapMonthOfCurrent());
    }

    private static void assertSolar(SolarDate date, int year, int month, int day) {
        assertEquals(year, date.getYear());
        assertEquals(month, date.getMonth());
        assertEquals(day, date.getDay());
    }
}
