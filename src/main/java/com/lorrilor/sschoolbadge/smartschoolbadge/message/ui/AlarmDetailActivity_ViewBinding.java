/*
 * Binds AlarmDetailActivity's map view into its mapView field and clears it again later. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind drops both the target and the field reference.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds AlarmDetailActivity's views.
 */
public class AlarmDetailActivity_ViewBinding implements Unbinder {
  private AlarmDetailActivity target;

  @UiThread
  public AlarmDetailActivity_ViewBinding(AlarmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDetailActivity_ViewBinding(AlarmDetailActivity target, View source) {
    this.target = target;

    // Throws if no view has R.id.mapView or if that view isn't a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDetailActivity target = this.target;
    // target is cleared before the field, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
