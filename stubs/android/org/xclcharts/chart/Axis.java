/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: an axis line with its tick marks and tick labels (the category axis; the
 * data axis adds its range).
 */
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.common.IFormatterTextCallBack;

public class Axis {

    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tickMarksVisible = true;
    private IFormatterTextCallBack labelFormatter;

    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }

    public Paint getAxisPaint() {
        return axisPaint;
    }

    public void hideTickMarks() {
        tickMarksVisible = false;
    }

    public void setLabelFormatter(IFormatterTextCallBack formatter) {
        labelFormatter = formatter;
    }

    boolean isTickMarksVisible() {
        return tickMarksVisible;
    }

    String label(String value) {
        return labelFormatter == null ? value : labelFormatter.textFormatter(value);
    }
}
