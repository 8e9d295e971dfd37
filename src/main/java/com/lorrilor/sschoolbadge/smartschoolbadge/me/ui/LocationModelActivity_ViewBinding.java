/*
 * Binds LocationModelActivity's model list and completion button. The button's debounced click
 * calls the no-argument onViewClicked(), so the tapped view is not passed on. unbind() nulls both
 * fields and removes the listener, and a repeat call throws.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds LocationModelActivity's views and clicks.
 */
public class LocationModelActivity_ViewBinding implements Unbinder {
  private LocationModelActivity target;

  private View view_tv_complete;

  @UiThread
  public LocationModelActivity_ViewBinding(LocationModelActivity target) {
    // The decor view is the lookup root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationModelActivity_ViewBinding(final LocationModelActivity target, View source) {
    this.target = target;

    View view;
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    // Looked up once and cast to TextView; the uncast view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view_tv_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is discarded because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModelActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModel = null;
    target.tvComplete = null;

    view_tv_complete.setOnClickListener(null);
    view_tv_complete = null;
  }
}
