/*
 * Binds SchoolInfoDetailActivity's title, content and time text views into three fields and clears
 * them again later. The one-argument constructor looks them up in the window's decor view, and
 * unbind nulls the target first and then each field.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds SchoolInfoDetailActivity's views.
 */
public class SchoolInfoDetailActivity_ViewBinding implements Unbinder {
  private SchoolInfoDetailActivity target;

  @UiThread
  public SchoolInfoDetailActivity_ViewBinding(SchoolInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolInfoDetailActivity_ViewBinding(SchoolInfoDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfocontent = Utils.findRequiredViewAsType(source, R.id.tv_infocontent, "field 'tvInfocontent'", TextView.class);
    // The field tvTime is bound to R.id.tv_infotime, not R.id.tv_time, so renaming either side
    // must keep this pairing.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_infotime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolInfoDetailActivity target = this.target;
    // A second unbind finds target null and throws, so the three fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfocontent = null;
    target.tvTime = null;
  }
}
