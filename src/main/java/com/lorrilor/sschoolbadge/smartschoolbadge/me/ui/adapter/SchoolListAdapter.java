/*
 * Binds each MdlSchoolMenu item to one row of the school menu list. BaseQuickAdapter creates a
 * ViewHolder for each row, and its constructor looks up the five child views once. The adapter
 * then calls convert for each item, which fills that row's icon, title, message line, time and red
 * dot from the item's getters.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlSchoolMenu;

import java.util.List;

/**
 * 校园资讯主页的行：图标、标题、最新消息（没有时为摘要）、时间和新消息红点（iv_newmsg）
 */
public class SchoolListAdapter extends BaseQuickAdapter<MdlSchoolMenu, SchoolListAdapter.ViewHolder> {

    public SchoolListAdapter(int layoutResId, List<MdlSchoolMenu> data, Context context, String schoolName) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MdlSchoolMenu item) {
        helper.ivIcon.setImageResource(item.getIconRes());
        helper.tvTitle.setText(item.getTitle());
        // An empty or null latest message falls back to the abstract text, so a row with no news
        // still shows a line under its title.
        helper.tvMsg.setText(TextUtils.isEmpty(item.getLatestMsg()) ? item.getAbstractText() : item.getLatestMsg());
        helper.tvTime.setText(item.getTime());
        // GONE, not INVISIBLE, so the dot takes no space in the row when there is no new message.
        helper.ivNewMsg.setVisibility(item.isHasNewMsg() ? View.VISIBLE : View.GONE);
    }

    protected class ViewHolder extends BaseViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvMsg;
        TextView tvTime;
        ImageView ivNewMsg;

        /**
         * The ids must exist in the row layout; findViewById returns null for a missing id, and
         * convert would then fail on that field.
         */
        public ViewHolder(View root) {
            super(root);
            ivIcon = root.findViewById(R.id.iv_icon);
            tvTitle = root.findViewById(R.id.tv_title);
            tvMsg = root.findViewById(R.id.tv_msg);
            tvTime = root.findViewById(R.id.tv_time);
            ivNewMsg = root.findViewById(R.id.iv_newmsg);
        }
    }
}
