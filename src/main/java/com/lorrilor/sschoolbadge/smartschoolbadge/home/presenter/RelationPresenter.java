/*
 * Sends the relation screen's four server requests through RelationModel and hands each answer
 * back to RelationActivity: schools for an address, addresses for a province, adding a device, and
 * applying to be added to a device. No method waits for its answer. The model calls back later
 * through the listener, and the presenter reaches the screen only through getView(), so a view
 * must still be attached when a response arrives. Only addDevice and applyforAddingDevice show
 * failures to the user.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.RelationModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.AddressInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.RelationActivity;

import java.util.List;

public class RelationPresenter extends PresenterImpl<RelationActivity, RelationModel> {

    public RelationPresenter(Context context) {
        super(context);
    }

    @Override
    public RelationModel initModel() {
        return new RelationModel();
    }

    /**
     * Loads the schools for the given address. On success the whole list goes to reponseSchoolData
     * unchanged. Completion and failure are ignored, so after an error the screen keeps whatever
     * list it showed before.
     */
    public void getSchool(String address) {
        getModel().getSchool(address, new ResponseListener<List<SchoolInfo>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<SchoolInfo> schoolInfos) {
                getView().reponseSchoolData(schoolInfos);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {

            }
        });
    }

    /**
     * Follows the same pattern as getSchool, but for the address list of a province. The model
     * method is spelled getAdress, and the result goes to reponseData.
     */
    public void getAddress(String province) {
        getModel().getAdress(province, new ResponseListener<List<AddressInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<AddressInfo> addressInfos) {
                getView().reponseData(addressInfos);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {

            }
        });
    }

    /**
     * Submits the filled-in device and profile data. BaseResponseListener's own handling runs
     * first in both branches. Then success calls showAddDevcieResult and failure shows the
     * server's message text.
     */
    public void addDevice(MdlAddDevice mdlDevice) {
        getModel().addDevice(mdlDevice, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                getView().showAddDevcieResult();
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                super.onFailed(errorStatus);
                getView().showMsg(errorStatus.msg);
            }
        });
    }

    /**
     * Passes the four fields on as given, without checks. On success the raw response string goes
     * to the view; on failure the error message is shown.
     */
    public void applyforAddingDevice(String did, String userId, String nickname, String relationship) {
        getModel().applyforAddingDevice(did, userId, nickname, relationship, new ResponseListener<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(String s) {
                getView().applyforAddingDevice(s);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().showMsg(errorStatus.msg);
            }
        });
    }
}
