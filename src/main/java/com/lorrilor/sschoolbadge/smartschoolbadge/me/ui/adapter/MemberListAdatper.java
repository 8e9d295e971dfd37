/*
 * Renders family member rows: convert fills the name, phone and relationship TextViews from a
 * MemberInfo and shows the admin marker only for admin members.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.MemberInfo;

import java.util.List;

/**
 * 家庭成员：姓名、手机号、与宝贝的关系，管理员带标记
 */
public class MemberListAdatper extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {

    public MemberListAdatper(int layoutResId, @Nullable List<MemberInfo> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        ((TextView) helper.itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) helper.itemView.findViewById(R.id.tv_phone)).setText(item.getPhone());
        ((TextView) helper.itemView.findViewById(R.id.tv_relation)).setText(item.getRelationship());
        // Only type 1 shows the admin marker; any other value, such as 0 or 2, hides it with GONE
        // so it takes no layout space. Both cases are set because recycled rows keep the previous
        // item's visibility.
        helper.itemView.findViewById(R.id.tv_admin).setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
    }
}
