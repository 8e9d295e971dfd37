/*
 * Stand-in for CalendarView (com.othershe.calendarview), which no registry serves: one day of the
 * calendar.
 */
package com.othershe.calendarview.bean;

public class DateBean {

    private final int[] solar;

    public DateBean(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }
}
