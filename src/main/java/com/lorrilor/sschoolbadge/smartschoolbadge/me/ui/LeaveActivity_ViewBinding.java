/*
 * Binds LeaveActivity's leave form: six fields for person, type, auditor, start date, end date and
 * reason, plus six click targets that all call onViewClicked(View). Only the reason is bound as an
 * EditText; the other five are TextViews. unbind() nulls the fields and detaches every listener,
 * and it may run only once.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds LeaveActivity's views and clicks.
 */
public class LeaveActivity_ViewBinding implements Unbinder {
  private LeaveActivity target;

  /**
   * These click targets have no activity field, so unbind() needs the references kept here to
   * remove their listeners.
   */
  private View view_ll_leave_type;

  private View view_v_start_bg;

  private View view_v_end_bg;

  private View view_ll_leave_person;

  private View view_ll_auditor;

  private View view_tv_complete;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // The lookup root is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are bound first; each lookup throws if its id is missing or its view has
    // another type.
    target.tvLeavePerson = Utils.findRequiredViewAsType(source, R.id.tv_leave_person, "field 'tvLeavePerson'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tvAuditor'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.et_leave_reason, "field 'etLeaveReason'", EditText.class);
    // From here each view is only a click target: findRequiredView throws if it is absent, and the
    // view is stored before its listener is set so unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.ll_leave_type, "method 'onViewClicked'");
    view_ll_leave_type = view;
    // Each listener passes the clicked view, which is the only thing that tells the shared handler
    // which of the six targets was tapped; the debouncing base class drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start_bg, "method 'onViewClicked'");
    view_v_start_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end_bg, "method 'onViewClicked'");
    view_v_end_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_person, "method 'onViewClicked'");
    view_ll_leave_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auditor, "method 'onViewClicked'");
    view_ll_auditor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_complete gets no activity field here; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    view_tv_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveActivity target = this.target;
    // A second unbind() throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeavePerson = null;
    target.tvLeaveType = null;
    target.tvAuditor = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.etLeaveReason = null;

    // Each anonymous listener holds the activity, so clearing it stops a surviving view from
    // keeping the activity reachable.
    view_ll_leave_type.setOnClickListener(null);
    view_ll_leave_type = null;
    view_v_start_bg.setOnClickListener(null);
    view_v_start_bg = null;
    view_v_end_bg.setOnClickListener(null);
    view_v_end_bg = null;
    view_ll_leave_person.setOnClickListener(null);
    view_ll_leave_person = null;
    view_ll_auditor.setOnClickListener(null);
    view_ll_auditor = null;
    view_tv_complete.setOnClickListener(null);
    view_tv_complete = null;
  }
}
