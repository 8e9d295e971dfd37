/*
 * Binds RegisterActivity's inputs, the CountDownView, the yc_xy checkbox, the user_xy text and the
 * status bar view, and sends clicks on six views to the activity's onViewClicked with the clicked
 * view. Four clicked views are also stored in activity fields; iv_back and tv_go_login get only a
 * listener. Lookups throw IllegalStateException when an id is missing or has the wrong type.
 * unbind, allowed once, nulls the nine fields and removes all six listeners.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CountDownView;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds RegisterActivity's views and clicks.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener, including the two that
   * have no activity field.
   */
  private View view_cdv_valid_code;

  private View view_tv_register;

  private View view_yc_xy;

  private View view_user_xy;

  private View view_iv_back;

  private View view_tv_go_login;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cdv_valid_code, "field 'cdvValidCode' and method 'onViewClicked'");
    target.cdvValidCode = Utils.castView(view, R.id.cdv_valid_code, "field 'cdvValidCode'", CountDownView.class);
    view_cdv_valid_code = view;
    // Debounced: a click arriving before clicks are enabled again on a later main-loop pass is
    // dropped, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.yc_xy, "field 'ycXy' and method 'onViewClicked'");
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked sees
    // the new state, and a click dropped by the debounce still toggles the box.
    target.ycXy = Utils.castView(view, R.id.yc_xy, "field 'ycXy'", CheckBox.class);
    view_yc_xy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xy, "field 'userXy' and method 'onViewClicked'");
    target.userXy = Utils.castView(view, R.id.user_xy, "field 'userXy'", TextView.class);
    view_user_xy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    // Only the listener is set; the view is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    view_tv_go_login = view;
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
    RegisterActivity target = this.target;
    // Throws on a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etValidCode = null;
    target.cdvValidCode = null;
    target.etName = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.ycXy = null;
    target.userXy = null;
    target.vStatusBar = null;

    // Each listener holds the activity, so removing it keeps a view that outlives the activity
    // from holding or calling it.
    view_cdv_valid_code.setOnClickListener(null);
    view_cdv_valid_code = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_yc_xy.setOnClickListener(null);
    view_yc_xy = null;
    view_user_xy.setOnClickListener(null);
    view_user_xy = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_go_login.setOnClickListener(null);
    view_tv_go_login = null;
  }
}
