/*
 * Shared base for the message list adapters. BaseQuickAdapter inflates the row layout it is given,
 * and each subclass's convert() turns one item into a title, a content line and a time line for
 * RowHolder.show. The context and schoolName kept here are what subclasses use to build those
 * strings.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

import java.util.List;

/**
 * The row the message lists share (item_message_row): a title, a content line and a time line.
 * clearData() empties the list for a reload from page 1.
 */
public abstract class MessageRowAdapter<T> extends BaseQuickAdapter<T, MessageRowAdapter.RowHolder> {

    protected final Context context;
    /**
     * Used in the subclasses' time lines. It is null for the sport list, which passes none.
     */
    protected final String schoolName;

    MessageRowAdapter(int layoutResId, List<T> data, Context context, String schoolName) {
        super(layoutResId, data);
        this.context = context;
        this.schoolName = schoolName;
    }

    /**
     * Redraws every row at once, since no position survives the clear.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    public static class RowHolder extends BaseViewHolder {
        private final TextView tvTitle;
        private final TextView tvContent;
        private final TextView tvTime;

        public RowHolder(View view) {
            super(view);
            // The three views are looked up once per row view and reused each time the row is
            // rebound.
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
        }

        /**
         * Any argument may be null. setText(null) leaves that line empty, which SportInfoAdapter
         * relies on for its time line.
         */
        void show(String title, String content, String time) {
            tvTitle.setText(title);
            tvContent.setText(content);
            tvTime.setText(time);
        }
    }
}
