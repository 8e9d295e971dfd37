/*
 * Read-only holder for one exam result; its fields have getters only.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 学生的一科考试成绩（StudentScoreinfo 返回）
 */
public class GradeInfo {
    private String examName;
    private String subject;
    /**
     * The score is a string, so sorting or summing scores means parsing them first.
     */
    private String score;
    private String examTime;

    public String getExamName() {
        return examName;
    }

    public String getSubject() {
        return subject;
    }

    public String getScore() {
        return score;
    }

    public String getExamTime() {
        return examTime;
    }
}
