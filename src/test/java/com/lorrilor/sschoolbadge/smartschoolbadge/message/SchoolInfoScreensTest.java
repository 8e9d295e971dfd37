/*
 * Drives three message screens under Robolectric against a stub server that the Session rule
 * starts per test with a logged-in user. Each test starts an activity through Screens.start with
 * did and schoolName extras, waits for its RecyclerView to reach an exact row count, then reads
 * row texts by view id. The tests check the school info list's order and its click into the
 * schedule, the list without a schedule, the detail screen's three extras, and paging of the sport
 * list by repeated pull-ups.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static com.lorrilor.sschoolbadge.smartschoolbadge.message.Screens.DID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.ScheduleActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SchoolInfoActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SchoolInfoDetailActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SportInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens nothing in the app opens: the host starts them with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class SchoolInfoScreensTest {
    /**
     * Each test gets a fresh server and login, so a table edited in one test does not carry into
     * the next.
     */
    @Rule
    public final Screens.Session session = new Screens.Session();


    @Test
    public void schoolInfoListsTheScheduleSummaryThenTheClassesJobsAndOpensTheSchedule() {
        // The studentId extra is null here; only did and schoolName carry values.
        SchoolInfoActivity a = Screens.start(SchoolInfoActivity.class, Screens.extras(DID, null));
        // Exactly three rows: the schedule summary first, then two class jobs.
        Screens.awaitRows(a, 3);
        View summary = Screens.row(a, 0);
        assertEquals("三年级(2)班第一学期课程表", Screens.text(summary, R.id.tv_title));
        assertEquals("无摘要", Screens.text(summary, R.id.tv_content));
        assertEquals("三年级数学竞赛", Screens.text(Screens.row(a, 1), R.id.tv_title));
        assertEquals("秋游通知", Screens.text(Screens.row(a, 2), R.id.tv_title));

        // Clicking the summary should start ScheduleActivity; getNextStartedActivity returns the
        // intent Robolectric recorded, or null if nothing was started.
        summary.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("scheduleid"));
        assertEquals("2026-09-01", opened.getStringExtra("time"));
    }

    @Test
    public void schoolInfoWithoutAScheduleStillListsTheClassesJobs() {
        // The removal must come before the screen starts, because the screen reads the table when
        // it loads.
        session.server.table("schedules").remove(0);
        SchoolInfoActivity a = Screens.start(SchoolInfoActivity.class, Screens.extras(DID, null));
        // With no schedule there is no summary row, so the first class job moves up to row 0.
        Screens.awaitRows(a, 2);
        assertEquals("三年级数学竞赛", Screens.text(Screens.row(a, 0), R.id.tv_title));
    }

    @Test
    public void detailShowsItsExtras() {
        Bundle extras = new Bundle();
        extras.putString("title", "秋游通知");
        extras.putString("content", "周五全班去植物园秋游");
        extras.putString("time", "2026-10-08 10:00:00");
        // This screen has no list, so its texts are read from the window's decor view.
        View screen = Screens.start(SchoolInfoDetailActivity.class, extras).getWindow().getDecorView();
        assertEquals("秋游通知", Screens.text(screen, R.id.tv_title));
        assertEquals("周五全班去植物园秋游", Screens.text(screen, R.id.tv_infocontent));
        assertEquals("2026-10-08 10:00:00", Screens.text(screen, R.id.tv_infotime));
    }

    @Test
    public void sportInfoShowsDailyStepsAndKeepsLoadingMorePageAfterPage() {
        SportInfoActivity a = Screens.start(SportInfoActivity.class, Screens.extras(DID, null));
        // The first page holds 6 rows, newest day first, and each pull-up adds a page: 6, then 12,
        // then 13, so the last page holds a single row.
        Screens.awaitRows(a, 6);
        View newest = Screens.row(a, 0);
        assertEquals("2026-12-13", Screens.text(newest, R.id.tv_title));
        assertEquals("4300 步", Screens.text(newest, R.id.tv_content));

        // Each pull-up is followed by a wait for the new count, because the layout asks for no
        // further load-more until the previous load has ended.
        Screens.pullUp(a);
        Screens.awaitRows(a, 12);
        Screens.pullUp(a);
        Screens.awaitRows(a, 13);
    }
}
