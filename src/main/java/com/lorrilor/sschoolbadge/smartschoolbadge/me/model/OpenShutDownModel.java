/*
 * Sends one timed power-on/off schedule for a device through DeviceManagerService, putting both
 * times and both switch types into a single body.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.DeviceManagerService;

/**
 * 定时开关机：开机和关机时间，各带开关（1 开，2 关）
 */
public class OpenShutDownModel extends RequestModel {

    public void openShutDownSet(String did, String endTime, int endType, String startTime, int startType,
                                ResponseListener<String> listener) {
        // The five pairs go in the order did, endTime, endType, startTime, startType, and the int
        // types are added without conversion.
        send(createRetorfitService(DeviceManagerService.class).openShutDownSet(body("did", did,
                "endTime", endTime, "endType", endType, "startTime", startTime, "startType", startType)), listener);
    }
}
