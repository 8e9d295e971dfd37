/*
 * Shows a popup that slides down from above with four map-mode tabs and reports the chosen tab to
 * a listener. initTabs looks the tabs up in the content view made by onCreateContentView and
 * routes their clicks to onClick. onClick marks the clicked tab as selected, passes its index to
 * SelectModelLisener and dismisses the popup. The index given to the listener is the tab's place
 * in tableViews, and the MAP_MODEL constants follow that order: base 0, satellite 1, transit 2, 3D
 * 3.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.valrerel.common.utils.UiUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CheckImageView;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MapModelPop extends BasePopupWindow implements View.OnClickListener {
    public static final int MAP_MODEL_BASE = 0;
    public static final int MAP_MODEL_SATELLITE = 1;
    public static final int MAP_MODEL_TRANSIT = 2;
    public static final int MAP_MODEL_3D = 3;
    private List<View> tableViews;
    private SelectModelLisener modelLisener;

    public MapModelPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setAlignBackground(true);
        initTabs();
    }

    private void initTabs() {
        // The order of this list sets the index each tab reports, so it must stay in line with the
        // MAP_MODEL constants.
        tableViews = Arrays.asList(
                findViewById(R.id.ll_base),
                findViewById(R.id.ll_satellite),
                findViewById(R.id.ll_transit),
                findViewById(R.id.ll_thrD));

        for (View tabView : tableViews) {
            tabView.setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_map_model);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above its final place and moves down into it; with tension 1 the overshoot
        // carries it slightly past that place before it settles back.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0F, 0.0F,
                -UiUtil.dip2px(350),
                0
        );
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0F, 0.0F,
                0.0F,
                -UiUtil.dip2px(350)
        );
        translateAnimation.setDuration(450);
        // With tension -4 the interpolated value dips just below zero near the start, so the popup
        // moves a little down before sliding 350dp up out of view.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    /**
     * Checks the image and enables the label only for the tab at position; every other tab is
     * unchecked and its label disabled. Each tab must be a ViewGroup whose first child is a
     * CheckImageView and whose second is a TextView, or the casts fail.
     */
    private void setTabSelected(int position) {
        if (tableViews == null)
            return;
        for (int i = 0; i < tableViews.size(); i++) {
            boolean isChecked = i == position;
            ViewGroup tabView = (ViewGroup) tableViews.get(i);
            CheckImageView tableImgCk = (CheckImageView) tabView.getChildAt(0);
            TextView tableNameTv = (TextView) tabView.getChildAt(1);

            tableImgCk.setChecked(isChecked);
            tableNameTv.setEnabled(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base:
            case R.id.ll_satellite:
            case R.id.ll_thrD:
            case R.id.ll_transit:
                // The index comes from the list order, not from the case order, so pos is 0 to 3;
                // tapping ll_transit gives 2, which matches MAP_MODEL_TRANSIT.
                int pos = tableViews.indexOf(v);
                setTabSelected(pos);
                if (modelLisener != null) {
                    modelLisener.onSelectModel(pos);
                }
                // The listener runs first, and then the popup closes after every selection.
                dismiss();
                break;
        }
    }

    public void setModelLisener(SelectModelLisener modelLisener) {
        this.modelLisener = modelLisener;
    }

    public interface SelectModelLisener {
        void onSelectModel(int position);
    }
}
