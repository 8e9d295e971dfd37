package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.valrerel.common.cache.SharePerferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/**
 * The me screens' test set-up: the seeded user logged in (the prefs the login writes) with the
 * seeded badge as the home screen lists it, screens started as their parent starts them.
 */
final class Me {
    static final String DID = "860000000000001";

    private Me() {
    }

    static void login(StubServer server) {
        SharedPreferencesManager.putString("phone", "13800138000");
        SharedPreferencesManager.putString("passwd", "123456");
        SharedPreferencesManager.putLong("userid", 1);
        SharedPreferencesManager.putString("username", "王家长");
        SharePerferenceHelper.createSharePerference("childs").putString("pwd", "123456");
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

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
