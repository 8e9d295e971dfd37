/*
 * Robolectric tests drive HomeActivity and its three tabs against a StubServer that each test
 * starts fresh. setUp stores a logged-in user and sets the phone position through system
 * properties, which the location code reads whenever it locates; tearDown clears both. Each test
 * edits server tables first, then opens the home screen through openHome, which waits until the
 * location tab shows the expected first name. It then checks how the tabs react to clicks,
 * EventBus actions and JPush broadcasts. The helpers run the main looper around every click so
 * posted work has landed, and read the started screen from the activity's shadow.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.AddDeviceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ElectronicFenceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.TrackActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.LocationFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.MessageFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.MyFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.NewLocationFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.GuideActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.PrivacyActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.UserAgreementActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.AboutUsActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.AttendanceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.BabyDataActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.DeviceManagerActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.FeedbackActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LeaveActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.MemberActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.ResetPwdActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.SettingActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.StepCountActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.UserInfoActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SystemInfoActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.GalleryRecycleView;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import stubserver.StubServer;

/** The home screen of a logged-in user (the seeded one, with two badges), its three tabs and settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Device ids of the two seeded badges; tests look rows up by them and compare them with intent
     * extras and DeviceHelper's current device.
     */
    private static final String DID1 = "860000000000001";
    private static final String DID2 = "860000000000002";
    private StubServer server;
    /**
     * Set by openHome. Tests that destroy the activity themselves reset it to null so tearDown
     * does not destroy it twice.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // A new server per test, so table edits made by one test never reach the next.
        server = TestServer.start();
        // the phone's own position (the location stand-in's device)
        System.setProperty("amap.latitude", "39.9042");
        System.setProperty("amap.longitude", "116.4074");
        SharedPreferencesManager.putString("phone", "13800138000");
        SharedPreferencesManager.putString("passwd", "123456");
        // User 1 owns the seeded member rows. The no-devices test reassigns every member to user
        // 9, which leaves this user with none.
        SharedPreferencesManager.putLong("userid", 1);
        SharedPreferencesManager.putString("username", "王家长");
    }

    @After
    public void tearDown() {
        // Null when a test never opened home or already destroyed it.
        if (home != null) {
            home.pause().stop().destroy();
        }
        // Cleared so a position a test moved to does not outlive it.
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        server.stop();
    }

    private void openHome(String firstName) {
        // setup() runs create, start and resume. The await then polls until the map tab's name
        // matches, which shows that the device and student lists have loaded.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.await(() -> firstName.equals(text(tab(LocationFragment.class).getView(), R.id.tv_name)));
    }

    /** The home screen's tab of that class. */
    private <T extends Fragment> T tab(Class<T> type) {
        // Scans the activity's fragments for the first instance of the class. If none matches, the
        // AssertionError names the class, so a failure shows which tab was missing.
        for (Fragment tab : home.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Pager indices used by the tests: 0 is the map tab, 1 messages, 2 the me tab.
     */
    private void showTab(int tab) {
        ((ViewPager) home.get().findViewById(R.id.vp_home)).setCurrentItem(tab);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted callbacks and broadcasts complete
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for an off-screen row fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks, then returns the screen the click opened. */
    private Intent click(View view) {
        // Idling first lets pending layout and loads finish before the click; idling after lets
        // the click handler's posted work run. getNextStartedActivity gives null if nothing was
        // started, and assertOpens then throws.
        idle();
        view.performClick();
        idle();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mapTabShowsTheChildsPositionAndOpensItsScreens() {
        // Marking the first badge offline makes its name carry the offline suffix, which openHome
        // waits for.
        server.find("devices", "did", DID1).addProperty("onlineType", 0);
        openHome("王小明(离线)");
        View map = tab(LocationFragment.class).getView();
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        TestServer.await(() -> !aMap.getMapScreenMarkers().isEmpty()); // the seeded head image is in: the child's position is asked

        // The second child has no position on the server, so choosing it raises the no-position
        // toast and leaves the map without markers.
        pickChild(map, 1);
        TestServer.await(() -> "没有定位信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王小红", text(map, R.id.tv_name));
        assertTrue(aMap.getMapScreenMarkers().isEmpty());

        pickChild(map, 0);
        TestServer.await(() -> !aMap.getMapScreenMarkers().isEmpty());
        Marker child = aMap.getMapScreenMarkers().get(0);
        assertEquals("王小明(离线)", text(map, R.id.tv_name));
        // The marker sits at the seeded position. Its title joins battery and report time, and its
        // snippet gives the distance from the phone position set in setUp.
        assertEquals(39.986, child.getPosition().latitude, 1e-9);
        assertEquals("80% 2019-06-03 07:40:00", child.getTitle());
        assertTrue(child.getSnippet(), child.getSnippet().contains("距离您12.1公里 | "));

        // The map-type button opens a popup; choosing its satellite row changes the map type that
        // the next assertion reads.
        map.findViewById(R.id.iv_map).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_satellite).performClick();
        assertEquals(2, aMap.getMapType());

        // The fence screen receives the phone's position from setUp, not the child's.
        Intent fence = click(map.findViewById(R.id.iv_fence));
        assertOpens(ElectronicFenceActivity.class, fence);
        assertEquals(39.9042, fence.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.4074, fence.getDoubleExtra("longitude", 0), 1e-9);
        Intent track = click(map.findViewById(R.id.iv_trajectory));
        assertOpens(TrackActivity.class, track);
        assertEquals(DID1, track.getStringExtra("did"));
        assertOpens(AddDeviceActivity.class, click(map.findViewById(R.id.ib_add)));

        // the phone moves to the child; 定位 reads it again
        System.setProperty("amap.latitude", String.valueOf(child.getPosition().latitude));
        System.setProperty("amap.longitude", String.valueOf(child.getPosition().longitude));
        map.findViewById(R.id.iv_location).performClick();
        TestServer.await(() -> aMap.getMapScreenMarkers().get(0).getSnippet().contains("距离您0米 | "));
    }

    /**
     * Opens the child picker from the head image, expects one row per seeded badge (2), and clicks
     * the row at position, passing the position as the item id.
     */
    private static void pickChild(View map, int position) {
        idle();
        map.findViewById(R.id.civ_head).performClick();
        ListView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        assertEquals(2, picker.getAdapter().getCount());
        picker.performItemClick(null, position, position);
    }

    @Test
    public void mapTabLocatesAChildWithoutAHeadImageOrWhoseHeadImageFails() {
        // Student 101 is the first child, whose name openHome waits for.
        JsonObject student = server.find("students", "studentId", "101");
        student.addProperty("studentHeadimg", "");
        openHome("王小明");
        AMap aMap = ((MapView) tab(LocationFragment.class).getView().findViewById(R.id.map)).getMap();
        TestServer.await(() -> !aMap.getMapScreenMarkers().isEmpty()); // no head image: the position is asked at once

        // Clearing the markers makes the next await prove that a new marker came from the update
        // event.
        aMap.clear();
        student.addProperty("studentHeadimg", server.baseUrl() + "other/file/image/none.png");
        // The update event reloads student info, now with a head image URL that fails to load, and
        // the position must still be drawn.
        EventBus.getDefault().post(Action.ACTION_UPDATE_STUDENTINFO_SUCCESS);
        TestServer.await(() -> !aMap.getMapScreenMarkers().isEmpty()); // a head image that does not load
    }

    @Test
    public void leavingTheMapWhileAFixAndAnAddressAreUnderwayIsQuiet() {
        // The test has no assertion: it passes if callbacks for the locate click and the address
        // lookup, delivered by idle after destroy, throw nothing.
        openHome("王小明");
        LocationFragment map = tab(LocationFragment.class);
        map.getView().findViewById(R.id.iv_location).performClick(); // the phone's fix and an address are on their way
        map.getAddress(new LatLonPoint(39.9042, 116.4074));
        home.pause().stop().destroy();
        home = null;
        idle();
    }

    @Test
    public void theOtherMapTabLocatesTheChildAndThePhoneWithoutFreezing() {
        openHome("王小明");
        // This fragment is not in the pager, so it is added over the content view; commitNow
        // creates its view and child map fragment before the lookup below.
        NewLocationFragment tab = NewLocationFragment.newInstance();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AMap aMap = ((SupportMapFragment) tab.getChildFragmentManager().findFragmentByTag("map")).getMap();
        // The timing asserts require post() to return within 1.5 seconds, so work started by the
        // refresh event must not block the poster.
        long start = System.currentTimeMillis();
        EventBus.getDefault().post(Action.ACTION_REFRESH_DEVICEMDOEL);
        assertTrue(System.currentTimeMillis() - start < 1500); // the screen does not freeze
        TestServer.await(() -> !aMap.getMapScreenMarkers().isEmpty()); // the child, with its address
        assertEquals(39.986, aMap.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertTrue(aMap.getMapScreenMarkers().get(0).getSnippet().contains("北纬39度东经116度"));

        // Only the latitude changes. Clicking locate must store it on the home activity, read back
        // with getmLatitude.
        System.setProperty("amap.latitude", "39.95"); // 定位 reads the phone's position
        tab.getView().findViewById(R.id.iv_location).performClick();
        idle();
        assertEquals(39.95, home.get().getmLatitude(), 1e-9);

        start = System.currentTimeMillis();
        pickChild(tab.getView(), 1);
        assertTrue(System.currentTimeMillis() - start < 1500);
    }

    @Test
    public void aClosedHomeScreenIsLetGoWithItsTabs() {
        openHome("王小明");
        // A weak reference does not keep the activity alive. The loop idles and collects up to 20
        // times and stops early once it is gone.
        WeakReference<HomeActivity> closed = new WeakReference<>(home.get());
        home.pause().stop().destroy();
        home = null;
        ShadowDialog.reset(); // Robolectric keeps the last dialog shown (the loading one)
        ShadowAlertDialog.reset();
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            idle();
            System.gc();
        }
        assertNull(closed.get());
    }

    @Test
    public void withoutDevicesTheMapAsksToAddOneAndHidesItsFunctions() {
        // Every member row now belongs to user 9, so the logged-in user 1 has no devices.
        server.table("members").getAsJsonArray().forEach(m -> m.getAsJsonObject().addProperty("userId", 9));
        openHome("请先添加设备");
        View map = tab(LocationFragment.class).getView();

        assertEquals("请先添加设备", ShadowToast.getTextOfLatestToast());
        // The fence, map-type, track and locate buttons are all hidden when there is no device.
        for (int id : new int[]{R.id.iv_fence, R.id.iv_map, R.id.iv_trajectory, R.id.iv_location}) {
            assertEquals(View.GONE, map.findViewById(id).getVisibility());
        }
        assertEquals(0, ((RecyclerView) tab(MessageFragment.class).getView().findViewById(R.id.rv_message)).getAdapter().getItemCount());
    }

    @Test
    public void messagesTabFlagsPushedMessagesAndOpensTheirScreens() {
        openHome("王小明");
        showTab(1);
        RecyclerView rows = tab(MessageFragment.class).getView().findViewById(R.id.rv_message);
        View tabDot = ((TabLayout) home.get().findViewById(R.id.tl_home)).getTabAt(1).getCustomView().findViewById(R.id.v_msg_point);
        // Six seeded system-message rows. Row 0 carries the first child's title and row 3 the
        // second child's.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("王小明的系统消息", text(row(rows, 0), R.id.tv_title));
        assertEquals("王小红的系统消息", text(row(rows, 3), R.id.tv_title));
        assertEquals(View.GONE, tabDot.getVisibility());

        // The first push targets the first badge: it flags and retexts row 0 and shows the tab
        // dot. The second push's did matches no bound device, and row 2 must stay unflagged.
        push("王小明离开了学校", "{\"type\":\"1\",\"did\":\"" + DID1 + "\"}");
        push("来自别的设备", "{\"type\":\"3\",\"did\":\"860000000000099\"}");
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.v_info_point).getVisibility());
        assertEquals("王小明离开了学校", text(row(rows, 0), R.id.tv_msg));
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.v_info_point).getVisibility());
        assertEquals(View.VISIBLE, tabDot.getVisibility());

        // Opening a flagged row clears its flag, and with no flag left the tab dot hides too.
        Intent system = click(row(rows, 0));
        assertOpens(SystemInfoActivity.class, system);
        assertEquals(DID1, system.getStringExtra("did"));
        assertEquals("实验小学", system.getStringExtra("schoolName"));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.v_info_point).getVisibility());
        assertEquals(View.GONE, tabDot.getVisibility());
    }

    /**
     * Broadcasts the JPush message action with the text and a JSON extras string, and idles so
     * registered receivers handle it.
     */
    private void push(String message, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        idle();
    }

    @Test
    public void meTabPicksTheChildForEveryTabAndOpensItsEightScreens() {
        openHome("王小明");
        showTab(2);
        View me = tab(MyFragment.class).getView();
        GalleryRecycleView children = me.findViewById(R.id.grv_user);
        assertEquals(2, children.getAdapter().getItemCount());
        // Picking the second child switches DeviceHelper's current device, which the other tabs
        // then follow.
        row(children, 1).performClick();
        idle();
        assertEquals(DID2, DeviceHelper.instance().getCurrentDev().getDid());

        showTab(0);
        View map = tab(LocationFragment.class).getView();
        assertEquals("王小红", text(map, R.id.tv_name));
        // The second child has no head image, so its position is asked at once and the no-position
        // toast appears.
        TestServer.await(() -> "没有定位信息".equals(ShadowToast.getTextOfLatestToast())); // no head image: asked at once
        assertEquals(DID2, click(map.findViewById(R.id.iv_trajectory)).getStringExtra("did"));

        showTab(2);
        RecyclerView menu = me.findViewById(R.id.rv_menu);
        // Menu row order must match this array. Row 2 (fence) also gets the phone latitude, and
        // row 4 gets a bundle_type extra.
        Class<?>[] screens = {AttendanceActivity.class, LeaveActivity.class, ElectronicFenceActivity.class,
                StepCountActivity.class, BabyDataActivity.class, MemberActivity.class, DeviceManagerActivity.class,
                SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent opened = click(row(menu, i));
            assertOpens(screens[i], opened);
            if (i == 2) {
                assertEquals(39.9042, opened.getDoubleExtra("latitude", 0), 1e-9);
            } else if (i == 4) {
                assertEquals("bundle_modify_studenginfo", opened.getStringExtra("bundle_type"));
            }
        }
    }

    @Test
    public void settingsOpenTheirScreensAndLogoutReturnsToTheGuide() {
        openHome("王小明");
        showTab(2);
        // Row 7 of the menu opens the settings screen.
        Intent opened = click(row((RecyclerView) tab(MyFragment.class).getView().findViewById(R.id.rv_menu), 7));
        // Robolectric records started activities without launching them, so settings is built from
        // the recorded intent.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, opened).setup();
        int[] rows = {R.id.v_userinfo, R.id.v_reset_pwd, R.id.v_user_xy, R.id.v_feedback, R.id.v_about_us};
        Class<?>[] screens = {UserInfoActivity.class, ResetPwdActivity.class, UserAgreementActivity.class,
                FeedbackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            idle();
            settings.get().findViewById(rows[i]).performClick();
            assertOpens(screens[i], shadowOf(settings.get()).getNextStartedActivity());
        }
        idle();
        settings.get().findViewById(R.id.v_check_ys).performClick();
        Intent privacyIntent = shadowOf(settings.get()).getNextStartedActivity();
        // The privacy screen opened from settings hides both pri_no and pri_ty.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        assertEquals("隐私政策", ((BaseTitleBar) privacy.findViewById(R.id.base_title_bar)).getTitleText());
        assertEquals(View.GONE, privacy.findViewById(R.id.pri_no).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.pri_ty).getVisibility());
        idle();
        settings.get().findViewById(R.id.v_check_update).performClick();
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());

        idle();
        settings.get().findViewById(R.id.ll_logout).performClick();
        // Confirming the exit dialog must reset the stored userid to -1, empty the device list,
        // finish both screens and open the guide from home.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_confirm).performClick();
        idle();
        assertEquals(-1, SharedPreferencesManager.getLong("userid", 0));
        assertTrue(DeviceHelper.instance().isDevsEmpty());
        assertTrue(settings.get().isFinishing());
        assertTrue(home.get().isFinishing());
        assertOpens(GuideActivity.class, shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void theTabsFollowTheDeviceListWhenADeviceIsAddedUnboundOrItsChildChanged() {
        openHome("王小明");
        RecyclerView messages = tab(MessageFragment.class).getView().findViewById(R.id.rv_message);
        RecyclerView children = tab(MyFragment.class).getView().findViewById(R.id.grv_user);

        // what binding a third badge leaves on the server, then the event the binding screen sends
        JsonObject member = server.table("members").get(0).getAsJsonObject().deepCopy();
        member.addProperty("did", DID2.replace('2', '3'));
        server.table("members").add(member);
        JsonObject device = server.find("devices", "did", DID2).deepCopy();
        device.addProperty("did", DID2.replace('2', '3'));
        server.table("devices").add(device);
        EventBus.getDefault().post(Action.ACTION_ADD_DEVICE_SUCCESS);
        // Each device contributes three message rows: two devices gave 6, three give 9.
        TestServer.await(() -> messages.getAdapter().getItemCount() == 9);
        assertEquals(3, children.getAdapter().getItemCount());

        // Unbinding the first badge removes its member rows, which drops the count back to 6 rows
        // and 2 children and leaves the map on the second child.
        for (Iterator<JsonElement> it = server.table("members").iterator(); it.hasNext(); ) {
            if (DID1.equals(it.next().getAsJsonObject().get("did").getAsString())) {
                it.remove();
            }
        }
        EventBus.getDefault().post(Action.ACTION_DELETE_DEVICE_SUCCESS);
        TestServer.await(() -> messages.getAdapter().getItemCount() == 6);
        assertEquals(2, children.getAdapter().getItemCount());
        assertEquals("王小红", text(tab(LocationFragment.class).getView(), R.id.tv_name));

        // Renaming student 102 on the server and posting the update event must change both the map
        // tab's name and the message titles.
        server.find("students", "studentId", "102").addProperty("studentName", "王晓红");
        EventBus.getDefault().post(Action.ACTION_UPDATE_STUDENTINFO_SUCCESS);
        TestServer.await(() -> "王晓红".equals(text(tab(LocationFragment.class).getView(), R.id.tv_name)));
        showTab(1);
        assertEquals("王晓红的系统消息", text(row(messages, 0), R.id.tv_title));
    }
}
