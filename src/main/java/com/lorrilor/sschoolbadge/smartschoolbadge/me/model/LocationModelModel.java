/*
 * Sets and reads a device's location mode through DeviceManagerService. Both calls are keyed by
 * did and passed with the listener to the inherited send.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.LocationModelInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.DeviceManagerService;

/**
 * 定位模式：更改和获取设备的定位模式
 */
public class LocationModelModel extends RequestModel {

    public void updateLocationModel(String physicalId, int locMode, ResponseListener<String> listener) {
        // locMode goes in as an int, so the body carries a number rather than a string.
        send(createRetorfitService(DeviceManagerService.class).updateLocationModel(
                body("did", physicalId, "locMode", locMode)), listener);
    }

    /**
     * createBy is the device did as a number.
     */
    public void getLocationModel(long createBy, ResponseListener<LocationModelInfo> listener) {
        // createBy + "" turns the long into its decimal text, so 1024 becomes "1024".
        send(createRetorfitService(DeviceManagerService.class).getLocationModel(body("did", createBy + "")), listener);
    }
}
