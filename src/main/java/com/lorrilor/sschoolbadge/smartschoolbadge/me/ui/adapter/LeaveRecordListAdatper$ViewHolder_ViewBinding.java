/*
 * Connects the leave-record row holder's nineteen view fields to views found by id in its row, and
 * clears them on unbind. The constructor assigns every field before convert can use them.
 * ButterKnife's required-view helpers throw if any id is missing or its view has an unexpected
 * type. unbind nulls the same nineteen fields, so the holder no longer refers to the row's views.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

public class LeaveRecordListAdatper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private LeaveRecordListAdatper.ViewHolder target;

  @UiThread
  public LeaveRecordListAdatper$ViewHolder_ViewBinding(LeaveRecordListAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // The found view is cast to CircleImageView, so the layout must use that type for this id.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The divider is looked up without a type check because its field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Typed as ImageView so convert can set its drawable and its visibility.
    target.ivAdoptStatus = Utils.findRequiredViewAsType(source, R.id.iv_adopt_status, "field 'ivAdoptStatus'", ImageView.class);
    // Each "...Text" label and its value view are bound as separate TextViews; convert writes only
    // the value views.
    target.tvLeaveTypeText = Utils.findRequiredViewAsType(source, R.id.tv_leave_type_text, "field 'tvLeaveTypeText'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvStartDateText = Utils.findRequiredViewAsType(source, R.id.tv_start_date_text, "field 'tvStartDateText'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDateText = Utils.findRequiredViewAsType(source, R.id.tv_end_date_text, "field 'tvEndDateText'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvLeavePersonText = Utils.findRequiredViewAsType(source, R.id.tv_leave_person_text, "field 'tvLeavePersonText'", TextView.class);
    target.tvLeavePerson = Utils.findRequiredViewAsType(source, R.id.tv_leave_person, "field 'tvLeavePerson'", TextView.class);
    target.tvAuditorText = Utils.findRequiredViewAsType(source, R.id.tv_auditor_text, "field 'tvAuditorText'", TextView.class);
    target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tvAuditor'", TextView.class);
    target.tvLeaveReasonText = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason_text, "field 'tvLeaveReasonText'", TextView.class);
    target.tvLeaveReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
    target.tvAdoptStatus = Utils.findRequiredViewAsType(source, R.id.tv_adopt_status, "field 'tvAdoptStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordListAdatper.ViewHolder target = this.target;
    // Thrown on the second call, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvDate = null;
    target.vLine = null;
    target.ivAdoptStatus = null;
    target.tvLeaveTypeText = null;
    target.tvLeaveType = null;
    target.tvStartDateText = null;
    target.tvStartDate = null;
    target.tvEndDateText = null;
    target.tvEndDate = null;
    target.tvLeavePersonText = null;
    target.tvLeavePerson = null;
    target.tvAuditorText = null;
    target.tvAuditor = null;
    target.tvLeaveReasonText = null;
    target.tvLeaveReason = null;
    target.tvAdoptStatus = null;
  }
}
