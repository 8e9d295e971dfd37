/*
 * Write-only request bean that pairs a student id with the list of date strings whose step counts
 * StepCountModel requests.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

import java.util.List;

/**
 * 一周步数的请求参数：学生和七天的日期（yyyy-MM-dd）
 */
public class StepCountParams {
    private String studentId;
    private List<String> updateDates;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUpdateDates(List<String> updateDates) {
        this.updateDates = updateDates;
    }
}
