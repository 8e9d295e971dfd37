/*
 * Read-only holder for one leave record from the leave record query, with every field, including
 * the times and the approval outcome, stored as a string.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 一条请假记录：提交时间、类型、起止时间、请假人、审核人、原因和审核状态
 */
public class LeaveRecordInfo {
    /**
     * datetime is the submission time, separate from the leave's own startTime and endTime.
     */
    private String datetime;
    private String leaveType;
    private String startTime;
    private String endTime;
    private String userName;
    private String teaName;
    private String leaveReason;
    /**
     * The two approval fields are kept apart, and nothing here relates their values.
     */
    private String approvalState;
    private String approvalResult;

    public String getDatetime() {
        return datetime;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getTeaName() {
        return teaName;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getApprovalState() {
        return approvalState;
    }

    public String getApprovalResult() {
        return approvalResult;
    }
}
