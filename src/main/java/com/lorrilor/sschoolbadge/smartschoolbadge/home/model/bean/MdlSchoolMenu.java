/*
 * A row model for the campus news list. All fields are set once by the constructor except
 * hasNewMsg, which can be toggled later to mark the row read or unread.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 校园资讯主页的一行：图标、标题、摘要、时间、新消息标记、设备 id、学校名和最新消息
 */
public class MdlSchoolMenu {
    private int iconRes;
    private String title;
    private String abstractText;
    private String time;
    private boolean hasNewMsg;
    private String did;
    private String schoolName;
    private String latestMsg;

    /**
     * title, abstractText and time come before the flag, then did, schoolName and latestMsg.
     * Because they are all Strings, a swapped argument compiles and shows wrong text.
     */
    public MdlSchoolMenu(int iconRes, String title, String abstractText, String time, boolean hasNewMsg,
                         String did, String schoolName, String latestMsg) {
        this.iconRes = iconRes;
        this.title = title;
        this.abstractText = abstractText;
        this.time = time;
        this.hasNewMsg = hasNewMsg;
        this.did = did;
        this.schoolName = schoolName;
        this.latestMsg = latestMsg;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public String getTime() {
        return time;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    /**
     * Changes only this row's flag. Any shown list must be redrawn to reflect it.
     */
    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public String getDid() {
        return did;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getLatestMsg() {
        return latestMsg;
    }
}
