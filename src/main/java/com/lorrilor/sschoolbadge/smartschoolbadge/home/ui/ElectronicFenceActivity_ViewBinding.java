/*
 * Finds the fence screen's tab layout and view pager and stores them on the activity, then nulls
 * them again on unbind. No click handlers are set, so unbind has no listeners to detach.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.MyViewPager;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds ElectronicFenceActivity's views.
 */
public class ElectronicFenceActivity_ViewBinding implements Unbinder {
  private ElectronicFenceActivity target;

  @UiThread
  public ElectronicFenceActivity_ViewBinding(ElectronicFenceActivity target) {
    // Searches the window's decor view, so setContentView must already have run. Otherwise the
    // required lookups throw and name the missing field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicFenceActivity_ViewBinding(final ElectronicFenceActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The view pager is bound as MyViewPager, so a layout using a different pager class fails the
    // type check here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicFenceActivity target = this.target;
    // Only one unbind is allowed. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
