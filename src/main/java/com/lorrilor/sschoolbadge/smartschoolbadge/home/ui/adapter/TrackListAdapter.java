/*
 * Binds TrackInfo points to rows of time and address. The time text is cut at its first dot, and
 * the address is filled by a reverse-geocoding RegeocodeHelper started for each bound row, whose
 * latitude and longitude strings must parse as doubles.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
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
public class TrackListAdapter extends BaseQuickAdapter<TrackInfo, TrackListAdapter.ViewHolder> {

    private Context context;

    public TrackListAdapter(int layoutResId, @Nullable List<TrackInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, TrackInfo item) {
        String time = item.getOnline();
        // A time such as xTy.z becomes "x y": everything from the first dot on is dropped and each
        // T before it turns into a space. A time with no dot is shown unchanged, T included, and
        // getOnline must not be null.
        if (time.contains(".")) {
            time = time.substring(0, time.indexOf(".")).replace("T", " ");
        }
        helper.tvTime.setText(time);
        // Cleared before the lookup so a recycled row does not show the previous point's address
        // while the new one is pending.
        helper.tvAddress.setText("");
        // One helper per row: a helper writes every answer into the TextView of its latest request.
        new RegeocodeHelper(context).getAddress(new LatLonPoint(Double.parseDouble(item.getLatitude()),
                Double.parseDouble(item.getLongitude())), helper.tvAddress);
    }

    protected class ViewHolder extends BaseViewHolder {

        private TextView tvTime;
        private TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            this.tvTime = view.findViewById(R.id.tv_time);
            this.tvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
