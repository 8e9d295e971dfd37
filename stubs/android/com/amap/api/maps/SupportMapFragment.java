/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.SupportMapFragment): a support Fragment holding
 * an in-memory AMap from the start (so getMap() serves right after the transaction is committed); its
 * view is empty, as no engine draws the map.
 */
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    public static SupportMapFragment newInstance(AMapOptions options) {
        return new SupportMapFragment();
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
