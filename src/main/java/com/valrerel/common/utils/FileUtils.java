/*
 * Returns the app's private files directory, on external storage when getExternalFilesDir gives
 * one and otherwise on internal storage, creating it if absent.
 */
package com.valrerel.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * 应用自己的文件目录（外部存储可用时在外部存储上）
     */
    public static File getAppFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
