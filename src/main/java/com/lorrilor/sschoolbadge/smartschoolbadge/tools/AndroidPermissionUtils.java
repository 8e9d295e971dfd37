package com.lorrilor.sschoolbadge.smartschoolbadge.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the app needs: location for the map, storage and camera for photos.
 */
public class AndroidPermissionUtils {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasAndroidPermission(Activity activity) {
        return missingPermissions(activity).isEmpty();
    }

    /**
     * Asks for the permissions not yet granted; the answer comes to the activity's
     * onRequestPermissionsResult with the request code.
     */
    public static void requestAndroidPermission(Activity activity, int requestCode) {
        List<String> missing = missingPermissions(activity);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    private static List<String> missingPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
