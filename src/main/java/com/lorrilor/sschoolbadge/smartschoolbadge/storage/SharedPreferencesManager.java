/*
 * Static one-value readers and writers over the app-wide SharedPreferences from
 * SSApplication.getPreferences(). Each write is its own edit committed with apply(), so a read
 * right after sees the new value in memory while the disk write happens later.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.storage;

import com.lorrilor.sschoolbadge.smartschoolbadge.app.SSApplication;

/**
 * The app's own preferences (SSApplication.getPreferences()).
 */
public class SharedPreferencesManager {

    public static String getString(String key) {
        // A missing key reads as null.
        return SSApplication.getPreferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        SSApplication.getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false, which is how an unset new-message flag reads.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SSApplication.getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // Opens a separate editor per call, so writing several keys means several apply() calls.
        SSApplication.getPreferences().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return SSApplication.getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SSApplication.getPreferences().edit().putLong(key, value).apply();
    }
}
