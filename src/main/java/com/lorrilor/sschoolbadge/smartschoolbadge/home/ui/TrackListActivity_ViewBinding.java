/*
 * Sets TrackListActivity's RecyclerView field by id and clears it on unbind.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Looks up TrackListActivity's list by id.
 */
public class TrackListActivity_ViewBinding implements Unbinder {
  private TrackListActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public TrackListActivity_ViewBinding(TrackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Callers may pass any root view that contains the list.
   */
  @UiThread
  public TrackListActivity_ViewBinding(TrackListActivity target, View source) {
    this.target = target;

    // Throws if no view with that id exists or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackListActivity target = this.target;
    // Fails on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
