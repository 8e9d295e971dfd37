/*
 * Read-only holder for device status in which every value, including the charge level, is a
 * string. Callers parse any numbers themselves, and no getter converts or checks a value.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 设备状态：电量、激活时间、更新时间、IMEI 和定位模式
 */
public class ElectricQuantityInfo {
    private String electricQuantity;
    private String datetime;
    private String updateTime;
    private String deviceId;
    private String state;

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getState() {
        return state;
    }
}
