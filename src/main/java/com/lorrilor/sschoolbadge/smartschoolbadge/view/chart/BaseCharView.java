package com.lorrilor.sschoolbadge.smartschoolbadge.view.chart;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

/**
 * Base of the app's charts: an XCL-Charts ChartView with the default plot padding for bar charts.
 */
public abstract class BaseCharView extends ChartView {

    public BaseCharView(Context context) {
        super(context);
    }

    public BaseCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCharView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The default padding around a bar chart's plot area, in px (left, top, right, bottom): room
     * for the axis labels and the tool tip.
     */
    protected int[] getBarLnDefaultSpadding() {
        return new int[]{DensityUtil.dip2px(getContext(), 40), DensityUtil.dip2px(getContext(), 40),
                DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 40)};
    }
}
