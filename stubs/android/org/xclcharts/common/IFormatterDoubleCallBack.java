/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: formats the value label of a bar.
 */
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {
    String doubleFormatter(Double value);
}
