/*
 * Extends the RemindDialog binding to also bind the title and message TextViews of
 * RemindMsgDialog. Construction binds the parent's fields first and then its own. Unbinding
 * releases them in the reverse order.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class RemindMsgDialog_ViewBinding extends RemindDialog_ViewBinding {
  /**
   * Kept separately, typed as the subclass, because the parent's target field is private.
   */
  private RemindMsgDialog target;

  @UiThread
  public RemindMsgDialog_ViewBinding(RemindMsgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindMsgDialog_ViewBinding(RemindMsgDialog target, View source) {
    // The parent binds cancel and confirm from the same source view before this class binds its
    // own fields.
    super(target, source);

    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RemindMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMsgTv = null;

    // The parent's unbind runs last and throws on its own if its bindings were already cleared.
    super.unbind();
  }
}
