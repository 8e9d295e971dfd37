/*
 * Connects the fields of DynamicInfoAdapter.ViewHolder to the views of one list row. The
 * constructor looks up each id in source and stores the typed view in the holder, and unbind
 * clears those fields along with the stored target.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

public class DynamicInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicInfoAdapter.ViewHolder target;

  @UiThread
  public DynamicInfoAdapter$ViewHolder_ViewBinding(DynamicInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvGree = Utils.findRequiredViewAsType(source, R.id.tv_gree, "field 'tvGree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInfoAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvMsg = null;
    target.tvGree = null;
  }
}
