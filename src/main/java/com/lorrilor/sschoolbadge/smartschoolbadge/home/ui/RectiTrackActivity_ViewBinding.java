/*
 * Binds RectiTrackActivity's map, address row, time text and list icon by id, and routes debounced
 * clicks on the icon to onViewClicked. On unbind it clears those fields and removes the listener.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Looks up RectiTrackActivity's views by id and sends clicks on the list icon to onViewClicked.
 */
public class RectiTrackActivity_ViewBinding implements Unbinder {
  private RectiTrackActivity target;

  /**
   * Holds the clickable icon on its own, so unbind can detach its listener after the target's
   * fields are nulled.
   */
  private View view2131296452;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public RectiTrackActivity_ViewBinding(RectiTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectiTrackActivity_ViewBinding(final RectiTrackActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTrackTime = Utils.findRequiredViewAsType(source, R.id.tv_trackdetail_time, "field 'tvTrackTime'", TextView.class);
    // Found as a plain View first, so the same reference can take the click listener after
    // castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view2131296452 = view;
    // DebouncingOnClickListener drops a repeat click that comes before its post-click reset, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RectiTrackActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvTrackTime = null;
    target.ivList = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
