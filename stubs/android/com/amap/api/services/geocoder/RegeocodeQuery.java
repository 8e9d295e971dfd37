/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeQuery): the point to name.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    /** radius: metres around the point; latLonType: GeocodeSearch.AMAP or "gps". */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
