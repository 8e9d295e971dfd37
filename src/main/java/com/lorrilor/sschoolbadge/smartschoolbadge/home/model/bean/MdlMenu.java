/*
 * Describes one menu entry: an icon resource id, a label and a flag for an unread-message marker.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

public class MdlMenu {
    private int iconRes;
    private String name;
    private boolean hasNewMsg = false;

    public MdlMenu(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    /**
     * Only this constructor can set the flag at creation; the two-argument one leaves it false.
     */
    public MdlMenu(int iconRes, String name, boolean hasNewMsg) {
        this.iconRes = iconRes;
        this.name = name;
        this.hasNewMsg = hasNewMsg;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // hasNewMsg is left out of the string, so two entries that differ only in the flag print
        // alike.
        return "MdlMenu{" +
                "iconRes=" + iconRes +
                ", name='" + name + '\'' +
                '}';
    }
}
