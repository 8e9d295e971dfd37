/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): a marker on the in-memory map.
 */
package com.amap.api.maps.model;

import java.util.List;
import java.util.function.Consumer;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;
    private final Consumer<Marker> infoWindow;

    /** map: the map's marker list; infoWindow: how the map builds this marker's info window. */
    public Marker(MarkerOptions options, List<Marker> map, Consumer<Marker> infoWindow) {
        this.options = options;
        this.map = map;
        this.infoWindow = infoWindow;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        infoWindow.accept(this);
    }

    public void remove() {
        map.remove(this);
    }
}
