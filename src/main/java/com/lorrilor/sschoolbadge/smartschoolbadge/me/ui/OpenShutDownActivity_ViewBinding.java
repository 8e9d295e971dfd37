/*
 * Binds OpenShutDownActivity's open and close controls: two image toggles and two time labels, all
 * routed to onViewClicked(View), plus two LinearLayout containers bound only as fields. This
 * binding also keeps each clickable view so unbind() can detach its listener; unbind() nulls all
 * six activity fields, and a second call throws.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds OpenShutDownActivity's views and clicks.
 */
public class OpenShutDownActivity_ViewBinding implements Unbinder {
  private OpenShutDownActivity target;

  private View view_iv_open;

  private View view_tv_open_time;

  private View view_tv_close_time;

  private View view_iv_close;

  @UiThread
  public OpenShutDownActivity_ViewBinding(OpenShutDownActivity target) {
    // Uses the decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShutDownActivity_ViewBinding(final OpenShutDownActivity target, View source) {
    this.target = target;

    View view;
    // Found as a View, then cast to ImageView for ivOpen; a wrong type in the layout throws here
    // and names the field.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view_iv_open = view;
    // The listener holds the final target and passes the tapped view so the one handler can tell
    // the four controls apart; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_close has no click binding, so nothing of it is kept beyond the activity field.
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime' and method 'onViewClicked'");
    target.tvOpenTime = Utils.castView(view, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    view_tv_open_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_time, "field 'tvCloseTime' and method 'onViewClicked'");
    target.tvCloseTime = Utils.castView(view, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    view_tv_close_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_shutdown_open is also a field only; its lookup throws if the id is missing or the view is
    // not a LinearLayout.
    target.llShutdownOpen = Utils.findRequiredViewAsType(source, R.id.ll_shutdown_open, "field 'llShutdownOpen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShutDownActivity target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.llClose = null;
    target.tvOpenTime = null;
    target.tvCloseTime = null;
    target.ivClose = null;
    target.llShutdownOpen = null;

    // Only the four clickable views carry listeners, so only they are cleared here.
    view_iv_open.setOnClickListener(null);
    view_iv_open = null;
    view_tv_open_time.setOnClickListener(null);
    view_tv_open_time = null;
    view_tv_close_time.setOnClickListener(null);
    view_tv_close_time = null;
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
  }
}
