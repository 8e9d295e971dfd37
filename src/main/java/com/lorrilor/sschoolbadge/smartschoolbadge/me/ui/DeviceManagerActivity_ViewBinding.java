/*
 * Wires DeviceManagerActivity to its layout by finding each required view by resource id, storing
 * it in the activity's fields and attaching debounced click listeners that all call one
 * onViewClicked(View) handler; unbind() undoes this. The binding also keeps its own reference to
 * every clickable view, including the four rows the activity has no field for, so it can detach
 * their listeners later. Construct it after the content view is set, and call unbind() only once.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.valrerel.common.activity.view.BaseTitleBar;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds DeviceManagerActivity's views and clicks.
 */
public class DeviceManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here is how a second unbind() call is detected.
   */
  private DeviceManagerActivity target;

  private View view_tv_relation;

  private View view_ll_shutdown_away;

  private View view_ll_unbind;

  private View view_ll_member;

  private View view_ll_loaction;

  private View view_ll_open_shutdown;

  @UiThread
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    // The whole window's decor view is the search root, so the ids can sit anywhere in the
    // activity's layout; before setContentView the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent, and the AsType variant also throws if the
    // view has another class, so a layout change fails here at bind time with the quoted field
    // name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    view_tv_relation = view;
    // The listener captures the final target parameter, so it calls the activity until unbind()
    // removes it; the debouncing base class drops a second click that arrives before the main
    // thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shutdown_away, "field 'llShutdownAway' and method 'onViewClicked'");
    target.llShutdownAway = Utils.castView(view, R.id.ll_shutdown_away, "field 'llShutdownAway'", LinearLayout.class);
    view_ll_shutdown_away = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEq = Utils.findRequiredViewAsType(source, R.id.tv_eq, "field 'tvEq'", TextView.class);
    target.tvActivationTime = Utils.findRequiredViewAsType(source, R.id.tv_activation_time, "field 'tvActivationTime'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDevImei = Utils.findRequiredViewAsType(source, R.id.tv_dev_imei, "field 'tvDevImei'", TextView.class);
    // Click-only rows set no activity field, so this binding's view fields are the only references
    // used to detach them.
    view = Utils.findRequiredView(source, R.id.ll_unbind, "method 'onViewClicked'");
    view_ll_unbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    view_ll_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loaction, "method 'onViewClicked'");
    view_ll_loaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_shutdown, "method 'onViewClicked'");
    view_ll_open_shutdown = view;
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
    DeviceManagerActivity target = this.target;
    // Fails fast on a second call instead of reaching views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.fakeStatusBar = null;
    target.tvRelation = null;
    target.llShutdownAway = null;
    target.tvEq = null;
    target.tvActivationTime = null;
    target.tvExpireTime = null;
    target.tvTime = null;
    target.tvDevImei = null;

    // Each anonymous listener holds the activity, so clearing it stops a view that outlives the
    // activity from keeping it reachable.
    view_tv_relation.setOnClickListener(null);
    view_tv_relation = null;
    view_ll_shutdown_away.setOnClickListener(null);
    view_ll_shutdown_away = null;
    view_ll_unbind.setOnClickListener(null);
    view_ll_unbind = null;
    view_ll_member.setOnClickListener(null);
    view_ll_member = null;
    view_ll_loaction.setOnClickListener(null);
    view_ll_loaction = null;
    view_ll_open_shutdown.setOnClickListener(null);
    view_ll_open_shutdown = null;
  }
}
