/*
 * A read-only pair of an int id and a name, with no setters.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 学校的年级或班级
 */
public class SchoolClassInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
