/*
 * Converts dp to pixels by display density, rounded to nearest: 3 dp at density 1.5 gives
 * (int)(4.5 + 0.5) = 5.
 */
package com.valrerel.common.utils;

import com.valrerel.common.activity.BaseApplication;

public class UiUtil {

    public static int dip2px(int dip) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
