/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: the View a chart is drawn in; onDraw hands the canvas to render().
 */
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.renderer.XChart;

public abstract class ChartView extends View {

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Binds the view's touches to the chart for panning; this stand-in does not pan. */
    public void bindTouch(View view, XChart chart) {
    }

    public abstract void render(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }
}
