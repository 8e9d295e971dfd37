/*
 * Drives the add-device screens under Robolectric against a StubServer, acting as the user would
 * and then checking both the widgets and the rows the server stored. Helpers start each activity
 * through its full setup, type into views, click and then idle the main looper so posted work has
 * run before any assertion. A screen started with startActivity is followed with next, which waits
 * through TestServer.await until the expected intent is queued. A screen started for a result is
 * recorded in opened and request, so returnResult can hand its result code and intent back to the
 * opener.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.SelectInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.BabyDataActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.WheelDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.SelectorDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import stubserver.StubServer;

/** Adding a badge, from the device number to the bind result, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /**
     * A device number the tests add as a new badge; after the full flow the first test finds it in
     * the server's devices table.
     */
    private static final String NEW_DID = "860000000000009";
    /**
     * A device number the server already holds as bound, so the relation screen hides school and
     * wearer and only sends a join request; for the default user 1 the server answers with the
     * already-a-member message.
     */
    private static final String BOUND_DID = "860000000000001";
    /**
     * Started before and stopped after each test; tests add their own rows through table(...)
     * before acting.
     */
    private StubServer server;
    /** The screen last opened for a result, and the intent it was opened with. */
    private Activity opened;
    private Intent request;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Writes the user id, phone and name the screens read as the logged-in user; user 1 is the
        // userId the first test expects on the bound device.
        logIn(1, "13800138000", "王家长");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addNewBadge_bindsItWithTheChildsDataAndShowsTheResult() {
        AddDeviceActivity add = start(AddDeviceActivity.class, null);
        setText(add, R.id.et_device_id, NEW_DID);
        click(add, R.id.tv_next);
        RelationActivity relation = next(add, RelationActivity.class);
        // For a new badge the school row is laid out at full height, so its container matches the
        // relation row; the bound-badge test expects the same container at height 0.
        assertEquals(relation.findViewById(R.id.v_relation_bg).getHeight(), ((View) relation.findViewById(R.id.v_school_bg).getParent()).getHeight());

        synchronized (server) { // answers wait: the dialog is up before the first list arrives, as over a real network
            click(relation, R.id.v_school_bg);
        }
        // The selector dialog is a fragment found by the tag it was shown with; its pages load one
        // after another, and each pick waits for its page's list.
        SelectorDialog selector = (SelectorDialog) relation.getSupportFragmentManager().findFragmentByTag("tag");
        pick(selector, 1, "广东省");
        pick(selector, 2, "深圳市");
        pick(selector, 3, "南山区");
        pick(selector, 4, "实验小学");
        // Closing the selector with tv_finish writes the chosen school into tv_school.
        selector.getView().findViewById(R.id.tv_finish).performClick();
        assertEquals("实验小学", text(relation, R.id.tv_school));

        click(relation, R.id.v_wearer_bg);
        WearerActivity wearer = openedForResult(relation, WearerActivity.class);
        setText(wearer, R.id.et_name, "李小华");
        setText(wearer, R.id.et_id_number, "20260001");
        // The grade list must have arrived before the wheel opens; otherwise confirming picks
        // nothing, as the grade picker test shows.
        TestServer.await(() -> !wearer.gradedata.isEmpty());
        click(wearer, R.id.ll_id_class);
        // Confirming without scrolling keeps the wheel's first item, which the test expects to be
        // 一年级.
        confirmWheel();
        assertEquals("一年级", text(wearer, R.id.et_id_calss));
        TestServer.await(() -> !wearer.listdata.isEmpty());
        click(wearer, R.id.ll_id_stu);
        confirmWheel();
        assertEquals("(1)班", text(wearer, R.id.et_id_stu));
        // Saving the wearer finishes that screen with a result, which returnResult then delivers
        // to the relation screen.
        click(wearer, R.id.right_text);
        returnResult(relation);
        assertEquals("李小华", text(relation, R.id.tv_wearer));

        click(relation, R.id.v_relation_bg);
        // Position 5 of the relation list is expected to be 妈妈.
        chooseRelation(openedForResult(relation, ChoiceRelationActivity.class), 5);
        returnResult(relation);
        assertEquals("妈妈", text(relation, R.id.tv_relation));
        setText(relation, R.id.et_phone, "13900139000");
        click(relation, R.id.tv_next);
        // With school, wearer, relation and a valid phone set, tv_next opens the child data screen
        // carrying the wearer's name.
        BabyDataActivity baby = next(relation, BabyDataActivity.class);
        assertEquals("李小华", text(baby, R.id.tv_name));
        click(baby, R.id.tv_name);
        // Tapping the name opens an edit dialog; rl_positive saves the edited name 李华 in place of
        // 李小华.
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.et_content)).setText("李华");
        name.findViewById(R.id.rl_positive).performClick();

        // the sex wheel starts at the sex shown and gives it back
        click(baby, R.id.v_sex_bg);
        confirmWheel();
        assertEquals("男", text(baby, R.id.tv_sex));
        click(baby, R.id.tv_complete);
        next(baby, BindDeviceResultActivity.class);
        // Completing the bind must finish every screen of the flow, not only the last one.
        assertTrue(add.isFinishing() && relation.isFinishing() && baby.isFinishing());

        JsonObject device = server.find("devices", "did", NEW_DID);
        assertEquals(1, device.get("userId").getAsLong());
        assertEquals("妈妈", device.get("relationship").getAsString());
        JsonObject student = server.find("students", "studentId", device.get("studentId").getAsString());
        assertEquals("李华", student.get("studentName").getAsString());
        assertEquals("20260001", student.get("idNumber").getAsString());
        assertEquals("实验小学", student.get("schoolName").getAsString());
        assertEquals("一年级", student.get("fclassName").getAsString());
        assertEquals("(1)班", student.get("className").getAsString());
        // Height was typed on no screen, yet the stored student must hold 120.
        assertEquals(120, student.get("height").getAsInt());
    }

    @Test
    public void emptyNumberAndEachMissingFieldToastTheirText() {
        AddDeviceActivity add = start(AddDeviceActivity.class, null);
        click(add, R.id.tv_next);
        assertEquals("请扫描或输入设备编号", ShadowToast.getTextOfLatestToast());
        // A missing device number only toasts; no screen is started.
        assertNull(shadowOf(add).getNextStartedActivity());

        setText(add, R.id.et_device_id, NEW_DID);
        click(add, R.id.tv_next);
        RelationActivity relation = next(add, RelationActivity.class);
        click(relation, R.id.v_wearer_bg);
        // The wearer row checks the school first, so it toasts the school message before opening
        // anything.
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        click(relation, R.id.tv_next);
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        // Hands the screen a school choice directly through its two-array finish overload, so the
        // next click gets past the school check without opening the selector.
        relation.finish(new String[][]{{"", "44", "4403", "440305", "1"}}, new String[][]{{"", "44", "4403", "440305", "1"}});
        click(relation, R.id.tv_next);
        assertEquals("请输入佩戴人姓名", ShadowToast.getTextOfLatestToast());
        // Request and result code are both 4097; the name is set but the id is empty, so the next
        // click stops at the id check.
        relation.onActivityResult(4097, 4097, new Intent().putExtra("bundle_wearer_name", "李小华").putExtra("bundle_wearer_id", ""));
        click(relation, R.id.tv_next);
        assertEquals("请输入佩戴人身份证号码", ShadowToast.getTextOfLatestToast());
        relation.onActivityResult(4097, 4097, new Intent().putExtra("bundle_wearer_name", "李小华").putExtra("bundle_wearer_id", "20260001"));
        click(relation, R.id.tv_next);
        assertEquals("请选择和小孩的关系", ShadowToast.getTextOfLatestToast());
        // 4098 delivers the relation; the seven-digit phone then fails the phone check, and no
        // screen is started.
        relation.onActivityResult(4098, 4098, new Intent().putExtra("bundle_relation_name", "爸爸"));
        setText(relation, R.id.et_phone, "1390013");
        click(relation, R.id.tv_next);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(relation).getNextStartedActivity());

        // the wearer screen checks its own fields in order
        WearerActivity wearer = start(WearerActivity.class, null);
        String[] toasts = {"请输入姓名", "请输入学号", "请选择年级", "请选择班级"};
        // Each entry names the field to fill after the toast at the same index: name, then number,
        // then grade text; the final 0 fills nothing, so the class check keeps failing.
        int[] fields = {R.id.et_name, R.id.et_id_number, R.id.et_id_calss, 0};
        for (int i = 0; i < toasts.length; i++) {
            click(wearer, R.id.right_text);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (fields[i] != 0) {
                setText(wearer, fields[i], "x");
            }
        }
        // The class is never filled, so the wearer screen must still be open after the four
        // clicks.
        assertFalse(wearer.isFinishing());
    }

    @Test
    public void joinBoundBadge_hidesSchoolAndWearerAndSendsTheApplication() {
        // User 7 is a second account, distinct from user 1 who owns the bound badge, so this join
        // goes through as an application.
        server.table("users").add(StubServer.GSON.fromJson(
                "{\"id\": 7, \"name\": \"李奶奶\", \"phone\": \"13800138007\", \"password\": \"1\"}", JsonObject.class));
        logIn(7, "13800138007", "李奶奶");
        RelationActivity relation = relationFor(BOUND_DID);
        assertEquals(View.GONE, relation.findViewById(R.id.v_school_bg).getVisibility());
        assertEquals(View.GONE, relation.findViewById(R.id.v_wearer_bg).getVisibility());
        // Hidden rows collapse their containers to height 0, unlike the new-badge case where they
        // match the relation row.
        assertEquals(0, ((View) relation.findViewById(R.id.v_school_bg).getParent()).getHeight());
        assertEquals(0, ((View) relation.findViewById(R.id.v_wearer_bg).getParent()).getHeight());

        click(relation, R.id.v_relation_bg);
        // Position 1 is expected to be 奶奶, the relationship the join request must carry.
        chooseRelation(openedForResult(relation, ChoiceRelationActivity.class), 1);
        returnResult(relation);
        click(relation, R.id.tv_next);
        TestServer.await(relation::isFinishing);
        assertEquals("已申请添加设备，请等待管理员同意", ShadowToast.getTextOfLatestToast());
        // The join request is looked up by userId given as a string.
        JsonObject join = server.find("joinRequests", "userId", "7");
        assertEquals(BOUND_DID, join.get("did").getAsString());
        assertEquals("奶奶", join.get("relationship").getAsString());
    }

    @Test
    public void joiningOnesOwnBadgeToastsTheServersMessage() {
        // Still logged in as user 1 from setUp, who the server treats as already a member of
        // BOUND_DID.
        RelationActivity relation = relationFor(BOUND_DID);
        relation.onActivityResult(4098, 4098, new Intent().putExtra("bundle_relation_name", "爸爸"));
        click(relation, R.id.tv_next);
        TestServer.await(() -> "您已是该设备的成员".equals(ShadowToast.getTextOfLatestToast()));
        // A server refusal leaves the relation screen open.
        assertFalse(relation.isFinishing());
    }

    /**
     * Native graphics mode gives Bitmap real pixel data, so the PNG written below holds the drawn
     * code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scan_fillsTheDeviceNumberFromTheCamerasQrCode() throws Exception {
        // Encodes the device number into a 240 by 240 module matrix, one pixel per module.
        BitMatrix qr = new QRCodeWriter().encode("860000000000123", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set modules become opaque black and the rest opaque white.
                image.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File png = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The test points camera.frame at the PNG before the scanner starts and expects the
        // decoded number to reach the device field.
        System.setProperty("camera.frame", png.getPath());
        try {
            AddDeviceActivity add = start(AddDeviceActivity.class, null);
            click(add, R.id.iv_scan);
            ScanDeviceActivity scan = openedForResult(add, ScanDeviceActivity.class);
            SurfaceView preview = scan.findViewById(R.id.preview_view);
            // Robolectric's fake holder creates no surface on its own, so each registered callback
            // is told directly that the surface exists.
            for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(preview.getHolder());
            }
            TestServer.await(scan::isFinishing);
            returnResult(add);
            assertEquals("860000000000123", text(add, R.id.et_device_id));
        } finally {
            // Cleared in finally so the property and temp file never outlive the test, even when
            // an assertion fails.
            System.clearProperty("camera.frame");
            png.delete();
        }
    }

    @Test
    public void changeRelation_savesItOnTheServerAndReturnsIt() {
        MdlGetDevice device = new MdlGetDevice();
        device.setDid(BOUND_DID);
        device.setRelationship("爸爸");
        // Seeds the device list with one device whose relation the choice screen must update in
        // place.
        DeviceHelper.instance().setDevices(new ArrayList<>(Collections.singletonList(device)));
        ChoiceRelationActivity choice = start(ChoiceRelationActivity.class,
                new Intent().putExtra("relation", "爸爸"));
        assertEquals("爸爸", text(choice, R.id.tv_relation));
        // Position 0 is expected to be 爷爷; choosing it and tapping 完成 saves on the server before
        // the screen finishes.
        chooseRelation(choice, 0);
        TestServer.await(choice::isFinishing);

        // The result uses code 4098, the same code the relation screen takes for a relation
        // result.
        assertEquals(4098, shadowOf(choice).getResultCode());
        assertEquals("爷爷", shadowOf(choice).getResultIntent().getStringExtra("bundle_relation_name"));
        // The in-memory device from the list is changed as well as the server row.
        assertEquals("爷爷", device.getRelationship());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject member = server.find("members", "did", BOUND_DID);
        assertEquals("爷爷", member.get("relationship").getAsString());
    }

    @Test
    public void gradePickerWaitsForTheGradesShowsThemAfterTheClassesAndANewGradeDropsTheClass() {
        // School id 1 is where the wearer screen looks for its grades.
        ToolsSharedPrefer.setSharedPreferencesAll(RuntimeEnvironment.getApplication(), "mSchoolID", 1);
        WearerActivity wearer;
        synchronized (server) { // the grades are still on their way: nothing to pick yet
            wearer = start(WearerActivity.class, null);
            click(wearer, R.id.ll_id_class);
            confirmWheel();
        }
        // Confirming before the grades arrived must leave the grade empty rather than picking
        // anything.
        assertEquals("", text(wearer, R.id.et_id_calss));
        TestServer.await(() -> !wearer.gradedata.isEmpty());
        click(wearer, R.id.ll_id_class);
        confirmWheel();
        TestServer.await(() -> !wearer.listdata.isEmpty());
        click(wearer, R.id.ll_id_stu);
        confirmWheel();
        click(wearer, R.id.ll_id_class);
        View loop = ShadowDialog.getLatestDialog().findViewById(R.id.lv_wheel);
        // One tap on the wheel's bottom edge is expected to move two items, from 一年级 to 三年级, the
        // same step the wheel test checks.
        tap(loop, loop.getHeight() - 1);
        confirmWheel();
        assertEquals("三年级", text(wearer, R.id.et_id_calss));
        // the class picked under 一年级 is not saved under 三年级
        assertEquals("", text(wearer, R.id.et_id_stu));
        setText(wearer, R.id.et_name, "李小华");
        setText(wearer, R.id.et_id_number, "20260001");
        click(wearer, R.id.right_text);
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wheelOfMoreThanTenStringsPicksTheEleventh() {
        // This screen only hosts the dialog; any started activity would do.
        Activity activity = start(BindDeviceResultActivity.class, null);
        WheelDialog wheel = new WheelDialog(activity);
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            names.add(i + "班");
        }
        wheel.setStrList(names);
        wheel.setCurrentItem("");
        wheel.show();
        // Lays out the dialog so the wheel has a height to tap near.
        idle();
        View loop = wheel.findViewById(R.id.lv_wheel);
        for (int i = 0; i < 5; i++) {
            // Starting from the first of 12 items, five taps of two items each are expected to
            // land on the eleventh, whose selected value is 11.
            tap(loop, loop.getHeight() - 1);
        }
        assertEquals("11", wheel.getSelectItme());
    }

    @Test
    public void schoolWithoutANameCanBePicked() {
        // A school with an empty name in the same district as the others, so it appears on the
        // school page.
        server.table("schools").add(StubServer.GSON.fromJson(
                "{\"schoolId\": 4, \"schoolName\": \"\", \"regionId\": 440305}", JsonObject.class));
        RelationActivity relation = relationFor(NEW_DID);
        // The server's monitor is held again so the selector is open before the province list
        // comes back.
        synchronized (server) {
            click(relation, R.id.v_school_bg);
        }
        SelectorDialog selector = (SelectorDialog) relation.getSupportFragmentManager().findFragmentByTag("tag");
        pick(selector, 1, "广东省");
        pick(selector, 2, "深圳市");
        pick(selector, 3, "南山区");
        // A null name matches only an item whose getName returns null, which is how the test
        // expects the nameless school to be listed.
        pick(selector, 4, null);
        selector.getView().findViewById(R.id.tv_finish).performClick();
        click(relation, R.id.v_wearer_bg);
        // Tapping the wearer row after the pick works only with a school set; the stored school id
        // must be the nameless school's 4.
        assertEquals(4, ToolsSharedPrefer.getIntSharedPreferences(relation, "mSchoolID", 0));
    }

    // --- helpers: the host starting screens, the user typing and tapping ---

    static void logIn(long id, String phone, String name) {
        // Writes only the three preference keys the screens read; no server login is made.
        SharedPreferencesManager.putLong("userid", id);
        SharedPreferencesManager.putString("phone", phone);
        SharedPreferencesManager.putString("username", name);
    }

    private RelationActivity relationFor(String did) {
        AddDeviceActivity add = start(AddDeviceActivity.class, null);
        setText(add, R.id.et_device_id, did);
        click(add, R.id.tv_next);
        return next(add, RelationActivity.class);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume so its views are laid out and
        // clickable.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the activity opens next, once it has opened it (the system's permission request aside). */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        ShadowActivity shadow = shadowOf(from);
        TestServer.await(() -> {
            // Drops queued intents without a component, so an implicit request ahead of the screen
            // does not block the wait.
            while (shadow.peekNextStartedActivity() != null && shadow.peekNextStartedActivity().getComponent() == null) {
                shadow.getNextStartedActivity();
            }
            Intent top = shadow.peekNextStartedActivity(); // the latest; a screen opened for a result stays below it
            return top != null && cls.getName().equals(top.getComponent().getClassName());
        });
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // A new instance is started from the intent; it is not linked back to from.
        return start(cls, intent);
    }

    private <T extends Activity> T openedForResult(Activity from, Class<T> cls) {
        // Takes the intent without waiting, so call this only once the click that opens the screen
        // has been idled.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        request = started.intent;
        T screen = start(cls, started.intent);
        opened = screen;
        return screen;
    }

    /** Hands the result of the screen opened for a result, now closed, back to its opener. */
    private void returnResult(Activity to) {
        // The opened screen must have finished; only then are its result code and intent final.
        assertTrue(opened.isFinishing());
        // Matching the saved request lets the opener's onActivityResult see the request code it
        // sent.
        shadowOf(to).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    /** Taps the relation at the position and then 完成. */
    private void chooseRelation(ChoiceRelationActivity choice, int position) {
        RecyclerView list = choice.findViewById(R.id.rv_choice_relation);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        click(choice, R.id.right_text);
    }

    /** Picks the named item on the selector's page once the page has its list. */
    private static void pick(SelectorDialog selector, int page, String name) {
        // One-element arrays because the lambda cannot assign the enclosing locals.
        int[] index = {-1};
        ListView[] list = {null};
        TestServer.await(() -> {
            for (Fragment f : selector.getChildFragmentManager().getFragments()) {
                // Each page fragment carries its page number in the position argument; pages
                // without a view yet are skipped.
                if (f.getArguments().getInt("position") == page && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.lv_content);
                }
            }
            // The loop runs to the end, so with duplicate names the last match is picked.
            for (int i = 0; list[0] != null && list[0].getAdapter() != null && i < list[0].getAdapter().getCount(); i++) {
                if (Objects.equals(name, ((SelectInfo) list[0].getAdapter().getItem(i)).getName())) {
                    index[0] = i;
                }
            }
            return index[0] >= 0;
        });
        // Clicks the item by position with no row view, which fires the list's item click
        // listener.
        list[0].performItemClick(null, index[0], index[0]);
        idle();
    }

    private static void confirmWheel() {
        Dialog wheel = ShadowDialog.getLatestDialog();
        // The latest dialog must be a WheelDialog still showing; any other dialog fails here.
        assertTrue(wheel instanceof WheelDialog && wheel.isShowing());
        // tv_complate confirms whatever item the wheel currently shows.
        wheel.findViewById(R.id.tv_complate).performClick();
        idle();
    }

    private static void tap(View view, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 10 ms apart form a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static void idle() {
        // Runs every task queued on the main looper so clicks' posted work finishes before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
