/*
 * One row of the location mode list. The name and description are fixed at construction, and only
 * the checked flag can change afterwards.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

/**
 * 定位模式列表的一行：名称、说明、是否选中
 */
public class MdlLocationModel {
    private String name;
    private String introduce;
    private boolean checked;

    public MdlLocationModel(String name, String introduce, boolean checked) {
        this.name = name;
        this.introduce = introduce;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Each row holds its own flag, so nothing here stops two rows from being checked at once.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
