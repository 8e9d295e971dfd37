/*
 * Backs MyElectronicFenceFragment's fence list. Each method passes its arguments to
 * MyElectronicFenceModel and maps the listener's outcome onto fragment callbacks, and onComplete
 * is left empty throughout. updateFenceStatus also reports to a per-call UpdateFenceStatus, so the
 * caller that toggled one fence learns the result alongside the fragment.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.MyElectronicFenceModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.MyElectronicFenceFragment;

import java.util.List;

public class MyElectronicFencePresenter extends PresenterImpl<MyElectronicFenceFragment,MyElectronicFenceModel> {
    public MyElectronicFencePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyElectronicFenceModel initModel() {
        return new MyElectronicFenceModel();
    }

    /**
     * All nine fence fields are forwarded to the model unchanged and in this order. The outcome is
     * reported only as onSuccess or onFenceFail, without the server message.
     */
    public void addFence(String did, String lat, String lng, String radula, String status, String fenceNum, String startTime, String endTime, String locatioName) {
        getModel().addFence(did, lat, lng, radula, status, fenceNum, startTime, endTime, locatioName, new ResponseListener<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(String data) {
                getView().onSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                getView().onFenceFail();
            }
        });
    }

    public void getFence(String did) {
        getModel().getFence(did, new ResponseListener<List<FenceInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<FenceInfo> data) {
                // The list from the server is passed to showFence as received, with no filtering
                // or null check here.
                getView().showFence(data);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                getView().getFenceFail();
            }
        });
    }

    public void deleteFence(String id) {
        getModel().deleteFence(id, new ResponseListener<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(String data) {
                getView().onDeleteSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // Unlike the other failures here, a failed delete surfaces the server's message
                // through showMsg.
                getView().showMsg(status.msg);
            }
        });
    }



    /**
     * updateFenceStatus must be non-null, because both branches call it after notifying the
     * fragment. The fragment always hears first, then the callback.
     */
    public void updateFenceStatus(String id, String fenceStatus, UpdateFenceStatus updateFenceStatus) {
        getModel().updateFenceStatus(id, fenceStatus, new ResponseListener<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(String data) {
                getView().onUpdateSuccess();
                updateFenceStatus.onUpdateSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                getView().onUpdateFail();
                updateFenceStatus.onUpdateFail();
            }
        });
    }

    /**
     * A callback for one status update, passed per call rather than stored, so each toggle can
     * react to its own result.
     */
    public interface UpdateFenceStatus{
        void onUpdateSuccess();
        void onUpdateFail();
    }
}
