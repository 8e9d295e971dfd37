/*
 * The screen's state lives in mCenter and mRadius. Setup, the seek bar and map taps each change
 * one of them, then call showFence, which rebuilds the whole overlay from both. next hands both
 * values on as strings along with the type extras. The map view receives create, resume, pause and
 * destroy calls from the matching activity callbacks.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.event.ElectronicFenceEvent;
import com.valrerel.common.mvp.PresenterImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置围栏范围：地图以传入的位置为中心，点地图移动中心，拖动选半径（米）；下一步到 FenceAlarmWayActivity，
 * 围栏保存（ElectronicFenceEvent）后关闭。
 */
public class FenceSettingActivity extends BKMVPActivity<PresenterImpl> {
    private TextureMapView mapView;
    private TextView tvRadius;
    private AMap aMap;
    /**
     * Starts at 0, 0 when the position extras are missing.
     */
    private LatLng mCenter;
    /**
     * Always (progress + 1) * 100, so it is never 0. For example, progress 4 gives 500 metres.
     */
    private int mRadius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence_setting);
        mapView = findViewById(R.id.map_fence);
        tvRadius = findViewById(R.id.tv_radius);
        // The map view needs its own onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // Returns no presenter. Nothing in this screen calls one.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration lets onFenceSaved receive events posted after the fence is saved.
        registerEventBus();
        mTitleBar.setTitleText(getString(R.string.fencesetting));
        mCenter = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        SeekBar sbRadius = findViewById(R.id.sb_radius);
        sbRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 100 to 1000 metres in steps of 100
                mRadius = (progress + 1) * 100;
                showFence();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Sets the radius from the starting progress before the first draw. A listener attached
        // after the bar already holds its value is not called for that value.
        mRadius = (sbRadius.getProgress() + 1) * 100;
        showFence();
        // The camera centres on the starting point at zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenter, 15));
        // A tap moves the centre but keeps the current radius.
        aMap.setOnMapClickListener(latLng -> {
            mCenter = latLng;
            showFence();
        });
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
    }

    private void showFence() {
        tvRadius.setText(getString(R.string.fenceradius, mRadius));
        // clear removes every overlay on this map, so the old marker and circle are gone before
        // the new ones are added.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(mCenter).icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
        // The circle radius is in metres. The fill is semi-transparent (alpha 0x88), and the
        // stroke width of 0 means no outline is drawn.
        aMap.addCircle(new CircleOptions().center(mCenter).radius(mRadius).fillColor(Color.argb(0x88, 0xae, 0xdd, 0xf3)).strokeWidth(0));
    }

    private void next() {
        String type = getIntent().getStringExtra("type");
        String childType = getIntent().getStringExtra("childType");
        Intent intent = new Intent(this, FenceAlarmWayActivity.class);
        intent.putExtra("type", type);
        // FenceAlarmWayActivity reads a missing childType as the type
        intent.putExtra("childType", childType != null ? childType : type);
        // Coordinates and radius are sent as strings, not numbers. For example, a radius of 500
        // becomes "500".
        intent.putExtra("latitude", String.valueOf(mCenter.latitude));
        intent.putExtra("longitude", String.valueOf(mCenter.longitude));
        intent.putExtra("distance", String.valueOf(mRadius));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFenceSaved(ElectronicFenceEvent event) {
        // Finishing here means going back after the save does not return to this map.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity, the reverse of the order used in
        // onCreate.
        mapView.onDestroy();
        super.onDestroy();
    }
}
