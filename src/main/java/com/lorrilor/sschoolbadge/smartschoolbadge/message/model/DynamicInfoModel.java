/*
 * Lists a device's pending join applications and sends the answer to one of them. getDynamicInfo
 * queries by did, while agreeToAdd and rejectToAdd each take the id of a single application.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.DynamicInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.DynamicInfoService;

import java.util.List;

public class DynamicInfoModel extends RequestModel {

    /** 设备 did 下待处理的加入申请 */
    public void getDynamicInfo(String did, ResponseListener<List<DynamicInfo>> listener) {
        send(createRetorfitService(DynamicInfoService.class).getDynamicInfo(body("did", did)), listener);
    }

    /**
     * Agree and reject use the same DynamicInfoService and differ only in the endpoint method;
     * each posts just the id and gets a String back.
     */
    public void agreeToAdd(String id, ResponseListener<String> listener) {
        send(createRetorfitService(DynamicInfoService.class).agreeToAdd(body("id", id)), listener);
    }

    public void rejectToAdd(String id, ResponseListener<String> listener) {
        send(createRetorfitService(DynamicInfoService.class).rejectToAdd(body("id", id)), listener);
    }
}
