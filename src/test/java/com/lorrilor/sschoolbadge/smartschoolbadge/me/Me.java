package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.PasswordUtil;
import com.valrerel.common.cache.SharePerferenceHelper;
import com.valrerel.common.event.EventAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The me screens' tests' base: a fresh server stand-in per test and the seeded user logged in (the prefs the login writes) with the
 * seeded badge as the home screen lists it, screens started as their parent starts them.
 */
public abstract class Me {
    static final String DID = "860000000000001";

    protected StubServer server;
    /** The app's events (EventBus) posted during the test. */
    protected final List<EventAction> events = new ArrayList<>();

    @Subscribe
    public void on(EventAction event) {
        events.add(event);
    }

    @Before
    public void startServerAndLogIn() {
        server = TestServer.start();
        login(server);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    static void login(StubServer server) {
        SharedPreferencesManager.putString("phone", "13800138000");
        SharedPreferencesManager.putString("passwd", "123456");
        SharedPreferencesManager.putLong("userid", 1);
        SharedPreferencesManager.putString("username", "王家长");
        SharePerferenceHelper.createSharePerference("childs").putString("pwd", PasswordUtil.hash("123456"));
        SharePerferenceHelper.createSharePerference("childs").putInt("child_selected", 0);
        DeviceHelper.instance().setDevices(new ArrayList<>(Collections.singletonList(device(server))));
    }

    /** The seeded badge joined with its student and the user's relation, as app/address/selectalldid lists it. */
    static MdlGetDevice device(StubServer server) {
        JsonObject dev = server.find("devices", "did", DID).deepCopy();
        JsonObject student = server.find("students", "studentId", dev.get("studentId").getAsString());
        for (String key : student.keySet()) {
            dev.add(key, student.get(key));
        }
        return StubServer.GSON.fromJson(dev, MdlGetDevice.class);
    }

    /** How many records of a table have the field's value. */
    static int where(StubServer server, String table, String field, String value) {
        int count = 0;
        for (int i = 0; i < server.table(table).size(); i++) {
            JsonObject o = server.table(table).get(i).getAsJsonObject();
            count += o.has(field) && o.get(field).getAsString().equals(value) ? 1 : 0;
        }
        return count;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    /** The screen the activity started last, started in turn. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("did not start " + screen.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A click as the user makes it; ButterKnife's debouncing needs the looper idle between two. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the wheel of the dialog shown last so many rows below its middle one, then confirms. */
    static void pickInWheel(int rows) {
        pickInWheel(R.id.wheelPicker, R.id.dl_btn_sure, rows);
    }

    static void pickInWheel(int wheelId, int sureId, int rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        View wheel = dialog.findViewById(wheelId);
        float y = wheel.getHeight() / 2f + rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, y, 0));
        click(dialog.findViewById(sureId));
    }

    /** Sets the wheels of the date picker shown last ({year, month, day, hour, minute}; -1 keeps one) and confirms. */
    static void pickTime(int... fields) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.np_year, R.id.np_month, R.id.np_day, R.id.np_hour, R.id.np_minute};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] >= 0) {
                ((NumberPicker) dialog.findViewById(ids[i])).setValue(fields[i]);
            }
        }
        click(dialog.findViewById(R.id.tv_select));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
