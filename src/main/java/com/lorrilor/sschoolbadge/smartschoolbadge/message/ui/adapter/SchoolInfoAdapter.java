/*
 * Fills the shared message row with a campus news item: job title, content, and school plus
 * publish time.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SchoolInfo;

import java.util.List;

/**
 * 校园资讯：标题、内容、学校和发布时间（条目没有学校名时用列表的学校名）
 */
public class SchoolInfoAdapter extends MessageRowAdapter<SchoolInfo> {

    public SchoolInfoAdapter(int layoutResId, List<SchoolInfo> data, Context context, String schoolName) {
        super(layoutResId, data, context, schoolName);
    }

    @Override
    protected void convert(RowHolder helper, SchoolInfo item) {
        // Falls back to the list's school name when the item's is null or empty. For example, an
        // item school of "" with list name "A" gives "A  " followed by the time.
        String school = TextUtils.isEmpty(item.getSchoolName()) ? schoolName : item.getSchoolName();
        helper.show(item.getJobTitle(), item.getPublishContent(), school + "  " + item.getPublishTime());
    }
}
