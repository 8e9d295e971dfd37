/*
 * Binds MdlGetDevice items to rows of a round head image and a student name, and uses a bundled
 * drawable when no head image address is given.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

import java.util.List;

/**
 * "我的"页顶部的孩子列表：头像和名字
 */
public class UserListAdapter extends BaseQuickAdapter<MdlGetDevice, UserListAdapter.ViewHolder> {

    /**
     * Used only to load remote head images through ImageUtils.
     */
    private Context context;

    public UserListAdapter(Context context, int layoutResId, @Nullable List<MdlGetDevice> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, MdlGetDevice item) {
        helper.tvName.setText(item.getStudentName());
        // Null and "" both count as no image and show message_personal; any other value goes to
        // ImageUtils with the same view.
        if (TextUtils.isEmpty(item.getStudentHeadimg())) {
            helper.civHead.setImageResource(R.drawable.message_personal);
        } else {
            ImageUtils.showImage(context, item.getStudentHeadimg(), helper.civHead);
        }
    }

    protected class ViewHolder extends BaseViewHolder {

        private CircleImageView civHead;
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            // A view of another type under civ_head fails with a ClassCastException here, when the
            // row's holder is created.
            this.civHead = view.findViewById(R.id.civ_head);
            this.tvName = view.findViewById(R.id.tv_name);
        }
    }
}
