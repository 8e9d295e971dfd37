/*
 * Stand-in for the AMap location SDK (com.amap.api.location.DPoint): a point for geofences.
 */
package com.amap.api.location;

public class DPoint {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
