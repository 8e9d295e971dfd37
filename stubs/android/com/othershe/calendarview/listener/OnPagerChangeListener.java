/*
 * Stand-in for CalendarView (com.othershe.calendarview), which no registry serves: told the month
 * shown after lastMonth()/nextMonth(), as {year, month, 1}.
 */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
