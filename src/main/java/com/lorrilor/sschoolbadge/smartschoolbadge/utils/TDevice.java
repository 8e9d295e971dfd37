package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

import android.content.Context;

public class TDevice {

    /**
     * Pixels per dp of the screen.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Screen width in pixels.
     */
    public static int getWindowsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
