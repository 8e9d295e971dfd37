/*
 * A read-only id and name pair for one region level, with no setters.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 行政区划的一级（省、市、区）
 */
public class AddressInfo {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
