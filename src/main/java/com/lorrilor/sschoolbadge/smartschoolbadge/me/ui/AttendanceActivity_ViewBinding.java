/*
 * Connects AttendanceActivity's annotated fields to the views of its layout and routes clicks on
 * the date row to onViewClicked. The one-argument constructor searches the activity's decor view.
 * The two-argument constructor looks up each view by id and fails if a required view is missing or
 * has another type. unbind clears every field set here and removes the click listener, and works
 * only once.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llDateView;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.rvAttendance = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'rvAttendance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNodata1 = Utils.findRequiredViewAsType(source, R.id.iv_nodata1, "field 'ivNodata1'", ImageView.class);
    target.tvNodataMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_nodata_msg1, "field 'tvNodataMsg1'", TextView.class);
    target.llNodata1 = Utils.findRequiredViewAsType(source, R.id.ll_nodata1, "field 'llNodata1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttendance = null;
    target.llDate = null;
    target.tvDate = null;
    target.ivNodata1 = null;
    target.tvNodataMsg1 = null;
    target.llNodata1 = null;

    // Detaches the listener so the view no longer refers to the activity through it.
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
