/*
 * Finds four views by id inside the given root and stores them in the dialog's package-visible
 * fields; unbind clears those fields and the stored target. Each lookup throws when the id is
 * missing or the view has another type, naming the field in the message.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.weigan.loopview.LoopView;

public class WheelDialog_ViewBinding implements Unbinder {
  private WheelDialog target;

  @UiThread
  public WheelDialog_ViewBinding(WheelDialog target) {
    // Searches the whole window decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelDialog_ViewBinding(WheelDialog target, View source) {
    this.target = target;

    target.lvWheel = Utils.findRequiredViewAsType(source, R.id.lv_wheel, "field 'lvWheel'", LoopView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvComplate = Utils.findRequiredViewAsType(source, R.id.tv_complate, "field 'tvComplate'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWheel = null;
    target.tvCancle = null;
    target.tvComplate = null;
    target.tvTip = null;
  }
}
