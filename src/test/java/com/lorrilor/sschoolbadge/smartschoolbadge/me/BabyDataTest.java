/*
 * Opens the child data screen in modify mode and checks the seeded student's fields. It then edits
 * the name, the height, weight, age and sex wheels and the address, picks a new portrait from a
 * PNG written locally, and saves. Afterwards it reads student 101 back from the server and expects
 * every edited value plus exactly one update event. Native graphics mode is set so that the Bitmap
 * created for the portrait is backed by real graphics.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.BabyDataActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The child's data in modify mode, as the me tab's menu opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabyDataTest extends Me {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the wheel dialog behind a row and taps one row below its middle, using this screen's
     * wheel and confirm ids instead of the defaults in Me.pickInWheel.
     */
    private static void wheel(BabyDataActivity screen, int row) {
        Me.click(screen.findViewById(row));
        Me.pickInWheel(R.id.lv_wheel, R.id.tv_complate, 1);
    }

    @Test
    public void theChildsDataIsChangedAndSavedAfterANewPortraitIsUploaded() throws Exception {
        Bundle bundle = new Bundle();
        // This extra opens the screen in modify mode, the mode the me tab's menu uses, in which
        // the current child's data is shown.
        bundle.putString("bundle_type", "bundle_modify_studenginfo");
        BabyDataActivity screen = Robolectric.buildActivity(BabyDataActivity.class, new Intent().putExtras(bundle)).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("王小明", text(root, R.id.tv_name));
        assertEquals("135cm", text(root, R.id.tv_height));
        assertEquals("30kg", text(root, R.id.tv_weight));
        assertEquals("男", text(root, R.id.tv_sex));
        assertEquals("三年级(2)班", text(root, R.id.tv_class));

        Me.click(screen.findViewById(R.id.tv_name));
        // The name is edited in a dialog and confirmed with its positive button.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_content)).setText("王晓明");
        Me.click(name.findViewById(R.id.rl_positive));
        // confirmed unmoved, the height wheel's index is that of the child's height
        Me.click(screen.findViewById(R.id.v_height_bg));
        WheelDialog height = (WheelDialog) ShadowDialog.getLatestDialog();
        Me.click(height.findViewById(R.id.tv_complate));
        // Confirming without moving keeps the child's 135, and an index of 135 - 60 = 75 means the
        // height wheel starts at 60 with one entry per centimetre.
        assertEquals("135", height.getSelectItme());
        assertEquals(135 - 60, height.getIndex());
        // Each call moves its wheel one row down from the child's value, which gives the 136 cm,
        // 31 kg, age and sex values checked after saving.
        wheel(screen, R.id.v_height_bg);
        wheel(screen, R.id.v_weight_bg);
        wheel(screen, R.id.v_age_bg);
        wheel(screen, R.id.v_sex_bg);
        ((EditText) screen.findViewById(R.id.et_address)).setText("幸福路1号");

        Me.click(screen.findViewById(R.id.civ_head));
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_tv));
        // The photo option starts a picker for a result; the test answers it with a file URI to a
        // 40x40 PNG written into the cache directory.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file URI back to the screen, as the picker would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Me.click(screen.findViewById(R.id.tv_complete));
        // The save has finished once the success toast appears, so the server record can be read
        // after this wait.
        TestServer.await(() -> "更改宝贝信息成功".equals(Me.toast()));
        JsonObject student = server.find("students", "studentId", "101");
        assertEquals("王晓明", student.get("studentName").getAsString());
        // each wheel opened at the child's value and moved one row down
        assertEquals(136, student.get("height").getAsInt());
        assertEquals(31, student.get("weight").getAsInt());
        assertEquals(10, student.get("studentAge").getAsInt());
        assertEquals(2, student.get("studentSex").getAsInt());
        assertEquals("幸福路1号", student.get("studentAddress").getAsString());
        // Only the suffix of the stored portrait path is asserted; it ends in .jpg even though a
        // PNG was picked.
        assertTrue(student.get("studentHeadimg").getAsString().endsWith(".jpg"));
        // The list has to equal exactly this one event, so a second post or any other event fails
        // the comparison.
        assertEquals(List.of(Action.ACTION_UPDATE_STUDENTINFO_SUCCESS), events);
    }
}
