/*
 * A read-only record of one fence. Every value except id is kept as text, including the
 * coordinates, radius and flags, so callers parse them before use.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 电子围栏（selectlocation 返回）：中心经纬度、半径（整数米）、进出提醒 ative（"1"/"2"）、
 * 开关 starte（"1" 开）、类型 type（"1" 学校，"2" 家，"3" 公共）、名称 latiName
 */
public class FenceInfo {
    private long id;
    private String did;
    private String type;
    private String latitudes;
    private String longitudes;
    private String radius;
    private String ative;
    /**
     * The flags are strings, so compare them with equals("1"), not as numbers.
     */
    private String starte;
    private String latiName;

    public long getId() {
        return id;
    }

    public String getDid() {
        return did;
    }

    public String getType() {
        return type;
    }

    public String getLatitudes() {
        return latitudes;
    }

    public String getLongitudes() {
        return longitudes;
    }

    public String getRadius() {
        return radius;
    }

    public String getAtive() {
        return ative;
    }

    public String getStarte() {
        return starte;
    }

    public String getLatiName() {
        return latiName;
    }
}
