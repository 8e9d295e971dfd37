/*
 * Connects ScheduleActivity's view fields to the views in its layout and disconnects them again. A
 * constructor looks up each id under a source view and assigns the result, cast where the field
 * has a narrower type than View. unbind sets every field back to null and may be called only once.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null here marks the bindings as already cleared.
   */
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // With no source given, the search covers the activity's whole window decor view, so its
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error. Fields declared as plain View use findRequiredView with no
    // cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    target.vTitleTop = Utils.findRequiredView(source, R.id.v_title_top, "field 'vTitleTop'");
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.vMondayLeft = Utils.findRequiredView(source, R.id.v_monday_left, "field 'vMondayLeft'");
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'tvMonday'", TextView.class);
    target.vMondayRight = Utils.findRequiredView(source, R.id.v_monday_right, "field 'vMondayRight'");
    target.tvTue = Utils.findRequiredViewAsType(source, R.id.tv_tue, "field 'tvTue'", TextView.class);
    target.vWedLeft = Utils.findRequiredView(source, R.id.v_wed_left, "field 'vWedLeft'");
    target.tvWed = Utils.findRequiredViewAsType(source, R.id.tv_wed, "field 'tvWed'", TextView.class);
    target.vWedRight = Utils.findRequiredView(source, R.id.v_wed_right, "field 'vWedRight'");
    target.tvThu = Utils.findRequiredViewAsType(source, R.id.tv_thu, "field 'tvThu'", TextView.class);
    target.vFriLeft = Utils.findRequiredView(source, R.id.v_fri_left, "field 'vFriLeft'");
    target.tvFri = Utils.findRequiredViewAsType(source, R.id.tv_fri, "field 'tvFri'", TextView.class);
    target.vFriRight = Utils.findRequiredView(source, R.id.v_fri_right, "field 'vFriRight'");
    target.tvSat = Utils.findRequiredViewAsType(source, R.id.tv_sat, "field 'tvSat'", TextView.class);
    target.llItemTitle = Utils.findRequiredViewAsType(source, R.id.ll_item_title, "field 'llItemTitle'", LinearLayout.class);
    target.vTitleBottom = Utils.findRequiredView(source, R.id.v_title_bottom, "field 'vTitleBottom'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind throws. Clearing target before the fields means any later call also fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views. Code that reads these fields after
    // unbind gets null.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvSchoolname = null;
    target.vTitleTop = null;
    target.tvMonth = null;
    target.vMondayLeft = null;
    target.tvMonday = null;
    target.vMondayRight = null;
    target.tvTue = null;
    target.vWedLeft = null;
    target.tvWed = null;
    target.vWedRight = null;
    target.tvThu = null;
    target.vFriLeft = null;
    target.tvFri = null;
    target.vFriRight = null;
    target.tvSat = null;
    target.llItemTitle = null;
    target.vTitleBottom = null;
    target.recyclerView = null;
  }
}
