/*
 * Drives the device-management screen: unbinding a device from a user, reading its battery level
 * and shutting it down remotely. Each method passes the device's physical id to DeviceManagerModel
 * with a BaseResponseListener. Each success goes to its own view callback: deleteDeviceSuccess,
 * showData or remoteShutDownSuccess. All three failures share showMsg with the error text. None of
 * the three methods opens a loading dialog, so this presenter gives the view no busy indicator.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.DeviceManagerModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.ElectricQuantityInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.DeviceManagerActivity;

public class DeviceManagerPresenter extends PresenterImpl<DeviceManagerActivity, DeviceManagerModel> {
    public DeviceManagerPresenter(Context context) {
        super(context);
    }

    @Override
    public DeviceManagerModel initModel() {
        return new DeviceManagerModel();
    }

    /**
     * @param physicalId 物理id
     * @param userId     用户id
     * @Description: 删除设备
     */
    public void deleteDevice(String physicalId, long userId) {
        // The reply string is not used; the view learns of the removal only through
        // deleteDeviceSuccess.
        getModel().deleteDevice(physicalId, userId, new BaseResponseListener<String >() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().deleteDeviceSuccess();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }

    /**
     * @param physicalId 物理id
     * @Description: 查询电量
     */
    public void getElectricQuantity(String physicalId) {
        getModel().getElectricQuantity(physicalId, new BaseResponseListener<ElectricQuantityInfo>() {
            @Override
            public void onResponse(ElectricQuantityInfo data) {
                super.onResponse(data);
                // The ElectricQuantityInfo object is handed to the view as received; the presenter
                // does no formatting of the battery value.
                getView().showData(data);
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }

    /**
     * @param physicalId 物理id
     * @Description: 远程关机
     */
    public void remoteShutDown(String physicalId) {
        // The response payload is ignored, and only the fact of success is reported through
        // remoteShutDownSuccess.
        getModel().remoteShutDown(physicalId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().remoteShutDownSuccess();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }
}
