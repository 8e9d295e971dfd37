/*
 * Stores up to three phone numbers in the private preference file "phone_history" under keys
 * phone1 to phone3. Each getter and setter touches one key only; nothing here moves values between
 * slots, so keeping the newest-first order is up to whoever writes them.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last three phone numbers used to log in, newest first, offered in the login dropdown.
 */
public class MySharedPreferencesUtil {
    private static final String FILE_NAME = "phone_history";

    public static String getPhone1(Context context) {
        return getPhone(context, "phone1");
    }

    public static String getPhone2(Context context) {
        return getPhone(context, "phone2");
    }

    public static String getPhone3(Context context) {
        return getPhone(context, "phone3");
    }

    /**
     * Overwrites only its own slot. To push a new number to the front, the old values must be
     * moved to phone2 and phone3 by separate calls.
     */
    public static void setPhone1(String phone, Context context) {
        setPhone(context, "phone1", phone);
    }

    public static void setPhone2(String phone, Context context) {
        setPhone(context, "phone2", phone);
    }

    public static void setPhone3(String phone, Context context) {
        setPhone(context, "phone3", phone);
    }

    private static SharedPreferences getPreferences(Context context) {
        // Every call asks for the same file by name, so all six methods share one store.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An unset slot reads as "".
     */
    private static String getPhone(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    private static void setPhone(Context context, String key, String phone) {
        // commit() writes to disk before returning, unlike SharedPreferencesManager's apply(). Its
        // boolean result is dropped.
        getPreferences(context).edit().putString(key, phone).commit();
    }
}
