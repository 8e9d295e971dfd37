/*
 * Requests step counts for a student over given dates through StepCountService, and the results
 * arrive as a StepCountInfo list through the inherited send.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountParams;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.StepCountService;

import java.util.List;

/**
 * 运动计步：一周七天的步数
 */
public class StepCountModel extends RequestModel {

    public void getStepCountOfWeek(StepCountParams params, ResponseListener<List<StepCountInfo>> listener) {
        // The body comes from the whole StepCountParams, so its studentId and its date list form
        // the request.
        send(createRetorfitService(StepCountService.class).getStepCountOfWeek(bean(params)), listener);
    }
}
