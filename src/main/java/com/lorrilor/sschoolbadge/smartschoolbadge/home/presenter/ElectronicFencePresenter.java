/*
 * Binds ElectronicFenceActivity to a new FenceSettingModle through PresenterImpl and adds no
 * requests of its own. FenceSettingPresenter pairs the same activity with ElectronicFenceModle
 * instead.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.FenceSettingModle;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ElectronicFenceActivity;

public class ElectronicFencePresenter extends PresenterImpl<ElectronicFenceActivity,FenceSettingModle> {
    public ElectronicFencePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public FenceSettingModle initModel() {
        return new FenceSettingModle();
    }
}
