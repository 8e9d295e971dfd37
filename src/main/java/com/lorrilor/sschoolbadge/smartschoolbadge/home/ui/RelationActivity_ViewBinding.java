/*
 * Binds RelationActivity's fields to views found by id under a root view, failing with a message
 * naming the field when a view is missing or of the wrong type. The school, wearer and relation
 * rows and the next button also get a debouncing click listener that forwards to onViewClicked.
 * Those four views are kept here so unbind can detach their listeners. unbind nulls every bound
 * field and listener and can run once; a second call throws.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

public class RelationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RelationActivity target;

  /**
   * Kept only so unbind can remove the school row's click listener.
   */
  private View view2131296923;

  private View view2131296934;

  private View view2131296920;

  private View view2131296828;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    target.vHeadBg = Utils.findRequiredView(source, R.id.v_head_bg, "field 'vHeadBg'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.v_school_bg, "field 'vSchoolBg' and method 'onViewClicked'");
    target.vSchoolBg = view;
    view2131296923 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchoolText = Utils.findRequiredViewAsType(source, R.id.tv_school_text, "field 'tvSchoolText'", TextView.class);
    target.ivSchoolArrow = Utils.findRequiredViewAsType(source, R.id.iv_school_arrow, "field 'ivSchoolArrow'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.vSchoolDown = Utils.findRequiredView(source, R.id.v_school_down, "field 'vSchoolDown'");
    view = Utils.findRequiredView(source, R.id.v_wearer_bg, "field 'vWearerBg' and method 'onViewClicked'");
    target.vWearerBg = view;
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWearerText = Utils.findRequiredViewAsType(source, R.id.tv_wearer_text, "field 'tvWearerText'", TextView.class);
    target.ivWearerArrow = Utils.findRequiredViewAsType(source, R.id.iv_wearer_arrow, "field 'ivWearerArrow'", ImageView.class);
    target.tvWearer = Utils.findRequiredViewAsType(source, R.id.tv_wearer, "field 'tvWearer'", TextView.class);
    target.vWearerDown = Utils.findRequiredView(source, R.id.v_wearer_down, "field 'vWearerDown'");
    view = Utils.findRequiredView(source, R.id.v_relation_bg, "field 'vRelationBg' and method 'onViewClicked'");
    target.vRelationBg = view;
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRelationText = Utils.findRequiredViewAsType(source, R.id.tv_relation_text, "field 'tvRelationText'", TextView.class);
    target.ivRelationArrow = Utils.findRequiredViewAsType(source, R.id.iv_relation_arrow, "field 'ivRelationArrow'", ImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.vRelationDown = Utils.findRequiredView(source, R.id.v_relation_down, "field 'vRelationDown'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    // castView checks that the already found view is a TextView and fails with the field name if
    // it is not.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationActivity target = this.target;
    // Guards against double release: the target is read and cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHeadBg = null;
    target.civHead = null;
    target.vSchoolBg = null;
    target.tvSchoolText = null;
    target.ivSchoolArrow = null;
    target.tvSchool = null;
    target.vSchoolDown = null;
    target.vWearerBg = null;
    target.tvWearerText = null;
    target.ivWearerArrow = null;
    target.tvWearer = null;
    target.vWearerDown = null;
    target.vRelationBg = null;
    target.tvRelationText = null;
    target.ivRelationArrow = null;
    target.tvRelation = null;
    target.vRelationDown = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvNext = null;

    // Detaching listeners keeps the views from holding the anonymous listeners that reference the
    // activity.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
