package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RegeocodeHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;

import java.util.List;

/**
 * Rows of the track point list: the point's time and its address, reverse-geocoded for each row.
 */
public class TrackListAdapter extends BaseQuickAdapter<TrackInfo, BaseViewHolder> {

    private Context context;

    public TrackListAdapter(int layoutResId, @Nullable List<TrackInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackInfo item) {
        String time = item.getOnline();
        if (time.contains(".")) {
            time = time.substring(0, time.indexOf(".")).replace("T", " ");
        }
        helper.setText(R.id.tv_time, time);
        TextView tvAddress = helper.getView(R.id.tv_address);
        tvAddress.setText("");
        // One helper per row: a helper writes every answer into the TextView of its latest request.
        new RegeocodeHelper(context).getAddress(new LatLonPoint(Double.parseDouble(item.getLatitude()),
                Double.parseDouble(item.getLongitude())), tvAddress);
    }
}
