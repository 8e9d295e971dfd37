/*
 * Lists the leave records of the student linked to the current device. initView sets up a vertical
 * list and asks the presenter for records by student id, but only when a device with a non-empty
 * did is present. The presenter answers through showData or showFailure and controls the loading
 * dialog through showAddLoading and dismissDialog. reloadData sends the same request again.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.LeaveRecordPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter.LeaveRecordListAdatper;

import java.util.List;

/**
 * 请假记录
 */

public class LeaveRecordListActivity extends BKMVPActivity<LeaveRecordPresenter> {
    @BindView(R.id.rv_leave_record)
    RecyclerView rvLeaveRecord;
    LinearLayoutManager linearLayoutManager;
    private LeaveRecordListAdatper recordListAdatper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_record);
        // Binding must come after setContentView, because it looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
    }


    @Override
    public LeaveRecordPresenter initPresenter(Context context) {
        return new LeaveRecordPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("请假记录");
        linearLayoutManager = new LinearLayoutManager(this);
        rvLeaveRecord.setLayoutManager(linearLayoutManager);
        if (DeviceHelper.instance().getCurrentDev() == null) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        // A device with an empty did is treated as not added, even though the query itself uses
        // the student id.
        if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getLeaveRecord(DeviceHelper.instance().getCurrentDev().getStudentId() + "");
        } else
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
    }

    public void showData(List<LeaveRecordInfo> data) {
        // A null or empty list shows the no-records view instead of the list; otherwise a new
        // adapter replaces any earlier one.
        if (data == null || data.size() == 0) {
            showNoDataView(getResources().getString(R.string.noleaveinfo));
            return;
        }
        recordListAdatper = new LeaveRecordListAdatper(R.layout.item_leave_record, data, this);
        rvLeaveRecord.setAdapter(recordListAdatper);
    }

    public void showFailure(String msg) {
        // Replaces the list with the base class failure view, which shows the load-again text.
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    @Override
    public void reloadData() {
        // Runs the base reload first, then fetches again by student id; unlike initView, this path
        // checks only that a device exists, not its did.
        super.reloadData();
        if (DeviceHelper.instance().getCurrentDev() == null) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        getPresenter().getLeaveRecord(DeviceHelper.instance().getCurrentDev().getStudentId() + "");
    }
}
