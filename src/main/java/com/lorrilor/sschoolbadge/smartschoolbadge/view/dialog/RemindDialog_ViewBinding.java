/*
 * Binds the cancel and confirm TextViews of RemindDialog, looked up by id, and releases them on
 * unbind. Subclass bindings call this constructor first and this unbind last.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class RemindDialog_ViewBinding implements Unbinder {
  private RemindDialog target;

  @UiThread
  public RemindDialog_ViewBinding(RemindDialog target) {
    // Views are searched under the dialog window's decor view, which needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindDialog_ViewBinding(RemindDialog target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is not a TextView.
    target.mCancleTv = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mCancleTv'", TextView.class);
    target.mComplateTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mComplateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancleTv = null;
    target.mComplateTv = null;
  }
}
