/*
 * Stand-in for CalendarView (com.othershe.calendarview), which no registry serves: a month grid
 * (a weekday row, then the days in up to six weeks, Sunday first) for one month at a time within
 * the start/end months. Days outside the enabled range are grey and cannot be picked; the chosen
 * day is highlighted. Tapping a day chooses it and tells the single-choose listener;
 * lastMonth()/nextMonth() turn the page and tell the pager listener.
 */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;

public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView[] cells = new TextView[42];
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;
    /** Months are counted as year * 12 + month - 1. */
    private int minMonth = Integer.MIN_VALUE;
    private int maxMonth = Integer.MAX_VALUE;
    private int shownMonth;
    /** Days are keyed as year * 10000 + month * 100 + day. */
    private int minDay = Integer.MIN_VALUE;
    private int maxDay = Integer.MAX_VALUE;
    private int chosenDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int[] today = CalendarUtil.getCurrentDate();
        shownMonth = today[0] * 12 + today[1] - 1;
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = -7; i < cells.length; i++) {
            if ((i + 7) % 7 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (i < 0) {
                cell.setText(WEEK[i + 7]);
            } else {
                cells[i] = cell;
            }
        }
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    /** The months the pages run through, as "year.month". */
    public CalendarView setStartEndDate(String start, String end) {
        minMonth = month(parse(start));
        maxMonth = month(parse(end));
        return this;
    }

    /** The days that can be chosen, as "year.month.day"; the others are grey. */
    public CalendarView setDisableStartEndDate(String start, String end) {
        minDay = day(parse(start));
        maxDay = day(parse(end));
        return this;
    }

    /** The month shown first, as "year.month". */
    public CalendarView setInitDate(String date) {
        shownMonth = month(parse(date));
        return this;
    }

    /** The day shown as chosen, as "year.month.day". */
    public CalendarView setSingleDate(String date) {
        chosenDay = day(parse(date));
        return this;
    }

    public void init() {
        shownMonth = Math.max(minMonth, Math.min(maxMonth, shownMonth));
        showMonth();
    }

    public void lastMonth() {
        turnTo(shownMonth - 1);
    }

    public void nextMonth() {
        turnTo(shownMonth + 1);
    }

    private void turnTo(int month) {
        if (month < minMonth || month > maxMonth) {
            return;
        }
        shownMonth = month;
        showMonth();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{month / 12, month % 12 + 1, 1});
        }
    }

    private void showMonth() {
        final int year = shownMonth / 12;
        final int month = shownMonth % 12 + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            final int day = i - lead + 1;
            final int key = year * 10000 + month * 100 + day;
            boolean inMonth = day >= 1 && day <= days;
            boolean enabled = inMonth && key >= minDay && key <= maxDay;
            boolean chosen = inMonth && key == chosenDay;
            cell.setText(inMonth ? String.valueOf(day) : "");
            cell.setTextColor(chosen ? Color.WHITE : enabled ? Color.rgb(51, 51, 51) : Color.rgb(204, 204, 204));
            cell.setBackgroundColor(chosen ? Color.rgb(30, 136, 229) : Color.TRANSPARENT);
            cell.setOnClickListener(!enabled ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosenDay = key;
                    showMonth();
                    if (singleChooseListener != null) {
                        singleChooseListener.onSingleChoose(v, new DateBean(year, month, day));
                    }
                }
            });
            cell.setClickable(enabled);
        }
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] values = new int[]{0, 1, 1};
        for (int i = 0; i < parts.length && i < 3; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    private static int month(int[] date) {
        return date[0] * 12 + date[1] - 1;
    }

    private static int day(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }
}
