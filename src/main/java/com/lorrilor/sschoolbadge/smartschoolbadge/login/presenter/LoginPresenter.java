/*
 * Presenter for the login screen: it checks the phone with isPhone, shows the loading dialog and
 * sends phone and password through LoginModel, whose listener receives an MdlUser. On success it
 * calls the view's showRegisterResult, and on failure it shows the error message.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StringUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.LoginModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlUser;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.LoginActivity;

public class LoginPresenter extends PresenterImpl<LoginActivity, LoginModel> {

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public LoginModel initModel() {
        return new LoginModel();
    }

    /**
     * 登陆
     * @param phone
     * @param pwd
     */
    public void login(String phone,String pwd){
        // Unlike the register and reset presenters, this check uses isPhone rather than
        // isMobileNum.
        if(!StringUtils.isPhone(phone)){
            getView().toastMsg("请输入正确的手机号");
            return ;
        }
        getView().showLoadingDialog();
        getModel().login(phone, pwd, new BaseResponseListener<MdlUser>() {
            @Override
            public void onResponse(MdlUser data) {
                // The returned user goes only to the base listener; the view is told of success
                // but receives no data.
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
