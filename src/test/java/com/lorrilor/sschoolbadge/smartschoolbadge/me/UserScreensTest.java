/*
 * Drives three settings screens for the signed-in user, whose server row has id 1. The user info
 * screen shows the phone and the name. Its edit screen refuses an empty name and saves a new name
 * both to the server and to the shared preferences. The password screen enables its button only
 * when all three fields are filled. It refuses a bad old password and a mismatched confirmation
 * before any server call, reports a server-side refusal, and on success logs out. The feedback
 * screen enables sending only once there is text, and the sent text lands in the server's
 * feedbacks table.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.ChangeUserNameActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.FeedbackActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.ResetPwdActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.UserInfoActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** User info, name, password and feedback (settings' screens). */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends Me {
    @Test
    public void userInfoShowsPhoneAndNameAndANewNameIsSavedOnTheServerAndInThePrefs() {
        UserInfoActivity info = Me.start(UserInfoActivity.class);
        assertEquals("13800138000", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("王家长", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        Me.click(info.findViewById(R.id.iv_into));
        ChangeUserNameActivity change = Me.next(info, ChangeUserNameActivity.class);
        EditText name = change.findViewById(R.id.et_name);
        // The edit screen starts with the current name already filled in.
        assertEquals("王家长", name.getText().toString());
        // On the edit screen, iv_into empties the field, which is why the save that follows meets
        // an empty name.
        Me.click(change.findViewById(R.id.iv_into));
        Me.click(((com.valrerel.common.activity.view.BaseTitleBar) change.findViewById(R.id.base_title_bar)).getRightText());
        // The toast is read with no waiting, so the empty-name check happens on the spot, before
        // any request.
        assertEquals("姓名不能为空", Me.toast());

        name.setText("王爸爸");
        Me.click(((com.valrerel.common.activity.view.BaseTitleBar) change.findViewById(R.id.base_title_bar)).getRightText());
        // The screen closes only after the server accepts, so waiting for it to finish orders the
        // checks that follow.
        TestServer.await(change::isFinishing);
        assertEquals("修改成功", Me.toast());
        assertEquals("王爸爸", server.find("users", "id", "1").get("name").getAsString());
        assertEquals("王爸爸", SharedPreferencesManager.getString("username"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndANewOneLogsOut() {
        ResetPwdActivity reset = Me.start(ResetPwdActivity.class);
        TextView complete = reset.findViewById(R.id.tv_complete);
        ((EditText) reset.findViewById(R.id.et_old_pwd)).setText("654321");
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("abcdef");
        // With only the old and new fields filled, the button stays disabled; filling the
        // confirmation enables it.
        assertFalse(complete.isEnabled());
        ((EditText) reset.findViewById(R.id.et_confirm_pwd)).setText("abcdef");
        assertTrue(complete.isEnabled());
        Me.click(complete);
        // This refusal is asserted with no waiting, so the wrong old password is caught before any
        // request.
        assertEquals("旧密码输入不对", Me.toast());

        ((EditText) reset.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) reset.findViewById(R.id.et_confirm_pwd)).setText("abcdeg");
        Me.click(complete);
        // With a correct old password, a confirmation that differs from the new password is
        // refused next, also at once.
        assertEquals("两次输入密码不一致", Me.toast());

        ((EditText) reset.findViewById(R.id.et_confirm_pwd)).setText("abcdef");
        // The local check passes with 123456 while the server row now holds another password, so
        // the refusal awaited below comes from the server, and the stored password stays
        // unchanged.
        server.find("users", "id", "1").addProperty("password", "000000");
        Me.click(complete);
        TestServer.await(() -> "旧密码错误".equals(Me.toast()));
        assertEquals("000000", server.find("users", "id", "1").get("password").getAsString());

        server.find("users", "id", "1").addProperty("password", "123456");
        Me.click(complete);
        TestServer.await(reset::isFinishing);
        assertEquals("修改成功", Me.toast());
        assertEquals("abcdef", server.find("users", "id", "1").get("password").getAsString());
        // A successful change clears the session: the userid preference becomes -1, the device
        // list empties, and exactly one logout action is posted.
        assertEquals(-1, SharedPreferencesManager.getLong("userid", 0));
        assertTrue(DeviceHelper.instance().isDevsEmpty());
        assertEquals(List.of(Action.ACTION_LOGOUT), events);
    }

    @Test
    public void feedbackIsSentOnlyWithTextAndStored() {
        FeedbackActivity feedback = Me.start(FeedbackActivity.class);
        TextView complete = feedback.findViewById(R.id.tv_complete);
        assertFalse(complete.isEnabled());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("定位很准");
        // Any text in the feedback field enables the button.
        assertTrue(complete.isEnabled());
        Me.click(complete);
        TestServer.await(() -> "提交成功".equals(Me.toast()));
        assertEquals("定位很准", server.table("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }
}
