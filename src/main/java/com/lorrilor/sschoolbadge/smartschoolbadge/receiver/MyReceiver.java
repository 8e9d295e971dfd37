/*
 * Handles JPush custom-message broadcasts. It builds a SystemInfoEvent from the message text and
 * the JSON extras, then sets a per-device new-message flag in the app preferences under a
 * flag-name prefix plus did, and finally posts the event on the default EventBus. A message whose
 * extras do not parse, or whose type matches none of the known ones, is dropped before any flag is
 * written or any event posted.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.MessageConstants;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfoEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送的自定义消息：消息文字为内容，附加字段 type（1 系统，2/5 学校，3 动态）、did 和
 * childType（学校消息：1 作业 2 成绩 3 课表 4 通知）。记下该设备的新消息标记，再把消息交给消息页。
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "[MyReceiver]";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other JPush action reaching this receiver is ignored.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        SystemInfoEvent event = new SystemInfoEvent();
        event.setContent(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        try {
            // String.valueOf turns a missing extra into the text "null", which is not a JSON
            // object, so it ends in the catch. optString gives "" for an absent field instead of
            // throwing.
            JSONObject extra = new JSONObject(String.valueOf(intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
            event.setType(extra.optString("type"));
            event.setDid(extra.optString("did"));
            event.setChildType(extra.optString("childType"));
        } catch (JSONException e) {
            Log.e(TAG, "message without its fields: " + e);
            return;
        }
        // The device id is appended to each flag name, so flags for different devices are kept
        // apart.
        String did = event.getDid();
        String type = event.getType();
        if (MessageConstants.JP_SYSTEM.equals(type)) {
            SharedPreferencesManager.putBoolean(MessageConstants.HAS_MSG_SYSTEM + did, true);
        } else if (MessageConstants.JP_SCHOOL.equals(type) || MessageConstants.JP_GRADE.equals(type)) {
            SharedPreferencesManager.putBoolean(MessageConstants.HAS_MSG_SCHOOL + did, true);
            // childType adds a second, finer flag. An unmatched childType only sets the general
            // school flag.
            String childFlag = schoolFlag(event.getChildType());
            if (childFlag != null) {
                SharedPreferencesManager.putBoolean(childFlag + did, true);
            }
        } else if (MessageConstants.JP_DYNAMIC.equals(type)) {
            SharedPreferencesManager.putBoolean(MessageConstants.HAS_MSG_DYNAMIC + did, true);
        } else {
            // Unknown type: nothing is stored and no event is posted.
            return;
        }
        Log.d(TAG, event.toString());
        // Posted only after the flag is written, so a subscriber that reads the flag sees it set.
        EventBus.getDefault().post(event);
    }

    /**
     * Maps a school childType to its flag-name prefix, or null when none matches. A null childType
     * matches nothing, because equals is called on the constant.
     */
    private static String schoolFlag(String childType) {
        if (MessageConstants.JP_SCH_HOMEWORK.equals(childType)) {
            return MessageConstants.HAS_SCHMSG_HOMEWORK;
        } else if (MessageConstants.JP_SCH_GRADE.equals(childType)) {
            return MessageConstants.HAS_SCHMSG_GRADE;
        } else if (MessageConstants.JP_SCH_SCHEDULE.equals(childType)) {
            return MessageConstants.HAS_SCHMSG_SCHEDULE;
        } else if (MessageConstants.JP_SCH_NOTICE.equals(childType)) {
            return MessageConstants.HAS_SCHMSG_NOTICE;
        }
        return null;
    }
}
