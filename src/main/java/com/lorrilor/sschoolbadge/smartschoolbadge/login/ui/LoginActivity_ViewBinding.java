/*
 * Binds LoginActivity's input fields, checkbox and status bar view into the activity and sends
 * clicks on four views to its onViewClicked. Two of them, iv_back and tv_register, get a listener
 * but no activity field. unbind, allowed once, nulls the six fields and removes all four
 * listeners.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds LoginActivity's views and clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is held here, whether or not the activity has a field for it, so unbind
   * can reach every listener.
   */
  private View view_tv_login;

  private View view_tv_forget_pwd;

  private View view_iv_back;

  private View view_tv_register;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Cast to AutoCompleteTextView, so a plain EditText under this id throws here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AutoCompleteTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view_tv_login = view;
    // Clicks are debounced, so a tap arriving before clicks are enabled again on a later main-loop
    // pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view_tv_forget_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    // Only the listener is set here; the view itself is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view_tv_register = view;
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
    LoginActivity target = this.target;
    // Throws on a second call, since target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvForgetPwd = null;
    target.cbPassword = null;
    target.vStatusBar = null;

    // Removing the listeners matters because each one holds the activity.
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_forget_pwd.setOnClickListener(null);
    view_tv_forget_pwd = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
  }
}
