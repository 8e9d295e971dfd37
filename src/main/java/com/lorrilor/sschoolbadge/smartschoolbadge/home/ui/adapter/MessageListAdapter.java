/*
 * Binds MdlMessageMenu items to message rows. For each row it chooses between a local icon and a
 * loaded head image, and between the latest message and a default text, with the five views held
 * in a ViewHolder found once per row.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlMessageMenu;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;

import java.util.List;

/**
 * 消息页的行：图标（动态消息为孩子头像）、标题、最新消息或默认说明、时间、未读红点
 */
public class MessageListAdapter extends BaseQuickAdapter<MdlMessageMenu, MessageListAdapter.ViewHolder> {

    /**
     * Passed to ImageUtils.showImage when a head image address is present.
     */
    private Context context;

    public MessageListAdapter(int layoutResId, @Nullable List<MdlMessageMenu> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, MdlMessageMenu item) {
        // TextUtils.isEmpty is true for both null and "", so either value shows the item's
        // drawable icon. Any other value is loaded by ImageUtils into the same ImageView.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            helper.ivIcon.setImageResource(item.getIconRes());
        } else {
            ImageUtils.showImage(context, item.getHeadImg(), helper.ivIcon);
        }
        helper.tvTitle.setText(item.getTitle());
        // A null or empty message shows getDefaultText instead, so a row with no messages yet
        // still has a line of text.
        helper.tvMsg.setText(TextUtils.isEmpty(item.getMsg()) ? item.getDefaultText() : item.getMsg());
        helper.tvTime.setText(item.getTime());
        helper.vInfoPoint.setVisibility(item.isHasNewMsg() ? View.VISIBLE : View.GONE);
    }

    protected class ViewHolder extends BaseViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvMsg;
        private TextView tvTime;
        private View vInfoPoint;

        public ViewHolder(View view) {
            super(view);
            this.ivIcon = view.findViewById(R.id.iv_icon);
            this.tvTitle = view.findViewById(R.id.tv_title);
            this.tvMsg = view.findViewById(R.id.tv_msg);
            this.tvTime = view.findViewById(R.id.tv_time);
            this.vInfoPoint = view.findViewById(R.id.v_info_point);
        }
    }
}
