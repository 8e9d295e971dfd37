/*
 * Binds three TextView fields of PhotoMenuDialog to views in its layout and clears them again. The
 * constructor looks each view up by id, and unbind sets the fields back to null. Using the binding
 * after unbind, or unbinding twice, throws.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class PhotoMenuDialog_ViewBinding implements Unbinder {
  private PhotoMenuDialog target;

  @UiThread
  public PhotoMenuDialog_ViewBinding(PhotoMenuDialog target) {
    // The dialog window's decor view is the root for all id lookups, so the layout must already be
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoMenuDialog_ViewBinding(PhotoMenuDialog target, View source) {
    this.target = target;

    // The Butter Knife lookup fails with an exception that names the field if the id is missing or
    // the view is not a TextView.
    target.takePhotoTv = Utils.findRequiredViewAsType(source, R.id.take_photo_tv, "field 'takePhotoTv'", TextView.class);
    target.selectPhotoTv = Utils.findRequiredViewAsType(source, R.id.select_photo_tv, "field 'selectPhotoTv'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoMenuDialog target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhotoTv = null;
    target.selectPhotoTv = null;
    target.cancleTv = null;
  }
}
