package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.AddDeviceService;

public class SelectRelationModel extends RequestModel {

    /** 修改用户与设备佩戴人的关系 */
    public void updateRelation(String did, String userId, String relationship, ResponseListener<String> listener) {
        send(createRetorfitService(AddDeviceService.class).updateRelation(
                body("did", did, "userId", userId, "relationship", relationship)), listener);
    }
}
