/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: the value axis, from its minimum to its maximum with a tick every step.
 */
package org.xclcharts.chart;

public class DataAxis extends Axis {

    private double max = 100;
    private double min;
    private double steps = 10;

    public void setAxisMax(double max) {
        this.max = max;
    }

    public void setAxisMin(double min) {
        this.min = min;
    }

    public void setAxisSteps(double steps) {
        this.steps = steps;
    }

    double getMax() {
        return max;
    }

    double getMin() {
        return min;
    }

    double getSteps() {
        return steps;
    }
}
