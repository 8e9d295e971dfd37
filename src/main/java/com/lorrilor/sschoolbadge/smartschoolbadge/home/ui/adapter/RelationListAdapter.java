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
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.RelationInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class RelationListAdapter extends BaseQuickAdapter<RelationInfo, RelationListAdapter.ViewHolder> {

    private Context context;

    public RelationListAdapter(int layoutResId, @Nullable List<RelationInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, RelationInfo item) {
        String relation = item.getRelation();
        if(!TextUtils.isEmpty(relation)){
            helper.tvRelation.setText(relation);
        }else{
            helper.tvRelation.setText("");
        }
        if(item.isSelected()){
            helper.ivSelect.setVisibility(View.VISIBLE);
        }else{
            if(helper.ivSelect.getVisibility() == View.VISIBLE){
                helper.ivSelect.setVisibility(View.GONE);
            }
        }

        ImageUtils.showImage(context,item.getPortrait(),helper.ivPortrait);
    }

    protected class ViewHolder extends BaseViewHolder{

        private TextView tvRelation;
        private ImageView ivSelect;
        private CircleImageView ivPortrait;

        public ViewHolder(View view) {
            super(view);
            this.tvRelation = view.findViewById(R.id.tv_relation);
            this.ivSelect = view.findViewById(R.id.iv_select);
            this.ivPortrait = view.findViewById(R.id.civ_head);
        }

    }
}
