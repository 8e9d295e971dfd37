package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** What the message screens' tests share: the logged-in user and its badges, starting a screen, reading and pulling its list. */
final class Screens {
    static final String DID = "860000000000001";
    static final String DID2 = "860000000000002";

    private Screens() {
    }

    /** Each test's own server stand-in, with the user logged in. */
    static final class Session extends ExternalResource {
        StubServer server;

        @Override
        protected void before() {
            server = TestServer.start();
            loggedIn();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The prefs the login sets and the device list the home screen loads (seeded user 1, two badges). */
    static void loggedIn() {
        SharedPreferencesManager.putString("phone", "13800138000");
        SharedPreferencesManager.putString("passwd", "123456");
        SharedPreferencesManager.putLong("userid", 1);
        SharedPreferencesManager.putString("username", "王家长");
        List<MdlGetDevice> devices = new ArrayList<>();
        devices.add(device(DID, 101, 11, 111));
        devices.add(device(DID2, 102, 12, 121));
        DeviceHelper.instance().setDevices(devices);
    }

    private static MdlGetDevice device(String did, long studentId, int fclassId, int classId) {
        MdlGetDevice d = new MdlGetDevice();
        d.setDid(did);
        d.setStudentId(studentId);
        d.setSchoolName("实验小学");
        d.setFclassId(fclassId);
        d.setClassId(classId);
        return d;
    }

    /** did, studentId and schoolName extras as the message tab and the hub put them. */
    static Bundle extras(String did, String studentId) {
        Bundle b = new Bundle();
        b.putString("did", did);
        b.putString("studentId", studentId);
        b.putString("schoolName", "实验小学");
        return b;
    }

    static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static int rows(Activity a) {
        RecyclerView.Adapter<?> adapter = list(a).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Waits until the screen's list holds n rows. */
    static void awaitRows(Activity a, int n) {
        TestServer.await(() -> rows(a) == n);
    }

    static View row(Activity a, int position) {
        RecyclerView list = list(a);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text over the content (no data, or load failed) when it shows, else null. */
    static String stateText(Activity a) {
        TextView state = a.findViewById(R.id.base_state_view);
        return state.getVisibility() == View.VISIBLE ? state.getText().toString() : null;
    }

    /** A finger drag up on the refresh layout once its list is scrolled to the end. */
    static void pullUp(Activity a) {
        row(a, rows(a) - 1);
        View layout = a.findViewById(R.id.refreshLayout);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
    }
}
