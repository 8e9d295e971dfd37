/*
 * A mutable item for the relationship list. Nothing here limits the selection to one item, so
 * whoever updates the list must clear the others' selected flags.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 关系选择列表的一项：关系名、头像和是否选中
 */
public class RelationInfo {
    private String relation;
    private int portrait;
    private boolean selected;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getPortrait() {
        return portrait;
    }

    public void setPortrait(int portrait) {
        this.portrait = portrait;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets this item's flag only, leaving the other items untouched.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
