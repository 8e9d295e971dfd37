/*
 * Connects the fields of ScheduleAdapter.ViewHolder to the views of one timetable row. The
 * constructor looks up each id in source: the course number, seven course-name text views, six
 * plain separator views, and the start and end times. unbind clears every one of those fields and
 * the stored target, so the holder no longer keeps the row's views.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null and treats a null value as bindings already
   * cleared.
   */
  private ScheduleAdapter.ViewHolder target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each text view must exist in source with the TextView type, or findRequiredViewAsType fails.
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseName1 = Utils.findRequiredViewAsType(source, R.id.tv_course_name1, "field 'tvCourseName1'", TextView.class);
    target.tvCourseName2 = Utils.findRequiredViewAsType(source, R.id.tv_course_name2, "field 'tvCourseName2'", TextView.class);
    target.tvCourseName3 = Utils.findRequiredViewAsType(source, R.id.tv_course_name3, "field 'tvCourseName3'", TextView.class);
    target.tvCourseName4 = Utils.findRequiredViewAsType(source, R.id.tv_course_name4, "field 'tvCourseName4'", TextView.class);
    target.tvCourseName5 = Utils.findRequiredViewAsType(source, R.id.tv_course_name5, "field 'tvCourseName5'", TextView.class);
    target.tvCourseName6 = Utils.findRequiredViewAsType(source, R.id.tv_course_name6, "field 'tvCourseName6'", TextView.class);
    target.tvCourseName7 = Utils.findRequiredViewAsType(source, R.id.tv_course_name7, "field 'tvCourseName7'", TextView.class);
    // Separators are bound as plain View, so no type cast or check applies to them.
    target.vMondayLeft = Utils.findRequiredView(source, R.id.v_monday_left, "field 'vMondayLeft'");
    target.vMondayRight = Utils.findRequiredView(source, R.id.v_monday_right, "field 'vMondayRight'");
    target.vWedLeft = Utils.findRequiredView(source, R.id.v_wed_left, "field 'vWedLeft'");
    target.vWedRight = Utils.findRequiredView(source, R.id.v_wed_right, "field 'vWedRight'");
    target.vFriLeft = Utils.findRequiredView(source, R.id.v_fri_left, "field 'vFriLeft'");
    target.vFriRight = Utils.findRequiredView(source, R.id.v_fri_right, "field 'vFriRight'");
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no view after unbind.
    target.tvCourseNum = null;
    target.tvCourseName1 = null;
    target.tvCourseName2 = null;
    target.tvCourseName3 = null;
    target.tvCourseName4 = null;
    target.tvCourseName5 = null;
    target.tvCourseName6 = null;
    target.tvCourseName7 = null;
    target.vMondayLeft = null;
    target.vMondayRight = null;
    target.vWedLeft = null;
    target.vWedRight = null;
    target.vFriLeft = null;
    target.vFriRight = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
  }
}
