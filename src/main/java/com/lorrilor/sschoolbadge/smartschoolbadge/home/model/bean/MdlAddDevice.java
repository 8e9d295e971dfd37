/*
 * A mutable Serializable holder for the bind-device form, filled through setters. Most values are
 * strings, even numeric ones such as height, weight and age. Only the two class ids are ints.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

import java.io.Serializable;

/**
 * 绑定设备时提交的设备与学生资料
 */
public class MdlAddDevice implements Serializable {
    /**
     * The user id is text here, like every other identifier in this form except the class ids.
     */
    private String userId;
    private String did;
    private String studentName;
    private String nickName;
    private String idNumber;
    /**
     * The school id is a String here, while SchoolInfo hands it out as a long, so it must be
     * converted when copied, e.g. 1001L becomes "1001".
     */
    private String schoolId;
    private String phone;
    /**
     * Height is text here but an int in MdlGetDevice, so copying between the two needs parsing or
     * String.valueOf, e.g. 150 and "150".
     */
    private String height;
    private String weight;
    /**
     * Sex and age are also strings here, where MdlGetDevice holds ints.
     */
    private String studentSex;
    private String studentAge;
    private String studentAddress;
    private String relationship;
    /**
     * An int that defaults to 0 until set, so an unset id can't be told apart from a real id of 0.
     */
    private int classId;
    /**
     * This is also an int defaulting to 0, with the same type as MdlGetDevice's fclassId, so it
     * copies across without conversion.
     */
    private int fclassId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public String getStudentAge() {
        return studentAge;
    }

    public void setStudentAge(String studentAge) {
        this.studentAge = studentAge;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getFclassId() {
        return fclassId;
    }

    public void setFclassId(int fclassId) {
        this.fclassId = fclassId;
    }
}
