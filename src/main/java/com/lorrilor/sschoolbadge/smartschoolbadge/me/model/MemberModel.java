/*
 * Lists a device's members and deletes one member by id, each as a single MemberService call
 * handed with the listener to the inherited send.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.MemberInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.MemberService;

import java.util.List;

/**
 * 家庭成员：查询设备的成员，删除成员
 */
public class MemberModel extends RequestModel {

    public void getMember(String did, ResponseListener<List<MemberInfo>> listener) {
        send(createRetorfitService(MemberService.class).getMember(body("did", did)), listener);
    }

    public void deleteMember(String id, ResponseListener<String> listener) {
        // Deletion is keyed by id only, and no did is sent with it.
        send(createRetorfitService(MemberService.class).deleteMember(body("id", id)), listener);
    }
}
