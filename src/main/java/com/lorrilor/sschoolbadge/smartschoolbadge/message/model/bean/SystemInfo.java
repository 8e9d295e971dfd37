/*
 * Read-only holder for one system message: its text and its creation time, both kept as strings.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

/**
 * 设备的系统消息（sellateq 返回），如围栏告警、低电量
 */
public class SystemInfo {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
