/*
 * Read-only holder for a month's attendance totals as ints, plus a per-day list of
 * AttendanceDetailInfo under attendanceVots.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

import java.util.List;

/**
 * 考勤（一个月）：到校天数、迟到、请假、早退次数和每天的打卡记录
 */
public class AttendanceInfo {
    private int goSchoolDay;
    private int lateCountDay;
    private int leavCountDay;
    private int earlyCountDay;
    /**
     * No default list is assigned, so this stays null unless it is filled in.
     */
    private List<AttendanceDetailInfo> attendanceVots;

    public int getGoSchoolDay() {
        return goSchoolDay;
    }

    public int getLateCountDay() {
        return lateCountDay;
    }

    public int getLeavCountDay() {
        return leavCountDay;
    }

    public int getEarlyCountDay() {
        return earlyCountDay;
    }

    public List<AttendanceDetailInfo> getAttendanceVots() {
        return attendanceVots;
    }
}
