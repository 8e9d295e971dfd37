/*
 * Fetches what an alarm detail screen needs: the device's current location by did, and an
 * electronic fence by its id. Each method builds a one-field body and hands the Retrofit call and
 * the listener to send from RequestModel.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.ElectronicFenceService;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.GetLocationService;

import java.util.List;

public class AlarmDetailModel extends RequestModel {

    /** 设备当前位置 */
    public void getLocation(String did, ResponseListener<MdlLocation> listener) {
        send(createRetorfitService(GetLocationService.class).getLocation(body("did", did)), listener);
    }

    /** 告警的围栏（按围栏 id） */
    public void getFence(String fenceId, ResponseListener<List<FenceInfo>> listener) {
        // The body key is "id", not "fenceId", and the listener receives a list even though one
        // fence id is sent.
        send(createRetorfitService(ElectronicFenceService.class).getFence(body("id", fenceId)), listener);
    }
}
