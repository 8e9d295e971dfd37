/*
 * A row model for the message list. Every field is fixed at construction except hasNewMsg and msg,
 * which have setters so an existing row can show a new message or clear its marker without being
 * rebuilt.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

/**
 * 消息页的一行：一个孩子的系统、学校或动态消息
 */
public class MdlMessageMenu {
    private int iconRes;
    private String title;
    private String defaultText;
    private String time;
    private boolean hasNewMsg;
    private String did;
    private String headImg;
    private String schoolName;
    private String msg;
    /**
     * A String here, while MdlGetDevice holds the same id as a long.
     */
    private String studentId;
    private String className;

    /**
     * Builds a row with no head image. It passes null for headImg to the full constructor, so
     * getHeadImg returns null for such rows.
     */
    public MdlMessageMenu(int iconRes, String title, String defaultText, String time, boolean hasNewMsg,
                          String did, String schoolName, String msg, String studentId, String className) {
        this(iconRes, title, defaultText, time, hasNewMsg, did, null, schoolName, msg, studentId, className);
    }

    /**
     * The full constructor. did, headImg, schoolName, msg, studentId and className are all Strings
     * in a fixed order, so swapping two of them still compiles and silently mislabels the row.
     */
    public MdlMessageMenu(int iconRes, String title, String defaultText, String time, boolean hasNewMsg,
                          String did, String headImg, String schoolName, String msg, String studentId, String className) {
        this.iconRes = iconRes;
        this.title = title;
        this.defaultText = defaultText;
        this.time = time;
        this.hasNewMsg = hasNewMsg;
        this.did = did;
        this.headImg = headImg;
        this.schoolName = schoolName;
        this.msg = msg;
        this.studentId = studentId;
        this.className = className;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public String getTime() {
        return time;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    /**
     * Updates only the flag. Anything already drawn from this row has to be refreshed to show the
     * change.
     */
    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public String getDid() {
        return did;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Replaces the message text in place, so the same row object can be reused when a newer
     * message arrives.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getClassName() {
        return className;
    }
}
