/*
 * Binds MdlMenu items to rows that show an icon, a name and a new-message dot, keeping each row's
 * views in a ViewHolder that is looked up once.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlMenu;

import java.util.List;

/**
 * "我的"页的菜单行：图标、名称、未读红点
 */
public class MenuListAdapter extends BaseQuickAdapter<MdlMenu, MenuListAdapter.ViewHolder> {

    public MenuListAdapter(int layoutResId, @Nullable List<MdlMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MdlMenu item) {
        helper.ivIcon.setImageResource(item.getIconRes());
        helper.tvName.setText(item.getName());
        // GONE rather than INVISIBLE, so a row without new messages leaves no empty space where
        // the dot would be.
        helper.vInfoPoint.setVisibility(item.isHasNewMsg() ? View.VISIBLE : View.GONE);
    }

    protected class ViewHolder extends BaseViewHolder {

        private ImageView ivIcon;
        private TextView tvName;
        private View vInfoPoint;

        /**
         * The three views are found once per row here, so convert does no id lookups.
         */
        public ViewHolder(View view) {
            super(view);
            this.ivIcon = view.findViewById(R.id.iv_icon);
            this.tvName = view.findViewById(R.id.tv_name);
            this.vInfoPoint = view.findViewById(R.id.v_info_point);
        }
    }
}
