/*
 * Shows the currently selected school-badge device on an AMap map, with the student's avatar as
 * the marker icon and the phone's own position kept alongside. Setup adds a map child fragment, a
 * reverse geocoder and a continuous phone-location client. When the device list changes, the
 * fragment becomes visible or a child is picked, the avatar is loaded first and only then is the
 * presenter asked for the device location. The result flows through showGetLocationResult and
 * showLocationIcon into a reverse-geocode query. The query's callback draws a single marker from
 * fields shared between those steps: coordinates, battery, time, portrait and the phone fix.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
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
import com.valrerel.common.logger.Logger;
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
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.view.MapModelPop;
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
 * The listener interfaces bring the phone fix, the reverse-geocode result and marker clicks back
 * into this fragment, where they share the position, portrait and flag fields declared further
 * down.
 */
public class NewLocationFragment  extends BKMVPFragment<LocationPresenter> implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,AMap.OnMarkerClickListener, LocationPresenter.View {

    /**
     * Its height is set to the status bar height in initView, and it also anchors the map-type
     * popup.
     */
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    /**
     * Holds the student name, possibly with an offline suffix; setUserVisibleHint and
     * popupWindowProj read this text back to compare or mark the current child.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fencein_count)
    TextView tvFenceinCount;
    @BindView(R.id.tv_alarms)
    TextView tvAlarms;
    @BindView(R.id.tv_steps)
    TextView tvSteps;
    @BindView(R.id.ll_fenceinfo)
    LinearLayout llFenceinfo;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    /**
     * The four function icons from here to ivLocation are shown and hidden together by
     * setFunNormal and setFunDisable.
     */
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
     * Released in onDestroyView, which sets the bound view fields back to null.
     */
    Unbinder unbinder;
    private Bundle savedInstanceState;
    /**
     * Tag under which the map child fragment is added to the child fragment manager.
     */
    private static final String MAP_FRAGMENT_TAG = "map";
    /**
     * Returns a new instance with no arguments; all state is built in the lifecycle methods.
     */
    public static NewLocationFragment newInstance() {
        return new NewLocationFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_location, container, false);
        this.savedInstanceState = savedInstanceState;
        // The annotated view fields are null until this binding runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public LocationPresenter initPresenter(Context context) {
        // Creates the presenter that the getLocation requests below go through.
        return new LocationPresenter(context);
    }
    /**
     * The null check keeps repeated calls from adding a second map into v_content. Zoom, scroll
     * and tilt gestures are enabled on the new map.
     */
    private void init() {
        AMapOptions aOptions = new AMapOptions();
        aOptions.zoomGesturesEnabled(true);
        aOptions.scrollGesturesEnabled(true);
        aOptions.tiltGesturesEnabled(true);
        if (aMapFragment == null) {
            aMapFragment = SupportMapFragment.newInstance(aOptions);
            FragmentTransaction fragmentTransaction = getChildFragmentManager()
                    .beginTransaction();
            fragmentTransaction.add(R.id.v_content, aMapFragment, MAP_FRAGMENT_TAG);
            // commit() schedules the transaction rather than running it at once, so the map
            // fragment's own view is not created on return.
            fragmentTransaction.commit();
        }
    }
    /**
     * remindDialog and modelPop are created here, and initListener dereferences both, so this must
     * run before initListener.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        remindDialog = new RemindMsgDialog(getContext());
        remindDialog.setTitleText("提示");
        remindDialog.setMsgText("您还未绑定设备，是否去添加？");
        registerEventBus();
        ((HomeActivity) getActivity()).refreshDeviceList();
        modelPop = new MapModelPop(getContext());
        // Runs after modelPop exists, so everything initListener needs is in place once this
        // returns.
        initMap();
    }

    /**
     * Gets the map from the child fragment, then builds the geocoder and the phone-location
     * client, both reporting back to this fragment.
     */
    private void initMap() {
        init();
        if (aMap == null) {
            aMap = aMapFragment.getMap();
        }
        // The application context outlives the activity that hosts this fragment.
        geocoderSearch = new GeocodeSearch(getActivity().getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The locate button starts this client; it reports to this fragment.
        aMapLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // The options from getDefaultOption ask for continuous fixes every 5 seconds, so
        // onLocationChanged runs repeatedly while the client is started.
        aMapLocationClient.setLocationOption(getDefaultOption());
        aMapLocationClient.setLocationListener(this);
        if (aMap == null) {
            return;
        }
    }
    private void test(double latitude, double longitude) {
        double[] data = EvilTransform.transform(latitude, longitude);
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(data[0], data[1]))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data[0], data[1]), 15));
    }

    /**
     * Asks whether to add a device; its confirm handler is attached in initListener.
     */
    private RemindMsgDialog remindDialog;

    @Override
    protected void initListener() {
        super.initListener();
        remindDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                // Only the reminder dialog's confirm button opens the add-device screen; cancel
                // does nothing here.
                if (whichOne == RemindMsgDialog.WHICH_CONFIRM){
                    openActivity(AddDeviceActivity.class);
                }

            }
        });
        // The popup's listener is attached once here and receives the map-type choice as a
        // position.
        modelPop.setModelLisener(new MapModelPop.SelectModelLisener() {
            @Override
            public void onSelectModel(int postion) {
                // Maps the popup position to an AMap map type: base to 1, satellite to 2, transit
                // to 5. Any other position leaves the map unchanged.
                switch (postion) {
                    case MapModelPop.MAP_MODEL_BASE: // 普通地图
                        // setMapType returns false when the map is not ready; the result is
                        // ignored, so the choice then has no effect.
                        setMapType(1);
                        break;
                    case MapModelPop.MAP_MODEL_SATELLITE: // 卫星地图
                        setMapType(2);
                        break;
                    case MapModelPop.MAP_MODEL_TRANSIT:
                        setMapType(5);
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Adds nothing beyond the base class.
        super.initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only while the view is shown, so the bound views exist. The reload is skipped when
        // the shown name already equals the current device's student name. The location is
        // requested once the avatar has loaded; with an empty avatar URL or a failed load it is
        // requested without one.
        if (isVisibleToUser && isVisible()){
            // DeviceHelper holds the current device; when it returns null nothing is reloaded.
            MdlGetDevice mdlGetDevice = DeviceHelper.instance().getCurrentDev();
            // The device is kept in a local variable here, so the mdlGetDevice field used by the
            // locate and track buttons stays as it was.
            if (mdlGetDevice!=null){
                // TextUtils.equals treats two nulls as equal. For example, with "Amy" shown and a
                // current device named "Amy", nothing is reloaded.
                if (!TextUtils.equals(mdlGetDevice.getStudentName(),tvName.getText().toString())){
                    tvName.setText(mdlGetDevice.getStudentName());
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())){
                        // The success and failure callbacks differ only in mPortrait; both then
                        // request the location when the device id is non-empty.
                        ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {

                                // The portrait is stored before the request, because
                                // onRegeocodeSearched reads mPortrait later to draw the marker
                                // icon.
                                mPortrait = bitmap;
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid())){
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                                }
                            }

                            @Override
                            public void onFail() {
                                mPortrait = null;
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid())){
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                                }
                            }
                        });
                    }else if (!TextUtils.isEmpty(mdlGetDevice.getDid())){
                        mPortrait = null;
                        getPresenter().getLocation(mdlGetDevice.getDid());
                    }
                }

            }
        }
    }

    /**
     * Returns true only when the map exists and the type was applied.
     */
    private boolean setMapType(int mapType) {
        if (null != aMap) {
            aMap.setMapType(mapType);
            return true;
        } else {
            return false;
        }
    }
    /**
     * The bound views are null before binding and after unbind, so each is checked before its
     * visibility changes.
     */
    public void setFunNormal(){
        if (ivFence != null && ivFence.getVisibility() != View.VISIBLE) {
            ivFence.setVisibility(View.VISIBLE);
        }
        if (ivMap != null && ivMap.getVisibility() != View.VISIBLE) {
            ivMap.setVisibility(View.VISIBLE);
        }
        if (ivTrajectory != null && ivTrajectory.getVisibility() != View.VISIBLE) {
            ivTrajectory.setVisibility(View.VISIBLE);
        }
        if (ivLocation != null && ivLocation.getVisibility() != View.VISIBLE) {
            ivLocation.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the function icons, then clearData resets the name and avatar when the device list is
     * still empty.
     */
    public void setFunDisable() {
        if (ivFence != null && ivFence.getVisibility() != View.GONE) {
            ivFence.setVisibility(View.GONE);
        }
        if (ivMap != null && ivMap.getVisibility() != View.GONE) {
            ivMap.setVisibility(View.GONE);
        }
        if (ivTrajectory != null && ivTrajectory.getVisibility() != View.GONE) {
            ivTrajectory.setVisibility(View.GONE);
        }
        if (ivLocation != null && ivLocation.getVisibility() != View.GONE) {
            ivLocation.setVisibility(View.GONE);
        }
        clearData();
    }



    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // An empty device list shows the add-device prompt and hides the functions. Otherwise the
        // current device's name and avatar are shown, and its location is requested once the
        // avatar has loaded, or without it when there is none or it fails.
        if (event == Action.ACTION_REFRESH_DEVICEMDOEL) {
            Logger.d("jingning  show:"+DeviceHelper.instance().isDevsEmpty());
            // Logged first, and then read again to choose the branch.
            if (DeviceHelper.instance().isDevsEmpty()){
                tvName.setText(getResources().getString(R.string.adddevicefirst));
                civHead.setImageResource(R.drawable.head_portrait);
                setFunDisable();
                if (this.isVisible) return;
            }else {
                setFunNormal();
                // Unlike setUserVisibleHint, this updates the field. The avatar callbacks read the
                // field when they run, so a child picked before the image loads decides which
                // device id is requested.
                mdlGetDevice = DeviceHelper.instance().getCurrentDev();
                if (mdlGetDevice != null) {
                    // An empty student name leaves the previous name in place.
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentName())) {
                        tvName.setText(mdlGetDevice.getStudentName());
                    }
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                        ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                mPortrait = bitmap;
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid())) {
                                    getPresenter().getLocation(mdlGetDevice.getDid());

                                }
                            }

                            @Override
                            public void onFail() {
                                mPortrait = null;
                                if (!TextUtils.isEmpty(mdlGetDevice.getDid())) {
                                    getPresenter().getLocation(mdlGetDevice.getDid());
                                }
                            }
                        });
                    } else if (!TextUtils.isEmpty(mdlGetDevice.getDid())) {
                        mPortrait = null;
                        getPresenter().getLocation(mdlGetDevice.getDid());
                    }
                }
            }
        }
    }

    /**
     * Shows the loading indicator that showMsg, showGetLocationResult and their siblings dismiss.
     */
    public void showLoadDialog(){
        showCustomLoading("正在加载");
    }
    /**
     * Toasts the message and ends any loading indicator.
     */
    public void showMsg(String msg){
        toast(msg);
        dismissProgressDialog();
    }

    public void showMsg(String msg, boolean isnodata) {
        toast(msg);
        dismissProgressDialog();
        // isnodata additionally removes every marker from the map.
        if (isnodata) {
            aMap.clear();
        }
    }


    /**
     * Resetting the name removes any offline suffix that showGetLocationFail added earlier.
     */
    public void showGetLocationResult(MdlLocation mdlLocation) {
        dismissProgressDialog();
        tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
        showLocationIcon(mdlLocation);
    }


    /**
     * Clears the markers and marks the name offline, for example "Amy" followed by the offline
     * string in parentheses.
     */
    public void showGetLocationFail() {
        aMap.clear();
        tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");

    }

    /**
     * Stores everything onRegeocodeSearched needs, then starts the asynchronous address query. If
     * the latitude or longitude is null or not a number, Double.parseDouble throws, and the catch
     * marks the device offline and clears the map. mTime is already replaced by then.
     */
    private void showLocationIcon(MdlLocation mdlLocation) {
        try {
            mTime = mdlLocation.getOnline();
            double[] data = {Double.parseDouble(mdlLocation.getLatitude()),Double.parseDouble(mdlLocation.getLongitude())};
            // Battery level, later shown as a percentage in the marker title.
            mCapacity = mdlLocation.getElectricQuantity();
            mLatitudeStudent=data[0];
            mLongitudeStudent=data[1];
            // Kept for the phone-to-device distance in the address text.
            mDevPosition = new LatLng(data[0], data[1]);
            // The result arrives later in onRegeocodeSearched on the geocoder's listener.
            getAddress(new LatLonPoint(data[0],data[1]));

        } catch (Exception e) {
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
            showMsg("没有定位信息",true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty device list hides the function icons each time the fragment resumes.
        if (DeviceHelper.instance().getDevices() == null ||
                DeviceHelper.instance().getDevices().size() == 0) {
            setFunDisable();
        }
        // This field tracks the resumed state; it is separate from Fragment.isVisible(), which
        // setUserVisibleHint checks.
        this.isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The phone location client stops with the view, so no fix reaches a screen that is gone.
        aMapLocationClient.onDestroy();
        // Unbinding sets the bound views to null, which the null checks in setFunNormal and
        // setFunDisable rely on.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_fence, R.id.iv_map, R.id.iv_location, R.id.ib_add,R.id.iv_trajectory,R.id.civ_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                // Tapping the avatar opens the child picker.
                popupWindowProj(view);
                break;
            case R.id.ib_add:
                openActivity(AddDeviceActivity.class);
                break;
            case R.id.iv_fence:
                // The fence screen gets the phone's last fix and city, or the field defaults until
                // onLocationChanged has run.
                Bundle bundleFence = new Bundle();
                bundleFence.putString("city",mCity);
                bundleFence.putDouble("latitude",mLatitude);
                bundleFence.putDouble("longitude",mLongitude);
                openActivity(ElectronicFenceActivity.class,bundleFence);
                break;
            case R.id.iv_map:
                modelPop.showPopupWindow(fakeStatusBar);
                break;
            case R.id.iv_location:
                aMapLocationClient.startLocation();
                // The device request needs the mdlGetDevice field, which only onMessageEvent and
                // the child picker set; before either has run, only phone location starts.
                if (this.mdlGetDevice!=null) getPresenter().getLocation(mdlGetDevice.getDid());
                break;
            case R.id.iv_trajectory:
                Bundle bundle = new Bundle();
                // The did key is always present: it is an empty string when there is no device or
                // its id is null.
                bundle.putString("did",this.mdlGetDevice!=null&&this.mdlGetDevice.getDid()!=null?this.mdlGetDevice.getDid():"");
                openActivity(TrackActivity.class,bundle);
                break;
            default:
                break;
        }
    }
    private Timer mTimer;
    private void initTimer() {
        if (mTimer == null) mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                canLocation = true;
            }
        }, 60000);//60秒后开启
    }

    /**
     * Returns without a popup when there are no devices. The popup is 40% of the window width; for
     * example, a 1080 px wide window gives 432 px. It drops 30 px below the avatar.
     */
    protected void popupWindowProj(View v) {
        if (DeviceHelper.instance().getDevices() == null ||
                DeviceHelper.instance().getDevices().size() == 0) return;
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_child_select, null);
        popClass = new PopupWindow(view,
                (int)(0.4*TDevice.getWindowsWidth(getActivity())), WindowManager.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true); // 触摸外面可以dismiss,否则不可以
        popClass.setBackgroundDrawable(new BitmapDrawable());//设置PopUpWindow弹出窗体的背景
        popClass.setFocusable(true);
        popClass.showAsDropDown(v, 0, 30);
        ListView mylvRes = view.findViewById(R.id.lv_content);

        // The adapter receives the shown name together with the full device list.
        String childName = tvName.getText().toString();
        ChildSelectAdapter mPopupWindowFirAdapter =
                new ChildSelectAdapter(childName,getActivity());
        mPopupWindowFirAdapter.setData(DeviceHelper.instance().getDevices());

        mylvRes.setAdapter(mPopupWindowFirAdapter);
        mylvRes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the picked index under child_selected in the childs preferences. The index
                // refers to the list as given to the adapter.
                SharePerferenceHelper.createSharePerference("childs").putInt("child_selected",position);
                // Updates the field that the locate and track buttons use.
                mdlGetDevice = (MdlGetDevice) mPopupWindowFirAdapter.getItem(position);
                if (mdlGetDevice!=null){
                    if (mdlGetDevice.getStudentName()!=null){
                        tvName.setText(mdlGetDevice.getStudentName());
                    }
                    // Only null is tested here, so an empty URL still takes the image-loading
                    // path, unlike setUserVisibleHint, which tests for empty.
                    if (mdlGetDevice.getStudentHeadimg()!=null){
                        // The stored student coordinates are zeroed only on this branch;
                        // showLocationIcon sets them again when a location arrives.
                        mLatitudeStudent=0.0;
                        mLongitudeStudent=0.0;
                        canLocation=true;
                        ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                mPortrait = bitmap;
                                if (mdlGetDevice.getDid()!=null) getPresenter().getLocation(mdlGetDevice.getDid());
                            }

                            @Override
                            public void onFail() {
                                mPortrait = null;
                                if (mdlGetDevice.getDid()!=null) getPresenter().getLocation(mdlGetDevice.getDid());
                            }
                        });
                    }else {
                        // With no avatar URL the location is asked at once, drawn without a portrait.
                        ImageUtils.showImage(getActivity().getApplicationContext(), "", civHead);
                        mPortrait = null;
                        if (mdlGetDevice.getDid()!=null) getPresenter().getLocation(mdlGetDevice.getDid());
                    }
                }
                // The reference is dropped so the next tap builds a fresh popup.
                if (popClass != null && popClass.isShowing()) {
                    popClass.dismiss();
                    popClass = null;
                }
            }
        });
        // Dismissing the popup restores the window alpha that the last lines below dim to 0.8
        // while it is open.
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Returns a fresh option set on each call; only the static protocol setting below is not
        // stored in mOption.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);// 可选，设置gps不优先
        mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间为30秒
        mOption.setInterval(5000);// 可选，设置定位间隔为5秒
        mOption.setNeedAddress(true);// 可选，设置返回逆地理地址信息
        mOption.setOnceLocation(false);// 可选，设置持续定位
        mOption.setOnceLocationLatest(false);// 可选，设置不等待wifi刷新
        // This is a static setter, so its effect is not tied to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 可选， 设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);// 可选，设置不使用传感器
        mOption.setWifiScan(true); // 可选，设置开启wifi扫描
        mOption.setLocationCacheEnable(true); // 可选，设置使用缓存定位
        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means a successful fix; any other code, or a null location, takes the
        // permission-toast branch.
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == 0) {
            mLatitude = aMapLocation.getLatitude();//获取纬度
            mLongitude = aMapLocation.getLongitude();
            mCity = aMapLocation.getCity();
            // Lets onRegeocodeSearched add the phone-to-device distance to the address.
            this.mMobileLocated = true;
            ((HomeActivity) getActivity()).setmCity(mCity);
            ((HomeActivity) getActivity()).setmLatitude(mLatitude);
            ((HomeActivity) getActivity()).setmLongitude(mLongitude);
            // Fixes arrive every 5 seconds, so without this check the camera would keep jumping
            // back to the phone after a student marker was drawn.
            if (!this.studentLocated) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 15));
            }
        } else {
            // The toast appears only when the host activity reports itself visible.
            if (((HomeActivity) getActivity()).getVisible())
                ToastUtils.showToast(getActivity().getApplicationContext(), getResources().getString(R.string.plsopenlocationauth));
        }
    }

    private LatLng mPosition;


    private GeocodeSearch geocoderSearch;
    /**
     * 逆编码获取位置的名称
     * @param latLonPoint
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }
    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The address can arrive after the user has left the screen.
        if (getActivity() == null) {
            return;
        }
        boolean locationShow = false;
        // Set even when the query fails, so later phone fixes stop moving the camera once any
        // student result has arrived.
        this.studentLocated = true;
        // 1000 is the search success code; other codes fall through to the plain marker below.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                locationShow=true;
                // Only one marker is kept on the map; each result replaces the previous one.
                aMap.clear();// 清理之前的图标

                mCity = result.getRegeocodeAddress().getCity();
                String district = result.getRegeocodeAddress().getDistrict();
                String addressName = result.getRegeocodeAddress().getFormatAddress()
                        + getActivity().getResources().getString(R.string.nearby) + "\n";
                // Drops everything up to and including the first character of the city text. For
                // example, if it is found at index 3, the text from index 4 on is kept. A match at
                // index 0 is left alone.
                int cityposition = addressName.indexOf(getResources().getString(R.string.city));
                if (cityposition > 0 && cityposition+1<addressName.length()) {
                    addressName = addressName.substring(cityposition+1, addressName.length());

                }
                // The distance appears only after a phone fix and a parsed device position.
                if (this.mMobileLocated&&mDevPosition!=null){
                    float distance = AMapUtils.calculateLineDistance(new LatLng(mLatitude,mLongitude),mDevPosition);
                    // Over 1000 m the distance is shown in kilometres rounded half-up to one
                    // decimal, so 2345.6 m becomes 2.3. At or below 1000 m it is truncated to
                    // whole metres, so 850.7 becomes 850.
                    if (distance>1000){
                        distance= distance/1000;
                        BigDecimal   b   =   new   BigDecimal(distance);
                        double  res  = b.setScale(1,   b.ROUND_HALF_UP).doubleValue();
                        addressName += getActivity().getResources().getString(R.string.apartfromyou) + res + getResources().getString(R.string.kilometer) +" | ";
                    }else {
                        addressName += getActivity().getResources().getString(R.string.apartfromyou) + (int)distance + getResources().getString(R.string.meter) +" | ";
                    }

                }

                // Appends the number suffix only when the street number lacks it, so it is never
                // doubled.
                String number = result.getRegeocodeAddress().getStreetNumber().getNumber();
                if (!number.contains(getResources().getString(R.string.number))){
                    number += getResources().getString(R.string.number);
                }

                addressName+=
                        getActivity().getResources().getString(R.string.apartfrom)+
                        mCity+
                        district+
                        result.getRegeocodeAddress().getStreetNumber().getStreet() + number
                        + (int)result.getRegeocodeAddress().getStreetNumber().getDistance()
                        + getResources().getString(R.string.meter);

                // Only the text before the first dot is kept, and a T becomes a space, so
                // "dayT08:30:15.250" becomes "day 08:30:15". Without a dot the value is shown
                // unchanged.
                if (mTime.contains(".")){
                    int index = mTime.indexOf(".");
                    mTime = mTime.substring(0, index);
                    mTime=mTime.replace("T"," ");
                }
                // The marker icon is rendered from this inflated view. The avatar is rounded into
                // it when a portrait was loaded; otherwise the layout's own image is shown.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_portrait, null);
                if (mPortrait != null) {
                    ImageView imageView = view.findViewById(R.id.iv_portrait);
                    Bitmap newPortrait = ImageUtils.toRoundBitmap(mPortrait);
                    imageView.setImageBitmap(newPortrait);
                }
                // Title is battery percentage plus time, and the snippet carries the address text.
                // Both appear in the marker's info window.
                MarkerOptions markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(view)).position(new LatLng
                                (mLatitudeStudent, mLongitudeStudent))
                        .title(mCapacity + "% " + mTime).snippet(addressName).draggable
                                (true);
                marker = aMap.addMarker(markerOption);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                        (mLatitudeStudent, mLongitudeStudent), 15));
            }
        }
        // Reached when the query failed or returned no formatted address. The marker is drawn the
        // same way but without a snippet.
        if (!locationShow) {
            aMap.clear();// 清理之前的图标
            if (mTime.contains(".")){
                int index = mTime.indexOf(".");
                mTime = mTime.substring(0, index);
                mTime=mTime.replace("T"," ");
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_portrait, null);
            if (mPortrait != null) {
                ImageView imageView = view.findViewById(R.id.iv_portrait);
                Bitmap newPortrait = ImageUtils.toRoundBitmap(mPortrait);
                imageView.setImageBitmap(newPortrait);
            }
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view)).position(new LatLng(mLatitudeStudent, mLongitudeStudent))
                    .title(mCapacity + "% "+ mTime).draggable(true);
            marker = aMap.addMarker(markerOption);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                    (mLatitudeStudent, mLongitudeStudent), 15));
        }

    }

    /**
     * Forward geocoding is not requested here, so this callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
    private AMapLocationClientOption locationClientOption;
    private AMapLocationClient aMapLocationClient;
    /**
     * The fields from here on are shared between the presenter callbacks, showLocationIcon and
     * onRegeocodeSearched.
     */
    private int mCapacity;
    private SupportMapFragment aMapFragment;
    private AMap aMap; 
    /**
     * The phone's latitude, replaced by each successful fix in onLocationChanged.
     */
    private double mLatitude = 39.9065759877; //默认北京
    /**
     * Student coordinates are set in showLocationIcon and read when the marker is placed.
     */
    private double mLongitudeStudent = 0;
    /**
     * The device's online time as received, trimmed in place the first time a marker is drawn with
     * it.
     */
    private String mTime = "";
    /**
     * Rounded into the marker icon when set; null draws the layout's own image.
     */
    private Bitmap mPortrait;
    private double mLatitudeStudent = 0;
    private LatLng mDevPosition;
    private double mLongitude = 116.3984298706;
    /**
     * Written both by phone fixes and by the geocoder, so the fence screen receives whichever of
     * them ran last.
     */
    private String mCity = "";
    private Marker marker;
    private MapModelPop modelPop;
    private PopupWindow popClass;
    private MdlGetDevice mdlGetDevice;
    private boolean isFirstLoc = true;
    //声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;
    //声明mLocationClient对象
    private AMapLocationClient locationClient = null;

    /**
     * True between onResume and onPause.
     */
    private boolean isVisible = true;
    /**
     * Once true, phone fixes no longer move the camera.
     */
    private boolean studentLocated = false;
    /**
     * Becomes true after the first successful phone fix and enables the distance text.
     */
    private boolean mMobileLocated =false;
    private boolean canLocation = true;

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Opens the title and snippet window; returning false then lets the map also run its
        // default marker handling.
        if (marker != null) {
            marker.showInfoWindow();
        }
        return false;
    }
    /**
     * Resets the name and avatar only while the device list is null or empty.
     */
    public void clearData(){
        if (DeviceHelper.instance().getDevices() == null ||
                DeviceHelper.instance().getDevices().size() == 0) {
            tvName.setText("");
            civHead.setImageResource(R.drawable.head_portrait);
        }
    }

    /**
     * Scales small so that it spans xInRatio of big's width and yInRatio of its height, then draws
     * it centred over big on a new ARGB_8888 bitmap of big's size. For example, big 200x200, small
     * 50x50 and ratio 0.5 give a scale of 2, so a 100x100 image is drawn at (50, 50).
     */
    public static Bitmap mergeWithCrop(Bitmap big, Bitmap small, float xInRatio, float yInRatio) {
        // 图片的大小
        int bigW = big.getWidth();
        int bigH = big.getHeight();
        int smallW = small.getWidth();
        int smallH = small.getHeight();

        // 缩放的大小
        float scaleW = bigW * xInRatio / smallW;
        float scaleH = bigH * yInRatio / smallH;

        //小图片放大缩小
        Matrix matrix = new Matrix();
        int width = small.getWidth();
        int height = small.getHeight();
        matrix.setScale(scaleW, scaleH);

        Bitmap newSmall = Bitmap.createBitmap(small, 0, 0, width, height, matrix, false);
        // 创建新的图片
        Bitmap _newBitmap = Bitmap.createBitmap(bigW, bigH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(_newBitmap);
        Paint paint = new Paint();

        //大图片居中处理
        int bigWidth = big.getWidth();
        int bigHeight = big.getHeight();
        int smallW_scale = newSmall.getWidth();
        int smallH_scale = newSmall.getHeight();
        paint.setColor(Color.TRANSPARENT);
        paint.setAlpha(0xFF);
        canvas.drawRect(0, 0, big.getWidth(), big.getHeight(), paint);
        canvas.drawBitmap(big, 0, 0, paint);

        //小图片居中处理
        Paint paint2 = new Paint();
        // Centring uses half the size difference; Math.abs keeps the offset positive even when the
        // scaled image is larger than big.
        canvas.drawBitmap(newSmall, Math.abs(bigWidth - smallW_scale) / 2, Math.abs(bigHeight - smallH_scale) / 2, paint2);

        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return _newBitmap;
    }
    /**
     * First scales big to 200 dp square, for example 400x400 px at density 2. It then scales small
     * by the ratios, rounds it and stacks both layers.
     */
    public LayerDrawable second(Bitmap big, Bitmap small, float xInRatio, float yInRatio) {

        // 图片的大小
        int bigW = big.getWidth();
        int bigH = big.getHeight();
        int smallW = small.getWidth();
        int smallH = small.getHeight();

        Matrix matrix = new Matrix();
        // The scale factors use the original width and height, so a non-square big is stretched to
        // a square.
        matrix.setScale(200 * TDevice.getDensity(getActivity()) / bigW, 200 * TDevice.getDensity(getActivity()) / bigH);
        Bitmap newBig = Bitmap.createBitmap(big, 0, 0, bigW, bigH, matrix, false);

        bigW = newBig.getWidth();
        bigH = newBig.getHeight();

        // 缩放的大小
        float scaleW = bigW * xInRatio / smallW;
        float scaleH = bigH * yInRatio / smallH;

        //小图片放大缩小
        matrix.setScale(scaleW, scaleH);

        Bitmap newSmall = Bitmap.createBitmap(small, 0, 0, smallW, smallH, matrix, false);

        // The width and height are read again after rounding in case toRoundBitmap changes the
        // size.
        newSmall = ImageUtils.toRoundBitmap(newSmall);

        smallW = newSmall.getWidth();
        smallH = newSmall.getHeight();

        Drawable[] array = new Drawable[2];
        array[0] = new BitmapDrawable(newBig);
        array[1] = new BitmapDrawable(newSmall);

        LayerDrawable la = new LayerDrawable(array);
        la.setLayerInset(0,0,0,0,0);
        int smallMargin = (int) (61*TDevice.getDensity(getActivity()));
        // Each inset is a fifth of the size difference. With big at 400 and rounded small at 100,
        // all four insets are 60, so the small layer fills a 280 px square region.
        la.setLayerInset(1, Math.abs(bigW - smallW) / 5//左
                , Math.abs(bigH - smallH) / 5//上
                , Math.abs(bigW - smallW) / 5//右
                , Math.abs(bigH - smallH) / 5);//下
        return la;

    }
    private LayerDrawable getLocationDrawable(){
        getResources();
        Drawable[] layers = new Drawable[2];
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        return null;
    }

    /**
     * Draws the drawable at its intrinsic size, using RGB_565 only when it reports itself opaque.
     * A drawable with no intrinsic size reports -1, which createBitmap rejects with
     * IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   //取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


}
