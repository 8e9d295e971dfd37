/*
 * Write-only request bean for editing a student, with nine string fields set one at a time.
 * Height, weight and age are numeric in meaning but stay text, and any field left unset remains
 * null.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 修改学生信息时提交的内容；id 为学生 id
 */
public class UpdateStudentInfo {
    private String id;
    private String did;
    private String userId;
    private String nickName;
    /**
     * Height, weight and age are strings, so units and number format are left to the caller.
     */
    private String height;
    private String weight;
    private String studentAge;
    private String studentSex;
    private String studentAddress;

    public void setId(String id) {
        this.id = id;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setStudentAge(String studentAge) {
        this.studentAge = studentAge;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }
}
