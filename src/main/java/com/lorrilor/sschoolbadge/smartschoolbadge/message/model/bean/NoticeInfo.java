/*
 * Read-only holder for one notice or homework item. Only title, content, teacher name and publish
 * time have getters.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 学校通知或作业（selectSchoolNotice 返回；noticeType "1" 通知，"2" 作业）
 */
public class NoticeInfo {
    private String noticeType;
    private String title;
    private String content;
    private String teacherName;
    /**
     * Kept as the raw string; HomeworkAdapter shows it unformatted after the teacher name.
     */
    private String publishTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
