/*
 * Pages through the system messages for a device and a user.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.SystemInfoService;

import java.util.List;

public class SystemInfoModel extends RequestModel {

    /**
     * did and userId both go into the body together with page and size. The listener gets that
     * page's list of SystemInfo.
     */
    public void getSystemInfo(String did, String userId, int page, int size, ResponseListener<List<SystemInfo>> listener) {
        send(createRetorfitService(SystemInfoService.class).getSystemInfo(
                body("did", did, "userId", userId, "page", page, "size", size)), listener);
    }
}
