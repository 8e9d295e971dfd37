/*
 * Binds MessageFragment's title bar, fake status bar and message list inside the root view it is
 * given, and clears them on unbind.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.valrerel.common.activity.view.BaseTitleBar;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds MessageFragment's views.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * There is no window-based constructor, so the caller passes the fragment's inflated root as
   * source.
   */
  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.btbTitleBar = Utils.findRequiredViewAsType(source, R.id.btb_title_bar, "field 'btbTitleBar'", BaseTitleBar.class);
    // Only the view's presence is checked here; any view type is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind again after the first call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btbTitleBar = null;
    target.fakeStatusBar = null;
    target.rvMessage = null;
  }
}
