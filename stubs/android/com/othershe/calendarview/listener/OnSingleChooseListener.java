/*
 * Stand-in for CalendarView (com.othershe.calendarview), which no registry serves: told the day
 * cell the user tapped and its date.
 */
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
