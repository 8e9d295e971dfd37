/*
 * Holds one added device's record: the device id, the student's profile, the first guardian's
 * contact details, the school and the home address. It is a plain data holder with no logic. Every
 * field has a getter and a setter that store or return the value unchanged. Unset long fields read
 * as 0 and unset strings as null, so callers cannot tell a missing id from an id of 0.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

//已添加设备的详情：设备信息、学生信息、联系人信息(第一监护人)、地址信息
public class DeviceAddedInfo {

    //学生头像信息
    private String studentHeadimg;
    //学生身高
    private String height;
    //学生体重
    private String weight;
    //学生身份证号
    private String idNumber;
    //监护人名称
    private String name;
    //监护人电话
    private String phone;
    //监护人与学生关系
    private String relationship;
    //详细住址
    private String studentAddress;
    //学校名称
    private String schoolName;
    // 头像
    private String headPortrait;
    // ID
    private long id;
    // 设备ID
    private String did;
    // 学校ID
    private long schoolId;
    // 地址ID
    private long adressId;
    //学生名称
    private String studentName;
    //学生性别
    private String studentSex;
    //学生年龄
    private long studentAge;
    // 学生ID
    private long studentId;
    // 用户ID
    private long userId;

    public void setAdressId(long adressId) {
        this.adressId = adressId;
    }

    /**
     * did is text while every other identifier here is a long, so it is kept exactly as given,
     * with no parsing.
     */
    public void setDid(String did) {
        this.did = did;
    }

    /**
     * headPortrait and studentHeadimg are separate fields; setting one leaves the other untouched.
     */
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Height and weight are strings, so no unit or range is applied or checked here.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * id is distinct from studentId, userId, schoolId and adressId; nothing here links them or
     * checks them against each other.
     */
    public void setId(long id) {
        this.id = id;
    }


    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public void setStudentHeadimg(String studentHeadimg) {
        this.studentHeadimg = studentHeadimg;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    /**
     * No range check: a negative or zero age is stored as given.
     */
    public void setStudentAge(long studentAge) {
        this.studentAge = studentAge;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public long getAdressId() {
        return adressId;
    }

    public String getDid() {
        return did;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public String getStudentHeadimg() {
        return studentHeadimg;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public long getStudentAge() {
        return studentAge;
    }

    public long getStudentId() {
        return studentId;
    }

    public long getUserId() {
        return userId;
    }

    public String getWeight() {
        return weight;
    }
}
