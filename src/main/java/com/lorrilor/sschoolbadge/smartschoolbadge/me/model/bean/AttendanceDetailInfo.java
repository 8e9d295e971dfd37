/*
 * Read-only holder for one day's punch date, arrival time and leave time, all kept as plain
 * strings with no setters or parsing.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 一天的打卡记录：日期、到校时间、离校时间
 */
public class AttendanceDetailInfo {
    private String punchDate;
    private String goSchoolTime;
    private String leaveSchoolTime;

    public String getPunchDate() {
        return punchDate;
    }

    public String getGoSchoolTime() {
        return goSchoolTime;
    }

    public String getLeaveSchoolTime() {
        return leaveSchoolTime;
    }
}
