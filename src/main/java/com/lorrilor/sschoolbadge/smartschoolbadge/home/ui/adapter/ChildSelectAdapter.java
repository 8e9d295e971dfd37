package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.MyBaseAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

public class ChildSelectAdapter extends MyBaseAdapter {
    private String projTitle = "";
    private Context context;

    public ChildSelectAdapter(String projTitle,Context context) {
        this.projTitle = projTitle;
        this.context=context;
    }


    @Override
    protected View getRealView(int position, View view, ViewGroup parent) {
        View itemView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_child_selectj, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        itemView.setTag(viewHolder);

        if (_data != null && _data.size()>0) {
            MdlGetDevice info = (MdlGetDevice) _data.get(position);

            if (info != null&&info.getStudentName()!=null) {
                viewHolder.tvName.setText(info.getStudentName());
            }
            if (info != null&&info.getStudentHeadimg()!=null) {
                ImageUtils.showImage(context,info.getStudentHeadimg(),viewHolder.imageView);
            } else {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.message_personal));
            }

        }
        return itemView;
    }

    public class ViewHolder {

        CircleImageView imageView;
        TextView tvName;

        public ViewHolder(View itemView) {
            tvName = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_portrait);

        }
}}
