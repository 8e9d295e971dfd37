/*
 * Shows an alarm on a map: the circles of the related fence and a marker at the device's last
 * location. initView reads the fenceId and did extras and makes two independent presenter
 * requests. The presenter answers through showFence, showGetLocationResult or showMsg, so those
 * two drawings can land in either order. The activity forwards its resume, pause and destroy
 * callbacks to the MapView. onCreate takes the map object from the bound MapView, and every
 * drawing callback works on that object.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.util.MapUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.AlarmDetailPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.EvilTransform;

import java.util.List;

/**
 * 告警详情
 */

public class AlarmDetailActivity extends BKMVPActivity<AlarmDetailPresenter> {


    /*
    地图对象
     */
    private AMap aMap;
    /**
     * Stays 0 when the intent has no fenceId extra, and is then still sent to the presenter as
     * "0"; did behaves the same way.
     */
    private long mFenceId = 0;
    private long did = 0;
    @BindView(R.id.mapView)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarmdetail);
        ButterKnife.bind(this);
        // The MapView gets its onCreate, with the saved state, before getMap is read from it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    @Override
    public AlarmDetailPresenter initPresenter(Context context) {
        return new AlarmDetailPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getResources().getString(R.string.alarmdetail));

        // getLongExtra falls back to 0 when the extra is absent; the ids go out as decimal
        // strings, e.g. 42 becomes "42".
        mFenceId = getIntent().getLongExtra("fenceId",0);
        did = getIntent().getLongExtra("did",0);

        getPresenter().getFence(mFenceId+"");
        getPresenter().getLocation(did+"");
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
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * When isNoData is true, aMap.clear removes everything drawn so far, fence circles as well as
     * the location marker.
     */
    public void showMsg(String message,boolean isNoData){
        toast(message);
        dismissProgressDialog();
        if (isNoData){
            aMap.clear();
        }
    }

    public void showGetLocationResult(MdlLocation mdlLocation){
        dismissProgressDialog();
        showLocationIcon(mdlLocation);
    }

    /**
     * 地图标记位置
     */
    private void showLocationIcon(MdlLocation mdlLocation) {
        try {
            // Latitude and longitude arrive as strings; a null or non-numeric value throws, and
            // the catch below leaves the map as it was. EvilTransform.transform takes latitude
            // first, and element 0 of its result is used as latitude and element 1 as longitude.
            double[] doubles = EvilTransform.transform(Double.parseDouble(mdlLocation.getLatitude()),Double.parseDouble(mdlLocation.getLongitude()));
            MapUtils.addMarker(aMap, doubles[0], doubles[1]);
            // Centres the camera on the new marker at zoom level 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(doubles[0], doubles[1]), 15));
        }catch (Exception e){

        }


    }

    /**
     * 在地图上绘制多个围栏
     */
    public void showFence(List<FenceInfo> fenceInfos){
        // A null list draws nothing, and null entries inside the list are skipped one by one.
        if (fenceInfos == null){
            return;
        }
        String[] items;
        CircleOptions circleOptions;
        FenceInfo fenceInfo;
        for (int i = 0,length = fenceInfos.size();i < length;i ++ ){
            fenceInfo = fenceInfos.get(i);
            if (fenceInfo == null){
                continue;
            }
            // Indices 0 to 2 feed the circle as centre latitude, centre longitude and radius in
            // metres.
            items = new String[]{fenceInfo.getLatitudes(),fenceInfo.getLongitudes(),fenceInfo.getRadius(),fenceInfo.getAtive()};
            circleOptions = new CircleOptions();
            //圆形区域的中心点位置
            circleOptions.center(new LatLng(Double.parseDouble(items[0]),Double.parseDouble(items[1])))
                    //圆形的半径，单位米
                    .radius(Long.parseLong(items[2]))
                    //圆形区域的填充颜色
                    .fillColor(Color.argb(136,174,221,243))
                    //圆形边框的大小
                    .strokeWidth(0f);
            // Each fence is added as its own circle; earlier circles are not removed, so a second
            // call draws on top of the first. A radius such as "150.5" fails Long.parseLong, and
            // the exception stops the loop, so the fences after it are not drawn.
            aMap.addCircle(circleOptions);
        }
    }
}
