/*
 * Binds StepCountActivity's step count, distance and consumption labels and its stacked bar chart
 * by id. There are no click handlers, so unbind() just nulls the four fields and throws on a
 * repeat call.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.chart.StackBarChart02View;

/**
 * Hand-written in ButterKnife 8.8.1's generated style: binds StepCountActivity's views.
 */
public class StepCountActivity_ViewBinding implements Unbinder {
  private StepCountActivity target;

  @UiThread
  public StepCountActivity_ViewBinding(StepCountActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepCountActivity_ViewBinding(final StepCountActivity target, View source) {
    this.target = target;

    target.tvStepcount = Utils.findRequiredViewAsType(source, R.id.tv_stepcount, "field 'tvStepcount'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    // The chart view in the layout must be a StackBarChart02View, or binding throws and names the
    // field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", StackBarChart02View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepCountActivity target = this.target;
    // Detects a second release before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepcount = null;
    target.tvDistance = null;
    target.tvConsume = null;
    target.chart = null;
  }
}
