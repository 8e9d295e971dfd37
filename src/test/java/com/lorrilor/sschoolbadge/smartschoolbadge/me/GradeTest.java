/*
 * Tops up student 101's grades to nine records and opens the grades screen. It expects a first
 * page of six with the last added exam at the top, then pulls up on the refresh layout and waits
 * for the remaining three.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.GradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grades screen, started by the host: the student's grades, six a page. */
@RunWith(RobolectricTestRunner.class)
public class GradeTest extends Me {

    @Test
    public void theStudentsGradesComePageByPage() {
        int seeded = Me.where(server, "grades", "studentId", "101");
        // Adds only as many records as are needed to reach nine, whatever the seed holds; with 2
        // seeded, seven are added, numbered 1 to 7 with exam days 11 to 17 and scores 81 to 87.
        for (int i = 1; i <= 9 - seeded; i++) {
            JsonObject grade = new JsonObject();
            grade.addProperty("studentId", 101);
            grade.addProperty("examName", "单元测验" + i);
            grade.addProperty("subject", "英语");
            grade.addProperty("score", String.valueOf(80 + i));
            grade.addProperty("examTime", "2026-12-" + (10 + i));
            server.table("grades").add(grade);
        }
        GradeActivity screen = Me.start(GradeActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // The highest-numbered added exam, which also has the latest exam date, is expected at
        // position 0.
        assertEquals("单元测验" + (9 - seeded),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exam_name)).getText());

        View refresh = screen.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // Dispatches an upward drag from y 300 to y 150 on the refresh layout, a pull-up gesture
        // meant to load the next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 150, 0));
        // Nine items mean the second page brought the remaining three and appended them to the
        // first six.
        TestServer.await(() -> list.getAdapter().getItemCount() == 9);
    }
}
