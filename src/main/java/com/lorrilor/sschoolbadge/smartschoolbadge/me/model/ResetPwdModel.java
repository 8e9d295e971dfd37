/*
 * Changes a password by sending the user id, the old password and the new password to
 * RegisterService.updatePwd, and the string reply goes to the listener.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.request.RegisterService;

/**
 * 修改密码（app/user/userpass）
 */
public class ResetPwdModel extends RequestModel {

    public void resetPwd(String userId, String oldPwd, String pwd, ResponseListener<String> listener) {
        send(createRetorfitService(RegisterService.class).updatePwd(body("userId", userId, "oldPassword", oldPwd, "password", pwd)), listener);
    }
}
