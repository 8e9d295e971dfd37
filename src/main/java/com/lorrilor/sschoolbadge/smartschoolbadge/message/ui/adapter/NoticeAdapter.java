/*
 * Fills the shared message row with a school notice: title, content, and a time line naming the
 * school and teacher before the time.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;

import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.NoticeInfo;

import java.util.List;

/**
 * 学校通知：标题、内容、学校（发布者）和时间
 */
public class NoticeAdapter extends MessageRowAdapter<NoticeInfo> {

    public NoticeAdapter(int layoutResId, List<NoticeInfo> data, Context context, String schoolName) {
        super(layoutResId, data, context, schoolName);
    }

    @Override
    protected void convert(RowHolder helper, NoticeInfo item) {
        // The time line is school, one space, teacher, two spaces, time. A null teacher name shows
        // as the text "null" through string concatenation.
        helper.show(item.getTitle(), item.getContent(),
                schoolName + " " + item.getTeacherName() + "  " + item.getPublishTime());
    }
}
