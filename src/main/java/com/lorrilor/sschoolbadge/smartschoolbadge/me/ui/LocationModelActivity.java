/*
 * Shows the four location modes for the current device, preselects one, and lets the user submit a
 * choice to the server. initView builds the list and restores the last saved index from the
 * "childs" preferences, stored under "model_selected" plus the device id. It then asks the
 * presenter for the server's current state, which showLocationModel turns back into checks,
 * mSelectPosition and Uptiomer. Tapping a row opens a confirm dialog that sends the request at
 * once, while tv_complete sends whatever index mSelectPosition holds. Both paths convert the list
 * index to a server type with the same mapping, and setSuccess saves mSelectPosition and closes
 * the screen.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrerel.common.cache.SharePerferenceHelper;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.LocationModelInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.MdlLocationModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.LocationModelPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter.LocationModelListAdatper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位模式
 */
public class LocationModelActivity extends BKMVPActivity<LocationModelPresenter> {


    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Index 0..3 into models. It is the only value converted into a server type, by onViewClicked
     * and by the dialog's confirm button, and the value setSuccess stores.
     */
    private int mSelectPosition;
    /**
     * Confirm dialog, created lazily by SelecMode and set back to null by dismisDialog, so a
     * dismissed dialog is not shown again.
     */
    private Dialog dialog;
    private LocationModelListAdatper adatper;
    private List<MdlLocationModel> models;
    /**
     * Minutes inserted into each dialog's text. It stays 15 until showLocationModel maps a server
     * state to another value.
     */
    private int Uptiomer = 15;




    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_model);
        ButterKnife.bind(this);
    }

    @Override
    public LocationModelPresenter initPresenter(Context context) {
        return new LocationModelPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("定位模式");
        rvModel.setLayoutManager(new LinearLayoutManager(this));
        // With no device or an empty device id the default index 1 is kept, so the second row
        // starts checked.
        boolean empty = DeviceHelper.instance().getCurrentDev() == null
                || TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid());
        int position = 1;
        if (!empty) {
            SharePerferenceHelper preferencesManager = SharePerferenceHelper.createSharePerference("childs");
            // The key is the prefix joined to the device id, e.g. did "42" reads
            // "model_selected42". A missing key also yields 1.
            position = preferencesManager.getInt("model_selected" + DeviceHelper.instance().getCurrentDev().getDid(), 1);
        }
        mSelectPosition = position;
        models = new ArrayList<>();
        // Exactly one row is checked when position is 0..3. A stored value outside that range
        // leaves all four unchecked.
        models.add(new MdlLocationModel("省电模式     推荐", "低频率定位，定时上报位置", position == 0));
        models.add(new MdlLocationModel("普通模式", "普通频率定位，定时上报位置", position == 1));
        models.add(new MdlLocationModel("紧急模式", "高频率定位，定时上报位置", position == 2));
        models.add(new MdlLocationModel("实时模式", "高频率定位，实时上报位置", position == 3));
        adatper = new LocationModelListAdatper(R.layout.item_location_model, models);
        rvModel.setAdapter(adatper);
        // A tap only opens a dialog and does not touch mSelectPosition. Each row passes its server
        // type: row 0 sends 3, row 1 sends 1, row 2 sends 2 and row 3 sends 4.
        adatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    SelecMode("省电模式", "1，定位时间间隔较长\n"
                            + "2，设备使用时间超长\n"
                            + "3，预计时间" + Uptiomer + "分钟内开启省电模式", 3, position);
                } else if (position == 1) {
                    SelecMode("普通模式", "1，定位时间间隔较长\n"
                            + "2，设备使用时间一般\n"
                            + "3，预计时间" + Uptiomer + "分钟内开启普通模式", 1, position);
                } else if (position == 2) {
                    SelecMode("紧急模式", "1，3分钟之类更新设备位置\n"
                            + "2，增加设备耗电量\n"
                            + "3，预计时间" + Uptiomer + "分钟内开启紧急模式", 2, position);
                } else if (position == 3) {
                    SelecMode("实时模式", "1，点击地图界面左下发的位置更新图标，手动更新设备位置\n"
                            + "2，预计时间" + Uptiomer + "分钟内开启实时模式\n"
                            + "3，会大量减少设备使用时间，耗电量快", 4, position);
                }
            }
        });
        // Same test as above, so the server is queried only when a device id exists.
        boolean unSelect = DeviceHelper.instance().getCurrentDev() == null
                ||
                TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid());
        if (!unSelect) {
            try {
                // The id must parse as a long. A non-numeric id throws, the stack trace is
                // printed, and the list keeps the locally saved selection.
                getPresenter().getLocationModel(Long.parseLong(DeviceHelper.instance().getCurrentDev().getDid()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves mSelectPosition, which holds the index confirmed in the dialog (or, before that, the
     * one the server reported), so the next visit preselects it.
     */
    public void setSuccess() {
        ToastUtils.showToast(this, getResources().getString(R.string.setsuccess));
        SharePerferenceHelper manager = SharePerferenceHelper.createSharePerference("childs");
        // Stored under the same key initView reads, so the next visit starts from this index even
        // before the server answers.
        manager.putInt("model_selected" + DeviceHelper.instance().getCurrentDev().getDid(), mSelectPosition);
        finish();
    }

    /**
     * Server state codes map back to list indices: 1→1, 2→2, 3→0, 4→3, which become the selection
     * tv_complete submits. They also set the minutes shown in the dialogs: 15, 3, 30 and 1. Any
     * other state leaves the checks, selection and minutes unchanged, but the list is still redrawn.
     */
    public void showLocationModel(LocationModelInfo bean) {
        if (bean != null) {
            MdlLocationModel powerSavingModel = models.get(0);
            MdlLocationModel normalModel = models.get(1);
            MdlLocationModel emergencyModel = models.get(2);
            MdlLocationModel realTimeModel = models.get(3);
            if (bean.getState() == 1) {
                normalModel.setChecked(true);
                powerSavingModel.setChecked(false);
                emergencyModel.setChecked(false);
                realTimeModel.setChecked(false);
                Uptiomer = 15;
                mSelectPosition = 1;

            } else if (bean.getState() == 2) {
                emergencyModel.setChecked(true);
                powerSavingModel.setChecked(false);
                normalModel.setChecked(false);
                realTimeModel.setChecked(false);
                Uptiomer = 3;
                mSelectPosition = 2;
            } else if (bean.getState() == 3) {
                powerSavingModel.setChecked(true);
                normalModel.setChecked(false);
                emergencyModel.setChecked(false);
                realTimeModel.setChecked(false);
                Uptiomer = 30;
                mSelectPosition = 0;
            } else if (bean.getState() == 4) {
                powerSavingModel.setChecked(false);
                normalModel.setChecked(false);
                emergencyModel.setChecked(false);
                realTimeModel.setChecked(true);
                Uptiomer = 1;
                mSelectPosition = 3;
            }
        }
        // Runs even for a null bean, so the adapter always redraws from models.
        adatper.notifyDataSetChanged();
    }

    /**
     * The msg argument is not shown; the user always sees the fixed failure string.
     */
    public void showMsg(String msg) {
        ToastUtils.showToast(this, getResources().getString(R.string.setfail));
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    public void showAddLoading() {
        showCustomLoading("正在提交");
    }


    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        // Only a missing device or a null id stops the request here. An empty id is passed on to
        // the presenter.
        if (DeviceHelper.instance().getCurrentDev() == null
                || DeviceHelper.instance().getCurrentDev().getDid() == null) {

            return;
        }
        // Example: mSelectPosition 0 becomes type 3 and 3 becomes 4. An index outside 0..3 keeps
        // the default 3.
        int type = 3;
        if (mSelectPosition == 0) {
            type = 3;
        } else if (mSelectPosition == 1) {
            type = 1;
        } else if (mSelectPosition == 2) {
            type = 2;
        } else if (mSelectPosition == 3) {
            type = 4;
        }
        // The device id goes to the presenter as a string, unlike the parsed long used by
        // getLocationModel.
        getPresenter().updateLocationModel(DeviceHelper.instance().getCurrentDev().getDid(), type);
    }

    public void SelecMode(String title, String content, int type, final int position) {
        // Closes any progress indicator first so it does not stay above the dialog.
        dismissProgressDialog();
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
        }
        // A fresh view is inflated on every call and replaces the dialog's content, so a reused
        // dialog never keeps the previous mode's text.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_loca_mode, null);
        TextView tv_tilte = inflate.findViewById(R.id.view_dialog_title);
        TextView tv_content = inflate.findViewById(R.id.view_dialog_content);
        Button btn_yes = inflate.findViewById(R.id.view_dialog_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisDialog();
            }
        });
        Button btn_no = inflate.findViewById(R.id.view_dialog_no);
        // A View keeps one click listener, so this one is in effect for btn_yes. Confirming closes
        // the dialog, then submits the type for the tapped row.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisDialog();
                boolean unSelect = DeviceHelper.instance().getCurrentDev() == null
                        ||
                        DeviceHelper.instance().getCurrentDev().getDid() == null;
                if (unSelect) {
                    return;
                }
                // Here mSelectPosition changes only once a request is sent. Cancelling therefore
                // leaves the previous selection in place for setSuccess and tv_complete.
                getPresenter().updateLocationModel(DeviceHelper.instance().getCurrentDev().getDid(), type);
                mSelectPosition = position;
            }
        });
        // Cancelling only closes the dialog; no request is sent.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismisDialog();
            }
        });
        tv_tilte.setText(title);
        tv_content.setText(content);
        dialog.setContentView(inflate);
        dialog.show();
    }

    public void dismisDialog() {
        // Only a showing dialog is released. Setting the field to null makes the next SelecMode
        // build a new Dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
