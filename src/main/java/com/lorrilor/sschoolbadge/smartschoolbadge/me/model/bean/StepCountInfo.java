/*
 * Mutable holder for one day's step figure, stored as a double rather than an integer count.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 一天的步数
 */
public class StepCountInfo {
    private double footSize;

    public double getFootSize() {
        return footSize;
    }

    public void setFootSize(double footSize) {
        this.footSize = footSize;
    }
}
