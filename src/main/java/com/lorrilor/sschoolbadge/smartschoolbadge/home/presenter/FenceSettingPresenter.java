/*
 * Binds ElectronicFenceActivity to a new ElectronicFenceModle through PresenterImpl and adds no
 * requests of its own. ElectronicFencePresenter pairs the same activity with FenceSettingModle
 * instead.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.ElectronicFenceModle;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ElectronicFenceActivity;

public class FenceSettingPresenter extends PresenterImpl<ElectronicFenceActivity,ElectronicFenceModle> {
    public FenceSettingPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public ElectronicFenceModle initModel() {
        return new ElectronicFenceModle();
    }
}
