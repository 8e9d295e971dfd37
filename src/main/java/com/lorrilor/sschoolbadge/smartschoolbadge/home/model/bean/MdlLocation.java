/*
 * Carries one device's location report: coordinates, battery level, device type, online state and
 * paging values. It only stores and returns fields and formats them in toString; nothing is
 * computed or validated. Coordinates are kept as strings, so any map or distance code must parse
 * them first.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

public class MdlLocation {
    // 设备ID
    private String deviceId;
    // 设备编号
    private String did;
    // 电量
    private int electricQuantity;
    // 设备类型
    private int equiType;
    // 标识
    private int id;
    // 纬度
    private String latitude;
    // 经度
    private String longitude;
    private int minlitr;
    // 在线状态
    private String online;
    // 在线类型
    private int onlineType;
    // 页号
    private int page;
    // 每页数量
    private int size;
    // 起始记录
    private int start;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    /**
     * Any int is accepted; no bounds are applied to the battery value.
     */
    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public void setEquiType(int equiType) {
        this.equiType = equiType;
    }

    public int getEquiType() {
        return equiType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Latitude is stored as text, and a value that does not parse as a number is still accepted
     * here.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setMinlitr(int minlitr) {
        this.minlitr = minlitr;
    }

    public int getMinlitr() {
        return minlitr;
    }

    /**
     * online is text and separate from the int onlineType; the two are not kept consistent here.
     */
    public void setOnline(String online) {
        this.online = online;
    }

    public String getOnline() {
        return online;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public int getOnlineType() {
        return onlineType;
    }

    /**
     * page, size and start are independent: setting page or size does not recompute start.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    @Override
    public String toString() {
        // Lists every field, wrapping string fields in single quotes, so a null one prints as
        // 'null'.
        return "MdlLocation{" +
                "deviceId='" + deviceId + '\'' +
                ", did='" + did + '\'' +
                ", electricQuantity=" + electricQuantity +
                ", equiType=" + equiType +
                ", id=" + id +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", minlitr=" + minlitr +
                ", online='" + online + '\'' +
                ", onlineType=" + onlineType +
                ", page=" + page +
                ", size=" + size +
                ", start=" + start +
                '}';
    }
}
