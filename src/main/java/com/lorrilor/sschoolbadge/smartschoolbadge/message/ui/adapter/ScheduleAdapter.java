/*
 * Shows one timetable row for each list element, where each element is a list of ScheduleInfo
 * entries. convert takes the course number and the start and end times from the first entry. It
 * then writes the subject of entries one to seven into the matching course-name views and stops as
 * soon as the list runs out. Rows with five, six or seven entries also decide whether the sixth
 * and seventh views and the right Friday separator are visible.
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
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.ScheduleInfo;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<List<ScheduleInfo>, ScheduleAdapter.ViewHolder> {

    private Context context;

    public ScheduleAdapter(int layoutResId, @Nullable List<List<ScheduleInfo>> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, List<ScheduleInfo> item) {
        // A null or empty row returns here before any view is set.
        if (item == null || item.size() == 0) {
            return;
        }

        // The course number comes from the first entry and is turned into text by concatenation.
        helper.tvCourseNum.setText(item.get(0).getScheduleNum() + "");

        String startTime = item.get(0).getScheduleTime();
        if (!TextUtils.isEmpty(startTime)) {
            // Keeps only hours and minutes, so "08:30:00" becomes "08:30"; a value with no colon,
            // such as "0830", is shown unchanged, and an empty value leaves the view untouched.
            String[] strings = startTime.split(":");
            if (strings.length > 1) {
                startTime = strings[0] + ":" + strings[1];
            }
            helper.tvStarttime.setText(startTime);
        }

        // The end time is trimmed the same way, from the first entry's end-time field.
        String endTime = item.get(0).getSchedendTime();
        if (!TextUtils.isEmpty(endTime)) {
            String[] strings = endTime.split(":");
            if (strings.length > 1) {
                endTime = strings[0] + ":" + strings[1];
            }
            helper.tvEndtime.setText(endTime);
        }

        if (item.size() < 1) {
            return;
        }
        // Subjects go in list order, with entry i going into course view i+1; each size check
        // below ends the method once the list runs out, so a three-entry row sets views 1 to 3
        // only.
        helper.tvCourseName1.setText(item.get(0).getSubject());

        if (item.size() < 2) {
            return;
        }
        helper.tvCourseName2.setText(item.get(1).getSubject());

        if (item.size() < 3) {
            return;
        }
        helper.tvCourseName3.setText(item.get(2).getSubject());

        if (item.size() < 4) {
            return;
        }
        helper.tvCourseName4.setText(item.get(3).getSubject());

        if (item.size() < 5) {
            return;
        }
        helper.tvCourseName5.setText(item.get(4).getSubject());

        // A recycled row may have hidden these for a shorter row.
        helper.tvCourseName6.setVisibility(View.VISIBLE);
        helper.vFriRight.setVisibility(View.VISIBLE);
        helper.tvCourseName7.setVisibility(View.VISIBLE);

        // With five entries, the sixth and seventh course views and the right Friday separator
        // are hidden.
        if (item.size() < 6) {
            helper.tvCourseName6.setVisibility(View.GONE);
            helper.vFriRight.setVisibility(View.GONE);
            helper.tvCourseName7.setVisibility(View.GONE);
            return;
        } else {
            helper.tvCourseName6.setText(item.get(5).getSubject());
        }

        // With six entries, the seventh course view is hidden and left unset.
        if (item.size() < 7) {
            helper.tvCourseName7.setVisibility(View.GONE);
            return;
        }
        // Seven entries fill every course view, and any entries past the seventh are ignored.
        helper.tvCourseName7.setText(item.get(6).getSubject());

    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_course_num)
        TextView tvCourseNum;
        @BindView(R.id.tv_course_name1)
        TextView tvCourseName1;
        @BindView(R.id.tv_course_name2)
        TextView tvCourseName2;
        @BindView(R.id.tv_course_name3)
        TextView tvCourseName3;
        @BindView(R.id.tv_course_name4)
        TextView tvCourseName4;
        @BindView(R.id.tv_course_name5)
        TextView tvCourseName5;
        @BindView(R.id.tv_course_name6)
        TextView tvCourseName6;
        @BindView(R.id.tv_course_name7)
        TextView tvCourseName7;
        @BindView(R.id.v_monday_left)
        View vMondayLeft;
        @BindView(R.id.v_monday_right)
        View vMondayRight;
        @BindView(R.id.v_wed_left)
        View vWedLeft;
        @BindView(R.id.v_wed_right)
        View vWedRight;
        @BindView(R.id.v_fri_left)
        View vFriLeft;
        @BindView(R.id.v_fri_right)
        View vFriRight;
        @BindView(R.id.tv_starttime)
        TextView tvStarttime;
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;

        public ViewHolder(View root) {
            super(root);
            // Fills the sixteen @BindView fields from root.
            ButterKnife.bind(this, root);
        }
    }
}
