/*
 * Shows the current device's fences on one screen: a school card and a home card, each with its
 * own map, plus extra fence rows built at runtime, each with a further map. On view creation the
 * fragment binds views, starts both card maps, wires the tap and switch listeners, registers for
 * events and asks the presenter for the fence list. showFence then resets every card and rebuilds
 * them from that list. Adding, toggling and deleting go through the presenter, and a successful
 * add or delete fetches the list again. Every map view is kept in mapViews so resume, pause and
 * destroy reach them all, with the two card maps at indexes 0 and 1.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.event.ElectronicFenceEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.MyElectronicFencePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ElectronicFenceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.FenceSettingActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.BaseDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.ExitMenuDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be an ElectronicFenceActivity, because the card taps cast getActivity() to it to
 * read the current position.
 */
public class MyElectronicFenceFragment extends BKMVPFragment<MyElectronicFencePresenter>{


    /**
     * aMap, circleOptions, mapView, ivSwitch, tvName, tvInorout and itemFence are overwritten by
     * each addFenceData call, so they refer only to the most recently added row.
     */
    AMap aMap;
    CircleOptions circleOptions;
    Unbinder unbinder;
    TextureMapView mapView;
    ImageView ivSwitch;
    TextView tvName;
    TextView tvInorout;
    /**
     * Holds the extra fence rows. showFence and getFenceFail empty it before rebuilding, and
     * addFenceData appends one row per fence.
     */
    @BindView(R.id.ll_fence_add) LinearLayout llFenceAdd;
    LinearLayout itemFence;
    /**
     * 分别于学校学生家庭电子围栏设置页面绑定
     */
    @BindView(R.id.map_school) TextureMapView mapSchool;
    @BindView(R.id.mp_familly) TextureMapView mpFamilly;
    @BindView(R.id.iv_school_switch) ImageView ivSchoolSwitch;
    @BindView(R.id.iv_school_jump) ImageView ivSchoolJump;
    @BindView(R.id.iv_familly_switch) ImageView ivFamillySwitch;
    @BindView(R.id.iv_familly_jump) ImageView ivFamillyJump;
    @BindView(R.id.tv_schoolfence_name) TextView tvSchoolfenceName;
    @BindView(R.id.tv_school_inorout) TextView tvSchoolInorout;
    @BindView(R.id.tv_famillyfence_name) TextView tvFamillyfenceName;
    @BindView(R.id.tv_familly_inorout) TextView tvFamillyInorout;
    @BindView(R.id.ll_school_electronicfence) LinearLayout llSchoolElectronicfence;
    @BindView(R.id.ll_familly_electronicfence) LinearLayout llFamillyElectronicfence;
    @BindView(R.id.ll_fence) LinearLayout llFence;


    @BindView(R.id.ll_school_contain)LinearLayout llSchoolContain;

    @BindView(R.id.ll_familly_contain)LinearLayout llFamillyContain;

    /**
     * initDialog rebuilds this on every long press, so its confirm action captures that card's or
     * row's fence id.
     */
    private ExitMenuDialog mDialog;

    private String[] mElectronicFenceData;

    /**
     * Map views whose lifecycle this fragment forwards. onCreateView puts the school and home maps
     * at indexes 0 and 1, and addFenceData appends row maps after them. destroyMapViews(2) relies
     * on that order to drop only row maps.
     */
    private List<TextureMapView> mapViews = new ArrayList<>();

    boolean schoolSwitchOn;

    boolean famillySwitchOn;

    private AMap mSchoolAMap;
    private AMap mHomeAMap;

    /**
     * Kept from onCreateView so that map views inflated later by addFenceData are created with the
     * same saved state bundle as the two card maps.
     */
    private Bundle savedInstanceState;


    /**
     * Number of fences placed by the last showFence call across the school card, home card and
     * rows. It is stored in shared preferences under DiFenceInt.
     */
    int pulicNum;

    public MyElectronicFenceFragment() {
        schoolSwitchOn=false;
        famillySwitchOn=false;
    }

    @Override
    public MyElectronicFencePresenter initPresenter(Context context) {
        return new MyElectronicFencePresenter(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_myelectronicfence,container,false);
        unbinder=ButterKnife.bind(this,view);

        // The card maps must get onCreate before their AMap is read below and before onResume
        // forwards to them.
        mapSchool.onCreate(savedInstanceState);
        mpFamilly.onCreate(savedInstanceState);

        // Order matters: school goes first and home second, matching the two indexes that
        // destroyMapViews(2) keeps.
        mapViews.add(mapSchool);
        mapViews.add(mpFamilly);

        mSchoolAMap = mapSchool.getMap();
        mHomeAMap = mpFamilly.getMap();
        this.savedInstanceState=savedInstanceState;

        setListner();
        // Registration lets handleElectronicFenceEvent receive fence events while this view
        // exists.
        registerEventBus();

        // The list is fetched only when a current device with a non-empty id exists. Otherwise
        // both cards keep their layout defaults and no rows are built.
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getFence(DeviceHelper.instance().getCurrentDev().getDid());
        }
        return view;
    }

    /**
     * Builds a new confirmation dialog whose confirm button deletes the fence with the given id
     * through the presenter. Any other button choice does nothing.
     */
    private void initDialog(String id) {
        mDialog = new ExitMenuDialog(getActivity());
        mDialog.setTitle("删除电子围栏");
        mDialog.setContent("解除此电子围栏将不再收到此电子围栏的进出入信息");
        mDialog.setConfirmTextColor(getResources().getColor(R.color.style_blue));
        mDialog.setClick(new MyOnDialogClick(id) {
            @Override
            public void onClick(int whichOne, String id) {
                if (whichOne == ExitMenuDialog.WHICH_CONFIRM) {
                    getPresenter().deleteFence(id);
                }
            }
        });
    }

    /**
     * Adapts the one-argument dialog callback to a two-argument one that also receives the id
     * stored at construction, so each dialog deletes the fence it was built for.
     */
    class MyOnDialogClick implements BaseDialog.OnDialogClick {
        private String id;

        public MyOnDialogClick(String id) {
            this.id = id;
        }

        @Override
        public void onClick(int whichOne) {
            onClick(whichOne, id);
        }

        /**
         * Empty by default; initDialog overrides it to act on the confirm choice.
         */
        public void onClick(int whichOne, String id) {
        }
    }

    /**
     * initDialog must run first, since mDialog is shown without a null check. A dialog that is
     * already showing is dismissed before show is called.
     */
    private void showDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show();
    }

    /**
     * Dismisses and drops the dialog only when it is showing. A dialog that was built but is
     * hidden stays referenced until the next initDialog replaces it.
     */
    private void releaseDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Wires the taps on both cards and both card switches. The row switches get the same switch
     * logic inside addFenceData.
     */
    private void setListner(){
        llSchoolElectronicfence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means no school fence is set: clearSchoolFence nulls it and
                // setSchoolFenceData stores the id. So only an empty card opens the setting page.
                // childType 1 marks a school fence, and the host's current position is passed as
                // the starting point.
                if (v.getTag()==null){
                    Intent intent=new Intent(getActivity(),FenceSettingActivity.class);
                    intent.putExtra("type","myElectronicFence");
                    intent.putExtra("childType","1");
                    intent.putExtra("latitude",((ElectronicFenceActivity)getActivity()).getCurrentLatitude());
                    intent.putExtra("longitude",((ElectronicFenceActivity)getActivity()).getCurrentLongitude());
                    startActivityForResult(intent,0);
                }

            }
        });
        llFamillyElectronicfence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the school card, with childType 2 for the home fence and request code 1.
                if (v.getTag()==null){
                    Intent intent=new Intent(getActivity(),FenceSettingActivity.class);
                    intent.putExtra("type","myElectronicFence");
                    intent.putExtra("childType","2");
                    intent.putExtra("latitude",((ElectronicFenceActivity)getActivity()).getCurrentLatitude());
                    intent.putExtra("longitude",((ElectronicFenceActivity)getActivity()).getCurrentLongitude());
                    startActivityForResult(intent,1);
                }

            }
        });
        ivSchoolSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch tag has the form id-inorout-state. For example, "42-1-sel" splits
                // into {"42", "1", "sel"}. Neither the id nor the in/out value may contain a
                // hyphen, or tags[2] no longer holds the state. The switch is visible only after
                // setSchoolFenceData sets this tag, and clearSchoolFence hides it when nulling the
                // tag.
                String tagex = (String) v.getTag();
                final String[] tags=tagex.split("-");
                // A switch not in the sel state is turned on by sending status 1. One in sel is
                // turned off by sending status 2.
                if (!TextUtils.equals(tags[2], "sel")) {
                    getPresenter().updateFenceStatus(tags[0], "1", new MyElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            // tags still holds the state from before the click, so this test
                            // repeats the outer one and takes the on path here. For example,
                            // "42-1-no" becomes "42-1-sel" with the on image. Nothing changes
                            // until the server confirms, and onUpdateFail leaves the image and tag
                            // as they were.
                            if (!TextUtils.equals(tags[2], "sel")) {
                                ((ImageView) v).setImageResource(R.drawable.switch_on);
                                String newtag = tags[0] + "-" + tags[1] + "-sel";
                                v.setTag(newtag);
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.switch_off);
                                String newtag = tags[0] + "-" + tags[1] + "-no";
                                v.setTag(newtag);
                            }
                        }

                        @Override
                        public void onUpdateFail() {

                        }
                    });
                } else {
                    getPresenter().updateFenceStatus(tags[0], "2", new MyElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            // In this branch tags[2] is sel, so the else path runs: "42-1-sel"
                            // becomes "42-1-no" with the off image.
                            if (!TextUtils.equals(tags[2], "sel")) {
                                ((ImageView) v).setImageResource(R.drawable.switch_on);
                                String newtag = tags[0] + "-" + tags[1] + "-sel";
                                v.setTag(newtag);
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.switch_off);
                                String newtag = tags[0] + "-" + tags[1] + "-no";
                                v.setTag(newtag);
                            }
                        }

                        @Override
                        public void onUpdateFail() {

                        }
                    });
                }
            }
        });
        ivFamillySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tag protocol and toggle as the school switch, applied to the home fence's
                // id.
                String tagex = (String) v.getTag();
                final String[] tags=tagex.split("-");
                if (!TextUtils.equals(tags[2], "sel")) {
                    getPresenter().updateFenceStatus(tags[0], "1", new MyElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            if (!TextUtils.equals(tags[2], "sel")) {
                                ((ImageView) v).setImageResource(R.drawable.switch_on);
                                String newtag = tags[0] + "-" + tags[1] + "-sel";
                                v.setTag(newtag);
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.switch_off);
                                String newtag = tags[0] + "-" + tags[1] + "-no";
                                v.setTag(newtag);
                            }
                        }

                        @Override
                        public void onUpdateFail() {

                        }
                    });
                } else {
                    getPresenter().updateFenceStatus(tags[0], "2", new MyElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            if (!TextUtils.equals(tags[2], "sel")) {
                                ((ImageView) v).setImageResource(R.drawable.switch_on);
                                String newtag = tags[0] + "-" + tags[1] + "-sel";
                                v.setTag(newtag);
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.switch_off);
                                String newtag = tags[0] + "-" + tags[1] + "-no";
                                v.setTag(newtag);
                            }
                        }

                        @Override
                        public void onUpdateFail() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 根据设置页面返回的围栏数据添加电子围栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleElectronicFenceEvent(ElectronicFenceEvent electronicFenceEvent){
        // Only events whose type is myElectronicFence, the same type this fragment passes to the
        // setting page, are handled. Others are ignored.
        if (TextUtils.equals(electronicFenceEvent.getType(),"myElectronicFence")){
            // Holds latitude, longitude, radius and in/out. Only the first three are read below;
            // the in/out value is passed straight from the event.
            String [] fenceData=new String[]{electronicFenceEvent.getLat(),electronicFenceEvent.getLon(),electronicFenceEvent.getDistance(),electronicFenceEvent.getInorout()};
            // Child type 1 creates a fence of type 1. Child types 2 and 3 both create type 2,
            // which showFence places on the home card or in the rows.
            if (TextUtils.equals(electronicFenceEvent.getChildType(),"1")){
                if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                    getPresenter().addFence(DeviceHelper.instance().getCurrentDev().getDid(),fenceData[0],fenceData[1],fenceData[2],"1",electronicFenceEvent.getInorout(),electronicFenceEvent.getStartTime(),electronicFenceEvent.getEndTime(),electronicFenceEvent.getName());
                } else {
                    // Without a current device that has an id, nothing is sent and the user is
                    // told to add a device first.
                    ToastUtils.showToast(getActivity().getApplicationContext(), getResources().getString(R.string.adddevicefirst));
                }
            }else if (TextUtils.equals(electronicFenceEvent.getChildType(),"2")){
                if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                    getPresenter().addFence(DeviceHelper.instance().getCurrentDev().getDid(),fenceData[0],fenceData[1],fenceData[2],"2",electronicFenceEvent.getInorout(),electronicFenceEvent.getStartTime(),electronicFenceEvent.getEndTime(),electronicFenceEvent.getName());
                } else {
                    ToastUtils.showToast(getActivity().getApplicationContext(),getResources().getString(R.string.adddevicefirst));
                }
            }else if (TextUtils.equals(electronicFenceEvent.getChildType(),"3")){
                if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                    getPresenter().addFence(DeviceHelper.instance().getCurrentDev().getDid(),fenceData[0],fenceData[1],fenceData[2],"2",electronicFenceEvent.getInorout(),electronicFenceEvent.getStartTime(),electronicFenceEvent.getEndTime(),electronicFenceEvent.getName());
                } else {
                    ToastUtils.showToast(getActivity().getApplicationContext(),getResources().getString(R.string.adddevicefirst));
                }
            }
        }
    }

    /**
     * 动态添加电子围栏
     */
    public void addFenceData(String [] fenceData,String fenceName,String id){
        // The row is inflated without a parent and appended to llFenceAdd at the end. fenceData
        // must hold latitude, longitude, radius, in/out and on/off state at indexes 0 to 4, as
        // built by showFence.
        View view=LayoutInflater.from(getActivity()).inflate(R.layout.item_electronicfence,null);
        itemFence=view.findViewById(R.id.ll_fence);
        // The fence id on the row is what the long-press dialog deletes.
        itemFence.setTag(id);
        itemFence.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String id = (String) v.getTag();
                initDialog(id);
                showDialog();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        tvName=view.findViewById(R.id.tv_fence_name);
        ivSwitch=view.findViewById(R.id.iv_switch);
        tvInorout=view.findViewById(R.id.tv_inorout);
        //将进出状态设置到item
        if (TextUtils.equals(fenceData[3],"1")){
            tvInorout.setText(getResources().getString(R.string.remind_whenin));
        }else {
            tvInorout.setText(getResources().getString(R.string.remind_whenout));
        }
        // State 1 draws the switch on and tags it sel. Any other value draws it off and tags it
        // no. For example, id 42 with in/out 1 and state 0 gives "42-1-no".
        if (TextUtils.equals(fenceData[4],"1")) {
            ivSwitch.setImageResource(R.drawable.switch_on);
            String tag = id + "-" + fenceData[3] + "-sel";
            ivSwitch.setTag(tag);
        } else {
            ivSwitch.setImageResource(R.drawable.switch_off);
            String tag = id + "-" + fenceData[3] + "-no";
            ivSwitch.setTag(tag);
        }
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tag protocol and toggle as the card switches. The tag is read from the
                // clicked view, so each row toggles its own fence even though ivSwitch is
                // reassigned for later rows.
                String tagex = (String) v.getTag();
                final String[] tags=tagex.split("-");
                if (!TextUtils.equals(tags[2], "sel")) {
                    getPresenter().updateFenceStatus(tags[0], "1", new MyElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            if (!TextUtils.equals(tags[2], "sel")) {
                                ((ImageView) v).setImageResource(R.drawable.switch_on);
                                String newtag = tags[0] + "-" + tags[1] + "-sel";
                                v.setTag(newtag);
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.switch_off);
                                String newtag = tags[0] + "-" + tags[1] + "-no";
                                v.setTag(newtag);
                            }
                        }

                        @Override
                        public void onUpdateFail() {

                        }
                    });
                } else {
                    getPresenter().updateFenceStatus(tags[0], "2", new MyElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            if (!TextUtils.equals(tags[2], "sel")) {
                                ((ImageView) v).setImageResource(R.drawable.switch_on);
                                String newtag = tags[0] + "-" + tags[1] + "-sel";
                                v.setTag(newtag);
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.switch_off);
                                String newtag = tags[0] + "-" + tags[1] + "-no";
                                v.setTag(newtag);
                            }
                        }

                        @Override
                        public void onUpdateFail() {

                        }
                    });
                }
            }
        });
        // The radius is shown in meters as given. For example, name Park with radius 300 gives
        // "Park  围栏范围300米".
        tvName.setText(fenceName+"  围栏范围"+fenceData[2]+"米");
        mapView=view.findViewById(R.id.mapView);
        // Each row map gets onCreate here and joins mapViews, so it receives resume, pause and
        // destroy along with the card maps.
        mapView.onCreate(savedInstanceState);
        mapViews.add(mapView);
        aMap=mapView.getMap();
        if (aMap == null) {
            Log.e("aMap==", "aMap ============================ null");
        }
        // Latitude and longitude go through Double.parseDouble, so a null or non-numeric value
        // throws before the row is added to the container.
        aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(fenceData[0]), Double.parseDouble(fenceData[1]))).icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
        circleOptions=new CircleOptions();
        // The radius is parsed as a long, so it must be a whole-number string: "300" works, but
        // "300.5" throws NumberFormatException. The fill is light blue at alpha 0x88, about 53
        // percent opaque, with no outline.
        circleOptions.center(new LatLng(Double.parseDouble(fenceData[0]), Double.parseDouble(fenceData[1]))).radius(Long.parseLong(fenceData[2])).fillColor(Color.argb(0x88,0xae,0xdd,0xf3)).strokeWidth(0);
        aMap.addCircle(circleOptions);
        // Centers the map on the fence at zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(fenceData[0]), Double.parseDouble(fenceData[1])), 15));
        llFenceAdd.addView(view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every map view, cards and rows alike, is destroyed and the list emptied before the view
        // bindings are released.
        destroyMapViews(0);
        releaseDialog();
        unbinder.unbind();
    }

    /**
     * Destroys the map views at index from and after it, and drops them from mapViews; the first
     * two are the school and home maps, the rest belong to list items.
     */
    private void destroyMapViews(int from) {
        // Keeps removing at the same index until the list shrinks to from. For example, with 5
        // views, destroyMapViews(2) destroys the views at 2, 3 and 4 and keeps school and home.
        while (mapViews.size() > from) {
            mapViews.remove(from).onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards to every map view, including rows added after an earlier resume.
        for (int i=0;i<mapViews.size();i++){
            mapViews.get(i).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (int i=0;i<mapViews.size();i++){
            mapViews.get(i).onPause();
        }
    }

    /**
     * 设置学校电子围栏
     */
    public void setSchoolFenceData(String [] data,String id){
        // A non-null tag marks the card as set, so a tap no longer opens the setting page. It also
        // gives the long-press dialog the id to delete.
        llSchoolElectronicfence.setTag(id);
        llSchoolElectronicfence.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String id = (String) v.getTag();
                initDialog(id);
                showDialog();
                return false;
            }
        });
        tvSchoolfenceName.setText("学校  围栏范围"+data[2]+"米");
        // The jump arrow is swapped for the switch while a school fence exists; clearSchoolFence
        // reverses both.
        ivSchoolJump.setVisibility(View.GONE);
        ivSchoolSwitch.setVisibility(View.VISIBLE);

        if (TextUtils.equals(data[3],"1")){
            tvSchoolInorout.setText(getResources().getString(R.string.remind_whenin));
        }else {
            tvSchoolInorout.setText(getResources().getString(R.string.remind_whenout));
        }
        // State 1 gives an on switch tagged id-inorout-sel; anything else gives an off switch
        // tagged id-inorout-no. This is the form the switch listener splits.
        if (TextUtils.equals(data[4],"1")) {
            ivSchoolSwitch.setImageResource(R.drawable.switch_on);
            String tag = id + "-" + data[3] + "-sel";
            ivSchoolSwitch.setTag(tag);
        } else {
            ivSchoolSwitch.setImageResource(R.drawable.switch_off);
            String tag = id + "-" + data[3] + "-no";
            ivSchoolSwitch.setTag(tag);
        }
        mElectronicFenceData=data;



        // Clearing first removes the previous marker and circle, so repeated showFence calls do
        // not stack overlays on this map.
        mSchoolAMap.clear();

        mSchoolAMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(data[0]), Double.parseDouble(data[1]))).icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
        CircleOptions circleOptions = new CircleOptions();
        // Same whole-number radius rule, fill and zoom as the rows. A non-numeric coordinate or
        // radius throws here after the card text is already set.
        circleOptions.center(new LatLng(Double.parseDouble(data[0]), Double.parseDouble(data[1]))).radius(Long.parseLong(data[2])).fillColor(Color.argb(0x88, 0xae, 0xdd, 0xf3)).strokeWidth(0);
        mSchoolAMap.addCircle(circleOptions);

        mSchoolAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(data[0]), Double.parseDouble(data[1])), 15));


    }

    /**
     * 设置家庭电子围栏
     */
    public void setHomeFenceData(String [] data,String id){
        // Mirrors setSchoolFenceData for the home card, its switch and its map.
        llFamillyElectronicfence.setTag(id);
        llFamillyElectronicfence.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String id = (String) v.getTag();
                initDialog(id);
                showDialog();
                return false;
            }
        });
        tvFamillyfenceName.setText("家  围栏范围"+data[2]+"米");
        ivFamillyJump.setVisibility(View.GONE);
        ivFamillySwitch.setVisibility(View.VISIBLE);

        if (TextUtils.equals(data[3],"1")){
            tvFamillyInorout.setText(getResources().getString(R.string.remind_whenin));
        }else {
            tvFamillyInorout.setText(getResources().getString(R.string.remind_whenout));
        }

        if (TextUtils.equals(data[4],"1")) {
            ivFamillySwitch.setImageResource(R.drawable.switch_on);
            String tag = id + "-" + data[3] + "-sel";
            ivFamillySwitch.setTag(tag);
        } else {
            ivFamillySwitch.setImageResource(R.drawable.switch_off);
            String tag = id + "-" + data[3] + "-no";
            ivFamillySwitch.setTag(tag);
        }
        // The school and home setters both write this field, so it holds whichever card was set
        // last.
        mElectronicFenceData=data;
        mHomeAMap.clear();

        mHomeAMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(data[0]), Double.parseDouble(data[1]))).icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(Double.parseDouble(data[0]), Double.parseDouble(data[1]))).radius(Long.parseLong(data[2])).fillColor(Color.argb(0x88, 0xae, 0xdd, 0xf3)).strokeWidth(0);
        mHomeAMap.addCircle(circleOptions);

        mHomeAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(data[0]), Double.parseDouble(data[1])), 15));

    }

    /**
     * 添加电子围栏成功
     */
    public void onSuccess(){
        // After a successful add, the list is fetched again so the new fence can appear on its
        // card or as a row.
        ToastUtils.showToast(getActivity().getApplicationContext(), "添加电子围栏成功");
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getFence(DeviceHelper.instance().getCurrentDev().getDid());
        }
    }

    public void showMsg(String msg) {
        // Also dismisses the progress dialog kept by the base class.
        toast(msg);
        dismissProgressDialog();
    }

    /**
     * 修改成功
     */
    public void onUpdateSuccess(){
        ToastUtils.showToast(getActivity().getApplicationContext(), "修改成功");
    }

    public void onDeleteSuccess(){
        ToastUtils.showToast(getActivity().getApplicationContext(), "删除成功");
        // Fetching again lets the screen drop the deleted fence, provided a current device with an
        // id still exists.
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getFence(DeviceHelper.instance().getCurrentDev().getDid());
        }
    }

    /**
     * 添加电子围栏失败
     */
    public void onFenceFail(){
        ToastUtils.showToast(getActivity().getApplicationContext(), "添加电子围栏失败");
    }

    /**
     * 修改失败
     */
    public void onUpdateFail(){
        ToastUtils.showToast(getActivity().getApplicationContext(), "修改失败");
    }

    /**
     * 获取电子围栏列表失败
     */
    public void getFenceFail(){
        // On a failed fetch, every row and row map is removed and both cards return to their empty
        // state. Unlike showFence, no count is written.
        destroyMapViews(2);
        llFenceAdd.removeAllViews();
        clearHomeFence();
        clearSchoolFence();
    }

    public void showFence(List<FenceInfo> list){
        // Starts from a clean screen: row maps are destroyed and rows removed, while the two card
        // maps stay alive and only lose their overlays.
        pulicNum=0;
        destroyMapViews(2);
        llFenceAdd.removeAllViews();
        clearHomeFence();
        clearSchoolFence();
        // A null list leaves everything empty and returns before the count is stored.
        if (list==null){
            return;
        }
        int length=list.size();
        String [] fenceData;
        boolean hasSchool = false;
        boolean hasHome = false;
        // The first type 1 fence fills the school card and the first type 2 fills the home card.
        // Further type 1 or 2 fences become rows; null entries and other types are skipped. For
        // example, types 1, 2, 1, 3 give school, home, one row and pulicNum 3.
        for (int i=0;i<length;i++){
            FenceInfo fenceInfo=list.get(i);
            if (fenceInfo!=null){
                // Index 3 is the in/out value and index 4 the on/off state as a string, the layout
                // that addFenceData and both setters read.
                fenceData=new String []{fenceInfo.getLatitudes(),fenceInfo.getLongitudes(),fenceInfo.getRadius(),fenceInfo.getAtive(),fenceInfo.getStarte()+""};
                if (TextUtils.equals(fenceInfo.getType(),"1")&&hasSchool == false) {
                    ++pulicNum;
                    setSchoolFenceData(fenceData,fenceInfo.getId()+"");
                    hasSchool = true;
                } else if (TextUtils.equals(fenceInfo.getType(),"2")&&hasHome == false) {
                    ++pulicNum;
                    setHomeFenceData(fenceData,fenceInfo.getId()+"");
                    hasHome = true;
                } else if ((TextUtils.equals(fenceInfo.getType(),"1") || TextUtils.equals(fenceInfo.getType(),"2"))) {
                    ++pulicNum;
                    addFenceData(fenceData,fenceInfo.getLatiName(),fenceInfo.getId()+"");
                }
            }
        }

        /**
         * 写入公共变量
         */
        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(),"DiFenceInt",pulicNum);
    }

    private void clearHomeFence() {
        tvFamillyfenceName.setText("设置家的位置");
        // Resets the home card to its prompt text and the generic in/out reminder, and shows the
        // jump arrow instead of the switch.
        tvFamillyInorout.setText(getResources().getString(R.string.remind_wheninorout));
        ivFamillyJump.setVisibility(View.VISIBLE);
        ivFamillySwitch.setVisibility(View.GONE);
        // Nulling both tags hides the switch state and re-enables the tap that opens the setting
        // page for the home fence; the emptied card no longer offers deletion.
        ivFamillySwitch.setTag(null);
        llFamillyElectronicfence.setTag(null);
        llFamillyElectronicfence.setOnLongClickListener(null);
        // Removes only the home map's marker and circle; the map view itself stays alive in
        // mapViews.
        mHomeAMap.clear();
    }

    private void clearSchoolFence() {
        tvSchoolfenceName.setText("设置学校的位置");
        // Resets the school card to its prompt text and the generic in/out reminder, and shows the
        // jump arrow instead of the switch.
        tvSchoolInorout.setText(getResources().getString(R.string.remind_wheninorout));
        ivSchoolJump.setVisibility(View.VISIBLE);
        ivSchoolSwitch.setVisibility(View.GONE);
        // Nulling both tags hides the switch state and re-enables the tap that opens the setting
        // page for the school fence; the emptied card no longer offers deletion.
        ivSchoolSwitch.setTag(null);
        llSchoolElectronicfence.setTag(null);
        llSchoolElectronicfence.setOnLongClickListener(null);
        // Removes only the school map's overlays; the view stays at index 0 of mapViews.
        mSchoolAMap.clear();
    }

}
