/*
 * Mutable holder for one school news item. Every field except id has a getter and a setter, and
 * toString gives a short form.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 校园资讯（selectalljob 返回），也用作课程表摘要行
 */
public class SchoolInfo {
    /**
     * id has no accessor; only toString reads it.
     */
    private long id;
    private String jobTitle;
    private String publishContent;
    private String publishTime;
    private String schoolName;

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Prints only id, title and time. For example, id 7, title "Exam" and a null time give
     * SchoolInfo{id=7, jobTitle='Exam', publishTime='null'}.
     */
    @Override
    public String toString() {
        return "SchoolInfo{id=" + id + ", jobTitle='" + jobTitle + "', publishTime='" + publishTime + "'}";
    }
}
