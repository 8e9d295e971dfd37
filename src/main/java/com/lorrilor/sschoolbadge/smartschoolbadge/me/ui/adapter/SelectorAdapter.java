/*
 * Draws a selectable list of names in one of two modes, chosen by the select count. With a count
 * of 1, a row is marked when its name equals the single selectedName. Otherwise, a row tagged
 * "finish" is marked when its name equals the last non-empty entry of any path in selectedNames.
 * Marked rows show the tick in the selected colour; the rest hide the tick and use the normal
 * colour. Rows reuse an inflated view whose tag carries its ViewHolder.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.common.utils.StringUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.SSApplication;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.MyBaseAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.SelectInfo;

public class SelectorAdapter extends MyBaseAdapter {

    /**
     * The choice used in single mode; it is replaced through setselectName.
     */
    private  String selectedName = "";
    /**
     * The choices used in multi mode; each inner array is a path whose last non-empty entry is
     * compared. It must be non-null whenever a "finish" row is drawn with a count other than 1,
     * since its length is read.
     */
    private String[][] selectedNames;
    private int mPosition = -1;
    /**
     * A value of 1 selects single mode; 0, the default, and every other value select multi mode.
     */
    private int mSelectCount = 0;

    public SelectorAdapter() {
    }

    public SelectorAdapter(String selectedName, int selectCount) {
        this.selectedName = selectedName;
        this.mSelectCount = selectCount;
    }


    public SelectorAdapter(String[][] selectedNames, int position, int selectCount) {
        this.selectedNames = selectedNames;
        this.mPosition = position;
        this.mSelectCount = selectCount;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is inflated afresh, because the cast below needs a
        // ViewHolder in the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_selector, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With a null or empty list, the row view is returned without any data written to it.
        if (_data != null && _data.size() > 0) {
            SelectInfo selectInfo = (SelectInfo) _data.get(position);
            if (selectInfo != null) {
                String teamName = selectInfo.getName();

                if (mSelectCount == 1) {//选择一级
                    if (StringUtils.equals(selectedName, teamName)) {
                        holder.ivSelected.setVisibility(View.VISIBLE);
                        holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_sel));
                    } else {
                        holder.ivSelected.setVisibility(View.GONE);
                        holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_nor));
                    }

                    holder.tvName.setText(teamName);
                } else {//选择多级
                    // Only rows tagged "finish" can show the tick; the others are drawn unselected.
                    if (StringUtils.equals(selectInfo.getTag(), "finish")) {
                        // i is declared outside the loop so the check below can tell whether break
                        // fired. With three paths and a match at index 1, i stays 1. With no
                        // match, the loop ends at i == 3, and 3 > 2 selects the unmarked style.
                        int i = 0;
                        for (; i < selectedNames.length; i++) {
                            String name = getLastName(selectedNames[i]);
                            if (StringUtils.equals(name, teamName)) {
                                holder.ivSelected.setVisibility(View.VISIBLE);
                                holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_sel));
                                break;
                            }
                        }

                        // 没有匹配项时显示为未选中
                        if (i > selectedNames.length - 1) {
                            holder.ivSelected.setVisibility(View.GONE);
                            holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_nor));
                        }
                    } else {
                        holder.ivSelected.setVisibility(View.GONE);
                        holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_nor));
                    }
                    holder.tvName.setText(teamName);

                }


            }
        }
        return convertView;
    }


    private String getLastName(String[] strNames) {
        // Scans from the end: {"A","B",""} returns "B", while an empty array or one with only
        // empty entries returns "".
        for (int i = strNames.length - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(strNames[i])) {
                return strNames[i];
            }
        }
        return "";
    }

    /**
     * 选择一级时候用
     */
    public void setselectName(String selectedName) {
        // Affects only rows drawn after this call; the list is not refreshed here.
        this.selectedName = selectedName;
    }

    /**
     * 选择多级用
     */
    public void setselectNames(String[][] selectedNames) {
        // As with setselectName, the new paths take effect on the next redraw.
        this.selectedNames = selectedNames;
    }

    public class ViewHolder {
        ImageView ivSelected;
        TextView tvName;

        public ViewHolder(View view) {
            // item_selector must contain both ids, because ivSelected is used right below.
            ivSelected = view.findViewById(R.id.iv_selected);
            tvName = view.findViewById(R.id.tv_name);
            ivSelected.setTag("gone");
        }
    }
}
