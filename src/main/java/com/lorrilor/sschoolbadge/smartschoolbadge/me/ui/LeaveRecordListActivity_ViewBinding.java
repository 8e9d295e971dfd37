/*
 * Connects LeaveRecordListActivity's record list field to its view when constructed and clears it
 * on unbind. Unbind also drops the stored target, so a second unbind throws.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class LeaveRecordListActivity_ViewBinding implements Unbinder {
  private LeaveRecordListActivity target;

  @UiThread
  public LeaveRecordListActivity_ViewBinding(LeaveRecordListActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveRecordListActivity_ViewBinding(LeaveRecordListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.rvLeaveRecord = Utils.findRequiredViewAsType(source, R.id.rv_leave_record, "field 'rvLeaveRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaveRecord = null;
  }
}
