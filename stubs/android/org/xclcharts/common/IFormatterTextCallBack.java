/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: formats an axis label.
 */
package org.xclcharts.common;

public interface IFormatterTextCallBack {
    String textFormatter(String value);
}
