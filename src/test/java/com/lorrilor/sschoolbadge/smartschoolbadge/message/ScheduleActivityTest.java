/*
 * Opens the class schedule screen with the extras the hub would pass, and checks its header and
 * week grid. open adds the schedule id, title and time to the device and student extras. Schedule
 * 1 has periods of six entries, so Monday to Saturday show and the seventh column hides. The
 * second test edits the server's copy of schedule 1 to give periods of five, six and seven
 * entries. It checks the header and first row, then rebinds that row view to the seven-entry
 * period to ensure hidden columns reappear. An id of -1 makes the load fail; tapping the state
 * view clears the failure and loads again.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static com.lorrilor.sschoolbadge.smartschoolbadge.message.Screens.DID;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.ScheduleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    @Rule
    public final Screens.Session session = new Screens.Session();


    /** The hub opens the schedule with the summary it loaded. */
    private static ScheduleActivity open(String scheduleId) {
        Bundle extras = Screens.extras(DID, "101");
        extras.putString("scheduleid", scheduleId);
        extras.putString("title", "三年级(2)班第一学期课程表");
        extras.putString("time", "2026-09-01");
        return Screens.start(ScheduleActivity.class, extras);
    }

    @Test
    public void weekGridOfTheScheduleUnderItsHeader() {
        ScheduleActivity a = open("1");
        Screens.awaitRows(a, 2);
        // The school name comes from the loaded data, while the title and time shown are the ones
        // passed in the extras.
        assertEquals("实验小学", Screens.text(a.getWindow().getDecorView(), R.id.tv_schoolname));
        assertEquals("三年级(2)班第一学期课程表", Screens.text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2026-09-01", Screens.text(a.getWindow().getDecorView(), R.id.tv_time));
        View period1 = Screens.row(a, 0);
        assertEquals("1", Screens.text(period1, R.id.tv_course_num));
        assertEquals("08:00", Screens.text(period1, R.id.tv_starttime));
        assertEquals("08:40", Screens.text(period1, R.id.tv_endtime));
        assertEquals("语文", Screens.text(period1, R.id.tv_course_name1));
        assertEquals("数学", Screens.text(period1, R.id.tv_course_name5));
        assertEquals("音乐", Screens.text(Screens.row(a, 1), R.id.tv_course_name3));
        // six entries a period: Monday to Saturday shown, the seventh column hidden
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_sat).getVisibility());
        assertEquals(View.VISIBLE, period1.findViewById(R.id.tv_course_name6).getVisibility());
        assertEquals(View.GONE, period1.findViewById(R.id.tv_course_name7).getVisibility());
    }

    @Test
    public void fiveEntriesShowMondayToFridayAndARecycledRowShowsAllItsColumnsAgain() {
        JsonArray rows = session.server.find("schedules", "id", "1").getAsJsonArray("rows");
        // Removing index 5 drops period 1's sixth entry, leaving five.
        rows.get(0).getAsJsonArray().remove(5);
        // The deep copy keeps the added entry out of period 2, so that period stays at six entries
        // and the new third period has seven.
        JsonArray full = rows.get(1).getAsJsonArray().deepCopy();
        full.add(full.get(0));
        rows.add(full);
        ScheduleActivity a = open("1");
        Screens.awaitRows(a, 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_fri).getVisibility());
        // The header hides Saturday even though later periods carry six and seven entries.
        assertEquals(View.GONE, a.findViewById(R.id.tv_sat).getVisibility());
        View period1 = Screens.row(a, 0);
        assertEquals(View.VISIBLE, period1.findViewById(R.id.tv_course_name5).getVisibility());
        assertEquals("数学", Screens.text(period1, R.id.tv_course_name5));
        assertEquals(View.GONE, period1.findViewById(R.id.tv_course_name6).getVisibility());
        assertEquals(View.GONE, period1.findViewById(R.id.tv_course_name7).getVisibility());

        // the row view of the five-entry period, bound again to the seven-entry one
        Screens.list(a).getAdapter().bindViewHolder(Screens.list(a).findViewHolderForAdapterPosition(0), 2);
        // Every column hidden for the five-entry bind must be shown again on rebinding, or a
        // recycled row would keep gaps.
        assertEquals(View.VISIBLE, period1.findViewById(R.id.tv_course_name6).getVisibility());
        assertEquals(View.VISIBLE, period1.findViewById(R.id.v_fri_right).getVisibility());
        assertEquals("数学", Screens.text(period1, R.id.tv_course_name7));
        assertEquals(View.VISIBLE, period1.findViewById(R.id.tv_course_name7).getVisibility());
    }

    @Test
    public void opensBeforeTheSummaryArrivedFailsToLoadAndRetries() {
        ScheduleActivity a = open("-1");
        TestServer.await(() -> Screens.stateText(a) != null);
        assertEquals("加载失败，点击重试", Screens.stateText(a));

        a.findViewById(R.id.base_state_view).performClick();
        // The failure text clears as soon as the state view is tapped, before the retried request
        // answers.
        assertEquals(null, Screens.stateText(a));
        // Schedule -1 still cannot load, so the retry ends with state text again.
        TestServer.await(() -> Screens.stateText(a) != null);
    }
}
