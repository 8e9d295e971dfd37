package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.RelationService;

/**
 * Schools and addresses as AddDeviceModel asks for them, and the request to join a device that is
 * already bound (the device's admin agrees to it).
 */
public class RelationModel extends AddDeviceModel {

    public void addDevice(MdlAddDevice mdlAddDevice, ResponseListener<String> listener) {
        send(createRetorfitService(RelationService.class).addDevice(bean(mdlAddDevice)), listener);
    }

    public void applyforAddingDevice(String did, String userId, String nickname, String relationship, ResponseListener<String> listener) {
        send(createRetorfitService(RelationService.class).addDevice(
                body("did", did, "userId", userId, "nickName", nickname, "relationship", relationship)), listener);
    }
}
