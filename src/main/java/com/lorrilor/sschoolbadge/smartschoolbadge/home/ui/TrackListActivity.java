/*
 * Lists the track entries that TrackActivity passes in, in a RecyclerView with thin dividers,
 * titled with the chosen day. No presenter is created and no data is fetched; the loading dialog
 * shown in initView is closed by a Handler message one second later.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.RecycleViewDivider;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter.TrackListAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;

public class TrackListActivity extends BKMVPActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TrackListAdapter trackListAdapter;
    ArrayList<TrackInfo> trackInfos;
    private String mSelectTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_list);

        ButterKnife.bind(this);

    }
    @Override
    public PresenterImpl initPresenter(Context context) {
        // No presenter is built; everything shown comes from the intent.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();

        // Read under the keys TrackActivity puts in its bundle; the list goes to the adapter as it
        // arrives and may be null when no track had been received.
        trackInfos = this.getIntent().getParcelableArrayListExtra("track");
        mSelectTime = this.getIntent().getStringExtra("date");

        mTitleBar.setTitleText(mSelectTime);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,(int)(TDevice.getDensity(this)*1),getResources().getColor(R.color.textColor_level3 )));

        trackListAdapter =new TrackListAdapter(R.layout.item_track,trackInfos,this);
        recyclerView.setAdapter(trackListAdapter);
        showAddLoading();
        // The delay is fixed and unrelated to the adapter, so the dialog shows for about one
        // second whatever the list holds.
        handler.sendEmptyMessageDelayed(0,1000);

    }
    public void  dismissDialog(){
        dismissProgressDialog();
    }
    public void showAddLoading() {
       showCustomLoading("正在加载");
    }
    Handler handler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Only message 0 is handled; it comes from initView and closes the loading dialog.
            if(msg.what ==0 )
            {
                dismissDialog();
            }

        }

    };
}
