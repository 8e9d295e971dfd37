/*
 * Posts one attendance query through AttendanceService, with the date and student id as body
 * fields, and delivers the parsed AttendanceInfo to the listener.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.AttendanceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.AttendanceService;

/**
 * 考勤：按月查询学生的考勤
 */
public class AttendanceModel extends RequestModel {

    public void getAttendance(String punchDate, String studentId, ResponseListener<AttendanceInfo> listener) {
        // Both values are sent as given; the date's format is not checked here.
        send(createRetorfitService(AttendanceService.class).getAttendance(
                body("punchDate", punchDate, "studentId", studentId)), listener);
    }
}
