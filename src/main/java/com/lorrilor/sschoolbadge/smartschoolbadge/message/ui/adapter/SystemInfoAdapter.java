/*
 * Fills the shared message row with a system message: content and creation time.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfo;

import java.util.List;

/**
 * 系统消息：消息内容和时间
 */
public class SystemInfoAdapter extends MessageRowAdapter<SystemInfo> {

    public SystemInfoAdapter(int layoutResId, List<SystemInfo> data, Context context, String schoolName) {
        super(layoutResId, data, context, schoolName);
    }

    @Override
    protected void convert(RowHolder helper, SystemInfo item) {
        // Every row has the same title, read from the systeminfo string resource; only the content
        // and time vary.
        helper.show(context.getString(R.string.systeminfo), item.getContent(), item.getCreateTime());
    }
}
