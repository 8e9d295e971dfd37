/*
 * Renders leave requests as list rows. For each record, convert fills the row's bound views. The
 * student's name, school and avatar come from the device currently selected in DeviceHelper, not
 * from the record, so every row shows the same ones. Dates, leave type, applicant, approver,
 * reason and audit status come from the record. Each date field accepts either text containing a
 * colon, which CalendarUtil reformats, or digits, which are parsed as a long and formatted as
 * "yyyy-MM-dd HH:mm:ss". The context passed in supplies strings, colours and the context used for
 * image loading.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.LeaveConstants;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

import java.util.List;

/**
 * 请假记录
 */

public class LeaveRecordListAdatper extends BaseQuickAdapter<LeaveRecordInfo,LeaveRecordListAdatper.ViewHolder> {
    /**
     * Used for resources in the status branch and, through its application context, for loading
     * the avatar; it must be non-null before any row is drawn.
     */
    private Context context;
    /**
     * data may be null per its annotation; the row layout id and the list go straight to the base
     * class.
     */
    public LeaveRecordListAdatper(int layoutResId, @Nullable List<LeaveRecordInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * An empty or missing value leaves the view's earlier text, so a recycled row can keep a
     * previous item's value; only the reason, which only a sick leave must have, is cleared.
     */
    @Override
    protected void convert(ViewHolder helper, LeaveRecordInfo item) {

        // A null current device or an empty name leaves the name view unchanged; the same guard
        // applies to the school and the avatar below.
        if (DeviceHelper.instance().getCurrentDev() != null &&
                !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentName())) {
            helper.tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
        }
        String datetime = item.getDatetime();
        if (!TextUtils.isEmpty(datetime)) {
            // Text with a colon is taken as an already formatted timestamp. Anything else must be
            // all digits, because Long.parseLong throws NumberFormatException otherwise; for
            // example, "abc" would throw here.
            if (datetime.contains(":")) {
                helper.tvDate.setText(CalendarUtil.webRetTimeToStandTime(item.getDatetime()));
            }else {
                helper.tvDate.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss",Long.parseLong(item.getDatetime())));
            }
        }
        if (!TextUtils.isEmpty(item.getLeaveType())) {
            // LeaveConstants maps the type code stored in the record to a display name.
            helper.tvLeaveType.setText(LeaveConstants.getLeaveName(item.getLeaveType()));
        }
        String startTime = item.getStartTime();
        // Same colon-or-digits rule as the request date above.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(":")) {
                helper.tvStartDate.setText(CalendarUtil.webRetTimeToStandTime(item.getStartTime()));
            }else {
                helper.tvStartDate.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss",Long.parseLong(item.getStartTime())));
            }
        }
        String endTime = item.getEndTime();
        // Same rule again; a value that has no colon and is not numeric stops the whole row from
        // binding.
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(":")) {
                helper.tvEndDate.setText(CalendarUtil.webRetTimeToStandTime(item.getEndTime()));
            }else {
                helper.tvEndDate.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss",Long.parseLong(item.getEndTime())));
            }
        }
        if (DeviceHelper.instance().getCurrentDev() != null &&
                !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getSchoolName())) {
            helper.tvSchool.setText(DeviceHelper.instance().getCurrentDev().getSchoolName());
        }

        if (!TextUtils.isEmpty(item.getUserName())){
            helper.tvLeavePerson.setText(item.getUserName());
        }
        if (!TextUtils.isEmpty(item.getTeaName())){
            helper.tvAuditor.setText(item.getTeaName());
        }
        if (!TextUtils.isEmpty(item.getLeaveReason())){
            helper.tvLeaveReason.setText(item.getLeaveReason());
        }else {
            helper.tvLeaveReason.setText("");
        }
        if (DeviceHelper.instance().getCurrentDev() != null &&
                !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentHeadimg())) {
            // The image is loaded only when a head-image value is present; otherwise civHead keeps
            // whatever it showed before.
            ImageUtils.showImage(context.getApplicationContext(), DeviceHelper.instance().getCurrentDev().getStudentHeadimg(),helper.civHead);
        }

        // Three outcomes. State "1" with result "1" shows the pass icon in the text1 colour. State
        // "1" with result "2" shows the reject icon in red. Every other combination, including a
        // null or "0" state, shows the unapproved text with the icon hidden. Each branch sets
        // text, colour and icon visibility, so a recycled row never keeps a previous record's
        // status.
        if (TextUtils.equals(item.getApprovalState(),"1")){//审核状态,0是未审核，1是已审核
            if (TextUtils.equals(item.getApprovalResult(),"1")){// 审核结果,1是同意2是拒绝
                helper.ivAdoptStatus.setVisibility(View.VISIBLE);
                helper.ivAdoptStatus.setImageResource(R.drawable.audit_through);
                helper.tvAdoptStatus.setText(context.getResources().getString(R.string.approvepassed));
                helper.tvAdoptStatus.setTextColor(context.getResources().getColor(R.color.text1));
            }else if (TextUtils.equals(item.getApprovalResult(),"2")){
                helper.tvAdoptStatus.setText(context.getResources().getString(R.string.approvenopass));
                helper.ivAdoptStatus.setVisibility(View.VISIBLE);
                helper.ivAdoptStatus.setImageResource(R.drawable.audit_no_through);
                helper.tvAdoptStatus.setTextColor(context.getResources().getColor(R.color.style_red));

            }else {
                helper.tvAdoptStatus.setText(context.getResources().getString(R.string.unapprove));
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // between audited and unaudited rows.
                helper.ivAdoptStatus.setVisibility(View.INVISIBLE);
                helper.tvAdoptStatus.setTextColor(context.getResources().getColor(R.color.text_color));
            }
        }else {
            helper.tvAdoptStatus.setText(context.getResources().getString(R.string.unapprove));
            helper.ivAdoptStatus.setVisibility(View.INVISIBLE);
            helper.tvAdoptStatus.setTextColor(context.getResources().getColor(R.color.text_color));
        }
    }

    /**
     * One row's bound views; the fields are package-visible so the binding class can assign them
     * directly.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.iv_adopt_status)
        ImageView ivAdoptStatus;
        @BindView(R.id.tv_leave_type_text)
        TextView tvLeaveTypeText;
        @BindView(R.id.tv_leave_type)
        TextView tvLeaveType;
        @BindView(R.id.tv_start_date_text)
        TextView tvStartDateText;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date_text)
        TextView tvEndDateText;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_leave_person_text)
        TextView tvLeavePersonText;
        @BindView(R.id.tv_leave_person)
        TextView tvLeavePerson;
        @BindView(R.id.tv_auditor_text)
        TextView tvAuditorText;
        @BindView(R.id.tv_auditor)
        TextView tvAuditor;
        @BindView(R.id.tv_leave_reason_text)
        TextView tvLeaveReasonText;
        @BindView(R.id.tv_leave_reason)
        TextView tvLeaveReason;
        @BindView(R.id.tv_adopt_status)
        TextView tvAdoptStatus;

        public ViewHolder(View view) {
            super(view);
            // Must run in the constructor, because convert uses these fields without null checks.
            ButterKnife.bind(this, view);
        }
    }
}
