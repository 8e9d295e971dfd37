/*
 * Read-only holder for a teacher's numeric id and name, returned by the teacher lookup.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 学生的班主任（请假审核人）
 */
public class TeacherInfo {
    private long teacherId;
    private String name;

    public long getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }
}
