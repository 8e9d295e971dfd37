package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.AddressInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.AddDeviceService;

import java.util.List;

public class AddDeviceModel extends RequestModel {

    /** 地区 id 下的学校 */
    public void getSchool(String id, ResponseListener<List<SchoolInfo>> listener) {
        send(createRetorfitService(AddDeviceService.class).getSchool(body("id", id)), listener);
    }

    /** 上级地区 id 下的地区，"" 为省一级 */
    public void getAdress(String id, ResponseListener<List<AddressInfo>> listener) {
        send(createRetorfitService(AddDeviceService.class).getAddress(body("id", id)), listener);
    }

    /** 设备已被绑定时返回其信息，未绑定时失败 */
    public void deviceIdAdded(String did, ResponseListener<DeviceAddedInfo> listener) {
        send(createRetorfitService(AddDeviceService.class).deviceIdAdded(body("did", did)), listener);
    }
}
