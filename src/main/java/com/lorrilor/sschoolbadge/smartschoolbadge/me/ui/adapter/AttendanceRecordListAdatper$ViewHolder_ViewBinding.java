/*
 * Connects the attendance row holder's six view fields to the views found by id inside its row,
 * and empties them again on unbind. The constructor has to run before convert reads any field.
 * Each lookup uses ButterKnife's required-view helpers, which throw when an id is absent or its
 * view has another type.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class AttendanceRecordListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceRecordListAdatper.ViewHolder target;

  @UiThread
  public AttendanceRecordListAdatper$ViewHolder_ViewBinding(
      AttendanceRecordListAdatper.ViewHolder target, View source) {
    // Kept so unbind knows which holder to clear; once it is null, the binding has been used up.
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.tvIconEnter = Utils.findRequiredViewAsType(source, R.id.tv_icon_enter, "field 'tvIconEnter'", TextView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    target.tvIconOut = Utils.findRequiredViewAsType(source, R.id.tv_icon_out, "field 'tvIconOut'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordListAdatper.ViewHolder target = this.target;
    // A second unbind fails loudly here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.vLine1 = null;
    target.tvIconEnter = null;
    target.tvEnterTime = null;
    target.tvIconOut = null;
    target.tvOutTime = null;
  }
}
