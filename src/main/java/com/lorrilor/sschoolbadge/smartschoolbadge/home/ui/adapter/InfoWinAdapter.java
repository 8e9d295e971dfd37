/*
 * Supplies AMap with a custom info window for each marker, inflated from a layout and filled with
 * the marker's title and snippet.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * 地图上孩子位置的信息窗：标题为电量和时间，下面是地址
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    private Context context;

    public InfoWinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call with no parent, so the layout root's own layout
        // params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_info_window, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.tv_snippet)).setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
