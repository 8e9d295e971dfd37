/*
 * Binds ResetPwdActivity's three password inputs (old, new and confirmation) and its completion
 * button, whose debounced clicks go to onViewClicked(View); unbind() nulls all four fields and
 * removes the button's listener, and it may run only once.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds ResetPwdActivity's views and clicks.
 */
public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View view_tv_complete;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The lookup root is the window's decor view, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each input must exist and be an EditText, or binding throws with the field name in the
    // message.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    // The button is both a field and a click target: it is found once, cast for tvComplete, and
    // kept uncast for unbind().
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view_tv_complete = view;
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
    ResetPwdActivity target = this.target;
    // Throws on a repeat call instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.tvComplete = null;

    view_tv_complete.setOnClickListener(null);
    view_tv_complete = null;
  }
}
