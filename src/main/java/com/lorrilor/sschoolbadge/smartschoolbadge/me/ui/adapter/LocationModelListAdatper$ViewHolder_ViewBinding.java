/*
 * Connects the location-mode row holder's three views (name, description and check mark) to views
 * found by id, and nulls them on unbind. The required-view lookups throw if the row layout lacks
 * an id or gives it another type. A second unbind throws because target is already null.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class LocationModelListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private LocationModelListAdatper.ViewHolder target;

  @UiThread
  public LocationModelListAdatper$ViewHolder_ViewBinding(LocationModelListAdatper.ViewHolder target,
      View source) {
    this.target = target;

    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", TextView.class);
    target.tvModelIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_model_introduce, "field 'tvModelIntroduce'", TextView.class);
    // Typed as ImageView to match the field that convert toggles between visible and gone.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModelListAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModelName = null;
    target.tvModelIntroduce = null;
    target.ivChecked = null;
  }
}
