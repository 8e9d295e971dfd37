/*
 * Backs a dynamic info screen: it loads the DynamicInfo entries for a device and lets the user
 * agree to or reject an add request by id, relaying each outcome to DynamicInfoActivity.
 * getDynamicInfo and agreeToAdd open the loading dialog before sending and dismiss it in both the
 * success and the failure callbacks, so every dialog they start is closed. rejectToAdd opens no
 * dialog and tells the view only about success.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.DynamicInfoModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.DynamicInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.DynamicInfoActivity;

import java.util.List;

public class DynamicInfoPresenter extends PresenterImpl<DynamicInfoActivity, DynamicInfoModel>{
    public DynamicInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public DynamicInfoModel initModel() {
        return new DynamicInfoModel();
    }

    public void getDynamicInfo(String did) {
        // The dialog opens before the request goes out; both callbacks below close it after
        // updating the view, so it is gone once either path has run.
        getView().showAddLoading();
        getModel().getDynamicInfo(did, new BaseResponseListener<List<DynamicInfo>>() {
            @Override
            public void onResponse(List<DynamicInfo> data) {
                super.onResponse(data);
                // The data is shown before the dialog is dismissed, so the list is already in
                // place when the dialog closes.
                getView().showData(data);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                // The text from ErrorStatus is shown first, then the dialog is closed exactly as
                // on success.
                getView().showFailure(error.msg);
                getView().dismissDialog();
            }
        });
    }

    public void agreeToAdd(String id) {
        getView().showAddLoading();
        getModel().agreeToAdd(id, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                // The returned String is not read; any successful reply counts as agreement.
                getView().showAgreeSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                getView().showFailure(error.msg);
                getView().dismissDialog();
            }
        });
    }

    public void rejectToAdd(String id) {
        // No dialog is opened for a reject, so neither callback needs to dismiss one; a failure
        // reaches only the base listener.
        getModel().rejectToAdd(id, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().showRejectSuccess();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
            }
        });
    }


}
