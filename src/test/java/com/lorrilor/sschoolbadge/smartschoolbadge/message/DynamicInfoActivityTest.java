/*
 * Tests the join-request list of the dynamic info screen against the session's test server. state
 * reads a join request's state field by id, and swipeLeft fakes a finger drag across a row. The
 * first test serves a green PNG as applicant 1's portrait and gives the device's child a different
 * portrait. It then checks that row 0 shows green, which proves the row uses the applicant's own
 * image. The second test agrees to request 1, which sets its state to 1 and adds a member row for
 * user 2 on DID. It then swipe-deletes request 2, which removes the row at once and sets that
 * request's state to 2.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static com.lorrilor.sschoolbadge.smartschoolbadge.message.Screens.DID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.DynamicInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DynamicInfoActivityTest {
    @Rule
    public final Screens.Session session = new Screens.Session();


    private int state(String requestId) {
        // Reads the live server row, so repeated calls see the state changes that the screen's
        // requests make.
        return session.server.find("joinRequests", "id", requestId).get("state").getAsInt();
    }

    /** A finger drag to the left across the row, which opens its right menu. */
    private static void swipeLeft(View row) {
        float y = row.getHeight() / 2f;
        // The drag starts 20 px inside the right edge and moves left by 40 px ten times, 100 ms
        // apart, ending 400 px left of the start.
        float x = row.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x - 400, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRowShowsTheApplicantsOwnPortrait() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 bitmap filled with one colour makes any pixel of the decoded image, including its
        // centre, that colour.
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        session.server.file("img/applicant.png", png.toByteArray());
        session.server.find("joinRequests", "id", "1").addProperty("studentHeadimg", session.server.baseUrl() + "img/applicant.png");
        // the current device's child has a portrait of its own
        DeviceHelper.instance().getCurrentDev().setStudentHeadimg(
                session.server.find("students", "studentId", "101").get("studentHeadimg").getAsString());

        DynamicInfoActivity a = Screens.start(DynamicInfoActivity.class, Screens.extras(DID, "101"));
        Screens.awaitRows(a, 2);
        ImageView portrait = Screens.row(a, 0).findViewById(R.id.iv_portrait);
        // The portrait loads asynchronously, so the test waits until the view holds a bitmap
        // drawable before sampling it.
        TestServer.await(() -> portrait.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) portrait.getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void agreeAddsTheApplicantAndSwipeDeleteRejectsAndRemovesTheRow() {
        DynamicInfoActivity a = Screens.start(DynamicInfoActivity.class, Screens.extras(DID, "101"));
        Screens.awaitRows(a, 2);
        // Row 0 shows the name followed by the phone in brackets, while row 1 shows only the
        // number.
        assertEquals("李奶奶(13800138001)", Screens.text(Screens.row(a, 0), R.id.tv_name));
        assertEquals("13800138002", Screens.text(Screens.row(a, 1), R.id.tv_name));

        Screens.row(a, 0).findViewById(R.id.tv_gree).performClick();
        // Agreeing is confirmed on the server first; the member row checked below must link user 2
        // to this device.
        TestServer.await(() -> state("1") == 1);
        TestServer.await(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject member = session.server.find("members", "userId", "2");
        assertNotNull(member);
        assertEquals(DID, member.get("did").getAsString());

        View row = Screens.row(a, 1);
        swipeLeft(row);
        ViewGroup menu = row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        // swipe_right is the swipe library's right-menu container, and its first item is the
        // delete action.
        menu.getChildAt(0).performClick();
        // The row count is checked without waiting, so the row leaves the list before the server
        // answers.
        assertEquals(1, Screens.rows(a));
        TestServer.await(() -> state("2") == 2);
        TestServer.await(() -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
    }
}
