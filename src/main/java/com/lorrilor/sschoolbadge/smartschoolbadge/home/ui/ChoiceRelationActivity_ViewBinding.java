/*
 * Binds the relation-choice screen's relation text view and choice recycler view into the
 * activity's fields from a source view, and sets both fields back to null when unbound.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class ChoiceRelationActivity_ViewBinding implements Unbinder {
    private ChoiceRelationActivity target;

    @UiThread
    public ChoiceRelationActivity_ViewBinding(ChoiceRelationActivity target) {
        // Looks the views up in the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceRelationActivity_ViewBinding(ChoiceRelationActivity target, View source) {
        this.target = target;

        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        target.rvChoiceRelation = Utils.findRequiredViewAsType(source, R.id.rv_choice_relation, "field 'rvChoiceRelation'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceRelationActivity target = this.target;
        // The target reference is dropped on the first unbind, so a second unbind throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRelation = null;
        target.rvChoiceRelation = null;
    }
}
