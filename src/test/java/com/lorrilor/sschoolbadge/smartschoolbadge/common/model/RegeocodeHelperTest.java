/*
 * Checks that RegeocodeHelper writes a reverse-geocoded address into a TextView asynchronously:
 * the text stays empty right after getAddress and is filled only once the paused main looper has
 * run the posted result.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.model;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegeocodeHelperTest {

    @Test
    public void getAddressWritesTheGeocodedAddressIntoTheTextView() {
        Context context = RuntimeEnvironment.getApplication();
        TextView textView = new TextView(context);
        new RegeocodeHelper(context).getAddress(new LatLonPoint(39.90812, 116.39745), textView);
        // Empty here shows the result is delivered through the main looper and not during the
        // call.
        assertEquals("", textView.getText().toString());

        shadowOf(getMainLooper()).idle();

        assertEquals("北纬39.90812 东经116.39745附近 | 距离北纬39度东经116度93区09街87号约40米",
                textView.getText().toString());
    }
}
