/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: where one bar was drawn: its index among all bars (record), its series (data) and its
 * item within the series (child).
 */
package org.xclcharts.event.click;

import android.graphics.RectF;

public class BarPosition {

    private final int recordID;
    private final int dataID;
    private final int dataChildID;
    private final RectF rectF;

    public BarPosition(int recordID, int dataID, int dataChildID, RectF rectF) {
        this.recordID = recordID;
        this.dataID = dataID;
        this.dataChildID = dataChildID;
        this.rectF = rectF;
    }

    public int getRecordID() {
        return recordID;
    }

    public int getDataID() {
        return dataID;
    }

    public int getDataChildID() {
        return dataChildID;
    }

    public RectF getRectF() {
        return rectF;
    }
}
