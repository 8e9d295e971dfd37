/*
 * Stand-in for the AMap location SDK's geofencing (com.amap.api.fence.GeoFenceClient): fences are
 * watched by the phone's positioning, which is not here, so adding one has no effect.
 */
package com.amap.api.fence;

import android.content.Context;

import com.amap.api.location.DPoint;

public class GeoFenceClient {
    public GeoFenceClient(Context context) {
    }

    public void addGeoFence(DPoint center, float radiusMetres, String customId) {
    }
}
