package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * A track point as the speed filter of RectiTrackActivity sees it: position in degrees and the
 * time in epoch milliseconds.
 */
public class RectiTrackInfo {
    private double latitude;
    private double longitude;
    private long online;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {
        this.online = online;
    }
}
