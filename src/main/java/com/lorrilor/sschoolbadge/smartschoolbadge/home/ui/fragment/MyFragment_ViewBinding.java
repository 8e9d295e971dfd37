/*
 * Binds MyFragment's fake status bar, title bar, GalleryRecycleView and menu RecyclerView within
 * the given root view, and nulls all four on unbind.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.GalleryRecycleView;
import com.valrerel.common.activity.view.BaseTitleBar;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds MyFragment's views.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * source must contain all four ids; the first view that is missing or of the wrong type throws
   * and leaves the rest unset.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    // The view under grv_user must be a GalleryRecycleView, or this lookup throws.
    target.grvUser = Utils.findRequiredViewAsType(source, R.id.grv_user, "field 'grvUser'", GalleryRecycleView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.titleBar = null;
    target.grvUser = null;
    target.rvMenu = null;
  }
}
