/*
 * Drives the add-device screen. Each public method forwards an id to AddDeviceModel together with
 * a ResponseListener. The device check routes a success to reponseData, and routes a failure
 * either to a toast or to deviceNoAdded depending on the error code.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.AddDeviceModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.AddressInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.AddDeviceActivity;

import java.util.List;

public class AddDevicePresenter extends PresenterImpl<AddDeviceActivity,AddDeviceModel>{
    public AddDevicePresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Supplies the AddDeviceModel that the requests below reach through getModel().
     */
    @Override
    public AddDeviceModel initModel() {
        return new AddDeviceModel();
    }

    /**
     * 获取学校列表
     * @param id
     */
    public void getSchool(String id) {
        getModel().getSchool(id, new ResponseListener<List<SchoolInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<SchoolInfo> data) {
            }

            @Override
            public void onFailed(ErrorStatus status) {

            }
        });
    }

    /**
     * 获取地区区域划分
     * @param id
     */
    public void getAddress(String id){
        getModel().getAdress(id, new ResponseListener<List<AddressInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<AddressInfo> data) {

            }

            @Override
            public void onFailed(ErrorStatus status) {

            }
        });
    }

    /**
     * 判断设备是否已经被添加
     * @param did
     */
    public void deviceIdAdded(String did){
        // A failed check reaches the view as deviceNoAdded; a network or server error is shown
        // instead, as it says nothing of the device.
        getModel().deviceIdAdded(did, new ResponseListener<DeviceAddedInfo>() {
            @Override
            public void onComplete() {

            }

            // A successful check hands the DeviceAddedInfo to the view's reponseData without
            // reading it, so deciding whether the device is bound is left to the view.
            @Override
            public void onResponse(DeviceAddedInfo data) {
                getView().reponseData(data);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // Only a failure whose code equals ErrorEngine.SERVER_ERROR is toasted with its
                // message. Every other failure code falls through to deviceNoAdded, so the view
                // treats it as a device not yet added.
                if (status.code == ErrorEngine.SERVER_ERROR) {
                    getView().toast(status.msg);
                    return;
                }
                getView().deviceNoAdded();
            }
        });
    }

}
