/*
 * Fills each homework row by passing the title, the content and a teacher-plus-time line to the
 * shared row holder's show method.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;

import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.NoticeInfo;

import java.util.List;

/**
 * 作业：标题、内容、布置老师和时间
 */
public class HomeworkAdapter extends MessageRowAdapter<NoticeInfo> {

    public HomeworkAdapter(int layoutResId, List<NoticeInfo> data, Context context, String schoolName) {
        super(layoutResId, data, context, schoolName);
    }

    @Override
    protected void convert(RowHolder helper, NoticeInfo item) {
        // Teacher and time are joined with two spaces, and a null teacher name prints as the word
        // null.
        helper.show(item.getTitle(), item.getContent(), item.getTeacherName() + "  " + item.getPublishTime());
    }
}
