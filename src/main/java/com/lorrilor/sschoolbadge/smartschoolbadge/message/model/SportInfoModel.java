/*
 * Pages through a student's daily step counts, with one SportInfo for each day.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SportInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.SystemInfoService;

import java.util.List;

public class SportInfoModel extends RequestModel {

    /**
     * page and limit arrive as strings and go out under the key limit, not size as in the other
     * paged models. The call goes through SystemInfoService.
     */
    public void getSportInfo(String studentId, String page, String limit, ResponseListener<List<SportInfo>> listener) {
        send(createRetorfitService(SystemInfoService.class).getSportInfo(
                body("studentId", studentId, "page", page, "limit", limit)), listener);
    }
}
