/*
 * Renders attendance records as list rows. The adapter base class hands each holder and record to
 * convert, which writes the punch date, arrival time and departure time into views that ViewHolder
 * bound by id. Only those three text views are written for each row; the two icons and the divider
 * keep whatever the layout gives them.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.AttendanceDetailInfo;

import java.util.List;

/**
 * 考勤记录
 */

public class AttendanceRecordListAdatper extends BaseQuickAdapter<AttendanceDetailInfo,AttendanceRecordListAdatper.ViewHolder> {

    /**
     * data may be null per its annotation; the row layout id and the list both go straight to the
     * base class.
     */
    public AttendanceRecordListAdatper(int layoutResId, @Nullable List<AttendanceDetailInfo> data) {
        super(layoutResId, data);
    }

    /**
     * An empty field shows as empty, so a recycled row keeps no text of the record it showed before.
     */
    @Override
    protected void convert(ViewHolder helper, AttendanceDetailInfo item) {
        if (!TextUtils.isEmpty(item.getPunchDate())){
            helper.tvDate.setText(item.getPunchDate());
        }else {
            helper.tvDate.setText("");
        }

        if (!TextUtils.isEmpty(item.getGoSchoolTime())){
            helper.tvEnterTime.setText(item.getGoSchoolTime());
        }else {
            helper.tvEnterTime.setText("");
        }

        if (!TextUtils.isEmpty(item.getLeaveSchoolTime())){
            helper.tvOutTime.setText(item.getLeaveSchoolTime());
        }else {
            helper.tvOutTime.setText("");
        }

    }

    /**
     * Holds the six bound views of one row, so convert does not need to look them up each time a
     * row is drawn.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.v_line1)
        View vLine1;
        @BindView(R.id.tv_icon_enter)
        TextView tvIconEnter;
        @BindView(R.id.tv_enter_time)
        TextView tvEnterTime;
        @BindView(R.id.tv_icon_out)
        TextView tvIconOut;
        @BindView(R.id.tv_out_time)
        TextView tvOutTime;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view; the fields convert reads are null
            // until this call has run.
            ButterKnife.bind(this, view);
        }
    }
}
