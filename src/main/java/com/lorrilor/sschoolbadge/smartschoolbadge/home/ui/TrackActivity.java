/*
 * Shows one device's movement for a single day on an AMap map. initView reads the device id from
 * the intent and asks TrackPresenter for today's track, and a calendar popup from the title bar
 * picks another day and asks again. reponseData turns the returned points into a textured polyline
 * with a marker at each end, shows the first entry's time and starts a reverse geocode of the
 * first point. onRegeocodeSearched later writes the answer into the address row. The list icon
 * hands the last returned entries and the chosen day to TrackListActivity.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.TrackPresenter;

import java.util.ArrayList;
import java.util.List;

public class TrackActivity extends BKMVPActivity<TrackPresenter>  implements GeocodeSearch.OnGeocodeSearchListener, TrackPresenter.TrackView {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.tv_trackdetail_time)
    TextView tvTrackTime;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Set from mapView in initView; drawTrack and showMsg clear it, so each new result replaces
     * the previous drawing.
     */
    private AMap aMap;
    /**
     * Device id from the intent extra "did"; when it is empty no track is requested and the list
     * screen is not opened.
     */
    private String did;
    private GeocodeSearch geocoderSearch;
    /**
     * Year, month and day of the day shown, as three ints; the date picker overwrites them and
     * popupWindowProj uses them for the calendar title, first page and highlighted day.
     */
    private int[] mDate = CalendarUtil.getCurrentDate();
    /**
     * Today's date, never reassigned, used as the upper bound passed to setDisableStartEndDate.
     */
    private int[] mEndDate = CalendarUtil.getCurrentDate();
    private PopupWindow popClass;
    CalendarView calendarView;
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView  tvAddress;
    /**
     * Chosen day as year-month-day text, sent along to TrackListActivity as "date".
     */
    private String mSelectTime;
    /**
     * Last non-null list reponseData received; onViewClicked passes it on, so it is null until a
     * result arrives.
     */
    ArrayList<TrackInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);

        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        aMap = mapView.getMap();
        geocoderSearch = new GeocodeSearch(getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);

        did = this.getIntent().getStringExtra("did");


        mTitleBar.setTimeSelect();
        mTitleBar.setTimeText(com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil.getCurrentTime());
        mTitleBar.setRightTextVisibility(View.INVISIBLE);

        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }

            @Override
            public void onLeftTextClick(View v) {

            }
            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {

            }

            @Override
            public void onTimeSelectClick(View v) {
                popupWindowProj(v);// 显示日历窗口
            }


        });
        // The day string gets 00:00:00 and 23:59:59 appended so the request covers the whole day;
        // the end bound is passed before the start bound, the same order the date picker uses.
        String str = com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil.getCurrentTime();
        String startstr = str + " 00:00:00";
        String endstr = str + " 23:59:59";
        mSelectTime = str;
        if(!TextUtils.isEmpty(did)){
            getPresenter().getTrack(did,endstr,startstr);
        }else{
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
        }

    }

    /****
     * pop日历
     *
     */
    protected void popupWindowProj(View v) {

        View view = getLayoutInflater().inflate(R.layout.popup_time_select, null);
        calendarView = view.findViewById(R.id.calendar);
        tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(mDate[0] + "年" + mDate[1] + "月");
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                tvTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                String year=date.getSolar()[0]+"";
                String month;
                String day;
                // Month and day are zero-padded to two digits, so month 3 becomes "03" and 12
                // stays "12", giving mSelectTime a fixed year-month-day shape.
                if(date.getSolar()[1]<10){
                    month ="0" + date.getSolar()[1];
                }else{
                    month = "" + date.getSolar()[1] ;
                }
                if(date.getSolar()[2]<10){
                    day = "0" + date.getSolar()[2] ;
                }else{
                    day = "" + date.getSolar()[2] ;
                }
                tvTitle.setText(year + "年" + month + "月");
                mSelectTime = year + "-" + month + "-" + day;
                String startstr = mSelectTime + " 00:00:00";
                String endstr = mSelectTime + " 23:59:59";
                mTitleBar.setTimeText(mSelectTime);
                // mDate keeps the pick so the next popup opens on that month with that day
                // highlighted.
                mDate[0] = date.getSolar()[0];
                mDate[1] = date.getSolar()[1];
                mDate[2] = date.getSolar()[2];
                // Dismissing also fires the dismiss listener below, which restores the window
                // alpha.
                popClass.dismiss();
                // With no device id the picked day still updates the title bar, but no request is
                // made.
                if(!TextUtils.isEmpty(did)){
                    getPresenter().getTrack(did,endstr,startstr);
                }

            }
        });

        popClass = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        popClass.showAsDropDown(v, 0, 10);
        // The calendar is set up after the popup is shown: pages from 2016.1 to 2028.12, range
        // bounds 2016.10.10 to today, and first page and single selection taken from mDate.
        calendarView
                .setStartEndDate("2016.1", "2028.12")
                .setDisableStartEndDate("2016.10.10", mEndDate[0] + "." + mEndDate[1] + "." + mEndDate[2])
                .setInitDate(mDate[0] + "." + mDate[1])
                .setSingleDate(mDate[0] + "." + mDate[1] + "." + mDate[2])
                .init();

        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 隐藏 popwindow后，背景颜色显示恢复
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // Dims the activity window to 0.8 while the popup is open; the dismiss listener sets it
        // back to 1.0.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
    }

    /**
     * These act on the calendar of the most recently opened popup, since calendarView is only
     * assigned in popupWindowProj.
     */
    public void lastMonth(View v) {
        calendarView.lastMonth();
    }

    public void nextMonth(View v) {
        calendarView.nextMonth();
    }
    /****
     * 显示轨迹
     */
    public void  reponseData(List<TrackInfo> data){
       Log.d("track","");
       // A null result returns at once, leaving the map, stored list and labels as they were.
       if(data == null)
           return;
        // The cast needs the caller to pass an ArrayList; it is kept so onViewClicked can put it
        // in a Bundle as a parcelable list.
        list =(ArrayList<TrackInfo>)data;
        TrackInfo trackInfo;
       List<LatLng> latLngs = new ArrayList<>();
       for(int i =0;i<data.size();i++){
            trackInfo = data.get(i);
           if(trackInfo!=null)
           {
               LatLng latLng = new LatLng(Double.parseDouble(trackInfo.getLatitude()),Double.parseDouble(trackInfo.getLongitude()));
               latLngs.add(latLng);
           }
       }
       // If every entry was null the map is cleared, the address row hidden and a message shown,
       // and no markers are drawn.
       if (latLngs.isEmpty()) { showMsg("没有轨迹信息"); return; }
       drawTrack(latLngs);
       // The first entry the loop above took, as null entries are skipped there.
       int first = 0;
       while (data.get(first) == null) first++;
       TrackInfo firstInfo = data.get(first);
       // Only text before the first '.' is kept and 'T' becomes a space, so a value shaped like
       // yyyy-MM-ddTHH:mm:ss.SSS shows as yyyy-MM-dd HH:mm:ss; without a '.' the text is shown
       // unchanged.
       String time =  firstInfo.getOnline();
       if(time.contains(".")){
           int index = time.indexOf(".");
            time =time.substring(0,index).replace("T"," ");
       }
       tvTrackTime.setText(time);
       //开始位置  结束位置
        getAddress(new LatLonPoint(latLngs.get(0).latitude,latLngs.get(0).longitude));
        // The first point gets the track_end icon and the last the track_start icon; the address
        // lookup above is for that same first point, and its reply comes later in
        // onRegeocodeSearched.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.track_end))
                .position(new LatLng(latLngs.get(0).latitude,latLngs.get(0).longitude))
                .draggable(true);
        aMap.addMarker(markerOption);

        MarkerOptions startMarkerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.track_start))
                .position(new LatLng(latLngs.get(latLngs.size() -1).latitude,latLngs.get(latLngs.size() -1).longitude))
                .draggable(true);
        aMap.addMarker(startMarkerOption);

    }
    /****
     * 路线图
     *
     */
    private void  drawTrack(List<LatLng> latLngs){

        // Clearing first removes the previous day's line and markers; reponseData adds its markers
        // only after this call, so they stay.
        aMap.clear();// 先清空图层
        aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(23).setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.line)));
        // 以轨迹上第一个点为地图中心，12表示缩放级别
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 12));
        if(llAddress.getVisibility()!= View.VISIBLE)
            llAddress.setVisibility(View.VISIBLE);

    }
    /**
     * Used when a result has no points: the map is emptied and the address row hidden, but the
     * time label keeps its old text.
     */
    public void  showMsg(String msg){
        toast(msg);
        aMap.clear();
       if(llAddress.getVisibility()== View.VISIBLE)
        llAddress.setVisibility(View.GONE);
    }

    /**
     * 逆地理编码请求
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // The reply arrives through the listener set in initView, in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }
    @Override
    public TrackPresenter initPresenter(Context context) {
        return new TrackPresenter( context);
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();//在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();//在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();//在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
    }



    @OnClick(R.id.iv_list)
    public void onViewClicked() {
        // Without a device id only a toast is shown; otherwise the list and day go to
        // TrackListActivity under the keys "track" and "date", the list being null if no result
        // has come yet.
        if(TextUtils.isEmpty(did)){
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
            return;
        }
        Bundle bundle =new Bundle();
        bundle.putParcelableArrayList("track",list);
        bundle.putString("date",mSelectTime);
        openActivity(TrackListActivity.class,bundle);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any rCode other than 1000, or a result without a formatted address, leaves tvAddress
        // unchanged.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {

                String city =result.getRegeocodeAddress().getCity();
                String district = result.getRegeocodeAddress().getDistrict();

                String addressName =  result.getRegeocodeAddress().getFormatAddress()+ getResources().getString(R.string.nearby)+" | ";
                // When the city marker is found past index 0, characters up to and including that
                // index are dropped: with the marker at index 5 the label keeps text from index 6
                // on; at index 0 or absent, nothing is cut.
                int cityposition = addressName.indexOf(getResources().getString(R.string.city));
                if(cityposition>0 && (cityposition+1)<addressName.length())
                    addressName =addressName.substring(cityposition+1,addressName.length());
                // The street distance is cast to int, so 35.8 is shown as 35 before the meter
                // suffix.
                addressName =addressName+getResources().getString(R.string.apartfrom)
                        + city +district+
                        result.getRegeocodeAddress().getStreetNumber().getStreet()+
                        result.getRegeocodeAddress().getStreetNumber().getNumber()+
                        getResources().getString(R.string.lessthan)+
                        (int)result.getRegeocodeAddress().getStreetNumber().getDistance()+getResources().getString(R.string.meter);
                tvAddress.setText(addressName);
            }

        }
    }
}
