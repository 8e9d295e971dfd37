/*
 * Reads and changes the positioning mode of a device for LocationModelActivity.
 * updateLocationModel sends a physical id and an integer mode to LocationModelModel.
 * getLocationModel looks up the current mode by createBy and receives a LocationModelInfo. Both
 * open a loading dialog, forward to the model, and in each callback update the view through
 * setSuccess, showLocationModel or showMsg before closing the dialog.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.LocationModelInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.LocationModelModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LocationModelActivity;

public class LocationModelPresenter extends PresenterImpl<LocationModelActivity, LocationModelModel> {
    public LocationModelPresenter(Context context) {
        super(context);
    }

    @Override
    public LocationModelModel initModel() {
        return new LocationModelModel();
    }

    /**
    * @Description: 更改定位模式
     * @param physicalId 设备号
    */
    public void updateLocationModel(String physicalId,int locMode) {
        // locMode is passed on as given; the presenter does not check its value, so the caller
        // must supply one the model accepts.
        getView().showAddLoading();
        getModel().updateLocationModel(physicalId, locMode, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().setSuccess();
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

    /**
    * @Description: 获取定位模式
     *@param createBy 设备ID
    */
    public void getLocationModel(long createBy) {
        // The lookup is keyed by the numeric createBy, while the update uses the string physical
        // id, so the screen needs both identifiers.
        getView().showAddLoading();
        getModel().getLocationModel(createBy, new BaseResponseListener<LocationModelInfo>() {
            @Override
            public void onResponse(LocationModelInfo data) {
                super.onResponse(data);
                // The view gets the current mode first and the dialog closes afterwards, the same
                // order as on the failure path.
                getView().showLocationModel(data);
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
