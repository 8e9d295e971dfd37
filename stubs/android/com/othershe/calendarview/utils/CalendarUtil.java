/*
 * Stand-in for CalendarView (com.othershe.calendarview), which no registry serves: today's date.
 */
package com.othershe.calendarview.utils;

import java.util.Calendar;

public class CalendarUtil {

    /** {year, month (1-12), day} of today. */
    public static int[] getCurrentDate() {
        Calendar now = Calendar.getInstance();
        return new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }
}
