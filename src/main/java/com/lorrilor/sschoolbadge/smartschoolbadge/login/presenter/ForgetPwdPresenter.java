/*
 * Presenter for the password-recovery screen: it checks the phone number, hands requests to
 * ForgetPwdModel and reports results back to ForgetPwdActivity. getSmsCode starts the view's
 * countdown on success. resetPwd shows a loading dialog first and calls showRegisterResult on
 * success. In both paths, a bad number or a failed request ends in the view's toastMsg.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StringUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.ForgetPwdModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.ForgetPwdActivity;

public class ForgetPwdPresenter extends PresenterImpl<ForgetPwdActivity, ForgetPwdModel> {

    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public ForgetPwdModel initModel() {
        return new ForgetPwdModel();
    }

    public void getSmsCode(String phone){
        // An invalid number stops here with a toast, so no request is sent.
        if(!StringUtils.isMobileNum(phone)){
            getView().toastMsg("请输入正确的手机号");
            return ;
        }
        // Unlike resetPwd, a code request runs without a loading dialog.
        getModel().getSmsCode(phone, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().showCodeSuccessResult();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().toastMsg(e.msg);
            }
        });
    }


    /**
     * 找回密码
     * @param pwd
     * @param phone
     * @param code
     */
    public void resetPwd(String pwd,String phone,String code){
        if(!StringUtils.isMobileNum(phone)){
            getView().toastMsg("请输入正确的手机号");
            return ;
        }
        // The dialog opens only after validation passes; the view's toastMsg closes it on failure
        // and showRegisterResult closes it on success.
        getView().showLoadingDialog();

        getModel().resetPwd(pwd,phone,code, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().showRegisterResult();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().toastMsg(e.msg);
            }
        });
    }

}
