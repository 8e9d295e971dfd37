/*
 * A ViewPager that adds no behaviour; both constructors pass straight to the support ViewPager.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's ViewPager (the fence screen's tab pages).
 */
public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
