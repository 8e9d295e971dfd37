/*
 * Robolectric tests of the day-track screen, its point list and the filtered track screen against
 * a StubServer. setUp adds three of today's points to the tracks table, out of time order, next to
 * the seeded day. Each test opens a screen with a did extra, waits for a polyline on its map, then
 * uses pickDay to page the calendar popup to the seeded day or a day without points. The
 * assertions check that points are ordered newest first, the start and end markers, the time and
 * address rows, and what is cleared on empty input.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.RectiTrackActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.TrackActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.TrackListActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The tracks: the day's track, the point list and the filtered track, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private static final String DID = "860000000000001";
    /**
     * Computed once per test instance. It builds the point timestamps and the expected time and
     * title strings, so all of them share one date.
     */
    private final String today = CalendarUtil.getCurrentTime();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // what the badge reported today (seed.json holds 2019-06-03 with one outlier jump)
        point("08:00:00", "39.988000", "116.315000");
        point("08:10:00", "39.990500", "116.317000");
        point("08:05:00", "39.989000", "116.316000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dayTrackDrawsTodayThenAPickedDayAndClearsForADayWithoutPoints() {
        TrackActivity a = open(TrackActivity.class, DID);
        AMap map = map(a);
        TestServer.await(() -> !map.getPolylines().isEmpty());

        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(3, line.size());
        List<Marker> markers = map.getMapScreenMarkers();
        // Two markers: index 0 at the newest point (08:10, 39.9905) and index 1 at the oldest
        // (08:00, 39.988).
        assertEquals(2, markers.size());
        assertEquals(39.9905, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(39.988, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(today + " 08:10:00", text(a, R.id.tv_trackdetail_time));
        // The address row prints coordinates to five decimals followed by the distance.
        TestServer.await(() -> text(a, R.id.tv_address).startsWith("北纬39.99050 东经116.31700附近 | 距离"));

        pickDay(a, 2019, 6, 3);
        // The seeded day draws all six of its points, and its time row shows that day's newest
        // report.
        TestServer.await(() -> map.getPolylines().size() == 1 && map.getPolylines().get(0).getPoints().size() == 6);
        assertEquals("2019-06-03 07:40:00", text(a, R.id.tv_trackdetail_time));

        // A day with no points removes both the line and the markers, shows the no-track toast and
        // hides the address row.
        pickDay(a, 2019, 6, 4);
        TestServer.await(() -> map.getPolylines().isEmpty());
        assertTrue(map.getMapScreenMarkers().isEmpty());
        assertEquals("暂无轨迹数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_address).getVisibility());
    }

    @Test
    public void withoutDidItAsksForADeviceAndAnEmptyTrackClearsTheMap() {
        // An empty did shows the add-device toast, and the list icon then starts no screen.
        TrackActivity a = open(TrackActivity.class, "");
        assertEquals("请先添加设备", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_list).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        // Calling reponseData directly with an empty list must show the no-track toast and leave
        // no polyline.
        a.reponseData(new ArrayList<>());
        assertEquals("没有轨迹信息", ShadowToast.getTextOfLatestToast());
        assertTrue(map(a).getPolylines().isEmpty());
    }

    @Test
    public void listIconShowsTheLoadedPointsWithTimeAndAddress() {
        TrackActivity a = open(TrackActivity.class, DID);
        TestServer.await(() -> !map(a).getPolylines().isEmpty());
        // The list icon needs points already loaded, hence the await above; the list screen is
        // built from the recorded intent.
        a.findViewById(R.id.iv_list).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        TrackListActivity list = Robolectric.buildActivity(TrackListActivity.class, next).setup().get();

        assertEquals(today, text(list, R.id.bar_title));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // One row per point, with row 0 the newest (08:10).
        TestServer.await(() -> rows.getChildCount() == 3);
        View first = rows.getChildAt(0);
        assertEquals(today + " 08:10:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        TestServer.await(() -> ((TextView) first.findViewById(R.id.tv_address)).getText().toString()
                .startsWith("北纬39.99050 东经116.31700附近"));
    }

    @Test
    public void filteredTrackDropsTheOutlierAndFiltersEachDayAfresh() {
        RectiTrackActivity a = open(RectiTrackActivity.class, DID);
        AMap map = map(a);
        TestServer.await(() -> !map.getPolylines().isEmpty());
        // Today's three close points are all kept by the filter.
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        // as on the day's track: track_end and the time on the newest point, track_start on the oldest
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(39.9905, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(39.988, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(today + " 08:10:00", text(a, R.id.tv_trackdetail_time));

        pickDay(a, 2019, 6, 3);
        TestServer.await(() -> text(a, R.id.tv_trackdetail_time).equals("2019-06-03 07:40:00"));
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // Of the seeded day's six points the filter drops one, and the check below shows every
        // kept point is north of 39.97.
        assertEquals(5, line.size());
        for (LatLng point : line) {
            assertTrue(point.latitude > 39.97);
        }

        // a day with one point draws no track, and the day before is gone from the map
        server.table("tracks").add(StubServer.GSON.fromJson("{\"did\": \"" + DID
                + "\", \"latitude\": \"39.98\", \"longitude\": \"116.31\", \"online\": \"2019-06-04T09:00:00.000\"}", JsonObject.class));
        pickDay(a, 2019, 6, 4);
        TestServer.await(() -> map.getPolylines().isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.ll_address).getVisibility());
    }

    private void point(String time, String latitude, String longitude) {
        JsonObject p = new JsonObject();
        p.addProperty("did", DID);
        p.addProperty("latitude", latitude);
        p.addProperty("longitude", longitude);
        // The online value is today's date, a 'T', the time and ".000" milliseconds.
        p.addProperty("online", today + "T" + time + ".000");
        server.table("tracks").add(p);
    }

    private static <T extends Activity> T open(Class<T> screen, String did) {
        Intent intent = new Intent().putExtra("did", did);
        // setup() runs the full create-to-resume lifecycle before the activity is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapView)).getMap();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the calendar from the title bar's date, turns back to the month and taps the day. */
    private static void pickDay(Activity a, int year, int month, int day) {
        a.findViewById(R.id.ll_time_select).performClick();
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        TextView title = popup.findViewById(R.id.title);
        for (int i = 0; i < 200 && !title.getText().toString().equals(year + "年" + month + "月"); i++) {
            popup.findViewById(R.id.iv_last_month).performClick();
        }
        find(popup.findViewById(R.id.calendar), String.valueOf(day)).performClick();
    }

    private static View find(View v, String text) {
        // Depth-first search in child order that returns the first clickable TextView with that
        // exact text. Text views that are not clickable are skipped, and a miss returns null, so
        // the caller's click throws.
        if (v instanceof TextView && v.isClickable() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
