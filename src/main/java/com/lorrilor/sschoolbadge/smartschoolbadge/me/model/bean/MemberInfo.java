/*
 * Read-only holder for one device member. The ids and type are longs, while name, phone and
 * relationship are strings.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 设备的一个家庭成员：type 1 是管理员
 */
public class MemberInfo {
    private long id;
    private long userId;
    /**
     * Compared as a long, for example type == 1 for the admin.
     */
    private long type;
    private String name;
    private String phone;
    private String relationship;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public long getType() {
        return type;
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
}
