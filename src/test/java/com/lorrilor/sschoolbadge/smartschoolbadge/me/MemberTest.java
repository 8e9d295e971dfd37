/*
 * Checks the member list of the current device and what its rows allow. It adds a second user and
 * a member row of type 2 for DID to the test server, then opens the member screen. The first row
 * is the viewer's own and cannot be swiped; the added member's row can. Deleting through that
 * row's right menu removes it on the server and in the adapter. Tapping the viewer's own row opens
 * the relation chooser, and the relation picked there shows up in that row once the chooser's
 * result is handed back.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ChoiceRelationActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.MemberActivity;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device's family members: the admin deletes another; one's own row changes the relation. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest extends Me {

    @Test
    public void theAdminDeletesAnotherMemberAndChangesOwnRelation() {
        // User id 2 is the one the member row below points at through userId.
        JsonObject grandma = new JsonObject();
        grandma.addProperty("id", 2);
        grandma.addProperty("name", "李奶奶");
        grandma.addProperty("phone", "13800138001");
        server.table("users").add(grandma);
        JsonObject member = new JsonObject();
        member.addProperty("did", DID);
        member.addProperty("userId", 2);
        member.addProperty("relationship", "奶奶");
        member.addProperty("type", 2);
        server.table("members").add(member);

        MemberActivity screen = Me.start(MemberActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_member);
        // The rows arrive from the server after the screen starts, so the rows are read only once
        // both exist.
        TestServer.await(() -> list.getChildCount() == 2);
        // The viewer's own row comes first and the added member second, as the name check on the
        // second row confirms.
        SwipeMenuLayout own = (SwipeMenuLayout) list.getChildAt(0);
        SwipeMenuLayout other = (SwipeMenuLayout) list.getChildAt(1);
        assertEquals("李奶奶", ((TextView) other.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(own.isSwipeEnable());
        assertTrue(other.isSwipeEnable());

        // With a duration of zero and one computeScroll call, the scroll finishes at once, so the
        // menu is open before its button is clicked.
        other.smoothOpenRightMenu(0);
        other.computeScroll();
        // swipe_right is the swipe library's right-menu container, and its first child is the
        // delete action used here.
        Me.click(((ViewGroup) other.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
        TestServer.await(() -> "删除成功".equals(Me.toast()));
        // After the delete, one members row for DID remains on the server and one row remains in
        // the adapter.
        assertEquals(1, Me.where(server, "members", "did", DID));
        assertEquals(1, list.getAdapter().getItemCount());

        // swipe_content wraps the row's own layout, so this click reaches the row itself and not
        // its menu.
        Me.click(((ViewGroup) list.getChildAt(0).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0));
        ChoiceRelationActivity choice = Me.next(screen, ChoiceRelationActivity.class);
        RecyclerView relations = choice.findViewById(R.id.rv_choice_relation);
        Me.click(relations.getChildAt(1));
        // The chosen relation is read back from the chooser, so the final check does not depend on
        // the order of the relation list.
        String relation = ((TextView) choice.findViewById(R.id.tv_relation)).getText().toString();
        Me.click(((BaseTitleBar) choice.findViewById(R.id.base_title_bar)).getRightText());
        TestServer.await(choice::isFinishing);
        // Robolectric does not pass a finished activity's result to its caller, so its result code
        // and intent are delivered by hand.
        shadowOf(screen).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        TestServer.await(() -> relation.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_relation)).getText().toString()));
    }
}
