/*
 * Page size of 10 and two server result codes, for server error and no data.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

public class HttpConstant {
    public static final int SIZE = 10;
    public static final int SERVERERROR = 10004; //服务器错误
    public static final int NODATA = 10005; //无数据
}
