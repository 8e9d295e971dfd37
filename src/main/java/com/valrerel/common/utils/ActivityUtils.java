/*
 * Gives static access to the Activity that BaseApplication reports as topmost.
 */
package com.valrerel.common.utils;

import android.app.Activity;

import com.valrerel.common.activity.BaseApplication;

public class ActivityUtils {

    /**
     * 当前最上面的Activity
     */
    public static Activity getActivity() {
        return BaseApplication.getTopActivity();
    }
}
