/*
 * Binds the activity's views into its fields and sends clicks on the iv_back, cdv_valid_code and
 * tv_register views to its one onViewClicked, passing the clicked view. A missing id or a wrong
 * view type makes ButterKnife's Utils throw IllegalStateException while binding. unbind, allowed
 * once, nulls those fields and removes the three listeners.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CountDownView;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds ForgetPwdActivity's views and clicks.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View view_iv_back;

  private View view_cdv_valid_code;

  private View view_tv_register;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // Clicks are debounced: one arriving before clicks are enabled again on a later main-loop pass
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cdv_valid_code, "field 'cdvValidCode' and method 'onViewClicked'");
    // Cast to the project's CountDownView; any other view type under this id fails here.
    target.cdvValidCode = Utils.castView(view, R.id.cdv_valid_code, "field 'cdvValidCode'", CountDownView.class);
    view_cdv_valid_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view_tv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, since target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vStatusBar = null;
    target.etPhone = null;
    target.cdvValidCode = null;
    target.etValidCode = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.etPasswordAgain = null;

    // Each listener holds the activity, so it is removed as well as the field being nulled.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_cdv_valid_code.setOnClickListener(null);
    view_cdv_valid_code = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
  }
}
