/*
 * Opens the alarm detail screen directly with a fence id and a device id, and inspects the AMap it
 * draws. For fence 1 on device DID, the map gets one circle with the fence's centre and a radius
 * of 300, plus one marker for the device; the camera sits at zoom 15. For fence 2 on DID2, the
 * screen toasts that there is no position and places no marker.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.AlarmDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmDetailActivityTest {
    @Rule
    public final Screens.Session session = new Screens.Session();


    /** Nothing in the app opens it: the host starts it with the long extras it reads. */
    private static AMap open(long fenceId, long did) {
        // Both ids are put as long values, matching the long extras the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailActivity.class)
                .putExtra("fenceId", fenceId).putExtra("did", did);
        AlarmDetailActivity a = Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();
        return ((MapView) a.findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void fenceCircleAndDeviceMarkerOnTheMap() {
        AMap map = open(1, Long.parseLong(Screens.DID));
        // The circle and the marker come from server replies, so the test waits until both are on
        // the map.
        TestServer.await(() -> map.getCircles().size() == 1 && map.getMapScreenMarkers().size() == 1);
        Circle fence = map.getCircles().get(0);
        assertEquals(39.9087, fence.getCenter().latitude, 1e-9);
        assertEquals(300, fence.getRadius(), 1e-9);
        // the device's last track point, shifted to the map's datum
        assertEquals(39.986, map.getMapScreenMarkers().get(0).getPosition().latitude, 0.01);
        assertEquals(15, map.getCameraPosition().zoom, 1e-6);
    }

    @Test
    public void aDeviceWithoutPositionToastsIt() {
        AMap map = open(2, Long.parseLong(Screens.DID2));
        TestServer.await(() -> "没有定位信息".equals(ShadowToast.getTextOfLatestToast()));
        // The check on markers shows that a device without a position still leaves the map without
        // a marker.
        assertEquals(0, map.getMapScreenMarkers().size());
    }
}
