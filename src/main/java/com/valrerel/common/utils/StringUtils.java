/*
 * Checks 11-digit phone numbers against two precompiled, anchored patterns and compares strings
 * with null equal only to null.
 */
package com.valrerel.common.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Any 11 digits starting with 1: "12345678901" passes here but fails MOBILE, whose second
     * digit must be 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 11位、以1开头的手机号
     */
    public static boolean isPhone(String phone) {
        // A null number is rejected before matching instead of throwing.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 号段为13-19的手机号
     */
    public static boolean isMobileNum(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
