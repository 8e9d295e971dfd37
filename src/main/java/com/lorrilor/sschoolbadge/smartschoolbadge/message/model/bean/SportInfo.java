/*
 * Read-only holder for one day's date string and its step count, which is a long.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 一天的运动状态：日期和当天的步数（allDayFootSize 返回）
 */
public class SportInfo {
    private String date;
    private long footSize;

    public String getDate() {
        return date;
    }

    public long getFootSize() {
        return footSize;
    }
}
