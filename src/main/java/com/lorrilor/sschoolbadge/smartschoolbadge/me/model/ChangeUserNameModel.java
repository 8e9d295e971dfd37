/*
 * Renames a user by handing one UserInfoService call to the inherited send, and the caller's
 * listener takes the string reply.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.UserInfoService;

/**
 * 修改用户名
 */
public class ChangeUserNameModel extends RequestModel {

    public void changeUserName(String id, String name, ResponseListener<String> listener) {
        // body takes alternating keys and values, here id and then name.
        send(createRetorfitService(UserInfoService.class).changeUserName(body("id", id, "name", name)), listener);
    }
}
