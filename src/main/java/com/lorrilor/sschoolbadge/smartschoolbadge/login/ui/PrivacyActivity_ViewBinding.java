/*
 * Binds the pri_no and pri_ty texts, both clickable and routed to the activity's onViewClicked,
 * and the text_lianj text with no listener. unbind, allowed once, nulls the three fields and
 * removes both listeners.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds PrivacyActivity's views and clicks.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View view_pri_no;

  private View view_pri_ty;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Looks ids up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pri_no, "field 'priNo' and method 'onViewClicked'");
    target.priNo = Utils.castView(view, R.id.pri_no, "field 'priNo'", TextView.class);
    view_pri_no = view;
    // Clicks are debounced: one arriving before clicks are enabled again on a later main-loop pass
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pri_ty, "field 'priTy' and method 'onViewClicked'");
    target.priTy = Utils.castView(view, R.id.pri_ty, "field 'priTy'", TextView.class);
    view_pri_ty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TextView; any other view type under this id throws during binding.
    target.textLianj = Utils.findRequiredViewAsType(source, R.id.text_lianj, "field 'textLianj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind throws, as target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priNo = null;
    target.priTy = null;
    target.textLianj = null;

    // The listeners hold the activity, so they are removed as well.
    view_pri_no.setOnClickListener(null);
    view_pri_no = null;
    view_pri_ty.setOnClickListener(null);
    view_pri_ty = null;
  }
}
