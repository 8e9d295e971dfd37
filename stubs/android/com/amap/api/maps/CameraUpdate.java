/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a change of the camera's target,
 * zoom or tilt; what it leaves unset (null or NaN) keeps its value.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final float tilt;

    CameraUpdate(LatLng target, float zoom, float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    CameraPosition applyTo(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target,
                Float.isNaN(zoom) ? from.zoom : zoom, Float.isNaN(tilt) ? from.tilt : tilt);
    }
}
