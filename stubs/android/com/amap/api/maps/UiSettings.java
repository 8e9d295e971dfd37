/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings): there are no on-map controls or
 * gestures without the native engine, so the settings change nothing.
 */
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
