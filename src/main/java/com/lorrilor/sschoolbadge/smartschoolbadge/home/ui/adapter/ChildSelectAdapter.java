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
        ViewHolder viewHolder = null;

        View view1 = getLayoutInflater(parent.getContext()).inflate(R.layout.item_child_selectj, null);
        viewHolder = new ViewHolder(view1);
        view1.setTag(viewHolder);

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
        return view1;
    }

    public class ViewHolder {

        CircleImageView imageView;
        TextView tvName;

        public ViewHolder(View viewById) {
            tvName = (TextView) viewById.findViewById(R.id.tv_name);
            imageView = (CircleImageView) viewById.findViewById(R.id.iv_portrait);

        }
}}
