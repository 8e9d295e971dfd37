/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: a chart that reports the bar under a touch and marks the selected bar. The
 * selection lives in mSelectID (the bar's record), mSelectDataID (its series) and
 * mSelectDataChildID (its item); the focus mark follows the selected bar when the chart is laid out
 * anew, or else sits on the rectangle given to showFocusRectF.
 */
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.event.click.BarPosition;

import java.util.ArrayList;
import java.util.List;

public abstract class EventChart extends XChart {

    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ToolTip toolTip = new ToolTip();
    private final List<BarPosition> records = new ArrayList<>();
    private boolean listenItemClick;
    private boolean clickedFocus;
    private RectF focusRect;
    private int mSelectID = -1;
    private int mSelectDataID = -1;
    private int mSelectDataChildID = -1;

    /** Lays the bars out again and returns them, the record index being the list index. */
    public List<BarPosition> getPositionRecordset() {
        records.clear();
        layoutRecords(records);
        return records;
    }

    protected abstract void layoutRecords(List<BarPosition> records);

    /** Lets getPositionRecord report bars. */
    public void ActiveListenItemClick() {
        listenItemClick = true;
    }

    /** Marks the bar a touch finds as selected and draws the focus mark. */
    public void showClikedFocus() {
        clickedFocus = true;
    }

    /** This stand-in neither pans nor zooms. */
    public void disablePanMode() {
    }

    public void showFocusRectF(RectF rect) {
        focusRect = new RectF(rect);
    }

    public Paint getFocusPaint() {
        return focusPaint;
    }

    public ToolTip getToolTip() {
        return toolTip;
    }

    protected boolean isListenItemClick() {
        return listenItemClick;
    }

    protected void select(BarPosition record) {
        if (clickedFocus) {
            mSelectID = record.getRecordID();
            mSelectDataID = record.getDataID();
            mSelectDataChildID = record.getDataChildID();
        }
    }

    /** Draws the focus mark and the tool tip over the bars in records. */
    protected void renderFocus(Canvas canvas, List<BarPosition> records) {
        if (clickedFocus) {
            RectF rect = focusRect;
            if (mSelectID >= 0 && mSelectID < records.size()) {
                rect = records.get(mSelectID).getRectF();
            }
            if (rect != null) {
                canvas.drawRect(rect, focusPaint);
            }
        }
        toolTip.draw(canvas);
    }
}
