package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import android.support.annotation.NonNull;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.ElectronicFenceService;

import java.util.List;

/**
 * 电子围栏：查询、添加、删除、开关（我的围栏和公共围栏共用）
 */
public class MyElectronicFenceModel extends RequestModel {

    /**
     * status is the fence type ("1" school, "2" home, "3"-"5" public) and fenceNum the alarm
     * ("1" on entering, "2" on leaving), as the fence pages pass them.
     */
    public void addFence(String did, String lat, String lng, String radula, String status, String fenceNum, String startTime, String endTime, String locatioName, @NonNull ResponseListener<String> listener) {
        send(service().addFence(body("did", did, "lat", lat, "lng", lng, "radula", radula, "status", status,
                "fenceNum", fenceNum, "startTime", startTime, "endTime", endTime, "locatioName", locatioName)), listener);
    }

    public void getFence(String did, @NonNull ResponseListener<List<FenceInfo>> listener) {
        send(service().getFence(body("did", did)), listener);
    }

    public void deleteFence(String id, @NonNull ResponseListener<String> listener) {
        send(service().deleteFence(body("id", id)), listener);
    }

    /**
     * fenceStatus "1" switches the fence on, "2" off.
     */
    public void updateFenceStatus(String id, String fenceStatus, @NonNull ResponseListener<String> listener) {
        send(service().updateFenceStatus(body("id", id, "fenceStatus", fenceStatus)), listener);
    }

    private ElectronicFenceService service() {
        return createRetorfitService(ElectronicFenceService.class);
    }
}
