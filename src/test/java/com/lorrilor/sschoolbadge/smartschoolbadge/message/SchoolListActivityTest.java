/*
 * Tests the message hub screen, which is opened through open() with did, studentId, className and
 * position extras and is used only after its dialog closes. Before the hub starts, preference keys
 * are seeded: an "hm…" flag plus did puts a dot on a row, and "smsghk" plus did together with
 * "smsghktime" fill the homework row's message and time. An EventBus subscriber, registered before
 * each test and unregistered after it, collects every SystemInfoEvent. This lets the tests count
 * the posts made when a click clears the last dot. The tests cover rows, dots, the extras each
 * click passes on, and the toast shown for an unknown student.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static com.lorrilor.sschoolbadge.smartschoolbadge.message.Screens.DID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfoEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.HomeworkActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.ScheduleActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SchoolListActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchoolListActivityTest {
    @Rule
    public final Screens.Session session = new Screens.Session();
    /**
     * The collector is registered on the process-wide default bus, so the tearDown unregister
     * keeps it from receiving events in later tests.
     */
    private final Events events = new Events();

    public static class Events {
        final List<SystemInfoEvent> got = new ArrayList<>();

        @Subscribe
        public void on(SystemInfoEvent event) {
            // Under the default posting thread mode this runs on the poster's thread, so the list
            // is already filled when the click returns.
            got.add(event);
        }
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** The message tab opens the hub with these extras. */
    private SchoolListActivity open(String studentId) {
        // The position 1 set here is expected back in the posted event.
        Bundle extras = Screens.extras(DID, studentId);
        extras.putString("className", "三年级(2)班");
        extras.putInt("position", 1);
        SchoolListActivity hub = Screens.start(SchoolListActivity.class, extras);
        // Waits until the latest dialog has closed, so the rows and any toast are in place before
        // the test reads them.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return hub;
    }

    @Test
    public void hubShowsRowsAndDotsAndOpensEachListWithItsExtras() {
        // The homework dot flag and message use keys that end in the did, but the time key has no
        // did suffix.
        SharedPreferencesManager.putBoolean("hmhomework" + DID, true);
        SharedPreferencesManager.putString("smsghk" + DID, "完成练习册第11页");
        SharedPreferencesManager.putString("smsghktime", "2026-12-02 17:00");
        SchoolListActivity hub = open("101");

        // There are four rows: homework, a row with no stored message, the schedule row (index 2)
        // and the school notice row (index 3).
        assertEquals(4, Screens.rows(hub));
        View homework = Screens.row(hub, 0);
        assertEquals("三年级(2)班作业", Screens.text(homework, R.id.tv_title));
        assertEquals("完成练习册第11页", Screens.text(homework, R.id.tv_msg));
        assertEquals("2026-12-02 17:00", Screens.text(homework, R.id.tv_time));
        assertEquals(View.VISIBLE, homework.findViewById(R.id.iv_newmsg).getVisibility());
        // Row 1 has no stored message, so it shows the fallback text and no dot, because its flag
        // was never set.
        assertEquals("暂无摘要", Screens.text(Screens.row(hub, 1), R.id.tv_msg));
        assertEquals(View.GONE, Screens.row(hub, 1).findViewById(R.id.iv_newmsg).getVisibility());
        assertEquals("实验小学通知", Screens.text(Screens.row(hub, 3), R.id.tv_title));

        // The click should start HomeworkActivity with the hub's did, studentId and schoolName and
        // the row's title. It should also hide the dot and clear the homework flag.
        homework.performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(HomeworkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(DID, opened.getStringExtra("did"));
        assertEquals("101", opened.getStringExtra("studentId"));
        assertEquals("实验小学", opened.getStringExtra("schoolName"));
        assertEquals("三年级(2)班作业", opened.getStringExtra("title"));
        assertEquals(View.GONE, homework.findViewById(R.id.iv_newmsg).getVisibility());
        assertFalse(SharedPreferencesManager.getBoolean("hmhomework" + DID));
        // the last dot cleared: the school row of the message tab is told so
        assertEquals(1, events.got.size());
        // Type "7", with position 1 taken from the hub's extras.
        assertEquals("7", events.got.get(0).getType());
        assertEquals(1, events.got.get(0).getPosition());

        // Runs the main-looper work left by the first click before the next row is scrolled to and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.row(hub, 2).performClick();
        opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("scheduleid"));
        assertEquals("三年级(2)班第一学期课程表", opened.getStringExtra("title"));
        assertEquals("2026-09-01", opened.getStringExtra("time"));
    }

    @Test
    public void aDotLeftOnAnotherRowPostsNothingAndAnUnknownStudentToastsTheServersMessage() {
        // The dot is set on another row, so clearing the homework row still leaves a dot, and no
        // event is posted (checked below as 0).
        SharedPreferencesManager.putBoolean("hmgrade" + DID, true);
        // Student "999" makes the server reply with an error, whose message the hub shows as a
        // toast.
        SchoolListActivity hub = open("999");
        assertEquals("学生不存在", ShadowToast.getTextOfLatestToast());

        // The homework row still opens even when the student is unknown.
        Screens.row(hub, 0).performClick();
        assertEquals(HomeworkActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, events.got.size());
    }
}
