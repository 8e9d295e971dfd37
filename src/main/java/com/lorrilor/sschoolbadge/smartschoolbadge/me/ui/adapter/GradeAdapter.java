/*
 * Renders grade rows for a RecyclerView through BaseQuickAdapter: convert copies each item's exam
 * name, exam time, subject and score into the row, and clearData() empties the shown list.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;

import java.util.List;

/**
 * 成绩：考试、科目、分数和考试时间
 */
public class GradeAdapter extends BaseQuickAdapter<GradeInfo, BaseViewHolder> {

    public GradeAdapter(int layoutResId, @Nullable List<GradeInfo> data, Context context) {
        super(layoutResId, data);
    }

    /**
     * Looks up each TextView on the row at every bind; the layoutResId layout must contain all
     * four ids as TextViews, or the cast or setText call fails.
     */
    @Override
    protected void convert(BaseViewHolder helper, GradeInfo item) {
        ((TextView) helper.itemView.findViewById(R.id.tv_exam_name)).setText(item.getExamName());
        ((TextView) helper.itemView.findViewById(R.id.tv_exam_time)).setText(item.getExamTime());
        ((TextView) helper.itemView.findViewById(R.id.tv_subject)).setText(item.getSubject());
        ((TextView) helper.itemView.findViewById(R.id.tv_score)).setText(item.getScore());
    }

    /** Empties the list before a refresh loads page 1 again. */
    public void clearData() {
        getData().clear();
        // Clearing the backing list alone does not redraw the RecyclerView; this call makes it
        // show the empty list.
        notifyDataSetChanged();
    }
}
