/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: the chart options, holding only the values the app uses (the stand-in draws those).
 */
package org.xclcharts.renderer;

public class XEnum {

    public enum Direction { VERTICAL }

    public enum AxisLocation { LEFT }

    public enum BarCenterStyle { TICKMARKS }

    public enum DyInfoStyle { CIRCLE }
}
