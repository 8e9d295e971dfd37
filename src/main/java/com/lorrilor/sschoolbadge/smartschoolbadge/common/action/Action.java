package com.lorrilor.sschoolbadge.smartschoolbadge.common.action;

import com.valrerel.common.event.EventAction;

/**
 * 应用内的事件
 */
public enum Action implements EventAction {
    ACTION_LOGIN_SUCCESS,
    ACTION_LOGOUT,
    ACTION_ADD_DEVICE_SUCCESS,
    ACTION_DELETE_DEVICE_SUCCESS,
    ACTION_UPDATE_STUDENTINFO_SUCCESS,
    ACTION_REFRESH_DEVICEMDOEL
}
