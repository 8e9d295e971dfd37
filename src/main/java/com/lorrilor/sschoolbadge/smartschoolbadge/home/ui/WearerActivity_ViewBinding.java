package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class WearerActivity_ViewBinding implements Unbinder {
  private WearerActivity target;

  private View view2131296520;

  private View view2131296522;

  @UiThread
  public WearerActivity_ViewBinding(WearerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WearerActivity_ViewBinding(final WearerActivity target, View source) {
    this.target = target;

    View view;
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_id_class, "field 'llidClass' and method 'onViewClicked'");
    target.llidClass = Utils.castView(view, R.id.ll_id_class, "field 'llidClass'", LinearLayout.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etidCalss = Utils.findRequiredViewAsType(source, R.id.et_id_calss, "field 'etidCalss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_stu, "field 'llidStu' and method 'onViewClicked'");
    target.llidStu = Utils.castView(view, R.id.ll_id_stu, "field 'llidStu'", LinearLayout.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etidStu = Utils.findRequiredViewAsType(source, R.id.et_id_stu, "field 'etidStu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WearerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdNumber = null;
    target.etName = null;
    target.llidClass = null;
    target.etidCalss = null;
    target.llidStu = null;
    target.etidStu = null;

    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
