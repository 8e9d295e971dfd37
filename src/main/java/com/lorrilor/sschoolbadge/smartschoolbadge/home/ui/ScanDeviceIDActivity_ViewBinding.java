/*
 * Finds the fake status bar and the BaseTitleBar in a ScanDeviceIDActivity's view tree and stores
 * them in that activity's fields, and unbind sets both fields back to null. The one-argument
 * constructor searches the activity's whole window.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class ScanDeviceIDActivity_ViewBinding implements Unbinder {
  private ScanDeviceIDActivity target;

  @UiThread
  public ScanDeviceIDActivity_ViewBinding(ScanDeviceIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceIDActivity_ViewBinding(ScanDeviceIDActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btbTitleBar = Utils.findRequiredViewAsType(source, R.id.btb_title_bar, "field 'btbTitleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceIDActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding clears the fields
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btbTitleBar = null;
  }
}
