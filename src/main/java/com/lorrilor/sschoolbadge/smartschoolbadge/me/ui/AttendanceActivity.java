/*
 * Shows one month of attendance for the student of the current device: a header with photo, name,
 * school and monthly counts above a list of records. initView shows the current year-month and
 * requests it from the presenter. showData builds the header and list from a result, or switches
 * to the no-data panel. Picking a month from the date row, or tapping the failure panel, requests
 * that month again. Only one of the list and the no-data panel is visible at a time.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.AttendanceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.AttendancePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter.AttendanceRecordListAdatper;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CheckImageView;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class AttendanceActivity extends BKMVPActivity<AttendancePresenter> {
    /**
     * Replaced by a new instance on every non-empty result.
     */
    private AttendanceRecordListAdatper attendanceRecordListAdatper;
    @BindView(R.id.rv_attendance)
    RecyclerView rvAttendance;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_nodata1)
    ImageView ivNodata1;
    @BindView(R.id.tv_nodata_msg1)
    TextView tvNodataMsg1;
    @BindView(R.id.ll_nodata1)
    LinearLayout llNodata1;
    /**
     * True only after showFailureView1 with loadAgain true; showNoDataView1 sets it back to false,
     * so a tap on the panel no longer retries even though its listener stays attached.
     */
    private boolean mLoadAgain1 = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Must follow setContentView, since binding looks views up in the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    public AttendancePresenter initPresenter(Context context) {
        return new AttendancePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("考勤");
        rvAttendance.setLayoutManager(new LinearLayoutManager(this));
        // tvDate holds the month string that reload1 later reads back as the request month, so its
        // text must stay in the format getAttendance takes.
        tvDate.setText(CalendarUtil.getCurrentYM());
        // With no current device only a toast is shown and no request is made.
        if (DeviceHelper.instance().getCurrentDev() == null) {
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
            return;
        }
        // The student id is turned into a string by concatenating it with "".
        getPresenter().getAttendance(CalendarUtil.getCurrentYM(), DeviceHelper.instance().getCurrentDev().getStudentId() + "");
    }


    public void showData(AttendanceInfo attendanceInfo) {
        // A null result shows the no-data panel without building a header.
        if (attendanceInfo == null) {
            showNoDataView1(getResources().getString(R.string.noattendancerecord));
            return;
        }
        // Inflated with a null parent, so the layout_* attributes of the header's root are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.header_attendance, null);
        CheckImageView checkImageView = view.findViewById(R.id.civ_head);
        ImageUtils.showImage(this, DeviceHelper.instance().getCurrentDev().getStudentHeadimg(), checkImageView);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
        TextView tvSchool = view.findViewById(R.id.tv_school);
        tvSchool.setText(DeviceHelper.instance().getCurrentDev().getSchoolName());
        TextView tvCountDay = view.findViewById(R.id.tv_count_day);
        // Each count is its number followed by a unit string, e.g. 20 followed by the day string.
        tvCountDay.setText(attendanceInfo.getGoSchoolDay() + getResources().getString(R.string.day));
        TextView tvLate = view.findViewById(R.id.tv_lateness);
        tvLate.setText(attendanceInfo.getLateCountDay() + getResources().getString(R.string.time));
        TextView tvVacation = view.findViewById(R.id.tv_vacation);
        tvVacation.setText(attendanceInfo.getLeavCountDay() + getResources().getString(R.string.time));
        TextView tvEarly = view.findViewById(R.id.tv_leave_early);
        tvEarly.setText(attendanceInfo.getEarlyCountDay() + getResources().getString(R.string.time));
        // The header is attached only when there are records; with an empty record list the
        // summary counts are not shown, because the whole list is hidden.
        if (attendanceInfo.getAttendanceVots() == null || attendanceInfo.getAttendanceVots().size() == 0) {
            showNoDataView1(getResources().getString(R.string.noattendancerecord));
        } else {
            showDataView1();
            // A fresh adapter per result means switching month replaces the old rows and header
            // instead of adding a second header.
            attendanceRecordListAdatper = new AttendanceRecordListAdatper(R.layout.item_attendance, attendanceInfo.getAttendanceVots());
            rvAttendance.setAdapter(attendanceRecordListAdatper);
            attendanceRecordListAdatper.addHeaderView(view);
        }
    }

    @OnClick(R.id.ll_date)
    public void onViewClicked() {
        List<String> list = new ArrayList<>();
        String currentDate = CalendarUtil.getCurrentYM();
        list.add(currentDate);
        // Index 0 is the current month and index i is i months earlier, giving 20 entries from the
        // current month back to 19 months before it.
        for (int i = 1; i < 20; i++) {
            String date = CalendarUtil.getBeforeYM(currentDate, i);
            list.add(date);
        }
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog(this);
        wheelPickerDialog.setResultCallback(new WheelPickerDialog.ResultCallback() {
            @Override
            public void result(String result) {
                tvDate.setText(result);
                // If no device is current when a month is chosen, only the label changes.
                if (DeviceHelper.instance().getCurrentDev() == null) {
                    return;
                }
                getPresenter().getAttendance(result, DeviceHelper.instance().getCurrentDev().getStudentId() + "");
            }
        });
        wheelPickerDialog.setBigByScreen(1.0f, 0f);
        wheelPickerDialog.setGravity(Gravity.BOTTOM);
        wheelPickerDialog.setCyclic(false);
        wheelPickerDialog.show();
        // Selects index 0, the current month.
        wheelPickerDialog.setData(list, 0);
    }

    public void showFailure(String msg) {
        // Shows the panel with retry enabled, so tapping it calls reload1; the loading dialog is
        // also closed.
        showFailureView1(getResources().getString(R.string.failloadagain), true);
        dismissProgressDialog();
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * Requests again the month tvDate shows.
     */
    public void reload1() {
        // Shows the list again before requesting, so a failure panel is hidden while the new
        // request runs.
        reloadData1();
        if (DeviceHelper.instance().getCurrentDev() == null) {
            ToastUtils.showToast(AttendanceActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        if (DeviceHelper.instance().getCurrentDev() == null) {
            return;
        }
        // The month comes from tvDate, i.e. the month last set by initView or the picker.
        getPresenter().getAttendance(tvDate.getText().toString(), DeviceHelper.instance().getCurrentDev().getStudentId() + "");
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    public void showNoDataView1(String msg) {
        // Clearing the flag turns the panel's retry tap into a no-op.
        mLoadAgain1 = false;
        llNodata1.setVisibility(View.VISIBLE);
        rvAttendance.setVisibility(View.GONE);
        ivNodata1.setImageResource(R.drawable.ic_nodata);
        // An empty msg keeps whatever text the panel showed before.
        if (!TextUtils.isEmpty(msg)) {
            tvNodataMsg1.setText(msg);
        }
    }

    public void showFailureView1(String msg, boolean loadAgain) {
        mLoadAgain1 = loadAgain;
        llNodata1.setVisibility(View.VISIBLE);
        rvAttendance.setVisibility(View.GONE);
        ivNodata1.setImageResource(R.drawable.failure);
        if (!TextUtils.isEmpty(msg)) {
            tvNodataMsg1.setText(msg);
        }
        // The listener is attached only when retry is enabled, and it checks the flag again at
        // click time, so a later showNoDataView1 disables it.
        if (mLoadAgain1) {
            llNodata1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mLoadAgain1) {
                        reload1();
                    }
                }
            });
        }
    }

    public void reloadData1() {
        showDataView1();
    }

    /**
     * Leaves the panel's image and text as they were.
     */
    public void showNoDataView1() {
        llNodata1.setVisibility(View.VISIBLE);
        rvAttendance.setVisibility(View.GONE);
    }

    public void showDataView1() {
        rvAttendance.setVisibility(View.VISIBLE);
        llNodata1.setVisibility(View.GONE);
    }
}
