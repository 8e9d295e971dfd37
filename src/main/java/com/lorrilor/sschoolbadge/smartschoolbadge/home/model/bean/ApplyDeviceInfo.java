package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

//申请设备详情类
public class ApplyDeviceInfo {
}
