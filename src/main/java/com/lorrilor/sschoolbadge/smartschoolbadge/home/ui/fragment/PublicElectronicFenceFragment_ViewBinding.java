/*
 * Finds the fragment's placeholder image and fence list container by id in the inflated layout and
 * assigns them to its fields; unbind clears both fields.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class PublicElectronicFenceFragment_ViewBinding implements Unbinder {
  private PublicElectronicFenceFragment target;

  @UiThread
  public PublicElectronicFenceFragment_ViewBinding(PublicElectronicFenceFragment target, View source) {
    this.target = target;

    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.llPulicelectronicfence = Utils.findRequiredViewAsType(source, R.id.ll_electronicfence, "field 'llPulicelectronicfence'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicElectronicFenceFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNone = null;
    target.llPulicelectronicfence = null;
  }
}
