/*
 * Lists location modes as rows. convert writes each model's name and description, and shows the
 * check mark on each model whose isChecked is true, using views that ViewHolder bound by id. The
 * checked state lives in the models themselves, so callers change those flags and then redraw the
 * list.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.MdlLocationModel;

import java.util.List;

/**
 * 定位模式列表
 */

public class LocationModelListAdatper extends BaseQuickAdapter<MdlLocationModel, LocationModelListAdatper.ViewHolder> {

    public LocationModelListAdatper(int layoutResId, @Nullable List<MdlLocationModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MdlLocationModel item) {
        helper.tvModelName.setText(item.getName());
        helper.tvModelIntroduce.setText(item.getIntroduce());
        // Both states are set every time, so a recycled row drops a previous tick; GONE also frees
        // the space the mark would take.
        helper.ivChecked.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_model_name)
        TextView tvModelName;
        @BindView(R.id.tv_model_introduce)
        TextView tvModelIntroduce;
        @BindView(R.id.iv_checked)
        ImageView ivChecked;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
