/*
 * Seeds three attendance records for the current month and opens the attendance screen. It checks
 * the month's summary header and the first day row, then checks that a reused row shows an empty
 * leave time. Finally it moves the month picker back one month and expects the no-data view. The
 * punch helper writes straight into the server's attendance table, so seeding has to happen before
 * the activity starts and fetches.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.AttendanceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The current device's student's attendance by month. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends Me {

    /**
     * Adds one attendance record for student 101; the leave time may be an empty string, as the
     * third seeded day uses it.
     */
    private void punch(String date, String in, String out) {
        JsonObject day = new JsonObject();
        day.addProperty("studentId", 101);
        day.addProperty("punchDate", date);
        day.addProperty("goSchoolTime", in);
        day.addProperty("leaveSchoolTime", out);
        server.table("attendance").add(day);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theMonthsCountsAndDaysShowAndAMonthWithoutRecordsShowsNoData() {
        String month = CalendarUtil.getCurrentYM();
        // Removes the seeded records from the end backwards, so removing by index never skips one;
        // the counts checked below assume only the three records added here.
        for (int i = server.table("attendance").size() - 1; i >= 0; i--) {
            server.table("attendance").remove(i);
        }
        punch(month + "-01", "07:50", "16:40");
        punch(month + "-02", "08:10", "16:20");
        punch(month + "-03", "07:55", "");
        AttendanceActivity screen = Me.start(AttendanceActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_attendance);
        // Four adapter items are the header plus three days; waiting for more than two laid-out
        // children ensures the header and the first day row exist before they are read.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() > 2);
        View header = list.getChildAt(0);
        // From these three records the header is expected to show three punch days, one lateness,
        // no leave and one early leave.
        assertEquals("3日", text(header, R.id.tv_count_day));
        assertEquals("1次", text(header, R.id.tv_lateness));
        assertEquals("0次", text(header, R.id.tv_vacation));
        assertEquals("1次", text(header, R.id.tv_leave_early));
        assertEquals(month + "-01", text(list.getChildAt(1), R.id.tv_date));
        assertEquals("07:50", text(list.getChildAt(1), R.id.tv_enter_time));
        assertEquals("16:40", text(list.getChildAt(1), R.id.tv_out_time));
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(1); // reused for the day without a leave time
        // Binds the first day's holder to position 3, so the test passes only if a reused row
        // clears its leave time instead of keeping 16:40.
        list.getAdapter().bindViewHolder(recycled, 3);
        assertEquals("07:55", text(recycled.itemView, R.id.tv_enter_time));
        assertEquals("", text(recycled.itemView, R.id.tv_out_time));

        Me.click(screen.findViewById(R.id.ll_date));
        // Tapping one row below the wheel's middle moves to the previous month, as the date label
        // check confirms; no records were seeded for that month.
        Me.pickInWheel(1);
        assertEquals(CalendarUtil.getBeforeYM(month, 1), text(screen.getWindow().getDecorView(), R.id.tv_date));
        TestServer.await(() -> screen.findViewById(R.id.ll_nodata1).getVisibility() == View.VISIBLE);
        assertEquals("暂无考勤记录", text(screen.getWindow().getDecorView(), R.id.tv_nodata_msg1));
    }
}
