/*
 * Binds GradeActivity's list and its pull-to-refresh container by id; there are no click handlers,
 * so unbind() only nulls the two fields and throws if called twice.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds GradeActivity's views.
 */
public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    // The decor view is the lookup root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    // Either lookup throws at bind time if its id is missing or the view has a different class,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
