/*
 * Sends a user id, the old password and the new one to ResetPwdModel, opening a loading dialog
 * first. Success is reported through showResetResult, and failure through toastMsg with the error
 * text.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.ResetPwdModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.ResetPwdActivity;

/**
 * Presenter for resetting the password of the account identified by its user id.
 */
public class ResetPwdPresenter extends PresenterImpl<ResetPwdActivity, ResetPwdModel> {
    public ResetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public ResetPwdModel initModel() {
        return new ResetPwdModel();
    }

    /**
     * Both passwords are forwarded as given; the presenter does no comparison or checking before
     * the request.
     */
    public void resetPwd(String userId, String oldPwd, String pwd) {
        // This presenter opens its dialog with showLoadingDialog, not the showAddLoading used
        // elsewhere in this package, and it makes no dismissDialog call of its own.
        getView().showLoadingDialog();
        getModel().resetPwd(userId, oldPwd, pwd, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().showResetResult();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().toastMsg(e.msg);
            }
        });
    }
}
