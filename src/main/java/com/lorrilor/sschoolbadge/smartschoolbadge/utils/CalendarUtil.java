package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. Months given or returned as numbers are 1 to 12; dates are "yyyy-MM-dd" and
 * months "yyyy-MM".
 */
public class CalendarUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    /**
     * Today as {year, month, day}.
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentTime() {
        return getTime(DATE, System.currentTimeMillis());
    }

    /**
     * Day of the week of the date, 0 for Sunday up to 6 for Saturday.
     */
    public static int getWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The seven dates, Sunday to Saturday, of the week holding the date; week is the date's
     * getWeek value.
     */
    public static String[] getSevenDates(int week, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day - week);
        SimpleDateFormat format = new SimpleDateFormat(DATE);
        String[] dates = new String[7];
        for (int i = 0; i < 7; i++) {
            dates[i] = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * The date moved by the given number of days; a date that does not parse is returned as given.
     */
    public static String getDate(String date, int days) {
        return shift(date, DATE, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * This month as "yyyy-MM".
     */
    public static String getCurrentYM() {
        return getTime(MONTH, System.currentTimeMillis());
    }

    /**
     * The month the given number of months before the "yyyy-MM" month.
     */
    public static String getBeforeYM(String month, int months) {
        return shift(month, MONTH, Calendar.MONTH, -months);
    }

    /**
     * The date the given number of years after the "yyyy-MM-dd" date.
     */
    public static String getExpireDate(String date, int years) {
        return shift(date, DATE, Calendar.YEAR, years);
    }

    /**
     * A server time such as "2019-05-20T10:20:30.000+0000" as "2019-05-20 10:20:30": the part from
     * the first '.' is dropped and 'T' becomes a space. Null or empty gives "".
     */
    public static String webRetTimeToStandTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.contains(".")) {
            time = time.substring(0, time.indexOf("."));
        }
        return time.replace("T", " ");
    }

    /**
     * The epoch milliseconds formatted with the pattern.
     */
    public static String getTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * The time parsed with the pattern, in epoch milliseconds; 0 when it does not parse.
     */
    public static long dateToStamp(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String shift(String value, String pattern, int field, int amount) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(value));
            calendar.add(field, amount);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return value;
        }
    }
}
