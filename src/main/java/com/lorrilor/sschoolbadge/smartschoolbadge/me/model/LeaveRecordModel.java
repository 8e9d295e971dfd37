/*
 * Requests a student's leave records from LeaveService by studentId, and hands the call to the
 * inherited send with a listener typed for a LeaveRecordInfo list.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.LeaveService;

import java.util.List;

/**
 * 请假记录：学生的请假申请和审核状态
 */
public class LeaveRecordModel extends RequestModel {

    public void getLeaveRecord(String studentId, ResponseListener<List<LeaveRecordInfo>> listener) {
        // The only key sent is studentId.
        send(createRetorfitService(LeaveService.class).getLeaveRecord(body("studentId", studentId)), listener);
    }
}
