/*
 * Write-only request bean for a leave application. Callers fill seven string fields through
 * setters, and LeaveModel passes the object to bean to form the request.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 请假申请（请求参数）
 */
public class LeaveParams {
    /**
     * Fields that are never set stay null, and whether bean drops or sends them is up to that
     * helper.
     */
    private String leaveType;
    private String approvalId;
    private String startTime;
    private String endTime;
    private String leaveReason;
    private String studentId;
    private String userId;

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
