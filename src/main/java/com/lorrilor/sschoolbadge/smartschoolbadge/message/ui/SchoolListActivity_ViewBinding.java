/*
 * Binds SchoolListActivity's list view into its recyclerView field and clears it again later. The
 * one-argument constructor searches the window's decor view, and the other searches a given root.
 * unbind nulls the target and then the field.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds SchoolListActivity's views.
 */
public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target, View source) {
    this.target = target;

    // Throws if no RecyclerView with this id is in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListActivity target = this.target;
    // Guards against a repeated unbind by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
