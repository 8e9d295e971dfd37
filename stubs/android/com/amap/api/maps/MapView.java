/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView): the map engine is native and never
 * starts here, so the view is an empty FrameLayout whose AMap keeps what is put on the map in memory.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /** A tap (finger lifted) on the map. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.click(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        }
        return true;
    }

    // The lifecycle calls start, pause and free the native engine; there is none here.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
