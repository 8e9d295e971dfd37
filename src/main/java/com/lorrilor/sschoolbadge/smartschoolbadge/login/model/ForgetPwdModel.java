/*
 * Sends the two password-reset requests of RegisterService, building each body from field-name and
 * value pairs and passing the call and listener to the inherited send.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model;

import android.support.annotation.NonNull;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.request.RegisterService;

public class ForgetPwdModel extends RequestModel {
    /**
     * 获取找回密码的验证码
     */
    public void getSmsCode(String phone, @NonNull ResponseListener<String> listener) {
        send(createRetorfitService(RegisterService.class).getSmsCodeResetPwd(body("phone", phone)), listener);
    }

    /**
     * 找回密码
     */
    public void resetPwd(String pwd, String phone, String code, @NonNull ResponseListener<String> listener) {
        // pwd goes under the key password; all three values are sent as given, with no check here.
        send(createRetorfitService(RegisterService.class).resetPwd(body("password", pwd, "phone", phone,
                "code", code)), listener);
    }
}
