/*
 * Fills the shared message row with one day of step counting.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter;

import android.content.Context;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SportInfo;

import java.util.List;

/**
 * 运动状态：日期和当天的步数
 */
public class SportInfoAdapter extends MessageRowAdapter<SportInfo> {

    public SportInfoAdapter(int layoutResId, List<SportInfo> data, Context context) {
        // No school name is passed, since this list's rows never show one.
        super(layoutResId, data, context, null);
    }

    @Override
    protected void convert(RowHolder helper, SportInfo item) {
        // The title is the date and the content is the step count inserted into the footsize
        // string resource. The time line is left empty.
        helper.show(item.getDate(), context.getString(R.string.footsize, item.getFootSize()), null);
    }
}
