/*
 * Shows on a map where the current device (the student's badge) last reported itself, along with
 * the phone's own position. When the fragment becomes visible, or a device-refresh event arrives,
 * it takes the current device from DeviceHelper and loads its head image. It then asks the
 * presenter for that device's location. The presenter answers through showGetLocationResult,
 * showGetLocationFail or showMsg. A result stores the student's coordinates, battery and time in
 * fields and starts a reverse geocode. onRegeocodeSearched then reads those fields to draw one
 * portrait marker, whose snippet holds the address and the distance from the phone. In parallel,
 * two phone location clients report to onLocationChanged, which records the phone's city and
 * coordinates for the fence screen, HomeActivity and the distance text.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.valrerel.common.cache.SharePerferenceHelper;
import com.valrerel.common.event.EventAction;
import com.valrerel.common.utils.StatusBarUtil;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.LocationPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.AddDeviceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ElectronicFenceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.TrackActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter.ChildSelectAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter.InfoWinAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.view.MapModelPop;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsLog;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.EvilTransform;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.BaseDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.RemindMsgDialog;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One object plays four roles: it receives phone location fixes, reverse-geocode results and
 * marker clicks, and it is the presenter's view. Each role lands on the fields below.
 */
public class LocationFragment extends BKMVPFragment<LocationPresenter> implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, LocationPresenter.View {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fencein_count)
    TextView tvFenceinCount;
    @BindView(R.id.tv_steps)
    TextView tvSteps;
    @BindView(R.id.tv_alarms)
    TextView tvAlarms;
    @BindView(R.id.ll_fenceinfo)
    LinearLayout llFenceinfo;
    @BindView(R.id.iv_fence)
    ImageView ivFence;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.iv_trajectory)
    ImageView ivTrajectory;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Obtained from the bound MapView in initMap. Most methods below call it without a null check,
     * so they rely on initMap having run.
     */
    private AMap aMap;
    /**
     * The device whose location is shown. It is replaced by setUserVisibleHint, by the refresh
     * event and by a pick in the child popup. Its did is what getLocation and the track screen
     * receive.
     */
    private MdlGetDevice mdlGetDevice;
    private RemindMsgDialog remindDialog;

    private LatLng mPosition;
    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs the
     * fragment. Message 0 is posted by popupWindowProj one second after the popup's adapter is
     * built.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0)
                mPopupWindowFirAdapter.notifyDataSetChanged();
        }
    };


    private boolean isFirstLoc = true;
    /**
     * Holds the option from getDefaultOption, which only locationClient receives.
     */
    private AMapLocationClientOption locationOption = null;
    private AMapLocationClientOption locationClientOption;
    /**
     * The continuous client started in initMap. onLocationChanged stops it and sets it to null
     * after its first successful fix.
     */
    private AMapLocationClient locationClient = null;
    private GeocodeSearch geocoderSearch;
    private PopupWindow popClass;// 左上角选择孩子弹窗
    private ChildSelectAdapter mPopupWindowFirAdapter;// 左上角选择孩子适配器

    private String mCity = "";        //城市
    /**
     * This and mLongitude are starting values until a phone fix overwrites them. The fence screen
     * receives whichever values are current.
     */
    private double mLatitude = 39.9065759877;  //纬度
    /**
     * Stays 0 until a location result is parsed, and is reset to 0 when a child with a head image
     * is picked from the popup.
     */
    private double mLatitudeStudent = 0;  //学生位置纬度
    private double mLongitude = 116.3984298706;  //经度
    private double mLongitudeStudent = 0;  //学生位置经度
    /**
     * Set true in onResume and false in onPause. setUserVisibleHint calls Fragment.isVisible(),
     * not this field.
     */
    private boolean isVisible = true;
    /**
     * Set by the first reverse-geocode callback, successful or not. After that, phone fixes no
     * longer move the camera.
     */
    private boolean studentLocated = false;
    /**
     * Loaded head image for the marker. When it is null, the marker layout keeps its own image.
     */
    private Bitmap mPortrait;
    /**
     * Becomes true after a successful phone fix and gates the distance text in the marker snippet.
     */
    private boolean mMobileLocated = false;
    /**
     * Battery percentage from the last location result, shown first in the marker title.
     */
    private int mCapacity;
    /**
     * Online time of the last result. onRegeocodeSearched trims it before it goes into the marker
     * title.
     */
    private String mTime = "";

    /**
     * Student position used only for the phone-to-student distance.
     */
    private LatLng mDevPosition;

    /**
     * Kept between quitDialog calls and set to null by dismisDialog, so the next call builds a new
     * one.
     */
    private Dialog dialog;
    /**
     * Set back to true by the timer task and when a child with a head image is picked.
     */
    private boolean canLocation = true;
    /**
     * Created on the first initTimer call and reused after that.
     */
    private Timer mTimer;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        // Kept so initMap can hand it to map.onCreate after the views are bound.
        this.savedInstanceState = savedInstanceState;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A new fragment for each host, so none outlives the activity it was shown in.
     */
    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Override
    public LocationPresenter initPresenter(Context context) {
        // The presenter gets the context it is given by the base class.
        return new LocationPresenter(context);
    }


    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    @Override
    protected void initView(View view) {
        // Order matters for later calls: remindDialog and modelPop must exist before initListener
        // attaches their listeners, and initMap must set aMap before any presenter callback draws
        // on it.
        super.initView(view);
        // The placeholder view takes the status bar height, so the title bar is not drawn under
        // it.
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        remindDialog = new RemindMsgDialog(getContext());
        remindDialog.setTitleText("提示");
        remindDialog.setMsgText("您还未绑定设备，是否去添加？");
        registerEventBus();
        ((HomeActivity) getActivity()).refreshDeviceList();
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException
        // here.
        modelPop = new MapModelPop(getContext());
        initMap();
    }

    private void initMap() {
        // MapView receives the saved state before its map is fetched, as the AMap lifecycle
        // requires.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        aMap.setInfoWindowAdapter(new InfoWinAdapter(getActivity()));// 设置自定义InfoWindow样式
        // The geocoder uses the application context, so a slow reply does not keep the activity
        // reachable.
        geocoderSearch = new GeocodeSearch(getActivity().getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
        // This client is the one the locate button starts; it reports to this fragment, as the
        // client created below does.
        aMapLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // No option is set on this client, so it runs with the library's default option. Unlike
        // locationClient, it is never set to null after a fix.
        aMapLocationClient.setLocationListener(this);

        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置是否显示缩放控件
        //初始化定位
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //初始化定位参数
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);

        //启动定位
        locationClient.startLocation();
    }

    /**
     * The 20 is the animation duration in milliseconds, so mode changes are nearly instant.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        aMap.animateCamera(update, 20, callback);
    }

    /**
     * Converts the pair with EvilTransform.transform, then places a marker and centers the camera
     * at zoom 15 on the converted point.
     */
    private void test(double latitude, double longitude) {
        double[] data = EvilTransform.transform(latitude, longitude);
        // 位置
        aMap.addMarker(new MarkerOptions().position(new LatLng(data[0], data[1])).icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
        // 移动地图
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data[0], data[1]), 15));
    }

    @Override
    protected void initListener() {
        super.initListener();
        remindDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                 // Only the confirm button opens AddDeviceActivity. Cancel does nothing here.
                 if(whichOne==RemindMsgDialog.WHICH_CONFIRM)
                openActivity(AddDeviceActivity.class);
            }
        });
        modelPop.setModelLisener(new MapModelPop.SelectModelLisener() {
            @Override
            public void onSelectModel(int postion) {
                // Positions come from MapModelPop. Only the 3D model tilts the camera (40) and
                // turns rotate gestures off. No other case turns them back on, so rotation stays
                // off after the first 3D pick.
                switch (postion) {
                    case MapModelPop.MAP_MODEL_3D://3D模式
                        setMapType(1);
                        changeCamera(
                                CameraUpdateFactory.changeTilt(40),
                                null);
                        aMap.getUiSettings().setRotateGesturesEnabled(false);
                        break;
                    case MapModelPop.MAP_MODEL_BASE: //标准模式
                        changeCamera(
                                CameraUpdateFactory.changeTilt(0),
                                null);
                        setMapType(1);
                        break;
                    case MapModelPop.MAP_MODEL_SATELLITE://卫星模式
                        changeCamera(
                                CameraUpdateFactory.changeTilt(0),
                                null);
                        setMapType(2);
                        break;
                    case MapModelPop.MAP_MODEL_TRANSIT:
                        changeCamera(
                                CameraUpdateFactory.changeTilt(0),
                                null);
                        setMapType(5);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fragment.isVisible() also needs the fragment to be added, not hidden and with a visible
        // view. So a hint that arrives before the view exists does nothing.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            mdlGetDevice = DeviceHelper.instance().getCurrentDev();
            if (mdlGetDevice != null) {
                // The reload runs only when the label differs from the student's name. For
                // example, a label showing the name plus the offline suffix differs and triggers a
                // reload, while a label equal to the plain name only reaches the log at 320.
                if (!TextUtils.equals(mdlGetDevice.getStudentName(), tvName.getText().toString())) {
                    // An online type of 0 is shown as offline by adding the offline string in
                    // parentheses.
                    if (mdlGetDevice.getOnlineType() == 0) {
                        tvName.setText(mdlGetDevice.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
                    } else {
                        tvName.setText(mdlGetDevice.getStudentName());
                    }

                    // Both branches end in the same getLocation call. They differ only in whether
                    // mPortrait is set before it.
                    if (mdlGetDevice.getStudentHeadimg() != null && !mdlGetDevice.getStudentHeadimg().equals("")) {
                        // The location is requested once the portrait has loaded, so the marker
                        // can draw it. If the load fails, or there is no head image, it is
                        // requested without one.
                        ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                mPortrait = bitmap;
                                // An empty or null did skips the request, so the marker keeps its
                                // last state.
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid()))
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                            }

                            @Override
                            public void onFail() {
                                mPortrait = null;
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid()))
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                            }
                        });

                    } else {
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====1");
                        mPortrait = null;
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        if (!TextUtils.isEmpty(mdlGetDevice.getDid()))
                            getPresenter().getLocation(mdlGetDevice.getDid());
                    }
                } else {
                    ToolsLog.LogE("mdlGetDevice==null", mdlGetDevice.getStudentName() + "图片没有加载");
                }
            }
        }
    }

    /**
     * 设置当前地图显示类型
     * MAP_TYPE_NORMAL 普通地图
     * MAP_TYPE_SATELLITE 卫星地图
     * MAP_TYPE_NIGHT 夜间视图
     * MAP_TYPE_NAVI 导航视图
     */
    private boolean setMapType(int mapType) {
        if (aMap != null) {
            aMap.setMapType(mapType);
            return true;
        }
        return false;
    }

    public void setFunNormal() {
        // The null checks cover calls that arrive while the views are unbound.
        if (ivFence != null && ivFence.getVisibility() != View.VISIBLE)
            ivFence.setVisibility(View.VISIBLE);
        if (ivMap != null && ivMap.getVisibility() != View.VISIBLE)
            ivMap.setVisibility(View.VISIBLE);
        if (ivTrajectory != null && ivTrajectory.getVisibility() != View.VISIBLE)
            ivTrajectory .setVisibility(View.VISIBLE);
        if (ivLocation!= null && ivLocation.getVisibility() != View.VISIBLE)
            ivLocation.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the four map action buttons, then lets clearData reset the header when there are no
     * devices.
     */
    public void setFunDisable() {
        if (ivFence != null && ivFence.getVisibility() != View.GONE)
            ivFence.setVisibility(View.GONE);
        if (ivMap != null && ivMap.getVisibility() != View.GONE)
            ivMap.setVisibility(View.GONE);
        if (ivTrajectory != null && ivTrajectory.getVisibility() != View.GONE)
            ivTrajectory .setVisibility(View.GONE);
        if (ivLocation!= null && ivLocation.getVisibility() != View.GONE)
            ivLocation.setVisibility(View.GONE);
        clearData();
    }


    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        if (event == Action.ACTION_REFRESH_DEVICEMDOEL) {
            if (DeviceHelper.instance().isDevsEmpty()) {
                tvName.setText(getResources().getString(R.string.adddevicefirst));
                civHead.setImageResource(R.drawable.message_personal);
                setFunDisable();
            } else {
                setFunNormal();
                mdlGetDevice = DeviceHelper.instance().getCurrentDev();
                if (mdlGetDevice != null) {
                    // A blank name leaves the label unchanged, while the head image and location
                    // are still refreshed.
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentName())) {
                        if (mdlGetDevice.getOnlineType() == 0) {
                            tvName.setText(mdlGetDevice.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
                        } else {
                            tvName.setText(mdlGetDevice.getStudentName());
                        }
                    }
                    ToolsLog.LogE("mdlGetDevice==nulssl", "==" + mdlGetDevice.getStudentHeadimg());
                    if (mdlGetDevice.getStudentHeadimg() != null && !mdlGetDevice.getStudentHeadimg().equals("")) {

                        ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                //学生手表的头像
                                mPortrait = bitmap;
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid()))
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                            }

                            @Override
                            public void onFail() {
                                mPortrait = null;
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid()))
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                            }
                        });
                    } else {
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====2");
                        mPortrait = null;
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        if (!TextUtils.isEmpty(mdlGetDevice.getDid()))
                            getPresenter().getLocation(mdlGetDevice.getDid());
                    }
                } else {
                    ToolsLog.LogE("mdlGetDevice==null", "图片没有加载");
                }
            }
        }
    }

    public void showLoadDialog() {
        showCustomLoading("正在加载");
    }

    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    /**
     * With isnodata true, all markers are removed, so no stale position remains on the map.
     */
    public void showMsg(String msg, boolean isnodata) {
        toast(msg);
        dismissProgressDialog();
        if (isnodata) {
            aMap.clear();
        }
    }

    /**
     * The online type from the result is copied onto the shared current device, so later label
     * updates in this class read the fresh value.
     */
    public void showGetLocationResult(MdlLocation mdlLocation) {
        dismissProgressDialog();
        DeviceHelper.instance().getCurrentDev().setOnlineType(mdlLocation.getOnlineType());
        if (DeviceHelper.instance().getCurrentDev().getOnlineType() == 0) {
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
        } else {
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());

            // Only for an online device, a non-zero getMinlitr value is shown as the text of the
            // one-button dialog.
            if(mdlLocation.getMinlitr() != 0) {
                quitDialog(mdlLocation.getMinlitr()+"", "确定");
            }
        }
        // Runs for offline devices too, so their last reported position is still drawn.
        showLocationIcon(mdlLocation);
    }

    public void showGetLocationFail() {
        // Removes the previous marker, so a failed request does not leave an old position looking
        // current.
        aMap.clear();
        if (DeviceHelper.instance().getCurrentDev().getOnlineType() == 0) {
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
        } else {
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
        }
    }

    /**
     * The fields are filled before getAddress because the asynchronous callback reads them, not
     * its arguments.
     */
    private void showLocationIcon(MdlLocation mdlLocation) {
        try {
            DeviceHelper.instance().getCurrentDev().setOnlineType(mdlLocation.getOnlineType());

            //时间
            mTime = mdlLocation.getOnline();
            //纬度、经度
            double data[] = new double[]{Double.parseDouble(mdlLocation.getLatitude()), Double.parseDouble(mdlLocation.getLongitude())};
            mLatitudeStudent = data[0];
            mLongitudeStudent = data[1];
            //电量 capacity
            mCapacity = mdlLocation.getElectricQuantity();

            mDevPosition = new LatLng(data[0], data[1]);

            // Drawing the marker waits for onRegeocodeSearched, which draws it whether or not the
            // lookup succeeds.
            getAddress(new LatLonPoint(data[0], data[1]));
        } catch (Exception e) {
            if (DeviceHelper.instance().getCurrentDev().getOnlineType() == 0) {
                tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
            } else {
                tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
            }
            showMsg("没有定位信息", true);
        }
        // The label is set again after both paths, so it matches the online type copied above.
        if (DeviceHelper.instance().getCurrentDev().getOnlineType() == 0) {
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
        } else {
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView has to receive each lifecycle call from its host; the same holds for onPause,
        // onSaveInstanceState and onDestroyView.
        map.onResume();
        // Covers a device list that emptied while the fragment was paused.
        if (DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0) {
            setFunDisable();
        }
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        isVisible = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers state being saved before the view is bound.
        if (map != null)
            map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onDestroy();
        // Both phone location clients stop with the view, so no fix reaches a screen that is gone.
        if (locationClient != null)
            locationClient.onDestroy();
        // No null check is needed because initMap always assigns it and nothing clears it.
        aMapLocationClient.onDestroy();
        unbinder.unbind();
        if (mHandler != null) {
            // Drops a pending message 0, so the popup adapter is not refreshed after the view is
            // gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.iv_location, R.id.ib_add, R.id.iv_trajectory, R.id.iv_fence, R.id.iv_map,R.id.civ_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                popupWindowProj(view);
                break;
            case R.id.ib_add:
                openActivity(AddDeviceActivity.class);
                break;
            case R.id.iv_fence:
                // The fence screen gets the phone's city and coordinates, which are still the
                // starting values if no fix has arrived.
                Bundle bundleFence = new Bundle();
                bundleFence.putString("city",mCity);
                bundleFence.putDouble("latitude",mLatitude);
                bundleFence.putDouble("longitude",mLongitude);
                openActivity(ElectronicFenceActivity.class,bundleFence);
                break;
            case R.id.iv_map:
                modelPop.showPopupWindow(fakeStatusBar);
                break;
            case R.id.iv_trajectory:
                Bundle bundle = new Bundle();
                // A missing device or did sends an empty string rather than null.
                String did = mdlGetDevice != null && mdlGetDevice.getDid() != null ? mdlGetDevice.getDid() : "";
                bundle.putString("did", did);
                openActivity(TrackActivity.class,bundle);
                break;
            case R.id.iv_location:
                // Starts the default-option client and asks for the device's location. Both
                // answers arrive through the callbacks below.
                aMapLocationClient.startLocation();
                if (mdlGetDevice != null)
                    getPresenter().getLocation(mdlGetDevice.getDid());
                break;
        }
    }


    private MapModelPop modelPop;

    private AMapLocationClient aMapLocationClient;

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    private Marker marker;

    private Bundle savedInstanceState;

    private void initTimer() {
        // Each call schedules one more one-shot task on the same Timer. The task runs on the
        // Timer's own thread 60000 ms later.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                canLocation = true;
            }
        }, 60 * 1000);
    }

    /**
     * 弹出左上角PopupWindow
     *
     * @param v 弹窗依附的控件
     */
    protected void popupWindowProj(View v) {
        if(DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0)
            return;//没有绑定设备也别点了
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_child_select, null);// 加载布局
        // 创建PopupWindow并设置值
        popClass = new PopupWindow(view,
                (int) (TDevice.getWindowsWidth(getActivity()) * 0.4), LinearLayout.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);//加了这个popupwindow还可以点出来
        // On older Android releases a PopupWindow without a background ignores outside touches.
        // The empty drawable lets the touch dismiss it.
        popClass.setBackgroundDrawable(new BitmapDrawable());
        // 获得焦点
        popClass.setFocusable(true);
        // The popup opens 30 px below the head image.
        popClass.showAsDropDown(v, 0, 30);


        ListView mylvRes = view.findViewById(R.id.lv_content);
        // The label text, which may carry the offline suffix, is what the adapter receives.
        String child_name = tvName.getText().toString();
        mPopupWindowFirAdapter = new ChildSelectAdapter(child_name, getActivity());
        // The refresh is queued before the data is set. It runs a second later through mHandler
        // and calls notifyDataSetChanged.
        mHandler.sendEmptyMessageDelayed(0, 1000);//如果第一次进来更新的数据，则notifuDatasetChange
        mPopupWindowFirAdapter.setData(DeviceHelper.instance().getDevices());
        mylvRes.setAdapter(mPopupWindowFirAdapter);
        // 选择孩子的listView条目点击事件
        mylvRes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list position is stored, so it only stays meaningful while the device list
                // keeps its order.
                SharePerferenceHelper.createSharePerference("childs").putInt("child_selected", position);
                mdlGetDevice = (MdlGetDevice) mPopupWindowFirAdapter
                        .getItem(position);
                if (mdlGetDevice != null) {
                    if (mdlGetDevice.getStudentName() != null)
                        tvName.setText(mdlGetDevice.getStudentName());
                    if (mdlGetDevice.getStudentHeadimg() != null && !mdlGetDevice.getStudentHeadimg().equals("")) {
                        // Clears the previous child's coordinates before the new request. Only
                        // this branch resets them.
                        mLatitudeStudent = 0;
                        mLongitudeStudent = 0;
                        canLocation = true;
                        ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                mPortrait = bitmap;
                                // This path checks only for null, so an empty did is still sent to
                                // the presenter.
                                if (mdlGetDevice.getDid() != null)
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                            }

                            @Override
                            public void onFail() {
                                mPortrait = null;
                                if (mdlGetDevice.getDid() != null)
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                            }
                        });
                    } else {
                        if (mdlGetDevice.getDid() != null)
                            getPresenter().getLocation(mdlGetDevice.getDid());
                        mPortrait = null;
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====3");
                    }
                }
                // Dismissing the popup triggers the listener below, which undims the window.
                if (popClass != null && popClass.isShowing()) {
                    popClass.dismiss();
                    popClass = null;
                }
            }
        });

        // PopupWindow消失事件监听(pop消失时恢复背景)
        popClass.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // 设置屏幕背景变暗
        WindowManager.LayoutParams params = getActivity().getWindow()
                .getAttributes();
        // Dims the activity to 0.8 alpha while the popup is open; the dismiss listener undoes it.
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * High-accuracy, continuous fixes every 6 s with a 30 s network timeout, address data, Wi-Fi
     * scanning and cached fixes allowed.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间为30秒
        mOption.setInterval(6000);//可选，设置定位间隔为6秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is static, so it changes the protocol for every client in the
        // process, including aMapLocationClient.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
                mCity = aMapLocation.getCity();
                mMobileLocated = true;
                ((HomeActivity)getActivity()).setmCity(mCity);
                ((HomeActivity)getActivity()).setmLatitude(mLatitude);
                ((HomeActivity)getActivity()).setmLongitude(mLongitude);

                //通过代码移动地图，将手机当前的位置放在地图中央
                if (!studentLocated) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 15));
                }

                // After this, onDestroyView skips locationClient, and only the locate button's
                // client produces later fixes.
                if (locationClient != null) {
                    locationClient.stopLocation();
                    locationClient = null;
                }
                return;
            } else {
                toast("手机定位失败" + aMapLocation.getErrorCode());
            }
        }
        if(((HomeActivity)getActivity()).getVisible()){
            ToastUtils.showToast(getActivity().getApplicationContext(),getResources().getString(R.string.plsopenlocationauth));
        }
    }

    /**
     * Looks up addresses within 200 m of the point in AMAP coordinates. The reply arrives in
     * onRegeocodeSearched.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 发起异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The address can arrive after the user has left the screen.
        if (getActivity() == null)
            return;
        // studentLocated is set even when the lookup fails, because a marker is drawn in either
        // case.
        boolean locationShow = false;
        studentLocated = true;
        // 1000 is the AMap services success code. Any other code uses the fallback marker below
        // without a snippet.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                locationShow = true;

                // Clears the previous student marker, so one child's position is shown at a time.
                aMap.clear();
                String addressName = "";
                mCity = result.getRegeocodeAddress().getCity();//城市
                String district = result.getRegeocodeAddress().getDistrict();//区域
                addressName = result.getRegeocodeAddress().getFormatAddress() + getActivity().getResources().getString(R.string.nearby) + "\n";

                // Keeps the text after the first occurrence of the city string. For example, a
                // match at index 3 keeps the text from index 4 on. A match at 0 or no match (-1)
                // leaves the address whole.
                int cityposition = addressName.indexOf(getResources().getString(R.string.city));
                if (cityposition > 0)
                    if ((cityposition + 1) < addressName.length())
                        addressName = addressName.substring(cityposition + 1, addressName.length());

                //如果手机自己定位成功，而且学生也定位成功，那么就计算他们两的距离
                if (mMobileLocated) {
                    if (mDevPosition != null) {
                        // The distance is in meters. For example, 2345.6 m becomes 2.3456, which
                        // HALF_UP at one decimal shows as 2.3 km; 856.9 m is truncated to 856 m.
                        // Exactly 1000 m stays in meters.
                        float distance = AMapUtils.calculateLineDistance(new LatLng(mLatitude, mLongitude), mDevPosition);
                        if (distance > 1000) {
                            distance = distance / 1000;
                            BigDecimal decimal = new BigDecimal(distance);
                            double res = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            addressName += getActivity().getResources().getString(R.string.apartfromyou) + res + getResources().getString(R.string.kilometer) + " | ";
                        } else {
                            addressName += getActivity().getResources().getString(R.string.apartfromyou) + (int) distance + getResources().getString(R.string.meter) + " | ";
                        }
                    }
                }
                //要读取的门牌号
                String number = result.getRegeocodeAddress().getStreetNumber().getNumber();
                if (!number.contains(getResources().getString(R.string.number))) {
                    number = number + getResources().getString(R.string.number);
                }
                addressName += getActivity().getResources().getString(R.string.apartfrom) + mCity + district
                        + result.getRegeocodeAddress().getStreetNumber().getStreet() + number
                        + (int) result.getRegeocodeAddress().getStreetNumber().getDistance()
                        + getResources().getString(R.string.meter);

                // The time is cut at the first '.', and every 'T' becomes a space. For example,
                // "aaTbb.cc" becomes "aa bb"; a value without '.' is left as is.
                if (mTime.contains(".")) {
                    int index = mTime.indexOf(".");
                    mTime = mTime.substring(0, index);
                    mTime = mTime.replace("T", " ");
                }

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_portrait, null);
                // Without a portrait, the marker shows the layout's own image.
                if (mPortrait != null) {
                    ImageView imageView = view.findViewById(R.id.iv_portrait);
                    Bitmap newPortrait = ImageUtils.toRoundBitmap(mPortrait);
                    imageView.setImageBitmap(newPortrait);
                }
                // The title carries battery and time, and the snippet carries the address text.
                // InfoWinAdapter, set in initMap, renders them when the marker is tapped.
                MarkerOptions markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .position(new LatLng(mLatitudeStudent, mLongitudeStudent))
                        .title(mCapacity + "% " + mTime)
                        .snippet(addressName)
                        .draggable(false);
                marker = aMap.addMarker(markerOption);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitudeStudent, mLongitudeStudent), 15));
            }
        }
        // Fallback for a failed lookup or empty address. It draws the same marker without a
        // snippet, so the tap shows only battery and time.
        if (!locationShow) {
            aMap.clear();
            if (mTime.contains(".")) {
                int index = mTime.indexOf(".");
                mTime = mTime.substring(0, index);
                mTime = mTime.replace("T", " ");
            }

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_portrait, null);
            if (mPortrait != null) {
                ImageView imageView = view.findViewById(R.id.iv_portrait);
                Bitmap newPortrait = ImageUtils.toRoundBitmap(mPortrait);
                imageView.setImageBitmap(newPortrait);
            }
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .position(new LatLng(mLatitudeStudent, mLongitudeStudent))
                    .title(mCapacity + "% " + mTime)
                    .draggable(false);
            marker = aMap.addMarker(markerOption);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitudeStudent, mLongitudeStudent), 15));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null)
            marker.showInfoWindow();
        return false;
    }

    /**
     * Scales small to xInRatio of big's width and yInRatio of big's height, then draws it centered
     * over big. For example, big 100x120 and small 50x50 with both ratios 0.5 give scales 1.0 and
     * 1.2, so a 50x60 overlay is drawn at (25, 30).
     */
    public static Bitmap mergeWithCrop(Bitmap big, Bitmap small, float xInRatio, float yInRatio) {
        Matrix matrix = null;

        int bigW = big.getWidth();
        int bigH = big.getHeight();

        int smallW = small.getWidth();
        int smallH = small.getHeight();
        float scaleW = bigW * xInRatio / smallW;
        float scaleH = bigH * yInRatio / smallH;


        matrix = new Matrix();
        int width = small.getWidth();
        int height = small.getHeight();

        matrix.setScale(scaleW, scaleH);
        Bitmap newSmall = Bitmap.createBitmap(small, 0, 0, width, height,
                matrix, false);

        Bitmap newBitmap = Bitmap.createBitmap(bigW, bigH, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        int w = big.getWidth();
        int h = big.getHeight();
        int w_2 = newSmall.getWidth();
        int h_2 = newSmall.getHeight();
        paint.setColor(Color.TRANSPARENT);
        // setAlpha after setColor(TRANSPARENT) makes the paint opaque black, so transparent areas
        // of big come out black in the result.
        paint.setAlpha(0xFF);
        canvas.drawRect(0, 0, big.getWidth(), big.getHeight(), paint);

        canvas.drawBitmap(big, 0, 0, paint);
        Paint paint1 = new Paint();
        canvas.drawBitmap(newSmall, Math.abs(w - w_2) / 2, Math.abs(h - h_2) / 2, paint1);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();

        return newBitmap;
    }

    /**
     * Scales big to 200 dp on each side, scales small to the given ratios of that size and rounds
     * it, then stacks both in a LayerDrawable. For example, at density 2, big becomes 400x400; a
     * 100x100 small at ratio 0.5 becomes 200x200, and if rounding keeps that size each inset is
     * (400-200)/5 = 40 px.
     */
    public LayerDrawable second(Bitmap big, Bitmap small, float xInRatio, float yInRatio) {
        Matrix matrix = null;

        int bigW = big.getWidth();
        int bigH = big.getHeight();

        int smallW = small.getWidth();
        int smallH = small.getHeight();

        matrix = new Matrix();
        matrix.setScale(200 * TDevice.getDensity(getActivity()) / bigW, 200 * TDevice.getDensity(getActivity()) / bigH);
        Bitmap newBig = Bitmap.createBitmap(big, 0, 0, bigW, bigH, matrix, false);

        int w_1 = newBig.getWidth();
        int h_1 = newBig.getHeight();

        float scaleW = w_1 * xInRatio / smallW;
        float scaleH = h_1 * yInRatio / smallH;

        // The same Matrix is reused; setScale replaces the earlier scale instead of adding to it.
        matrix.setScale(scaleW, scaleH);

        Bitmap newSmall = Bitmap.createBitmap(small, 0, 0, smallW, smallH, matrix, false);

        newSmall = ImageUtils.toRoundBitmap(newSmall);

        int w_2 = newSmall.getWidth();
        int h_2 = newSmall.getHeight();

        Drawable[] array = new Drawable[2];
        array[0] = new BitmapDrawable(newBig);
        array[1] = new BitmapDrawable(newSmall);

        LayerDrawable la = new LayerDrawable(array);

        la.setLayerInset(0, 0, 0, 0, 0);
        //点的高度和定位框的关系，自己根据需要计算   参数1和2  对应 left和 top     和该图放在哪个位置有关系
        int pxX = (int) (61 * TDevice.getDensity(getActivity()));
        la.setLayerInset(1, Math.abs(w_1 - w_2) / 5, Math.abs(h_1 - h_2) / 5, Math.abs(w_1 - w_2) / 5, Math.abs(h_1 - h_2) / 5);
        return la;
    }

    private LayerDrawable getLocationDrawable() {
        getResources();
        Drawable[] arr = new Drawable[2];
        new LayerDrawable(arr);
        return null;
    }

    /**
     * Needs a drawable with a positive intrinsic size, since createBitmap rejects the -1 that
     * sizeless drawables report. Opaque drawables get RGB_565, all others ARGB_8888. setBounds
     * changes the drawable passed in.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        //取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        //建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);

        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);

        //把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    public void clearData() {
        // The header resets only when the device list is null or empty; otherwise the shown child
        // is kept.
        if (DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0) {

            tvName.setText(getResources().getString(R.string.adddevicefirst));
            civHead.setImageResource(R.drawable.message_personal);
        }
    }

    /**
     * Any loading dialog is closed first. An existing dialog is reused and gets a new content
     * view, so repeated calls show only the latest message.
     */
    public void quitDialog(String msg, String confrim) {
        dismissProgressDialog();
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_yes_or_not, null);
        TextView title = view.findViewById(R.id.view_dialog_title);
        Button yes = view.findViewById(R.id.view_dialog_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisDialog();
            }
        });
        title.setText(msg);
        yes.setText(confrim);
        dialog.setContentView(view);
        dialog.show();
    }

    public void dismisDialog() {
        // Only a showing dialog is closed and set to null. A dialog that exists but is not showing
        // is kept for reuse.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
