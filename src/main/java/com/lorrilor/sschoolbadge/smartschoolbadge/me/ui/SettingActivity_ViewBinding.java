/*
 * Binds SettingActivity's eight menu rows (v_reset_pwd, v_userinfo, ll_logout, v_check_ys,
 * v_user_xy, v_feedback, v_check_update, v_about_us) purely as click targets that all call
 * onViewClicked(View). No activity field is assigned, so this binding's own view fields are the
 * only references to these rows. unbind() uses them to detach the listeners, and it throws if
 * called twice.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds SettingActivity's views and clicks.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The eight view fields are held only so unbind() can remove each row's listener.
   */
  private View view_v_reset_pwd;

  private View view_v_userinfo;

  private View view_ll_logout;

  private View view_v_check_ys;

  private View view_v_user_xy;

  private View view_v_feedback;

  private View view_v_check_update;

  private View view_v_about_us;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if a row id is missing from the layout, and the message
    // names the handler.
    view = Utils.findRequiredView(source, R.id.v_reset_pwd, "method 'onViewClicked'");
    view_v_reset_pwd = view;
    // Passing the tapped view lets the shared handler tell the eight rows apart; the debouncing
    // base class drops a second click that arrives before the main thread has finished with the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_userinfo, "method 'onViewClicked'");
    view_v_userinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    view_ll_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_check_ys, "method 'onViewClicked'");
    view_v_check_ys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_user_xy, "method 'onViewClicked'");
    view_v_user_xy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_feedback, "method 'onViewClicked'");
    view_v_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_check_update, "method 'onViewClicked'");
    view_v_check_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_about_us, "method 'onViewClicked'");
    view_v_about_us = view;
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
    SettingActivity target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // With no activity fields to null, unbind() only detaches listeners; each anonymous listener
    // holds the activity, so a surviving row would otherwise keep it reachable.
    view_v_reset_pwd.setOnClickListener(null);
    view_v_reset_pwd = null;
    view_v_userinfo.setOnClickListener(null);
    view_v_userinfo = null;
    view_ll_logout.setOnClickListener(null);
    view_ll_logout = null;
    view_v_check_ys.setOnClickListener(null);
    view_v_check_ys = null;
    view_v_user_xy.setOnClickListener(null);
    view_v_user_xy = null;
    view_v_feedback.setOnClickListener(null);
    view_v_feedback = null;
    view_v_check_update.setOnClickListener(null);
    view_v_check_update = null;
    view_v_about_us.setOnClickListener(null);
    view_v_about_us = null;
  }
}
