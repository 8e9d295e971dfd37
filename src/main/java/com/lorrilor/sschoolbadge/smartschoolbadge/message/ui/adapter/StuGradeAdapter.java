/*
 * Fills the shared message row with one exam result.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;

import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;

import java.util.List;

/**
 * 成绩：考试和科目、分数、考试日期
 */
public class StuGradeAdapter extends MessageRowAdapter<GradeInfo> {

    public StuGradeAdapter(int layoutResId, List<GradeInfo> data, Context context, String schoolName) {
        super(layoutResId, data, context, schoolName);
    }

    @Override
    protected void convert(RowHolder helper, GradeInfo item) {
        // The title joins exam and subject with a space, and the score gets the 分 suffix, so 95
        // becomes "95分".
        helper.show(item.getExamName() + " " + item.getSubject(), item.getScore() + "分", item.getExamTime());
    }
}
