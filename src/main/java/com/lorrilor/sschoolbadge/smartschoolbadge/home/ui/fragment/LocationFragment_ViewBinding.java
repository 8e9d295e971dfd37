/*
 * Binds LocationFragment's fourteen view fields inside the root view it is given, and attaches
 * debounced click listeners to six of them: the head image, the fence, map, trajectory and
 * location icons, and the add button. Each listener calls onViewClicked with the clicked view. The
 * six clickable views are also kept in their own fields so that unbind, after nulling every bound
 * field on the fragment, can remove each listener. Only the two-argument constructor exists, so
 * the caller must supply the fragment's inflated root.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.amap.api.maps.MapView;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds LocationFragment's views and clicks.
 */
public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * Each view_ field holds one clickable view until unbind removes its listener and sets the field
   * to null.
   */
  private View view_civ_head;

  private View view_iv_fence;

  private View view_iv_map;

  private View view_iv_trajectory;

  private View view_iv_location;

  private View view_ib_add;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up as a View, checked with castView, kept in a view_ field and
    // then given a listener, and the same steps repeat for all six.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view_civ_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked and pass the clicked view as p0, which is
        // the only thing that differs between them.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and are found and type-checked in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFenceinCount = Utils.findRequiredViewAsType(source, R.id.tv_fencein_count, "field 'tvFenceinCount'", TextView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvSteps'", TextView.class);
    target.tvAlarms = Utils.findRequiredViewAsType(source, R.id.tv_alarms, "field 'tvAlarms'", TextView.class);
    target.llFenceinfo = Utils.findRequiredViewAsType(source, R.id.ll_fenceinfo, "field 'llFenceinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fence, "field 'ivFence' and method 'onViewClicked'");
    target.ivFence = Utils.castView(view, R.id.iv_fence, "field 'ivFence'", ImageView.class);
    view_iv_fence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    view_iv_map = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trajectory, "field 'ivTrajectory' and method 'onViewClicked'");
    target.ivTrajectory = Utils.castView(view, R.id.iv_trajectory, "field 'ivTrajectory'", ImageView.class);
    view_iv_trajectory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view_iv_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    view_ib_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // findRequiredView checks only that the id exists, so any view type is accepted for this
    // field.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind throws here, because the first one set target to null before touching
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvFenceinCount = null;
    target.tvSteps = null;
    target.tvAlarms = null;
    target.llFenceinfo = null;
    target.ivFence = null;
    target.ivMap = null;
    target.ivTrajectory = null;
    target.ivLocation = null;
    target.ibAdd = null;
    target.llTitleBar = null;
    target.map = null;
    target.fakeStatusBar = null;

    // The listeners refer to target, so they are removed as well, to keep the fragment from
    // staying reachable through its old views.
    view_civ_head.setOnClickListener(null);
    view_civ_head = null;
    view_iv_fence.setOnClickListener(null);
    view_iv_fence = null;
    view_iv_map.setOnClickListener(null);
    view_iv_map = null;
    view_iv_trajectory.setOnClickListener(null);
    view_iv_trajectory = null;
    view_iv_location.setOnClickListener(null);
    view_iv_location = null;
    view_ib_add.setOnClickListener(null);
    view_ib_add = null;
  }
}
