/*
 * Draws a single position marker and circular geofences on an AMap map, taking resources from the
 * application context. Geofences are registered through one GeoFenceClient kept in a static field
 * and created on first use, so every addGeoFence call after the first adds to the same client.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.util;

import android.graphics.BitmapFactory;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.SSApplication;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.MapConstans;

import java.util.List;

public class MapUtils {
    // 所有围栏共用一个围栏客户端
    private static GeoFenceClient mGeoFenceClient;

    // 添加地图指示标记
    public static void addMarker(AMap aMap, double lat, double lng) {
        // Every marker now on screen is removed first, so after this call the map shows only the
        // new marker.
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (Marker marker : markers) {
            marker.remove();
        }
        // The zoom is set before the centre moves, so the marker always appears at the MapConstans
        // zoom level whatever the previous zoom was.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(MapConstans.MAP_SHOW_LEVEL));
        LatLng latLng = new LatLng(lat, lng);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.zIndex(5);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(SSApplication.getContext().getResources(),
                        R.drawable.positioning_positioning)));
        aMap.addMarker(markerOptions);
    }

    /**
     * 添加地理围栏
     */
    public static void addGeoFence(AMap aMap, double lat, double lng, float radius) {
        // Created once and then reused; fences from earlier calls stay registered on this same
        // client.
        if (mGeoFenceClient == null) {
            mGeoFenceClient = new GeoFenceClient(SSApplication.getContext());
        }
        DPoint point = new DPoint();
        point.setLatitude(lat);
        point.setLongitude(lng);
        mGeoFenceClient.addGeoFence(point, radius, "hahah");
        // The circle only draws the fence on the map; the same centre and radius go to both the
        // client and the map, so the drawn area matches the registered one.
        aMap.addCircle(new CircleOptions()
                .center(new LatLng(lat, lng))
                .radius(radius)
                .strokeColor(SSApplication.getContext().getResources().getColor(R.color.style_blue))
                .fillColor(SSApplication.getContext().getResources().getColor(R.color.half_style_blue))
                .strokeWidth(1));
    }

}
