/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: how bars show their value labels.
 */
package org.xclcharts.chart;

import android.graphics.Paint;

public class Bar {

    private final Paint itemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean itemLabelVisible = true;

    public Paint getItemLabelPaint() {
        return itemLabelPaint;
    }

    public void setItemLabelVisible(boolean visible) {
        itemLabelVisible = visible;
    }

    boolean isItemLabelVisible() {
        return itemLabelVisible;
    }
}
