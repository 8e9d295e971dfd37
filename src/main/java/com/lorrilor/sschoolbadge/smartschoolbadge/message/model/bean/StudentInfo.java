/*
 * Read-only holder for a timetable summary. id is a long, so a caller passing it to
 * ScheduleModel.getSchedule must turn it into a string first.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 学生所在班级最新课程表的摘要（stushu 返回）：id 即课程表 id
 */
public class StudentInfo {
    private long id;
    private String title;
    private String publishTime;
    private String schoolName;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
