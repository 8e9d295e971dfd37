/*
 * Mutable message event in which every field has a setter. Fields the sender leaves unset stay
 * null, or 0 for position, and toString prints all five fields.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 消息事件（EventBus）：type 1 系统消息，2/5 学校消息（childType 1 作业 2 成绩 3 课表 4 通知），
 * 3 动态消息，7 学校消息已读（position 为消息列表中的行）
 */
public class SystemInfoEvent {
    /**
     * type and childType are strings, so comparisons must use "1" rather than 1.
     */
    private String type;
    private String did;
    private String content;
    private String childType;
    /**
     * An unset position is 0, which can't be told apart from the first row.
     */
    private int position;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // A null string field prints as null inside the quotes, for example type='null'.
        return "SystemInfoEvent{type='" + type + "', did='" + did + "', content='" + content
                + "', childType='" + childType + "', position=" + position + '}';
    }
}
