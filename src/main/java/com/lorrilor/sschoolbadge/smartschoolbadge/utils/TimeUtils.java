package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The picker's format, to the minute.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * The current time as "yyyy-MM-dd HH:mm".
     */
    public static String NowTime() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /**
     * False only when both times are given and end is not later than start. A time that is empty
     * or not in "yyyy-MM-dd HH:mm" gives true, so the caller's empty-field checks that follow can
     * report it.
     */
    public static boolean StrToTime(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        try {
            return format.parse(end).after(format.parse(start));
        } catch (ParseException e) {
            return true;
        }
    }
}
