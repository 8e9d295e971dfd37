/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMapUtils): the straight-line distance between
 * two points, as the great-circle (haversine) distance on a sphere of the WGS-84 mean radius.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    private static final double MEAN_RADIUS_M = 6371008.8;

    /** Metres between the two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * MEAN_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
