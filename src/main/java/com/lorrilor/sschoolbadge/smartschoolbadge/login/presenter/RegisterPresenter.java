/*
 * Presenter for the registration screen: it checks the phone number with isMobileNum, sends
 * SMS-code and registration requests through RegisterModel and routes results back to
 * RegisterActivity. A code request starts the view's countdown on success. Registration shows a
 * loading dialog first and calls showRegisterResult on success. Every invalid number and every
 * failure ends in the view's toastMsg.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StringUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.RegisterModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.RegisterActivity;

public class RegisterPresenter extends PresenterImpl<RegisterActivity, RegisterModel> {

    public RegisterPresenter(Context context) {
        super(context);
    }

    @Override
    public RegisterModel initModel() {
        return new RegisterModel();
    }

    public void getSmsCode(String phone){
        // Validation happens before any request, so an invalid number sends nothing and only shows
        // a toast.
        if(!StringUtils.isMobileNum(phone)){
            getView().toastMsg("请输入正确的手机号");
            return ;
        }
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
     * 注册
     * @param userName
     * @param pwd
     * @param phone
     * @param code
     */
    public void register(String userName,String pwd,String phone,String code){
        if(!StringUtils.isMobileNum(phone)){
            getView().toastMsg("请输入正确的手机号");
            return ;
        }
        // Only registration opens a loading dialog; the view's toastMsg or showRegisterResult
        // closes it again.
        getView().showLoadingDialog();

        // userName, pwd and code are passed to the model without any checks in this presenter.
        getModel().register(userName,pwd,phone,code, new BaseResponseListener<String>() {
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
