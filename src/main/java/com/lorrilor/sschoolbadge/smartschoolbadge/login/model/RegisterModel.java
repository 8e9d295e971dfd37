/*
 * Sends the two sign-up requests of RegisterService through the inherited send, each body built
 * from field-name and value pairs.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model;

import android.support.annotation.NonNull;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.request.RegisterService;

public class RegisterModel extends RequestModel {
    /**
     * 获取注册验证码
     */
    public void getSmsCode(String phone, @NonNull ResponseListener<String> listener) {
        // Calls getSmsCode, not the reset-password getSmsCodeResetPwd.
        send(createRetorfitService(RegisterService.class).getSmsCode(body("phone", phone)), listener);
    }

    /**
     * 注册
     */
    public void register(String userName, String pwd, String phone, String code, @NonNull ResponseListener<String> listener) {
        // userName is sent under the key name; no value is checked here.
        send(createRetorfitService(RegisterService.class).register(body("name", userName, "password", pwd,
                "phone", phone, "code", code)), listener);
    }
}
