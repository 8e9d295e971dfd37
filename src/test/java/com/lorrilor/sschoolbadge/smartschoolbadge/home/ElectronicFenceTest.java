/*
 * Robolectric tests for the electronic-fence screens against a fresh stub server. Each test can
 * seed or edit the server's fences table and afterwards checks the rows the screens saved.
 * openFences gives DeviceHelper a single device and opens ElectronicFenceActivity with the city
 * and coordinates the location and me tabs pass. follow builds whichever screen the previous one
 * started and checks its class. open records every controller so tearDown can destroy them in
 * reverse order. Requests answer on the paused main looper, so each check of a server result waits
 * with TestServer.await, and idle drains queued UI work after clicks.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ElectronicFenceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.FenceAlarmWayActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.FenceSettingActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The fence screens from a device, against the server stand-in (seed: school and home fence of badge ...001). */
@RunWith(RobolectricTestRunner.class)
public class ElectronicFenceTest {
    /**
     * The server is seeded with this device's school fence, id 1 with 300 m, and home fence, id 2
     * with 200 m; the tests rely on those ids and radii.
     */
    private static final String SEEDED = "860000000000001";
    /**
     * A device with no seeded fences, so its school and home cards start empty and the tests add
     * what it gets.
     */
    private static final String EMPTY = "860000000000002";
    private StubServer server;
    /**
     * Controllers in opening order; tearDown reverses the list so screens started later are
     * destroyed before the screens that started them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // A new server per test keeps fences one test adds or removes out of the next.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        Collections.reverse(opened);
        for (ActivityController<?> controller : opened) {
            // Runs the rest of each lifecycle while the server is still up, and only then stops
            // it.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void openingFromADeviceShowsItsFencesOnBothTabs() {
        // A type "1" row shows as an extra school-type card in ll_fence_add, and a type "3" row
        // goes to the public list. Both get the 150 m radius that fence() sets.
        server.table("fences").add(fence(3, SEEDED, "1", "补习班"));
        server.table("fences").add(fence(4, SEEDED, "3", "钢琴课"));
        ElectronicFenceActivity screen = openFences(SEEDED);
        // The school card's name arrives with a server reply, so the wait ends once it starts with
        // the school label.
        TestServer.await(() -> text(screen, R.id.tv_schoolfence_name).startsWith("学校"));

        // Card text is the name, two spaces, and the radius in metres; the line below gives the
        // alert mode, on entering for the school and on leaving for home.
        assertEquals("学校  围栏范围300米", text(screen, R.id.tv_schoolfence_name));
        assertEquals("进入时提醒", text(screen, R.id.tv_school_inorout));
        assertEquals("家  围栏范围200米", text(screen, R.id.tv_famillyfence_name));
        assertEquals("离开时提醒", text(screen, R.id.tv_familly_inorout));
        // The school map draws its circle from the seeded row: radius 300 m, centred on latitude
        // 39.9087.
        Circle circle = ((MapView) screen.findViewById(R.id.map_school)).getMap().getCircles().get(0);
        assertEquals(300, circle.getRadius(), 0);
        assertEquals(39.9087, circle.getCenter().latitude, 1e-9);
        ViewGroup more = screen.findViewById(R.id.ll_fence_add);
        // Only the added type-1 fence lands here, not the school fence itself, hence one child.
        assertEquals(1, more.getChildCount());
        assertEquals("补习班  围栏范围150米", text(more.getChildAt(0), R.id.tv_fence_name));
        ViewGroup pub = screen.findViewById(R.id.ll_electronicfence);
        // The public list can fill after the school card, so it gets its own wait.
        TestServer.await(() -> pub.getChildCount() == 1);
        assertEquals("钢琴课  围栏范围150米", text(pub.getChildAt(0), R.id.tv_fence_name));
        // With a public fence present, the empty-state image stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_none).getVisibility());
    }

    @Test
    public void addingASchoolFenceSavesItAndFillsTheCard() {
        ElectronicFenceActivity screen = openFences(EMPTY);
        // For the empty device, the wait ends when the empty-state image shows, meaning the fence
        // replies have been handled.
        TestServer.await(() -> screen.findViewById(R.id.iv_none).getVisibility() == View.VISIBLE);
        // Clicking the empty school card starts the setting screen for a school fence.
        screen.findViewById(R.id.ll_school_electronicfence).performClick();

        FenceSettingActivity setting = follow(screen, FenceSettingActivity.class);
        MapView map = setting.findViewById(R.id.map_fence);
        // Taps 100 px right of the map's centre and moves the fence centre there. That is why the
        // longitude below must exceed the opening 116.3975 by more than 0.004 while the latitude
        // stays at 39.9087.
        tap(map, map.getWidth() / 2f + 100, map.getHeight() / 2f);
        ((SeekBar) setting.findViewById(R.id.sb_radius)).setProgress(4);
        // Progress 4 gives the 500 m radius, which the label, the circle and later the saved row
        // all carry.
        assertEquals("围栏范围500米", text(setting, R.id.tv_radius));
        Circle circle = map.getMap().getCircles().get(0);
        assertEquals(500, circle.getRadius(), 0);
        assertEquals(39.9087, circle.getCenter().latitude, 1e-6);
        assertTrue(circle.getCenter().longitude > 116.3975 + 0.004);
        // Passes the chosen point and radius on to the alarm-way screen.
        setting.findViewById(R.id.btn_next).performClick();

        FenceAlarmWayActivity alarm = follow(setting, FenceAlarmWayActivity.class);
        EditText name = alarm.findViewById(R.id.et_fence_name);
        assertEquals("学校", name.getText().toString());
        // For a school fence the name is fixed to the school label and its field disabled; the
        // type row's parent has zero height, so no type has to be picked.
        assertFalse(name.isEnabled());
        assertEquals(0, ((View) alarm.findViewById(R.id.tv_type).getParent()).getHeight());
        // The entry alert saves as ative 1; idle lets the selection settle before the time pickers
        // open.
        alarm.findViewById(R.id.ll_in_alarm).performClick();
        idle();
        pick(alarm, R.id.tv_start_in, 16, 30); // later than the 08:30 shown
        pick(alarm, R.id.tv_end_in, 18, 40);
        assertEquals("16:30", text(alarm, R.id.tv_start_in));
        // Confirming closes both the alarm-way and setting screens at once; the save completes
        // later, which the wait below covers.
        alarm.findViewById(R.id.btn_makesure).performClick();
        assertTrue(alarm.isFinishing());
        assertTrue(setting.isFinishing());

        TestServer.await(() -> text(screen, R.id.tv_schoolfence_name).startsWith("学校"));
        assertEquals("学校  围栏范围500米", text(screen, R.id.tv_schoolfence_name));
        // The success toast appears only after the server has accepted the new fence.
        assertEquals("添加电子围栏成功", ShadowToast.getTextOfLatestToast());
        // The saved row holds the type, fixed name, radius, alert mode and times as strings, and
        // the same longitude the circle was given.
        JsonObject saved = server.find("fences", "did", EMPTY);
        assertEquals("1", saved.get("type").getAsString());
        assertEquals("学校", saved.get("latiName").getAsString());
        assertEquals("500", saved.get("radius").getAsString());
        assertEquals("1", saved.get("ative").getAsString());
        assertEquals("16:30", saved.get("startTime").getAsString());
        assertEquals("18:40", saved.get("endTime").getAsString());
        assertEquals(circle.getCenter().longitude, saved.get("longitudes").getAsDouble(), 1e-9);
    }

    @Test
    public void addingAPublicFenceNeedsANameAndAtThreeTheAddIconRefuses() {
        // Two public fences to start with, so the one added here makes three, the count at which
        // the add icon refuses.
        server.table("fences").add(fence(3, EMPTY, "3", "钢琴课"));
        server.table("fences").add(fence(4, EMPTY, "3", "游泳课"));
        ElectronicFenceActivity screen = openFences(EMPTY);
        ViewGroup pub = screen.findViewById(R.id.ll_electronicfence);
        // Waiting for both public cards ensures the screen has counted them before the add icon is
        // used.
        TestServer.await(() -> pub.getChildCount() == 2);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab holds public fences; the title bar's add icon starts the setting screen
        // from it.
        screen.findViewById(com.valrerel.common.R.id.right_image).performClick();

        FenceSettingActivity setting = follow(screen, FenceSettingActivity.class);
        // Going on without tapping the map or moving the seek bar keeps the default position and
        // radius, which the list later shows as 200 m.
        setting.findViewById(R.id.btn_next).performClick();
        FenceAlarmWayActivity alarm = follow(setting, FenceAlarmWayActivity.class);
        // For a public fence the type row is shown, unlike the school case.
        assertTrue(((View) alarm.findViewById(R.id.tv_type).getParent()).getHeight() > 0);
        alarm.findViewById(R.id.btn_makesure).performClick();
        // Confirming without a name only toasts and keeps the screen open; the next press, with a
        // name but no type, does the same with the type prompt.
        assertEquals("请输入围栏名称", ShadowToast.getTextOfLatestToast());
        ((EditText) alarm.findViewById(R.id.et_fence_name)).setText("美术课");
        idle();
        alarm.findViewById(R.id.btn_makesure).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        idle();
        alarm.findViewById(R.id.ll_typename).performClick();
        idle();
        // The type dialog's confirm button takes its preselected choice, shown as the
        // interest-class label.
        ShadowDialog.getLatestDialog().findViewById(R.id.dl_btn_sure).performClick();
        assertEquals("兴趣班", text(alarm, R.id.tv_type_name));
        // The leave alert saves as ative 2, against 1 for the entry alert in the school case.
        alarm.findViewById(R.id.ll_out_alarm).performClick();
        idle();
        alarm.findViewById(R.id.btn_makesure).performClick();

        // The new fence is appended as the third child of the public list.
        TestServer.await(() -> pub.getChildCount() == 3);
        assertEquals("添加电子围栏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("美术课  围栏范围200米", text(pub.getChildAt(2), R.id.tv_fence_name));
        assertEquals("离开时提醒", text(pub.getChildAt(2), R.id.tv_inorout));
        JsonObject saved = server.find("fences", "latiName", "美术课");
        assertEquals("3", saved.get("type").getAsString());
        assertEquals("2", saved.get("ative").getAsString());
        // At three public fences, the add icon only toasts the limit and starts no screen.
        screen.findViewById(com.valrerel.common.R.id.right_image).performClick();
        assertEquals("已达到公共围栏上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void switchingOffAndOnAndDeletingChangeTheServer() {
        // Stores 3 as the public-fence count first, so the test can see the screen reset it from
        // the server's answer.
        ToolsSharedPrefer.setSharedPreferencesAll(app(), "GoFenceInt", 3);
        ElectronicFenceActivity screen = openFences(SEEDED);
        TestServer.await(() -> text(screen, R.id.tv_schoolfence_name).startsWith("学校"));
        // no public fence among the device's: the empty image, and the count is 0 again
        TestServer.await(() -> screen.findViewById(R.id.iv_none).getVisibility() == View.VISIBLE);
        assertEquals(0, ToolsSharedPrefer.getIntSharedPreferences(app(), "GoFenceInt", -1));

        View toggle = screen.findViewById(R.id.iv_school_switch);
        toggle.performClick();
        // The toggle's tag holds the fence id, a second number and the state, sel for on and no
        // for off. It flips only once the server confirms, and starte goes from 1 to 2.
        TestServer.await(() -> "1-1-no".equals(toggle.getTag()));
        assertEquals("2", server.find("fences", "id", "1").get("starte").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A second click switches back, and starte returns to 1.
        toggle.performClick();
        TestServer.await(() -> "1-1-sel".equals(toggle.getTag()));
        assertEquals("1", server.find("fences", "id", "1").get("starte").getAsString());

        View card = screen.findViewById(R.id.ll_school_electronicfence);
        // A long press on a filled card opens the delete confirmation. Confirming removes row id 1
        // and returns the card to its empty prompt.
        card.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除电子围栏", ((TextView) confirm.findViewById(R.id.tv_exit_title)).getText().toString());
        confirm.findViewById(R.id.tv_exit_confirm).performClick();
        TestServer.await(() -> "设置学校的位置".equals(text(screen, R.id.tv_schoolfence_name)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("fences", "id", "1"));
        // the emptied card offers no deletion any more
        card.performLongClick();
        // The same dialog as before means no new one was opened.
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchAndDeleteOfAFenceGoneFromTheServerFail() {
        ElectronicFenceActivity screen = openFences(SEEDED);
        TestServer.await(() -> text(screen, R.id.tv_famillyfence_name).startsWith("家"));
        // Removing the home row after the screen has loaded makes the later switch and delete
        // requests name a fence the server no longer has.
        server.table("fences").remove(server.find("fences", "id", "2"));

        View toggle = screen.findViewById(R.id.iv_familly_switch);
        toggle.performClick();
        TestServer.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed switch leaves the tag at its on state.
        assertEquals("2-2-sel", toggle.getTag());
        screen.findViewById(R.id.ll_familly_electronicfence).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_confirm).performClick();
        // The delete reports the fence as missing, and the home card keeps its name and radius.
        TestServer.await(() -> "电子围栏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("家  围栏范围200米", text(screen, R.id.tv_famillyfence_name));
    }

    /**
     * Gives DeviceHelper a mutable ArrayList holding only this device, so the screen loads fences
     * for that did.
     */
    private ElectronicFenceActivity openFences(String did) {
        MdlGetDevice device = new MdlGetDevice();
        device.setDid(did);
        device.setStudentName("王小明");
        DeviceHelper.instance().setDevices(new ArrayList<>(Collections.singletonList(device)));
        // as the location and me tabs open it
        Bundle bundle = new Bundle();
        bundle.putString("city", "北京市");
        bundle.putDouble("latitude", 39.9087);
        bundle.putDouble("longitude", 116.3975);
        return open(ElectronicFenceActivity.class, new Intent(app(), ElectronicFenceActivity.class).putExtras(bundle));
    }

    /**
     * Takes the Intent the screen last started, fails the test if it targets another class, then
     * opens it so its extras arrive.
     */
    private <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(next, intent);
    }

    /**
     * setup brings the screen to resumed. The controller is recorded first so tearDown closes it,
     * and idle runs work the screen posted while starting.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Builds a fences-table row with string values, as the server stores them. ative 1 means the
     * entry alert and starte 1 switched on, as the other tests' assertions show.
     */
    private static JsonObject fence(long id, String did, String type, String name) {
        JsonObject fence = new JsonObject();
        fence.addProperty("id", id);
        fence.addProperty("did", did);
        fence.addProperty("type", type);
        fence.addProperty("latitudes", "39.9100");
        fence.addProperty("longitudes", "116.4000");
        fence.addProperty("radius", "150");
        fence.addProperty("ative", "1");
        fence.addProperty("starte", "1");
        fence.addProperty("latiName", name);
        return fence;
    }

    /**
     * Opens the time dialog from the given field, sets the hour and minute pickers and confirms;
     * idle lets the time reach the field, so 16 and 30 read back as 16:30.
     */
    private static void pick(Activity screen, int id, int hour, int minute) {
        screen.findViewById(id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(minute);
        picker.findViewById(R.id.tv_select).performClick();
        idle();
    }

    /**
     * A down and an up at the same point and instant, in the view's own pixel coordinates, which
     * the map takes as a tap on that spot.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Two overloads because Activity and View each declare their own findViewById.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs everything queued on the paused main looper without advancing its clock, so messages
     * posted with a delay stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
