/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: one series of bar values with its colour.
 */
package org.xclcharts.chart;

import java.util.List;

public class BarData {

    private final List<Double> dataSet;
    private final int color;

    /** key names the series; this stand-in shows no legend, so it is not kept. */
    public BarData(String key, List<Double> dataSet, int color) {
        this.dataSet = dataSet;
        this.color = color;
    }

    public List<Double> getDataSet() {
        return dataSet;
    }

    int getColor() {
        return color;
    }
}
