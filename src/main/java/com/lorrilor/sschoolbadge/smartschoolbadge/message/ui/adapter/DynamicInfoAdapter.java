/*
 * Fills one row of a list of DynamicInfo requests: a portrait, a name line and an agree button.
 * convert takes the image from the item or, failing that, from the current device. It builds the
 * name line from the name and phone, and wires the button to the presenter's agreeToAdd with the
 * item's id. The nested ViewHolder gets its views through ButterKnife.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.DynamicInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.DynamicInfoPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class DynamicInfoAdapter extends BaseQuickAdapter<DynamicInfo, DynamicInfoAdapter.ViewHolder> {

    private Context context;

    /**
     * Receives the agree clicks from every row of this adapter.
     */
    private DynamicInfoPresenter presenter;

    public DynamicInfoAdapter(int layoutResId, @Nullable List<DynamicInfo> data, Context context,
            DynamicInfoPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void convert(ViewHolder helper, DynamicInfo item) {

        if (!TextUtils.isEmpty(item.getStudentHeadimg())) {
            ImageUtils.showImage(context, item.getStudentHeadimg(), helper.ivPortrait);
        }

        // Name and phone give "name(phone)", so name A with phone 123 becomes "A(123)"; a name
        // alone stays as it is, and without a name the phone is used instead.
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(item.getPhone())) {
                name = name + "(" + item.getPhone() + ")";
            }
        } else {
            name = item.getPhone();
        }

        // When both name and phone are empty, the text is cleared, so a recycled view does not
        // keep its earlier text.
        if (!TextUtils.isEmpty(name)) {
            helper.tvName.setText(name);
        } else {
            helper.tvName.setText("");
        }

        // Only an item without its own head image shows the current device's head image, when
        // that device has one.
        if (TextUtils.isEmpty(item.getStudentHeadimg()) && DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance()
                .getCurrentDev()
                .getStudentHeadimg())) {
            ImageUtils.showImage(context, DeviceHelper.instance().getCurrentDev().getStudentHeadimg(),
                    helper.ivPortrait);
        }

        // Each bind sets a new listener over the recycled one, so a click always refers to the
        // item now shown in the row.
        helper.tvGree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a decimal string.
                presenter.agreeToAdd(item.getId() + "");
            }
        });
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_portrait)
        CircleImageView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_gree)
        TextView tvGree;

        public ViewHolder(View root) {
            super(root);
            // Fills the four @BindView fields from root.
            ButterKnife.bind(this, root);
        }
    }
}
