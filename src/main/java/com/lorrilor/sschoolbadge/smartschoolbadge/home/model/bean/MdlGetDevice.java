/*
 * Holds one bound device and the student wearing it. Unlike MdlAddDevice, sex, age, height and
 * weight are ints and studentId is a long. fclassName and className have getters but no setters,
 * so code here can read them but never change them.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 设备列表中的一台设备（app/address/selectalldid），含佩戴学生的资料
 */
public class MdlGetDevice {
    private String did;
    /**
     * A long, while MdlMessageMenu keeps studentId as a String, so moving it there needs
     * String.valueOf, e.g. 12L becomes "12".
     */
    private long studentId;
    private String studentName;
    private String studentHeadimg;
    /**
     * Sex and age are ints here but strings in MdlAddDevice, so copying them into that form means
     * converting each value, e.g. 8 becomes "8".
     */
    private int studentSex;
    private int studentAge;
    /**
     * Height and weight are ints here, so they read back as 0 when unset, the same as a real value
     * of 0.
     */
    private int height;
    private int weight;
    private String studentAddress;
    private String relationship;
    /**
     * A plain int with no named constants here; its values come from the server.
     */
    private int onlineType;
    private String schoolName;
    /**
     * The class ids are ints, like MdlAddDevice's fclassId and classId, so they can be passed
     * straight to its setters.
     */
    private int fclassId;
    private String fclassName;
    private int classId;
    private String className;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentHeadimg() {
        return studentHeadimg;
    }

    public void setStudentHeadimg(String studentHeadimg) {
        this.studentHeadimg = studentHeadimg;
    }

    public int getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(int studentSex) {
        this.studentSex = studentSex;
    }

    public int getStudentAge() {
        return studentAge;
    }

    public void setStudentAge(int studentAge) {
        this.studentAge = studentAge;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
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

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getFclassId() {
        return fclassId;
    }

    public void setFclassId(int fclassId) {
        this.fclassId = fclassId;
    }

    /**
     * There is no setter, so this name can only be read.
     */
    public String getFclassName() {
        return fclassName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * There is no setter, so this name can only be read.
     */
    public String getClassName() {
        return className;
    }
}
