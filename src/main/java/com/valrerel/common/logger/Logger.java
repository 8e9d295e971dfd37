/*
 * Writes debug lines under one fixed tag; String.valueOf logs a null message as the text "null".
 */
package com.valrerel.common.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
