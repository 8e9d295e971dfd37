/*
 * Shows the current device's electronic fences of type "3", one row per fence, each with its own
 * map view holding a marker and a filled circle of the fence radius. The presenter's getFence
 * result reaches showFence, which tears down the old rows and map views and then calls
 * setPublicFenceData once per matching fence. Adding (through an ElectronicFenceEvent), deleting
 * (long press, then confirm in a dialog) and toggling (the switch image) all go through the
 * presenter, and a successful add or delete reloads the whole list. Every map view is kept in
 * mapViews so that resume, pause and destroy reach it, and it must be destroyed before its row is
 * removed. A switch's state lives only in its ImageView tag.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.PublicElectronicFencePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.BaseDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.ExitMenuDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicElectronicFenceFragment extends BKMVPFragment<PublicElectronicFencePresenter> {

    /**
     * Holds each map view made by setPublicFenceData, so lifecycle calls can be passed on and
     * destroyMapViews can destroy it.
     */
    private List<TextureMapView> mapViews = new ArrayList<>();
    /**
     * Map of the row built last; it is reassigned for every row.
     */
    AMap aMap;
    /**
     * Saved state from onCreateView, passed to each new row's map view in onCreate.
     */
    Bundle savedInstanceState;
    Unbinder unbinder;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.ll_electronicfence)
    LinearLayout llPulicelectronicfence;
    private ExitMenuDialog mDialog;

    /**
     * Number of type "3" fences shown by the last showFence; it is stored under "GoFenceInt".
     */
    int pulicNum;//公有电子围栏数量

    @Override
    public PublicElectronicFencePresenter initPresenter(Context context) {
        return new PublicElectronicFencePresenter(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicelectronicfence, container, false);
        // Registration lets handleElectronicFenceEvent receive fence events.
        registerEventBus();
        unbinder = ButterKnife.bind(this, view);
        this.savedInstanceState = savedInstanceState;
        // Fences load only when a current device with a non-empty did exists; otherwise the layout
        // stays as inflated.
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getFence(DeviceHelper.instance().getCurrentDev().getDid());
        }
        return view;
    }


    /**
     * Builds one fence row. fenceData holds [0] latitude, [1] longitude, [2] radius in metres, [3]
     * in/out flag and [4] enabled flag. For example ["22.5","113.9","200","1","1"] with id "7"
     * gives the "remind when in" text, the switch shown on with tag "7-1-sel", and a 200 m circle.
     */
    public void setPublicFenceData(final String[] fenceData, String fenceName, String id) {
        ivNone.setVisibility(View.GONE);
        llPulicelectronicfence.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_electronicfence, null);
        LinearLayout itemFence = view.findViewById(R.id.ll_fence);
        // The fence id rides on the row's tag, so the long-click listener deletes the right fence.
        itemFence.setTag(id);
        itemFence.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String id = (String) v.getTag();
                initDialog(id);
                showDialog();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        TextView tvName = view.findViewById(R.id.tv_fence_name);
        ImageView imageView = view.findViewById(R.id.iv_switch);
        imageView.setVisibility(View.VISIBLE);
        TextView tvInorout = view.findViewById(R.id.tv_inorout);
        if (TextUtils.equals(fenceData[3], "1")) {
            tvInorout.setText(getResources().getString(R.string.remind_whenin));
        } else {
            tvInorout.setText(getResources().getString(R.string.remind_whenout));
        }
        if(TextUtils.equals(fenceData[4], "1")){
            imageView.setImageResource(R.drawable.switch_on);
            // The tag packs the id, the in/out flag and the state ("sel" or "no"), and the click
            // listener splits it on "-".
            String tag=id+"-"+fenceData[3]+"-sel";
            imageView.setTag(tag);
        } else {
            imageView.setImageResource(R.drawable.switch_off);
            String tag=id+"-"+fenceData[3];
            tag+="-no";
            imageView.setTag(tag);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // tags[0] is the fence id, tags[1] the in/out flag and tags[2] "sel" when on or
                // "no" when off.
                String[] tags=((String)v.getTag()).split("-");
                // An off switch asks for status "1" and an on switch for "2". The view changes
                // only on success; a failure leaves the image and tag untouched.
                if(!TextUtils.equals(tags[2],"sel")){
                    getPresenter().updateFenceStatus(tags[0], "1",new PublicElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            // tags was captured at click time, so this flips to the opposite of
                            // the state before the click: an off switch becomes "sel" and an on
                            // switch becomes "no".
                            if(!TextUtils.equals(tags[2],"sel")) {
                                ((ImageView)v).setImageResource(R.drawable.switch_on);
                                String newtag=tags[0]+"-"+tags[1]+"-sel";
                                v.setTag(newtag);
                            }  else {
                                ((ImageView)v).setImageResource(R.drawable.switch_off);
                                String newtag=tags[0]+"-"+tags[1]+"-no";
                                v.setTag(newtag);
                            }
                        }
                        @Override
                        public void onUpdateFail() {
                        }
                    });
                } else {
                    getPresenter().updateFenceStatus(tags[0], "2", new PublicElectronicFencePresenter.UpdateFenceStatus() {
                        @Override
                        public void onUpdateSuccess() {
                            if(!TextUtils.equals(tags[2],"sel")) {
                                ((ImageView)v).setImageResource(R.drawable.switch_on);
                                String newtag=tags[0]+"-"+tags[1]+"-sel";
                                v.setTag(newtag);
                            }  else {
                                ((ImageView)v).setImageResource(R.drawable.switch_off);
                                String newtag=tags[0]+"-"+tags[1]+"-no";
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

        // The label shows the fence name followed by its radius in metres.
        tvName.setText(fenceName + "  围栏范围" + fenceData[2] + "米");
        TextureMapView mapView = view.findViewById(R.id.mapView);
        // A map view needs onCreate before getMap is used.
        mapView.onCreate(savedInstanceState);
        // The map view is registered before its row is added, so lifecycle forwarding and
        // destroyMapViews cover it.
        mapViews.add(mapView);
        aMap = mapView.getMap();
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble
                (fenceData[0]), Double.parseDouble(fenceData[1])))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2));
        aMap.addMarker(markerOptions);
        CircleOptions circleOptions = new CircleOptions();
        // The radius is parsed as a long, so a non-integer radius such as "150.5" throws
        // NumberFormatException. The fill is a translucent light blue with no outline.
        circleOptions.center(new LatLng(Double.parseDouble(fenceData[0]), Double.parseDouble(fenceData[1])))
                .radius(Long.parseLong(fenceData[2])).fillColor(Color.argb(136, 174, 221, 243))
                .strokeWidth(0);
        aMap.addCircle(circleOptions);
        // The camera centres on the fence at zoom 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(fenceData[0]), Double.
                parseDouble(fenceData[1])), 15));
        llPulicelectronicfence.addView(view);
    }

    /**
     * Each long press makes a new dialog that carries this fence's id through MyOnDialogClick.
     */
    private void initDialog(final String id) {
        mDialog = new ExitMenuDialog(getActivity());
        mDialog.setTitle("删除电子围栏");
        mDialog.setContent("解除此电子围栏将不再收到此电子围栏的进出入信息");
        mDialog.setConfirmTextColor(getResources().getColor(R.color.style_blue));
        mDialog.setClick(new MyOnDialogClick(id) {
            public void onClick(int whichOne, String id) {
                // Cancel does nothing. Confirm deletes the fence, and the list reloads in
                // onDeleteSuccess.
                if (whichOne == ExitMenuDialog.WHICH_CANCEL) {
                } else if (whichOne == ExitMenuDialog.WHICH_CONFIRM) {
                    getPresenter().deleteFence(id);
                }
            }
        });
    }

    private void showDialog() {
        // A dialog still showing is dismissed before show is called again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show();
    }


    /**
     * The dialog is dismissed and cleared only when it is showing.
     */
    private void releaseDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Only events whose type is "publicElectronicFence" are handled. The fence is sent as type
     * "3", so the reload in onSuccess lists it. Without a current device, a toast asks the user to
     * add one first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleElectronicFenceEvent(ElectronicFenceEvent electronicFenceEvent) {
        if (TextUtils.equals(electronicFenceEvent.getType(), "publicElectronicFence")) {
            String[] fenceData = new String[]{electronicFenceEvent.getLat(), electronicFenceEvent.getLon(), electronicFenceEvent.getDistance(), electronicFenceEvent.getInorout()};
            if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                getPresenter().addFence(DeviceHelper.instance().getCurrentDev().getDid(), fenceData[0], fenceData[1], fenceData[2],
                        "3", electronicFenceEvent.getInorout(), electronicFenceEvent.getStartTime(),
                        electronicFenceEvent.getEndTime(), electronicFenceEvent.getName());
            } else {
                ToastUtils.showToast(getActivity(), getResources().getString(R.string.adddevicefirst));
            }
        }
    }

    /**
     * Rebuilds the list from scratch. For example, three entries of types "3", "1" and "3" give
     * two rows and pulicNum 2. A null or empty list, or one with no type "3" entry, shows ivNone
     * instead.
     */
    public void showFence(List<FenceInfo> list) {
        pulicNum = 0;
        // Map views are destroyed before their rows are removed, so none stay in mapViews after
        // their row is gone.
        destroyMapViews();
        llPulicelectronicfence.removeAllViews();
        if (list == null || list.size() == 0) {
            ivNone.setVisibility(View.VISIBLE);
        } else {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                FenceInfo fenceInfo = list.get(i);
                if (fenceInfo != null) {
                    // The fifth slot is the enabled flag, made into text so it can be compared
                    // with "1".
                    String[] fenceData = new String[]{fenceInfo.getLatitudes(), fenceInfo.getLongitudes(), fenceInfo.getRadius(), fenceInfo.getAtive(),fenceInfo.getStarte()+""};
                    if (TextUtils.equals(fenceInfo.getType(), "3")) {//公有
                        pulicNum++;
                        setPublicFenceData(fenceData, fenceInfo.getLatiName(), fenceInfo.getId() + "");
                    }
                }
            }
            if (pulicNum == 0) {
                ivNone.setVisibility(View.VISIBLE);
            }
        }
        // The count is stored after every rebuild, including 0.
        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), "GoFenceInt", pulicNum);
    }

    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    /**
     * After a successful add, the list is fetched again so the new fence appears.
     */
    public void onSuccess() {
        ToastUtils.showToast(getActivity(), "添加电子围栏成功");
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getFence(DeviceHelper.instance().getCurrentDev().getDid());
        }
    }

    /**
     * When fetching fails, all rows and map views are cleared and the empty placeholder is shown.
     */
    public void getFenceFail() {
        destroyMapViews();
        llPulicelectronicfence.removeAllViews();
        ivNone.setVisibility(View.VISIBLE);
    }


    public void onUpdateSuccess(){

        ToastUtils.showToast(getActivity().getApplicationContext(), "修改成功");
    }

    public void onFenceFail(){
        ToastUtils.showToast(getActivity().getApplicationContext(),"添加电子围栏失败");
    }

    public void onUpdateFail(){
        ToastUtils.showToast(getActivity().getApplicationContext(),"修改失败");
    }

    /**
     * After a delete, the list is reloaded, which removes the deleted row.
     */
    public void onDeleteSuccess() {
        ToastUtils.showToast(getActivity().getApplicationContext(), "删除成功");
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getFence(DeviceHelper.instance().getCurrentDev().getDid());
        }
    }

    /**
     * Keeps a fence id and passes the dialog's one-argument click to onClick(whichOne, id), which
     * the instance in initDialog overrides.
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

        public void onClick(int whichOne, String id) {

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Map views are destroyed and the dialog dismissed before the view bindings are cleared.
        destroyMapViews();
        releaseDialog();
        unbinder.unbind();
    }

    /**
     * Destroys every row's map view and drops it from mapViews, before its row is removed.
     */
    private void destroyMapViews() {
        while (!mapViews.isEmpty()) {
            mapViews.remove(0).onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is passed on to every row's map view, and onPause passes pause in the same way.
        for(int i=0;i<mapViews.size();i++ ){
            mapViews.get(i).onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        for(int i=0;i<mapViews.size();i++ ){
            mapViews.get(i).onPause();
        }
    }


}
