package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

public class TimeUtils {

    /**
     * The picker's format, to the minute.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * The current time as "yyyy-MM-dd HH:mm".
     */
    public static String NowTime() {
        return CalendarUtil.getTime(PATTERN, System.currentTimeMillis());
    }

    /**
     * False only when both times are given and end is not later than start. A time that is empty
     * or not in "yyyy-MM-dd HH:mm" gives true, so the caller's empty-field checks that follow can
     * report it.
     */
    public static boolean StrToTime(String start, String end) {
        long startStamp = CalendarUtil.dateToStamp(start, PATTERN);
        long endStamp = CalendarUtil.dateToStamp(end, PATTERN);
        return startStamp == 0 || endStamp == 0 || endStamp > startStamp;
    }
}
