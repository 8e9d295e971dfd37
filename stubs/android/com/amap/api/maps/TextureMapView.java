/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.TextureMapView): the same in-memory map as the
 * MapView stand-in (the real one draws on a TextureView instead of a SurfaceView).
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
