/*
 * Connects the tv_next view of BindDeviceResultActivity to its onViewClicked method and removes
 * that connection on unbind. The one-argument constructor looks the view up under the activity's
 * decor view. unbind may be called only once.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class BindDeviceResultActivity_ViewBinding implements Unbinder {
  private BindDeviceResultActivity target;

  private View tvNextView;

  @UiThread
  public BindDeviceResultActivity_ViewBinding(BindDeviceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceResultActivity_ViewBinding(final BindDeviceResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_next, so a missing view fails at bind time
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing target and the click listener stops the view from holding a
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
