/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): the phone's
 * positioning (a device) is replaced by the system properties amap.latitude and amap.longitude.
 * startLocation posts one fix to the main looper: that position (error code 0, with the city the
 * geocoder stand-in names for it), or error code 13 (no fix) when the properties are unset. A fix
 * not yet delivered is dropped by stopLocation and onDestroy.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.RegeocodeAddress;

public class AMapLocationClient {
    private static final int ERROR_NO_FIX = 13;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
    }

    private void report() {
        if (listener == null) {
            return;
        }
        String lat = System.getProperty("amap.latitude");
        String lng = System.getProperty("amap.longitude");
        AMapLocation location = new AMapLocation("lbs");
        if (lat == null || lng == null) {
            location.setErrorCode(ERROR_NO_FIX);
        } else {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
            location.setCity(new RegeocodeAddress(location.getLatitude(), location.getLongitude()).getCity());
        }
        listener.onLocationChanged(location);
    }
}
