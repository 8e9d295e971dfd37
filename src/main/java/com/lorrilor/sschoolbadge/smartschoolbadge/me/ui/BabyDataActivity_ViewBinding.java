/*
 * Binds BabyDataActivity's views to its fields and routes taps on eight of them to a single
 * onViewClicked method. The constructor looks up each view by id under a root view, casts it to
 * the field's type, and stores the clickable ones in view_* fields. unbind later clears every
 * activity field and each stored listener. Build one binding per activity view tree and call
 * unbind at most once, because a second call throws.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

public class BabyDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private BabyDataActivity target;
  /**
   * Kept so unbind can detach the click listener, with one field for each clickable view.
   */
  private View view_civ_head;
  private View view_tv_name;
  private View view_v_sex_bg;
  private View view_v_age_bg;
  private View view_v_height_bg;
  private View view_v_weight_bg;
  private View view_tv_complete;
  private View view_tv_name_iv;

  @UiThread
  public BabyDataActivity_ViewBinding(BabyDataActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyDataActivity_ViewBinding(final BabyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description text, if the id is
    // absent. A layout missing any bound id therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    // castView checks the type and throws if the view is not a CircleImageView.
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view_civ_head = view;
    // DebouncingOnClickListener drops a rapid second tap. doClick forwards the tapped view, so one
    // handler serves all eight clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view_tv_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow and value views are bound without listeners, and only the matching *_bg view takes
    // taps.
    target.ivSexArrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'ivSexArrow'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_sex_bg, "field 'vSexBg' and method 'onViewClicked'");
    // Bound as a plain View, so no cast is needed.
    target.vSexBg = view;
    view_v_sex_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgeArrow = Utils.findRequiredViewAsType(source, R.id.iv_age_arrow, "field 'ivAgeArrow'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_age_bg, "field 'vAgeBg' and method 'onViewClicked'");
    target.vAgeBg = view;
    view_v_age_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeightArrow = Utils.findRequiredViewAsType(source, R.id.iv_height_arrow, "field 'ivHeightArrow'", ImageView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_height_bg, "field 'vHeightBg' and method 'onViewClicked'");
    target.vHeightBg = view;
    view_v_height_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeightArrow = Utils.findRequiredViewAsType(source, R.id.iv_weight_arrow, "field 'ivWeightArrow'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_weight_bg, "field 'vWeightBg' and method 'onViewClicked'");
    target.vWeightBg = view;
    view_v_weight_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvComplete routes to the same onViewClicked as the row taps.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view_tv_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vHeadBg is bound but takes no clicks, unlike civHead.
    target.vHeadBg = Utils.findRequiredView(source, R.id.v_head_bg, "field 'vHeadBg'");
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // tvClass and tvSchool are display-only bindings.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // Reuses the temporary variable, since each earlier clickable view has already been saved to
    // its own field.
    view = Utils.findRequiredView(source, R.id.tv_name_iv, "field 'tvNameIv' and method 'onViewClicked'");
    target.tvNameIv = Utils.castView(view, R.id.tv_name_iv, "field 'tvNameIv'", ImageView.class);
    view_tv_name_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.class_text = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'class_text'", TextView.class);
    target.school_text = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'school_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyDataActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above trips on any later call.
    this.target = null;

    // Setting each activity field to null means the activity no longer holds references to these
    // views.
    target.civHead = null;
    target.tvName = null;
    target.ivSexArrow = null;
    target.tvSex = null;
    target.vSexBg = null;
    target.ivAgeArrow = null;
    target.tvAge = null;
    target.vAgeBg = null;
    target.ivHeightArrow = null;
    target.tvHeight = null;
    target.vHeightBg = null;
    target.ivWeightArrow = null;
    target.tvWeight = null;
    target.vWeightBg = null;
    target.tvComplete = null;
    target.vHeadBg = null;
    target.etAddress = null;
    target.tvClass = null;
    target.tvSchool = null;
    target.tvNameIv = null;
    target.class_text = null;
    target.school_text = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view_civ_head.setOnClickListener(null);
    view_civ_head = null;
    view_tv_name.setOnClickListener(null);
    view_tv_name = null;
    view_v_sex_bg.setOnClickListener(null);
    view_v_sex_bg = null;
    view_v_age_bg.setOnClickListener(null);
    view_v_age_bg = null;
    view_v_height_bg.setOnClickListener(null);
    view_v_height_bg = null;
    view_v_weight_bg.setOnClickListener(null);
    view_v_weight_bg = null;
    view_tv_complete.setOnClickListener(null);
    view_tv_complete = null;
    view_tv_name_iv.setOnClickListener(null);
    view_tv_name_iv = null;
  }
}
