package com.lorrilor.sschoolbadge.smartschoolbadge.imageload;

import android.util.Log;

public class ToolsLog {

    /**
     * Writes the message to the error log under the tag.
     */
    public static void LogE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
