/*
 * Handles leave. One call submits a filled LeaveParams and the other queries the teacher for a
 * student, both through LeaveService and the inherited send.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveParams;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.TeacherInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.LeaveService;

/**
 * 请假：提交请假，查询学生的班主任
 */
public class LeaveModel extends RequestModel {

    public void pleaseLeave(LeaveParams leaveParams, ResponseListener<String> listener) {
        // bean builds the body from the whole LeaveParams object rather than from key/value pairs,
        // so the fields the caller set make up the request content.
        send(createRetorfitService(LeaveService.class).pleaseLeave(bean(leaveParams)), listener);
    }

    public void queryTeacher(String studentId, ResponseListener<TeacherInfo> listener) {
        send(createRetorfitService(LeaveService.class).queryTeacher(body("studentId", studentId)), listener);
    }
}
