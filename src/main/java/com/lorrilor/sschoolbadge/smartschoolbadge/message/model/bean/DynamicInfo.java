package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean;

import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.DeviceAddedInfo;

/**
 * 动态消息：申请加入设备家庭成员的请求（sllpleaseId 返回）。与已添加设备的详情同形：
 * id、did、申请人 name/phone/relationship 和学生头像 studentHeadimg
 */
public class DynamicInfo extends DeviceAddedInfo {
}
