/*
 * Shows one device's movement for a single day on an AMap map. initView reads the "did" intent
 * extra and asks the presenter for today's track, and the popup calendar asks again for whichever
 * day is picked. reponseData resets the filter state and reverses the points, then hands them to
 * rectiData. rectiData parses each point and runs it through filterPos, which keeps the points it
 * accepts in mListPoint. The kept points are then drawn as a polyline with start and end markers,
 * and the newest point is reverse-geocoded; its address comes back asynchronously through
 * onRegeocodeSearched. The filter fields (isFirst, weight1, weight2, w1Count, both buffers and
 * mListPoint) carry over from call to call, so they must be reset before each day is filtered,
 * which reponseData does.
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
import com.amap.api.maps.AMapUtils;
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
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.RectiTrackInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.TrackPresenter;

import java.util.ArrayList;
import java.util.List;

public class RectiTrackActivity extends BKMVPActivity<TrackPresenter> implements GeocodeSearch.OnGeocodeSearchListener, TraceListener, TrackPresenter.TrackView {
    /**
     * Taken from mapView in initView; drawTrack, showMsg and rectiData draw on it, and each of
     * them clears it before drawing.
     */
    private AMap aMap;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_trackdetail_time)
    TextView tvTrackTime;
    @BindView(R.id.iv_list)
    ImageView ivList;
    /**
     * A new popup is built on every opening of the calendar, and it is dismissed once a day is
     * chosen.
     */
    private PopupWindow popClass;
    /**
     * Reverse-geocode requests made through getAddress report back to this activity's
     * onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * An empty value stops the first track request and the list button, and both show the "add
     * device first" toast instead.
     */
    private String did;
    /**
     * The day on screen, padded to yyyy-MM-dd once a day is chosen in the calendar; it is sent to
     * the list screen as "date".
     */
    private String mSelectTime;
    /**
     * Created lazily by initTrace, on the application context.
     */
    private LBSTraceClient traceClient = null;
    // 界面上方表示当前的年月
    TextView tvTitle;
    // 日历控件
    CalendarView calendarView;
    // 当前日期
    private int[] mDate = CalendarUtil.getCurrentDate();
    // 当前日期
    private int[] mEndDate = CalendarUtil.getCurrentDate();
    /**
     * The unfiltered points from the last load, in the reversed order rectiData received them; the
     * list button sends them to TrackListActivity under "track".
     */
    ArrayList<TrackInfo> list;
    /**
     * Speed limit in metres per second: filterPos multiplies whole elapsed seconds by it, giving
     * the furthest a point may plausibly move, so 22 m/s is about 79 km/h.
     */
    final int CAR_MAX_SPEED = 22;
    /**
     * True until filterPos handles the first point of a load; reponseData resets it.
     */
    private Boolean isFirst = true;
    /**
     * 权重点1
     */
    private RectiTrackInfo weight1 = new RectiTrackInfo();
    /**
     * 缓冲池1
     */
    private List<RectiTrackInfo> w1TempList = new ArrayList<>();
    /**
     * 缓冲池2
     */
    private List<RectiTrackInfo> w2TempList = new ArrayList<>();
    /**
     * Null unless a jump point is pending: it then anchors a candidate new segment that needs one
     * more consistent point before it is accepted.
     */
    private RectiTrackInfo weight2;
    /**
     * 筛选次数
     */
    private int w1Count = 0;

    /**
     * Points the filter has accepted, in input order; after a load, rectiData draws exactly these.
     */
    private List<RectiTrackInfo> mListPoint = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        this.mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initTrace() {
        if (traceClient == null) {
            traceClient = new LBSTraceClient(getApplicationContext());
        }
    }

    /**
     * Runs after the layout is bound, so mapView is usable here: it wires the map, geocoder and
     * title bar, then loads today's track.
     */
    @Override
    protected void initView() {
        super.initView();
        aMap = mapView.getMap();
        geocoderSearch = new GeocodeSearch(getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
        did = getIntent().getStringExtra("did");
        mTitleBar.setTimeSelect();
        mTitleBar.setTimeText(com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil.getCurrentTime());
        mTitleBar.setRightTextVisibility(View.INVISIBLE);
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onTimeSelectClick(final View v) {
                popupWindowProj(v);
            }

            @Override
            public void onRightTextClick(View v) {

            }
        });
        // The day's bounds are this string plus 00:00:00 and 23:59:59; the presenter receives the
        // end first, then the start.
        String time = com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil.getCurrentTime();
        String startTime = time + " 00:00:00";
        String endTime = time + " 23:59:59";
        mSelectTime = time;
        if (!TextUtils.isEmpty(did)) {
            getPresenter().getTrack(did, endTime, startTime);
        } else {
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
        }
    }


    /**
     * Inflates the calendar popup, opens it on mDate, and dims the activity window to 0.8 alpha
     * until the popup is dismissed.
     */
    protected void popupWindowProj(View anchor) {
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
        // 设置日期选择监听
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // Month and day are zero-padded, so month 3 becomes "03" while day 12 stays "12",
                // which keeps mSelectTime in yyyy-MM-dd form.
                String year = "" + date.getSolar()[0];
                String month = "";
                if (date.getSolar()[1] < 10) {
                    month = "0" + date.getSolar()[1];
                } else {
                    month = "" + date.getSolar()[1];
                }
                String day = "";
                if (date.getSolar()[2] < 10) {
                    day = "0" + date.getSolar()[2];
                } else {
                    day = "" + date.getSolar()[2];
                }
                tvTitle.setText(year + "年" + month + "月");
                mSelectTime = year + "-" + month + "-" + day;
                String startTime = mSelectTime + " 00:00:00";
                String endTime = mSelectTime + " 23:59:59";
                mTitleBar.setTimeText(mSelectTime);
                // Storing the chosen day makes the next popup open on it and pre-select it.
                mDate[0] = date.getSolar()[0];
                mDate[1] = date.getSolar()[1];
                mDate[2] = date.getSolar()[2];
                // Dismissing runs the listener below, which restores full window alpha before the
                // new day is requested.
                popClass.dismiss();
                if (!TextUtils.isEmpty(did)) {
                    getPresenter().getTrack(did, endTime, startTime);
                }
            }
        });
        popClass = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        popClass.showAsDropDown(anchor, 0, 10);
        // The calendar takes unpadded "year.month" and "year.month.day" strings; mEndDate is read
        // once when the activity is created.
        calendarView.setStartEndDate("2016.1", "2028.12")
                .setDisableStartEndDate("2016.10.10", "" + mEndDate[0] + "." + mEndDate[1] + "." + mEndDate[2])
                .setInitDate(mDate[0] + "." + mDate[1])
                .setSingleDate(mDate[0] + "." + mDate[1] + "." + mDate[2])
                .init();
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
    }

    /**
     * Pages the calendar of the most recently opened popup.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    /**
     * 过滤轨迹点后绘制轨迹
     */
    public void rectiData(List<TrackInfo> data) {
        // The cast requires an ArrayList at runtime; reponseData always passes one.
        list = (ArrayList<TrackInfo>) data;
        List<LatLng> tempLatLng = new ArrayList<>();
        int length = data.size();
        for (int i = 0; i < length; i++) {
            TrackInfo trackInfo = data.get(i);
            if (trackInfo == null) {
                continue;
            }
            // Latitude and longitude arrive as strings, so a value that is not a number throws
            // here.
            double[] coordinates = {Double.parseDouble(trackInfo.getLatitude()), Double.parseDouble(trackInfo.getLongitude())};
            LatLng latLng = new LatLng(coordinates[0], coordinates[1]);
            tempLatLng.add(latLng);
            RectiTrackInfo rectiTrackInfo = new RectiTrackInfo();
            rectiTrackInfo.setLatitude(coordinates[0]);
            rectiTrackInfo.setLongitude(coordinates[1]);
            // A value such as "yyyy-MM-ddT08:15:30.500" is cut at the dot and its T replaced,
            // giving "yyyy-MM-dd 08:15:30"; a value with neither '-' nor ':' keeps time 0, and
            // filterPos treats the stamp as milliseconds.
            String time = trackInfo.getOnline();
            long rectiTime = 0;
            if (time.contains(".")) {
                int index = time.indexOf(".");
                time = time.substring(0, index).replace("T", " ");
            }
            if (time.contains("-") || time.contains(":")) {
                rectiTime = com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil.dateToStamp(time, "yyyy-MM-dd HH:mm:ss");
            }
            rectiTrackInfo.setOnline(rectiTime);
            // The boolean result is ignored; only what filterPos adds to mListPoint matters here.
            filterPos(rectiTrackInfo);
        }
        List<LatLng> retiLatLng = infoToLatLng(mListPoint);
        // A day with one point, or whose points never pass the filter, draws nothing and clears
        // the day shown before.
        if (retiLatLng == null || retiLatLng.size() == 0) {
            showMsg("没有轨迹信息");
            return;
        }
        drawTrack(retiLatLng);
        // The points run oldest first: the time label, address and track_end marker use the last
        // (newest) filtered point; track_start goes on the first.
        int last = retiLatLng.size() - 1;
        tvTrackTime.setText(com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", mListPoint.get(last).getOnline()));
        getAddress(new LatLonPoint(retiLatLng.get(last).latitude, retiLatLng.get(last).longitude));
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.track_end)).position(new LatLng(retiLatLng.get(last).latitude, retiLatLng.get(last).longitude)).draggable(true);
        aMap.addMarker(markerOption);
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.track_start)).position(new LatLng(retiLatLng.get(0).latitude, retiLatLng.get(0).longitude)).draggable(true);
        aMap.addMarker(markerOption);
    }

    /**
     * Each call starts the filter over, so one day's pending anchors and buffers cannot leak into
     * the next day; a null list leaves the map unchanged.
     */
    public void reponseData(List<TrackInfo> data) {
        if (data == null) {
            return;
        }
        isFirst = true; weight1 = new RectiTrackInfo(); weight2 = null; w1Count = 0; // each day is filtered afresh
        w1TempList.clear(); w2TempList.clear(); mListPoint.clear();
        List<TrackInfo> rectiData = new ArrayList<>();
        // Reverses the incoming order, so filterPos sees the points in the same order that
        // rectiData draws them.
        for (int i = data.size() - 1; i >= 0; i--) {
            rectiData.add(data.get(i));
        }
        rectiData(rectiData);
    }

    /**
     * Clearing first removes the previous day's polyline and markers, and the camera centres on
     * the first point at zoom 12.
     */
    private void drawTrack(final List<LatLng> latLngs) {
        aMap.clear();
        aMap.addPolyline(new PolylineOptions()
                .addAll(latLngs)
                .width(23)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.line)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 12));
        if (llAddress.getVisibility() != View.VISIBLE) {
            llAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides the toast, it clears the map and hides the address panel, so no stale track stays on
     * screen.
     */
    public void showMsg(String message) {
        toast(message);
        aMap.clear();
        if (llAddress.getVisibility() == View.VISIBLE)
            llAddress.setVisibility(View.GONE);
    }

    /**
     * The result comes back later through onRegeocodeSearched, which fills tvAddress.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // Radius 200 m. The point is already in AMap coordinates, so GeocodeSearch.AMAP asks for no
        // conversion.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public TrackPresenter initPresenter(Context context) {
        return new TrackPresenter(context);
    }

    // Activity处于激活状态时调用onResume()方法设置Activity为未中断状态。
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
     * Only runs when the search reports code 1000 and a formatted address exists; otherwise
     * tvAddress keeps its previous text.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String city = result.getRegeocodeAddress().getCity();
                String district = result.getRegeocodeAddress().getDistrict();
                String addressName = result.getRegeocodeAddress().getFormatAddress() + getResources().getString(R.string.nearby) + " | ";
                // When the city string is found past index 0, everything up to and including its
                // first character is dropped: a match at index 5 keeps the text from index 6
                // onward.
                int cityposition = addressName.indexOf(getResources().getString(R.string.city));
                if (cityposition > 0 && (cityposition + 1) < addressName.length()) {
                    addressName = addressName.substring(cityposition + 1, addressName.length());
                }
                // Appends city, district, street, number and the distance to the street number,
                // cast to int, so 37.9 shows as 37.
                addressName = addressName
                        + getResources().getString(R.string.apartfrom)
                        + city
                        + district
                        + result.getRegeocodeAddress().getStreetNumber().getStreet()
                        + result.getRegeocodeAddress().getStreetNumber().getNumber()
                        + getResources().getString(R.string.lessthan)
                        + (int) result.getRegeocodeAddress().getStreetNumber().getDistance()
                        + getResources().getString(R.string.meter);
                tvAddress.setText(addressName);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRequestFailed(int i, String s) {

    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {

    }

    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {

    }

    /**
     * Sends the raw points of the last load, not the filtered ones, along with the day string.
     */
    @OnClick(R.id.iv_list)
    public void onViewClicked() {
        if (TextUtils.isEmpty(did)) {
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("track", list);
        bundle.putString("date", mSelectTime);
        openActivity(TrackListActivity.class, bundle);
    }

    /**
     * Copies coordinates one to one, in order; an empty input gives an empty list, never null.
     */
    private List<LatLng> infoToLatLng(List<RectiTrackInfo> infos) {
        int length = infos.size();
        List<LatLng> tem = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            RectiTrackInfo rectiTrackInfo = infos.get(i);
            LatLng latLng = new LatLng(rectiTrackInfo.getLatitude(), rectiTrackInfo.getLongitude());
            tem.add(latLng);
        }
        return tem;
    }

    /**
     * @param rectiTrackInfo 待过滤的轨迹点
     * @return true:可以抽取更新显示 ; false：无需更新
     */
    private Boolean filterPos(RectiTrackInfo rectiTrackInfo) {
        String filterString = "";
        try {
            // The first point only seeds weight1 and waits in w1TempList with w1Count at 1; it is
            // drawn once a second point is accepted, and dropped if a jump is confirmed first.
            if (isFirst) {
                isFirst = false;
                weight1.setLatitude(rectiTrackInfo.getLatitude());
                weight1.setLongitude(rectiTrackInfo.getLongitude());
                weight1.setOnline(rectiTrackInfo.getOnline());
                filterString += "第一次 : ";
                RectiTrackInfo traceLocation = new RectiTrackInfo();
                traceLocation.setLatitude(rectiTrackInfo.getLatitude());
                traceLocation.setLongitude(rectiTrackInfo.getLongitude());
                traceLocation.setOnline(rectiTrackInfo.getOnline());
                w1TempList.add(traceLocation);
                w1Count++;
                return true;
            } else {
                filterString += "非第一次 : ";
                if (weight2 == null) {
                    filterString += "weight2=null : ";
                    long offsetTimeMils = rectiTrackInfo.getOnline() - weight1.getOnline();
                    // Whole seconds times 22 m/s: a 2500 ms gap truncates to 2 s, giving 44 m.
                    // Equal timestamps give 0, so any movement at all counts as a jump.
                    long MaxDistance = offsetTimeMils / 1000 * CAR_MAX_SPEED;
                    float distance = AMapUtils.calculateLineDistance(new LatLng(weight1.getLatitude(), weight1.getLongitude()), new LatLng(rectiTrackInfo.getLatitude(), rectiTrackInfo.getLongitude()));
                    filterString += "distance = " + distance + ",MaxDistance = " + MaxDistance + " : ";
                    // Example: weight1 at t=0 and a point 150 m away at t=10 s gives a limit of
                    // 220 m, so the point is accepted, w1Count reaches 2 and both points are
                    // flushed.
                    if (distance > MaxDistance) {
                        filterString += "distance > MaxDistance当前点 距离大: 设置w2位新的点，并添加到w2TempList";
                        weight2 = new RectiTrackInfo();
                        weight2.setLatitude(rectiTrackInfo.getLatitude());
                        weight2.setLongitude(rectiTrackInfo.getLongitude());
                        weight2.setOnline(rectiTrackInfo.getOnline());
                        w2TempList.add(rectiTrackInfo);
                        return false;
                    } else {
                        filterString += "distance < MaxDistance当前点 距离小 : 添加到w1TempList";
                        RectiTrackInfo traceLocation = new RectiTrackInfo();
                        traceLocation.setLatitude(rectiTrackInfo.getLatitude());
                        traceLocation.setLongitude(rectiTrackInfo.getLongitude());
                        traceLocation.setOnline(rectiTrackInfo.getOnline());
                        w1TempList.add(traceLocation);
                        w1Count++;
                        // Weighted toward the new point: a latitude of 30.0 followed by 30.01
                        // gives 30.008.
                        weight1.setLatitude(weight1.getLatitude() * 0.2 + rectiTrackInfo.getLatitude() * 0.8);
                        weight1.setLongitude(weight1.getLongitude() * 0.2 + rectiTrackInfo.getLongitude() * 0.8);
                        weight1.setOnline(rectiTrackInfo.getOnline());
                        // w1Count is not reset after a flush or after a switch to weight2, so once
                        // it passes 1 every later accepted point is flushed at once.
                        if (w1Count > 1) {
                            filterString += " : 更新";
                            mListPoint.addAll(w1TempList);
                            w1TempList.clear();
                            return true;
                        } else {
                            filterString += " w1Count<3: 不更新";
                            return false;
                        }
                    }
                } else {
                    filterString += "weight2 != null : ";
                    long offsetTimeMils = rectiTrackInfo.getOnline() - weight2.getOnline();
                    long offsetTimes = offsetTimeMils / 1000;
                    // Confirming a jump uses the lower limit of 16 m/s, so the point after a jump
                    // must fit a tighter bound than usual.
                    long MaxDistance = (offsetTimes) * (CAR_MAX_SPEED - 6);
                    float distance = AMapUtils.calculateLineDistance(new LatLng(weight2.getLatitude(), weight2.getLongitude()), new LatLng(rectiTrackInfo.getLatitude(), rectiTrackInfo.getLongitude()));
                    filterString += "distance = " + distance + ",MaxDistance = " + MaxDistance + " : ";
                    // A further far point replaces the candidate and restarts w2TempList with only
                    // that point.
                    if (distance > MaxDistance) {
                        filterString += "当前点 距离大: weight2 更新";
                        w2TempList.clear();
                        weight2 = new RectiTrackInfo();
                        weight2.setLatitude(rectiTrackInfo.getLatitude());
                        weight2.setLongitude(rectiTrackInfo.getLongitude());
                        weight2.setOnline(rectiTrackInfo.getOnline());
                        w2TempList.add(rectiTrackInfo);
                        return false;
                    } else {
                        filterString += "当前点 距离小: 添加到w2TempList";
                        RectiTrackInfo traceLocation = new RectiTrackInfo();
                        traceLocation.setLatitude(rectiTrackInfo.getLatitude());
                        traceLocation.setLongitude(rectiTrackInfo.getLongitude());
                        traceLocation.setOnline(rectiTrackInfo.getOnline());
                        w2TempList.add(traceLocation);
                        weight2.setLatitude(weight2.getLatitude() * 0.2 + rectiTrackInfo.getLatitude() * 0.8);
                        weight2.setLongitude(weight2.getLongitude() * 0.2 + rectiTrackInfo.getLongitude() * 0.8);
                        weight2.setOnline(rectiTrackInfo.getOnline());
                        // Two consistent points confirm the jump: w1TempList is added if w1Count
                        // shows it held an accepted run, otherwise discarded, and then the w2
                        // points follow.
                        if (w2TempList.size() > 1) {
                            if (w1Count > 1) {
                                filterString += "w1Count > 4计算增加W1";
                                mListPoint.addAll(w1TempList);
                            } else {
                                filterString += "w1Count < 4计算丢弃W1";
                                w1TempList.clear();
                            }
                            filterString += "w2TempList.size() > 4 : 更新到偏移点";
                            mListPoint.addAll(w2TempList);
                            w2TempList.clear();
                            // weight1 takes over the weight2 object, and weight2 is nulled, so the
                            // next jump builds a fresh anchor.
                            weight1 = weight2;
                            weight2 = null;
                            return true;
                        } else {
                            filterString += "w2TempList.size() < 4\r\n";
                            return false;
                        }

                    }

                }
            }
        } finally {
            // Logs the decision trace on every return path.
            Log.d("wsh", filterString);
        }

    }


}
