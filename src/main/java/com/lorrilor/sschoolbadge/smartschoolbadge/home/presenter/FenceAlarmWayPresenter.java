/*
 * Binds FenceAlarmWayActivity to PresenterImpl with FenceAlarmWayModel as its model type. Its
 * initModel returns null, so no model object is built here, and the class issues no requests.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.FenceAlarmWayModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.FenceAlarmWayActivity;

public class FenceAlarmWayPresenter extends PresenterImpl<FenceAlarmWayActivity,FenceAlarmWayModel> {
    public FenceAlarmWayPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public FenceAlarmWayModel initModel() {
        return null;
    }
}
