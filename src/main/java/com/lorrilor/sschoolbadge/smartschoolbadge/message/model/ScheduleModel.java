/*
 * Loads one timetable by its id and hands back a nested list of ScheduleInfo lessons.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.ScheduleInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.ScheduleService;

import java.util.List;

public class ScheduleModel extends RequestModel {

    /**
     * The id goes out under the key "id". StudentInfo.getId returns a long, so it must become a
     * string before it is passed here.
     */
    public void getSchedule(String scheduleId, ResponseListener<List<List<ScheduleInfo>>> listener) {
        send(createRetorfitService(ScheduleService.class).getSchedule(body("id", scheduleId)), listener);
    }
}
