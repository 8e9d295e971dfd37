package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 设备的定位模式：1 普通，2 紧急，3 省电，4 实时
 */
public class LocationModelInfo {
    private int state;

    public int getState() {
        return state;
    }
}
