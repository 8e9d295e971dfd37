/*
 * Binds FenceAlarmWayActivity's widgets and sends taps on eight of them to one handler,
 * onViewClicked, which must tell them apart by view id. Lookups run against the window's decor
 * view or a given root. A missing or wrongly typed view throws at bind time, and the message names
 * the field. unbind nulls every bound field, detaches the eight listeners and throws if called
 * again.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds FenceAlarmWayActivity's views and clicks.
 */
public class FenceAlarmWayActivity_ViewBinding implements Unbinder {
  private FenceAlarmWayActivity target;

  /**
   * These are separate references to each clickable view, so unbind can still reach them to remove
   * listeners after the activity's fields have been nulled.
   */
  private View view_tv_start_in;

  private View view_tv_end_in;

  private View view_tv_start_out;

  private View view_tv_end_out;

  private View view_btn_makesure;

  private View view_ll_typename;

  private View view_ll_in_alarm;

  private View view_ll_out_alarm;

  /**
   * Uses the decor view, so the activity's layout must be set before binding.
   */
  @UiThread
  public FenceAlarmWayActivity_ViewBinding(FenceAlarmWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceAlarmWayActivity_ViewBinding(final FenceAlarmWayActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // Reused for each clickable view. It is found, cast into its field, remembered for unbind, and
    // then given a listener.
    View view;
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.ivInAlarmSelect = Utils.findRequiredViewAsType(source, R.id.iv_in_alarm_select, "field 'ivInAlarmSelect'", ImageView.class);
    target.ivOutAlarmSelect = Utils.findRequiredViewAsType(source, R.id.iv_out_alarm_select, "field 'ivOutAlarmSelect'", ImageView.class);
    // The four start and end views for the in and out sides all follow the same pattern and share
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_start_in, "field 'tvStartIn' and method 'onViewClicked'");
    target.tvStartIn = Utils.castView(view, R.id.tv_start_in, "field 'tvStartIn'", TextView.class);
    view_tv_start_in = view;
    // A debounced listener drops a further tap on any debounced view until the current click has
    // been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_in, "field 'tvEndIn' and method 'onViewClicked'");
    target.tvEndIn = Utils.castView(view, R.id.tv_end_in, "field 'tvEndIn'", TextView.class);
    view_tv_end_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_out, "field 'tvStartOut' and method 'onViewClicked'");
    target.tvStartOut = Utils.castView(view, R.id.tv_start_out, "field 'tvStartOut'", TextView.class);
    view_tv_start_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_out, "field 'tvEndOut' and method 'onViewClicked'");
    target.tvEndOut = Utils.castView(view, R.id.tv_end_out, "field 'tvEndOut'", TextView.class);
    view_tv_end_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button goes to the same handler as the other views, so the handler's id check
    // decides what it does.
    view = Utils.findRequiredView(source, R.id.btn_makesure, "field 'btnMakesure' and method 'onViewClicked'");
    target.btnMakesure = Utils.castView(view, R.id.btn_makesure, "field 'btnMakesure'", Button.class);
    view_btn_makesure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display views are bound as fields with no listener.
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etFenceName = Utils.findRequiredViewAsType(source, R.id.et_fence_name, "field 'etFenceName'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The type-name row is clickable as a whole, so taps anywhere in it reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_typename, "field 'llTypename' and method 'onViewClicked'");
    target.llTypename = Utils.castView(view, R.id.ll_typename, "field 'llTypename'", LinearLayout.class);
    view_ll_typename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    // The in-alarm and out-alarm rows are both clickable and both bound as LinearLayout, so the
    // layout must use that class for each.
    view = Utils.findRequiredView(source, R.id.ll_in_alarm, "field 'llInAlarm' and method 'onViewClicked'");
    target.llInAlarm = Utils.castView(view, R.id.ll_in_alarm, "field 'llInAlarm'", LinearLayout.class);
    view_ll_in_alarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_alarm, "field 'llOutAlarm' and method 'onViewClicked'");
    target.llOutAlarm = Utils.castView(view, R.id.ll_out_alarm, "field 'llOutAlarm'", LinearLayout.class);
    view_ll_out_alarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time rows are bound but take no clicks here. Their start and end views above take the
    // taps.
    target.llInTime = Utils.findRequiredViewAsType(source, R.id.ll_in_time, "field 'llInTime'", LinearLayout.class);
    target.llOutTime = Utils.findRequiredViewAsType(source, R.id.ll_out_time, "field 'llOutTime'", LinearLayout.class);
    target.tvInAlarm = Utils.findRequiredViewAsType(source, R.id.tv_in_alarm, "field 'tvInAlarm'", TextView.class);
    target.tvOutAlarm = Utils.findRequiredViewAsType(source, R.id.tv_out_alarm, "field 'tvOutAlarm'", TextView.class);
    target.tvAlarmWay = Utils.findRequiredViewAsType(source, R.id.tv_alarm_way, "field 'tvAlarmWay'", TextView.class);
    // Bound as plain Views, so no type check is made on them.
    target.vNameBottom = Utils.findRequiredView(source, R.id.v_name_bottom, "field 'vNameBottom'");
    target.vInAlarmBottom = Utils.findRequiredView(source, R.id.v_in_alarm_bottom, "field 'vInAlarmBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FenceAlarmWayActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Every view field is nulled, so the activity no longer holds views after unbinding.
    target.tvChildName = null;
    target.ivInAlarmSelect = null;
    target.ivOutAlarmSelect = null;
    target.tvStartIn = null;
    target.tvEndIn = null;
    target.tvStartOut = null;
    target.tvEndOut = null;
    target.btnMakesure = null;
    target.tvChild = null;
    target.tvName = null;
    target.etFenceName = null;
    target.tvType = null;
    target.llTypename = null;
    target.tvTypeName = null;
    target.llInAlarm = null;
    target.llOutAlarm = null;
    target.llInTime = null;
    target.llOutTime = null;
    target.tvInAlarm = null;
    target.tvOutAlarm = null;
    target.tvAlarmWay = null;
    target.vNameBottom = null;
    target.vInAlarmBottom = null;

    // The anonymous listeners capture the activity, so detaching them also stops the views from
    // referring to it.
    view_tv_start_in.setOnClickListener(null);
    view_tv_start_in = null;
    view_tv_end_in.setOnClickListener(null);
    view_tv_end_in = null;
    view_tv_start_out.setOnClickListener(null);
    view_tv_start_out = null;
    view_tv_end_out.setOnClickListener(null);
    view_tv_end_out = null;
    view_btn_makesure.setOnClickListener(null);
    view_btn_makesure = null;
    view_ll_typename.setOnClickListener(null);
    view_ll_typename = null;
    view_ll_in_alarm.setOnClickListener(null);
    view_ll_in_alarm = null;
    view_ll_out_alarm.setOnClickListener(null);
    view_ll_out_alarm = null;
  }
}
