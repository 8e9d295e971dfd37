/*
 * Each instance wraps one private SharedPreferences file, opened through
 * BaseApplication.getContext, so it must be created after the application's onCreate. Getters
 * return the default when a key is absent. Putters use apply, which changes memory at once and
 * writes to disk later.
 */
package com.valrerel.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerel.common.activity.BaseApplication;

/**
 * One named SharedPreferences file of the application.
 */
public class SharePerferenceHelper {

    private final SharedPreferences mPreferences;

    private SharePerferenceHelper(String fileName) {
        mPreferences = BaseApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new helper on every call; helpers with the same file name read and write the same
     * data.
     */
    public static SharePerferenceHelper createSharePerference(String fileName) {
        return new SharePerferenceHelper(fileName);
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type.
     */
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
