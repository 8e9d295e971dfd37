/*
 * Wraps three device calls: unbinding, status lookup and remote shutdown. Each one builds a keyed
 * body, creates a DeviceManagerService through the inherited helper, and passes the call and the
 * listener to send.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.ElectricQuantityInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.DeviceManagerService;

/**
 * 设备管理：解除绑定、设备状态、远程关机
 */
public class DeviceManagerModel extends RequestModel {

    public void deleteDevice(String physicalId, long userId, ResponseListener<String> listener) {
        // userId stays a long while did is a string, so the body mixes value types.
        send(createRetorfitService(DeviceManagerService.class).deleteDevice(
                body("did", physicalId, "userId", userId)), listener);
    }

    public void getElectricQuantity(String physicalId, ResponseListener<ElectricQuantityInfo> listener) {
        send(createRetorfitService(DeviceManagerService.class).getElectricQuantity(body("did", physicalId)), listener);
    }

    public void remoteShutDown(String physicalId, ResponseListener<String> listener) {
        // Only did is sent, and no user id goes with the shutdown request.
        send(createRetorfitService(DeviceManagerService.class).remoteShutDown(body("did", physicalId)), listener);
    }
}
