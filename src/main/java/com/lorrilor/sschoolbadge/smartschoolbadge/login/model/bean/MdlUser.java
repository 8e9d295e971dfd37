/*
 * Holds a user's id, name and phone as plain get/set properties with no checks.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean;

/**
 * 登录用户（登录接口返回）
 */
public class MdlUser {
    /**
     * Stays 0 until set, since it is a primitive long.
     */
    private long id;
    private String name;
    private String phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
