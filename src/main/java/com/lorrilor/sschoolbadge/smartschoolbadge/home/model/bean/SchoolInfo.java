/*
 * A read-only school id and name. The id is a long here but a String in MdlAddDevice.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 地区下的学校（选择学校时的一项）
 */
public class SchoolInfo {
    private long schoolId;
    private String schoolName;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
