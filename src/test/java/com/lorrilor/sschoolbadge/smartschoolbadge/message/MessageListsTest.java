/*
 * Checks the list screens reached from the school hub, and the system message list. fromHub adds
 * the hub's title to the usual device and student extras. Homework shows ten rows, newest first,
 * under the passed title, and pulling up appends the eleventh, the oldest. A student without
 * homework gets the empty-state text. An empty device id produces a toast asking to add a device
 * and no dialog. Notices, grades and system messages are checked through the text of their first
 * rows.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static com.lorrilor.sschoolbadge.smartschoolbadge.message.Screens.DID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.HomeworkActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.NoticeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.StuGradeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SystemInfoActivity;
import com.valrerel.common.activity.view.BaseTitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hub's homework, grade and notice lists, and the system messages of the message tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {
    @Rule
    public final Screens.Session session = new Screens.Session();


    private static Bundle fromHub(String did, String studentId, String title) {
        // The title travels with the extras, and the homework test reads it back from the title
        // bar.
        Bundle extras = Screens.extras(did, studentId);
        extras.putString("title", title);
        return extras;
    }

    @Test
    public void homeworkShowsTheStudentsFirstPageNewestFirstAndPullingUpLoadsTheNext() {
        HomeworkActivity a = Screens.start(HomeworkActivity.class, fromHub(DID, "101", "三年级(2)班作业"));
        // The first page holds ten rows, so item 11 is newest and item 1 lies beyond the first
        // page.
        Screens.awaitRows(a, 10);
        assertEquals("三年级(2)班作业", ((BaseTitleBar) a.findViewById(R.id.base_title_bar)).getTitleText());
        View first = Screens.row(a, 0);
        assertEquals("第11次作业", Screens.text(first, R.id.tv_title));
        assertEquals("完成练习册第11页", Screens.text(first, R.id.tv_content));

        Screens.pullUp(a);
        Screens.awaitRows(a, 11);
        // After pulling up, the oldest item, number 1, is appended as row index 10.
        assertEquals("第1次作业", Screens.text(Screens.row(a, 10), R.id.tv_title));
    }

    @Test
    public void aStudentWithNoHomeworkSeesTheNoDataTextAndNoDeviceSendsNothing() {
        HomeworkActivity none = Screens.start(HomeworkActivity.class, fromHub(Screens.DID2, "102", "作业"));
        // The state view's text is null until the empty result arrives, so the test waits for it
        // to become non-null.
        TestServer.await(() -> Screens.stateText(none) != null);
        assertEquals("暂无消息", Screens.stateText(none));

        // Clearing recorded dialogs here makes the null check below concern only the screen that
        // follows.
        ShadowDialog.reset();
        Screens.start(HomeworkActivity.class, fromHub("", "101", "作业"));
        // Idling the main looper runs the work posted during start, so the toast exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先添加设备", ShadowToast.getTextOfLatestToast());
        // With no device, the screen toasts and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noticesShowTheSchoolsNotices() {
        NoticeActivity a = Screens.start(NoticeActivity.class, fromHub(DID, "101", "实验小学通知"));
        Screens.awaitRows(a, 1);
        assertEquals("国庆放假通知", Screens.text(Screens.row(a, 0), R.id.tv_title));
    }

    @Test
    public void gradesShowTheStudentsScores() {
        StuGradeActivity a = Screens.start(StuGradeActivity.class, fromHub(DID, "101", "三年级(2)班成绩"));
        Screens.awaitRows(a, 2);
        View first = Screens.row(a, 0);
        assertEquals("期中考试 数学", Screens.text(first, R.id.tv_title));
        // The score column shows the score with its unit suffix appended.
        assertEquals("98分", Screens.text(first, R.id.tv_content));
    }

    @Test
    public void systemMessagesOfTheDeviceNewestFirst() {
        SystemInfoActivity a = Screens.start(SystemInfoActivity.class, Screens.extras(DID, "101"));
        Screens.awaitRows(a, 2);
        // The newer message, about low battery, comes first.
        assertEquals("设备电量低于20%", Screens.text(Screens.row(a, 0), R.id.tv_content));
        assertEquals("王小明离开了学校", Screens.text(Screens.row(a, 1), R.id.tv_content));
    }
}
