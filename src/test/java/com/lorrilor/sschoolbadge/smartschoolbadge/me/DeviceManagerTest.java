/*
 * Drives the device manager and the screens it opens: reading the badge's state, confirming a
 * remote shutdown and an unbind, choosing a location mode and saving a power schedule. A fourth
 * test runs the school selector dialog in multi mode and deselects rows. Screens are started
 * through Me, and a screen opened by a click is followed with Me.next. The tests then check the
 * server tables those screens wrote. The location and selector tests read rows by position, so
 * they wait for the lists to be filled and laid out first.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.SelectInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.DeviceManagerActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LocationModelActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.OpenShutDownActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.UserInfoActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.fragment.SelectedFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.fragment.SelectorFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.SelectorDialog;
import com.valrerel.common.activity.view.BaseTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The device manager and the screens it opens: location mode, power schedule; the school selector in multi mode. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest extends Me {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theBadgesStateShowsAndShutdownAndUnbindAreConfirmed() {
        DeviceManagerActivity screen = Me.start(DeviceManagerActivity.class);
        View root = screen.getWindow().getDecorView();
        // The battery text turning to 80 marks that the device fetch has filled the screen, so the
        // remaining fields are read only after it.
        TestServer.await(() -> "80".equals(text(root, R.id.tv_eq)));
        assertEquals(DID, text(root, R.id.tv_dev_imei));
        assertEquals("2026-09-01 08:00:00", text(root, R.id.tv_activation_time));
        assertEquals("2028-09-01 08:00:00", text(root, R.id.tv_expire_time));
        assertEquals("更新于2026-12-01 08:00:00", text(root, R.id.tv_time));

        Me.click(screen.findViewById(R.id.ll_shutdown_away));
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_positive));
        TestServer.await(() -> "远程关机指令已发送".equals(Me.toast()));
        // Exactly one shutdown record for this DID means the confirmed dialog sent a single
        // command.
        assertEquals(1, Me.where(server, "shutdowns", "did", DID));

        Me.click(screen.findViewById(R.id.ll_unbind));
        // The unbind dialog confirms with a different button id than the shutdown dialog.
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_confirm));
        TestServer.await(screen::isFinishing);
        assertEquals("解除绑定成功", Me.toast());
        assertEquals(List.of(Action.ACTION_DELETE_DEVICE_SUCCESS), events);
        // After unbinding, the device row is gone from the server table, so find returns null.
        assertEquals(null, server.find("devices", "did", DID));
    }

    /**
     * Works only for a position that has a bound holder; for any other position
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    private static View row(LocationModelActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_model);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the last of the four mode rows whose check mark is visible, or -1 if none is; all
     * four rows must already be bound.
     */
    private static int checkedRow(LocationModelActivity screen) {
        int checked = -1;
        for (int i = 0; i < 4; i++) {
            checked = row(screen, i).findViewById(R.id.iv_checked).getVisibility() == View.VISIBLE ? i : checked;
        }
        return checked;
    }

    @Test
    public void aConfirmedLocationModeIsStoredAndShownCheckedNextTime() {
        DeviceManagerActivity manager = Me.start(DeviceManagerActivity.class);
        Me.click(manager.findViewById(R.id.ll_loaction));
        LocationModelActivity screen = Me.next(manager, LocationModelActivity.class);
        // The seeded device's mode shows as the checked row 1.
        TestServer.await(() -> checkedRow(screen) == 1);

        Me.click(row(screen, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Me.click(dialog.findViewById(R.id.view_dialog_yes));
        TestServer.await(screen::isFinishing);
        assertEquals("设置成功", Me.toast());
        // Choosing row 0 stores locMode 3, while locMode 2 later shows at row 2, so a row's
        // position and its stored value are not the same number for every row.
        assertEquals(3, server.find("devices", "did", Me.DID).get("locMode").getAsInt());

        LocationModelActivity again = Me.start(LocationModelActivity.class);
        // The freshly started screen shows row 0 checked without any wait.
        assertEquals(0, checkedRow(again));
        // Changing the server record directly lets the next screen show that it reads the mode
        // from the server and not from the choice made above.
        server.find("devices", "did", Me.DID).addProperty("locMode", 2);
        LocationModelActivity third = Me.start(LocationModelActivity.class);
        TestServer.await(() -> checkedRow(third) == 2);
        // Completing without touching a row leaves locMode 2 stored.
        Me.click(third.findViewById(R.id.tv_complete));
        TestServer.await(third::isFinishing);
        assertEquals(2, server.find("devices", "did", Me.DID).get("locMode").getAsInt());
    }

    @Test
    public void thePowerScheduleIsSavedWithEachTimesOwnSwitch() {
        DeviceManagerActivity manager = Me.start(DeviceManagerActivity.class);
        Me.click(manager.findViewById(R.id.ll_open_shutdown));
        OpenShutDownActivity screen = Me.next(manager, OpenShutDownActivity.class);
        // Only the open switch is toggled; the saved record then expects startType 1, while the
        // untouched close time keeps type 2 and 12:00.
        Me.click(screen.findViewById(R.id.iv_open));
        Me.click(screen.findViewById(R.id.tv_open_time));
        // The -1 values leave year, month and day unchanged, so only the hour and minute are set
        // to 07:30.
        Me.pickTime(-1, -1, -1, 7, 30);
        assertEquals("07:30", ((TextView) screen.findViewById(R.id.tv_open_time)).getText().toString());
        // The title bar's right text is the save action for the schedule.
        Me.click(((BaseTitleBar) screen.findViewById(R.id.base_title_bar)).getRightText());
        TestServer.await(screen::isFinishing);
        assertEquals("设置成功", Me.toast());
        JsonObject schedule = server.table("powerSchedules").get(0).getAsJsonObject();
        assertEquals("07:30", schedule.get("startTime").getAsString());
        assertEquals(1, schedule.get("startType").getAsInt());
        assertEquals("12:00", schedule.get("endTime").getAsString());
        assertEquals(2, schedule.get("endType").getAsInt());
    }

    /** An item a caller hands a multi selector as selectable (its tag comes with the parcelled list). */
    private static SelectInfo finishItem(String name) {
        // Writes the name twice and then the tag, in the order SelectInfo.CREATOR reads them;
        // rewinding to position 0 first is required, or reading would start after the written
        // data.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(name);
        parcel.writeString(name);
        parcel.writeString("finish");
        parcel.setDataPosition(0);
        return SelectInfo.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void aMultiSelectorDropsADeselectedRowAndKeepsTheOthers() {
        // Both fragments keep their data in static state, so it is cleared first to keep earlier
        // tests from leaking selections into this one.
        SelectorFragment.clearData();
        SelectedFragment.mSelectInfos.clear();
        SelectorDialog selector = new SelectorDialog();
        List<String> finished = new ArrayList<>();
        selector.setCallBack(new SelectorDialog.ICallback() {
            @Override
            public ArrayList<SelectInfo> getNextSelectList(int position, int selectedPosition, String selectedName) {
                return null;
            }

            @Override
            public ArrayList<SelectInfo> getNextSelectList(int position, String selectedId) {
                return null;
            }

            @Override
            public ArrayList<SelectInfo> getNextSelectList(int position, String selectedName, String selectedId) {
                selector.setNextSelectlist(null, false); // a school has no next level
                return null;
            }

            @Override
            public void clearData() {
            }

            @Override
            public void finish(String[][] selectedName, String[][] selectedId) {
                // Collects the first name of every row of the result; with a select count of 3 the
                // unused third row gives an empty name, as the final assertion expects.
                for (String[] row : selectedName) {
                    finished.add(row[0]);
                }
            }

            @Override
            public void finish(String[] selectedName, String[] selectedId) {
            }
        });
        selector.setSelectName(null);
        selector.setmType("multi");
        // At most three schools may be chosen, and the finish result keeps three rows even when
        // only two are chosen.
        selector.setSelectCount(3);
        selector.setLevel(1);
        ArrayList<SelectInfo> schools = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            schools.add(finishItem("学校" + i));
        }
        selector.setInitSelecList(schools);
        // The dialog fragment needs a host's fragment manager, which the user info screen supplies
        // here.
        selector.show(Me.start(UserInfoActivity.class).getSupportFragmentManager(), "tag");
        ShadowLooper.idleMainLooper();
        ListView list = null;
        // Finds the selector's list among the dialog's child fragments; if none is a
        // SelectorFragment, the list stays null and the clicks below throw.
        for (Fragment f : selector.getChildFragmentManager().getFragments()) {
            list = f instanceof SelectorFragment ? f.getView().findViewById(R.id.lv_content) : list;
        }
        for (int position : new int[]{0, 1, 0, 2}) { // 学校0 picked and dropped again
            // The item click passes no view and uses the position as the id as well, and each
            // click is followed by idling the looper.
            list.performItemClick(null, position, position);
            ShadowLooper.idleMainLooper();
        }
        // The looper is idled after setSelection so the scroll takes effect before row 11 is
        // clicked.
        list.setSelection(11);
        ShadowLooper.idleMainLooper();
        for (int position : new int[]{11, 11}) { // the last one, scrolled to, picked and dropped
            list.performItemClick(null, position, position);
            ShadowLooper.idleMainLooper();
        }
        List<String> selected = new ArrayList<>();
        for (SelectInfo info : SelectedFragment.mSelectInfos) {
            selected.add(info.getName());
        }
        // Selection order follows the order of the taps; the first and last schools are gone after
        // being tapped twice.
        assertEquals(List.of("学校1", "学校2"), selected);
        selector.getView().findViewById(R.id.tv_finish).performClick();
        assertEquals(List.of("学校1", "学校2", ""), finished);
    }
}
