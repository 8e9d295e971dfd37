/*
 * Binds sixteen views of a fence fragment's layout into its fields and clears them again. The
 * constructor looks up each view in the given root by resource id, as a required view cast to the
 * field's type (two map views, linear layouts, text and image views), and writes it into the
 * matching field of the target. unbind nulls those same fields and forgets the target, so one
 * binding can be released only once. The constructor is meant for the UI thread, as its annotation
 * states.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class MyElectronicFenceFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  private MyElectronicFenceFragment target;

  @UiThread
  public MyElectronicFenceFragment_ViewBinding(MyElectronicFenceFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is missing from the
    // layout or the view has another type, so a layout change surfaces at bind time rather than
    // later as a null.
    target.mapSchool = Utils.findRequiredViewAsType(source, R.id.map_school, "field 'mapSchool'", TextureMapView.class);
    target.mpFamilly = Utils.findRequiredViewAsType(source, R.id.mp_familly, "field 'mpFamilly'", TextureMapView.class);
    target.llSchoolElectronicfence = Utils.findRequiredViewAsType(source, R.id.ll_school_electronicfence, "field 'llSchoolElectronicfence'", LinearLayout.class);
    target.llFamillyElectronicfence = Utils.findRequiredViewAsType(source, R.id.ll_familly_electronicfence, "field 'llFamillyElectronicfence'", LinearLayout.class);
    target.tvSchoolfenceName = Utils.findRequiredViewAsType(source, R.id.tv_schoolfence_name, "field 'tvSchoolfenceName'", TextView.class);
    target.ivSchoolJump = Utils.findRequiredViewAsType(source, R.id.iv_school_jump, "field 'ivSchoolJump'", ImageView.class);
    target.ivSchoolSwitch = Utils.findRequiredViewAsType(source, R.id.iv_school_switch, "field 'ivSchoolSwitch'", ImageView.class);
    target.tvFamillyfenceName = Utils.findRequiredViewAsType(source, R.id.tv_famillyfence_name, "field 'tvFamillyfenceName'", TextView.class);
    target.ivFamillyJump = Utils.findRequiredViewAsType(source, R.id.iv_familly_jump, "field 'ivFamillyJump'", ImageView.class);
    target.ivFamillySwitch = Utils.findRequiredViewAsType(source, R.id.iv_familly_switch, "field 'ivFamillySwitch'", ImageView.class);
    target.llFence = Utils.findRequiredViewAsType(source, R.id.ll_fence, "field 'llFence'", LinearLayout.class);
    target.llFenceAdd = Utils.findRequiredViewAsType(source, R.id.ll_fence_add, "field 'llFenceAdd'", LinearLayout.class);
    target.llSchoolContain = Utils.findRequiredViewAsType(source, R.id.ll_school_contain, "field 'llSchoolContain'", LinearLayout.class);
    target.llFamillyContain = Utils.findRequiredViewAsType(source, R.id.ll_familly_contain, "field 'llFamillyContain'", LinearLayout.class);
    target.tvSchoolInorout = Utils.findRequiredViewAsType(source, R.id.tv_school_inorout, "field 'tvSchoolInorout'", TextView.class);
    target.tvFamillyInorout = Utils.findRequiredViewAsType(source, R.id.tv_familly_inorout, "field 'tvFamillyInorout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyElectronicFenceFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the released state is recorded even though the host keeps its
    // own reference.
    this.target = null;

    // After this the host's view fields are null, so it must not touch them until views are bound
    // again.
    target.mapSchool = null;
    target.mpFamilly = null;
    target.llSchoolElectronicfence = null;
    target.llFamillyElectronicfence = null;
    target.tvSchoolfenceName = null;
    target.ivSchoolJump = null;
    target.ivSchoolSwitch = null;
    target.tvFamillyfenceName = null;
    target.ivFamillyJump = null;
    target.ivFamillySwitch = null;
    target.llFence = null;
    target.llFenceAdd = null;
    target.llSchoolContain = null;
    target.llFamillyContain = null;
    target.tvSchoolInorout = null;
    target.tvFamillyInorout = null;
  }
}
