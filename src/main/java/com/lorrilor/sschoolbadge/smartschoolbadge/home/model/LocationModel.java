package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.GetLocationService;

/**
 * 获取设备的最新位置
 */
public class LocationModel extends RequestModel {

    public void getLocation(String did, ResponseListener<MdlLocation> listener) {
        send(createRetorfitService(GetLocationService.class).getLocation(body("did", did)), listener);
    }
}
