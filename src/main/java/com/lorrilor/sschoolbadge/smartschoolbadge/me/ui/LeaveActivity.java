/*
 * Lets a user file a leave request for the student linked to the current device. initView fills
 * the title bar, the applicant name and the leave type names, then asks the presenter for the
 * approving teacher. The presenter answers through showTeacherInfo, which stores the teacher id
 * and decides whether submission is allowed. Taps on the type row and on the start and end rows
 * open pickers that write their choices into the text views and into mLeaveType. The submit tap
 * checks the fields in order, builds a LeaveParams from them and passes it to the presenter, whose
 * result returns through showApplySuccess or showMsg.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.LeaveConstants;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveParams;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.TeacherInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.LeavePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TimeUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CustomDatePicker;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假
 */

public class LeaveActivity extends BKMVPActivity<LeavePresenter> {
    @BindView(R.id.tv_leave_person)
    TextView tvLeavePerson;//请假人
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;//请假类型
    @BindView(R.id.tv_auditor)
    TextView tvAuditor;//审核人
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;//开始日期
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;//结束日期
    @BindView(R.id.et_leave_reason)
    EditText etLeaveReason;//请假原因
    /**
     * Display names for the leave types, taken from the first three entries of
     * LeaveConstants.LEAVETYPENAMES; the name at position i stands for type code i+1.
     */
    private List<String> leaveList;//请假类型
    /**
     * Approver id set by showTeacherInfo; it stays 0 until a teacher reply arrives and is sent as
     * text in LeaveParams.
     */
    private long mTeacherId = 0;//老师id
    /**
     * Leave type code sent with the request; it starts at "1", the only type whose request needs a
     * reason.
     */
    private String mLeaveType = "1";//请假类型编号
    /**
     * Set only by showTeacherInfo; submission is refused while it is false.
     */
    private boolean isThacher = false;//老师是否存在

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
    }

    @Override
    public LeavePresenter initPresenter(Context context) {
        return new LeavePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("请假");
        mTitleBar.showRightText();
        mTitleBar.setRightText("查看记录");
        String username = SharedPreferencesManager.getString("username");
        // Shows the stored username if there is one; the user's name set further down replaces it.
        if (!TextUtils.isEmpty(username))tvLeavePerson.setText(username);
        leaveList = new ArrayList<>();
        // Resolves exactly three type names, and the lookup in the type picker callback also walks
        // exactly three entries.
        for (int i = 0; i < 3; i++) {
            leaveList.add(getResources().getString(LeaveConstants.LEAVETYPENAMES[i]));

        }

        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                openActivity(LeaveRecordListActivity.class);
            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
        tvLeavePerson.setText(UserHelper.instance().getUser().getName());
        // Without a current device there is no student id to look up, so the teacher query is
        // skipped and isThacher stays false, which later blocks submission.
        if (DeviceHelper.instance().getCurrentDev()==null){
            ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.adddevicefirst));
            return;
        }
        getPresenter().queryTeacher(DeviceHelper.instance().getCurrentDev().getStudentId() + "");
    }

    CustomDatePicker startDatePicker, endDatePicker;

    /**
     * Opens a date and time picker for tvDate, preselected with the text already shown or, if that
     * is empty, with the current time. The picker allows values from now up to the fixed end
     * bound, shows hours and minutes, and its handler writes the chosen string back into tvDate.
     */
    private void initDatePicker(CustomDatePicker datePicker, TextView tvDate) {
        String leaveTime;

        if (!TextUtils.isEmpty(tvDate.getText().toString())) {
            leaveTime = tvDate.getText().toString();
        } else {
            leaveTime = TimeUtils.NowTime();
        }
        if (datePicker == null) {
            datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    tvDate.setText(time);
                }
            }, TimeUtils.NowTime(), "2045-01-01 01:00", true);
            // 允许显示时和分
            datePicker.showSpecificTime(true);
            datePicker.setIsLoop(false);// 不允许循环滚动
        }
        datePicker.show(leaveTime);
    }

    @OnClick({2131296529, 2131296927, 2131296900, 2131296528, 2131296506, 2131296760})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_leave_type:
                WheelPickerDialog wheelPickerDialog=new WheelPickerDialog(this);
                wheelPickerDialog.setResultCallback(new WheelPickerDialog.ResultCallback() {
                    @Override
                    public void result(String results) {
                        tvLeaveType.setText(results);
                        // Maps the chosen name back to its code by position: choosing the third
                        // name gives i = 2 and code "3". If no name matches, the previous code is
                        // kept.
                        for (int i = 0; i < 3; i++) {
                                if (TextUtils.equals(results,leaveList.get(i))){
                                    mLeaveType=(i+1)+"";
                                    break;
                                }
                        }
                    }
                });
                wheelPickerDialog.setBigByScreen(1,0);
                wheelPickerDialog.setGravity(Gravity.BOTTOM);
                wheelPickerDialog.show();
                wheelPickerDialog.setData(leaveList,0);
                break;
            case R.id.v_start_bg:
                initDatePicker(startDatePicker, tvStartDate);
                break;
            case R.id.v_end_bg:
                initDatePicker(endDatePicker, tvEndDate);
                break;
            case R.id.tv_complete:
                // Checks run in this order, and the first one that fails shows its message and
                // stops: approver known, the two times passing TimeUtils.StrToTime, start set, end
                // set, reason given for type "1", and a current device.
                if (!isThacher){
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.leave_no_p));
                    return;
                }
                if (!TimeUtils.StrToTime(tvStartDate.getText().toString(),tvEndDate.getText().toString())){
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.please_e));
                    return;
                }
                if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.pleaseleavestarttime));
                    return;
                }
                if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.pleaseleaveendtime));
                    return;
                }
                // Only type "1" requires a reason; other types may be sent with an empty reason.
                if (TextUtils.equals(mLeaveType,"1")&&TextUtils.isEmpty(etLeaveReason.getText().toString())){
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.pleaseinputleavereason));
                    return;
                }
                if (DeviceHelper.instance().getCurrentDev()==null){
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.adddevicefirst));
                    return;
                }
                LeaveParams leaveParams=new LeaveParams();
                leaveParams.setLeaveType(mLeaveType);
                leaveParams.setApprovalId(mTeacherId+"");
                // Appends a seconds field to the picker text, so a value such as "2045-01-01
                // 01:00" is sent as "2045-01-01 01:00:00".
                leaveParams.setStartTime(tvStartDate.getText().toString()+":00");
                leaveParams.setEndTime(tvEndDate.getText().toString()+":00");
                leaveParams.setLeaveReason(etLeaveReason.getText().toString());
                leaveParams.setStudentId(DeviceHelper.instance().getCurrentDev().getStudentId()+"");
                leaveParams.setUserId(UserHelper.instance().getUser().getId()+"");

                getPresenter().pleaseLeave(leaveParams);
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the presenter reports a successful submission; shows a confirmation and closes
     * the screen.
     */
    public void showApplySuccess() {
        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.leavesubmitted));
        back();
    }

    /**
     * Receives the presenter's teacher lookup. The id is stored even when the name is empty, but
     * only a non-empty name fills the auditor field and enables submission; a null result changes
     * nothing.
     */
    public void showTeacherInfo(TeacherInfo teacherInfo) {
        if (teacherInfo==null)return;
        mTeacherId=teacherInfo.getTeacherId();
        if (!TextUtils.isEmpty(teacherInfo.getName())){
            tvAuditor.setText(teacherInfo.getName());
            isThacher=true;
        }else {
            isThacher=false;
        }
    }

    /**
     * Shows a message from the presenter and closes any progress dialog that is still open.
     */
    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }
}
