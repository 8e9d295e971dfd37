/*
 * Covers the leave screen: a submitted request is checked in the server's leaves table and in its
 * row of the record list. An end time before the start, or a missing reason, must be refused with
 * nothing stored. Every test opens the screen through open, which waits for the auditor name, so
 * input begins only after the screen's initial load. Leave years are taken relative to the current
 * year.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LeaveActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LeaveRecordListActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;
import com.valrerel.common.activity.view.BaseTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** A leave request to the class teacher and the list of requests. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends Me {
    /**
     * Read once per test instance; the tests pick times in the following year or the one after it.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The auditor label filling in marks the end of the screen's initial load.
     */
    private LeaveActivity open() {
        LeaveActivity leave = Me.start(LeaveActivity.class);
        TestServer.await(() -> "张老师".equals(text(leave.getWindow().getDecorView(), R.id.tv_auditor)));
        return leave;
    }

    /**
     * Sets the start to March 2 at 08:00 and the end to March 3 at 17:30 of the given years; an
     * end year earlier than the start year makes the end come before the start.
     */
    private void chooseTimes(LeaveActivity leave, int startYear, int endYear) {
        Me.click(leave.findViewById(R.id.v_start_bg));
        Me.pickTime(startYear, 3, 2, 8, 0);
        Me.click(leave.findViewById(R.id.v_end_bg));
        Me.pickTime(endYear, 3, 3, 17, 30);
    }

    @Test
    public void aSubmittedLeaveIsStoredForTheTeacherAndListedWithItsState() {
        LeaveActivity leave = open();
        View root = leave.getWindow().getDecorView();
        assertEquals("王家长", text(root, R.id.tv_leave_person));
        Me.click(leave.findViewById(R.id.ll_leave_type));
        // Taps one row below the wheel's middle to pick the leave type that is checked on the next
        // line.
        Me.pickInWheel(1);
        assertEquals("事假", text(root, R.id.tv_leave_type));
        chooseTimes(leave, year + 1, year + 1);
        ((EditText) leave.findViewById(R.id.et_leave_reason)).setText("家里有事");
        Me.click(leave.findViewById(R.id.tv_complete));
        TestServer.await(leave::isFinishing);
        assertEquals("请假申请已提交", Me.toast());
        JsonObject stored = server.table("leaves").get(0).getAsJsonObject();
        // The stored request is addressed to approval id 201.
        assertEquals("201", stored.get("approvalId").getAsString());
        assertEquals((year + 1) + "-03-02 08:00:00", stored.get("startTime").getAsString());
        for (String field : new String[]{"startTime", "endTime"}) { // as a server sending timestamps lists them
            // Replaces each date string with its millisecond timestamp as text, so the list has to
            // format the timestamps back into the same strings.
            stored.addProperty(field, CalendarUtil.dateToStamp(stored.get(field).getAsString(), "yyyy-MM-dd HH:mm:ss") + "");
        }
        // A copy with id 0 and an empty reason adds a second record; the list then shows two rows,
        // with the submitted one first.
        JsonObject earlier = stored.deepCopy();
        earlier.addProperty("id", 0);
        earlier.addProperty("leaveReason", "");
        server.table("leaves").add(earlier);

        LeaveActivity again = open();
        Me.click(((BaseTitleBar) again.findViewById(R.id.base_title_bar)).getRightText());
        LeaveRecordListActivity records = Me.next(again, LeaveRecordListActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_leave_record);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("事假", text(row, R.id.tv_leave_type));
        assertEquals((year + 1) + "-03-02 08:00:00", text(row, R.id.tv_start_date));
        assertEquals((year + 1) + "-03-03 17:30:00", text(row, R.id.tv_end_date));
        assertEquals("家里有事", text(row, R.id.tv_leave_reason));
        assertEquals("张老师", text(row, R.id.tv_auditor));
        assertEquals("待审核", text(row, R.id.tv_adopt_status));
        // The submit time is expected as the stored datetime in milliseconds, formatted with the
        // same pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(stored.get("datetime").getAsLong())),
                text(row, R.id.tv_date));
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1); // the row reused for the earlier leave
        // Rebinding has to overwrite the reason with empty text rather than keep the earlier row's
        // reason.
        assertEquals("", text(row, R.id.tv_leave_reason));
    }

    @Test
    public void anEndBeforeTheStartOrASickLeaveWithoutReasonIsRefusedAndNothingSent() {
        LeaveActivity leave = open();
        // The end year is before the start year, so submission is refused before anything is sent.
        chooseTimes(leave, year + 2, year + 1);
        Me.click(leave.findViewById(R.id.tv_complete));
        assertEquals("结束时间必须晚于开始时间", Me.toast());

        // With valid times and the reason field left empty, submission is refused with the reason
        // prompt.
        chooseTimes(leave, year + 1, year + 1);
        Me.click(leave.findViewById(R.id.tv_complete));
        assertEquals("请输入请假原因", Me.toast());
        // This condition already holds when the wait starts, so the wait only confirms that no
        // request was stored.
        TestServer.await(() -> server.table("leaves").size() == 0);
    }
}
