/*
 * Read-only holder for one lesson in a timetable.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 课程表中的一节课：节次、起止时间（HH:mm:ss）和科目
 */
public class ScheduleInfo {
    /**
     * The lesson number is the only int field. The start and end times stay strings, so comparing
     * times means parsing them.
     */
    private int scheduleNum;
    private String scheduleTime;
    private String schedendTime;
    private String subject;

    public int getScheduleNum() {
        return scheduleNum;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getSchedendTime() {
        return schedendTime;
    }

    public String getSubject() {
        return subject;
    }
}
