/*
 * Saves a device's scheduled power-on and power-off settings for OpenShutDownActivity.
 * openShutDownSet opens a loading dialog and passes the device id, the end time and type, and the
 * start time and type to OpenShutDownModel. In each callback it informs the view first and then
 * closes the dialog.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.OpenShutDownModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.OpenShutDownActivity;

public class OpenShutDownPresenter extends PresenterImpl<OpenShutDownActivity,OpenShutDownModel>{
    public OpenShutDownPresenter(Context context) {
        super(context);
    }

    @Override
    public OpenShutDownModel initModel() {
        return new OpenShutDownModel();
    }

    /**
    * @Description:   更新开关机
    */
    public void openShutDownSet(String did, String endTime, int endType, String startTime, int startType) {
        getView().showAddLoading();
        // In this call the end time and type come before the start time and type, the same order
        // as this method's own parameters, so callers must keep that order.
        getModel().openShutDownSet(did, endTime, endType, startTime, startType, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().OpenShutDownSetSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
                getView().dismissDialog();
            }
        });
    }
}
