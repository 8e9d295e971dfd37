/*
 * Backs PublicElectronicFenceFragment with the same fence operations and result mapping as
 * MyElectronicFencePresenter, and it also uses a new MyElectronicFenceModel. Adding, listing,
 * deleting and status changes each forward their arguments to the model. Each operation reports to
 * the fragment, and status changes also report to a per-call callback.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.MyElectronicFenceModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.PublicElectronicFenceFragment;

import java.util.List;

public class PublicElectronicFencePresenter extends PresenterImpl<PublicElectronicFenceFragment,MyElectronicFenceModel> {
    public PublicElectronicFencePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyElectronicFenceModel initModel() {
        return new MyElectronicFenceModel();
    }

    /**
     * The nine fence fields go to the model unchanged and in order. Only onSuccess or onFenceFail
     * reaches the fragment, never the server message.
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
                getView().showFence(data);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                getView().getFenceFail();
            }
        });
    }



    /**
     * updateFenceStatus must be non-null, because it is called after the fragment in both the
     * success and the failure branch.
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
     * Success calls onDeleteSuccess, while failure shows the server's message through showMsg.
     */
    public void deleteFence(String id){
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
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * This interface is a separate type from MyElectronicFencePresenter.UpdateFenceStatus, so a
     * callback written for one cannot be passed to the other.
     */
    public interface UpdateFenceStatus{
        void onUpdateSuccess();
        void onUpdateFail();
    }
}
