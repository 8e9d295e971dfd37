/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMapOptions): gesture options for a map made
 * in code; without the native engine there are no gestures, so they change nothing.
 */
package com.amap.api.maps;

public class AMapOptions {
    public AMapOptions zoomGesturesEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions scrollGesturesEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }
}
