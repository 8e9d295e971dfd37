/*
 * Shows and manages the current school badge device: its battery level, activation and expiry
 * times, update time and device ID, plus rows for location, relation, power schedule, remote
 * shutdown and unbinding. Every device action first reads the current device from DeviceHelper and
 * hands its ID to DeviceManagerPresenter. The public methods showData, deleteDeviceSuccess,
 * remoteShutDownSuccess and showMsg take results back and update the views or show a toast. The
 * unbind dialog is built once in initView, reused on each tap, and dismissed in onDestroy.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.utils.StatusBarUtil;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.BundleConstant;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ChoiceRelationActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.ElectricQuantityInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.DeviceManagerPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TimeUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CustomDatePicker;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.BaseDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.ExitMenuDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class DeviceManagerActivity extends BKMVPActivity<DeviceManagerPresenter> {

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.ll_shutdown_away)
    LinearLayout llShutdownAway;
    @BindView(R.id.tv_eq)
    TextView tvEq;
    @BindView(R.id.tv_activation_time)
    TextView tvActivationTime;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dev_imei)
    TextView tvDevImei;
    CustomDatePicker openDatePicker;
    CustomDatePicker closeDatePicker;
    /**
     * Holds the state from the most recent showData call; it stays "1" until data arrives.
     */
    private String Modenum="1";

    /**
     * Created by initUnbindDialog and reused by showUnbindDialog; releaseDialog sets it to null
     * only if it was showing when the screen is destroyed.
     */
    private ExitMenuDialog unBindDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        // Binding must happen before the status bar sizing below, because fakeStatusBar stays null
        // until ButterKnife fills the @BindView fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // The placeholder view takes the real status bar height, so content laid out under it
        // clears the translucent bar set by the previous call.
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
    }

    @Override
    public DeviceManagerPresenter initPresenter(Context context) {
        return new DeviceManagerPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        hiddenTitleBar();
        // The dialog must exist before any tap on the unbind row, because showUnbindDialog calls
        // show on it without checking for null.
        initUnbindDialog();
        // With no device, or a device with an empty ID, only a toast is shown and the info fields
        // keep their layout defaults; otherwise the presenter is asked for battery data by device
        // ID.
        if (DeviceHelper.instance().getCurrentDev() == null||TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
        }else {
            getPresenter().getElectricQuantity(DeviceHelper.instance().getCurrentDev().getDid());
        }
    }



    private void initUnbindDialog() {
        unBindDialog = new ExitMenuDialog(this);
        unBindDialog.setTitle("解除绑定");
        unBindDialog.setContent("解除绑定将删除其设备的所有数据");
        unBindDialog.setConfirmTextColor(getResources().getColor(R.color.style_blue));
        unBindDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                // 2 confirms the unbind
                switch (whichOne) {
                    case ExitMenuDialog.WHICH_CANCEL:
                        break;
                    case ExitMenuDialog.WHICH_CONFIRM:
                        // Deleting needs both a device ID and a logged-in user's ID; if either is
                        // missing, nothing is sent and the add-device prompt is shown instead.
                        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid()) && UserHelper.instance().getUser() != null) {
                            getPresenter().deleteDevice(DeviceHelper.instance().getCurrentDev().getDid(), UserHelper.instance().getUser().getId());

                        } else {
                            ToastUtils.showToast(DeviceManagerActivity.this, getResources().getString(R.string.adddevicefirst));
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_unbind, R.id.ll_member, R.id.ll_loaction, R.id.ll_open_shutdown,R.id.ll_shutdown_away,R.id.tv_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_loaction:
                openActivity(LocationModelActivity.class);
                break;
            case R.id.ll_member:
                // The relation picker opens with the current relationship in the "relation" extra,
                // and its answer comes back through onActivityResult.
                if(DeviceHelper.instance().getCurrentDev()==null){
                    ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("relation", DeviceHelper.instance().getCurrentDev().getRelationship());
                    // Request code RESULT_RELATION_DATA must match the check in onActivityResult, which also
                    // expects it as the result code.
                    openActivityForResult(ChoiceRelationActivity.class,bundle,BundleConstant.RESULT_RELATION_DATA);
                }
                break;
            case R.id.ll_open_shutdown:
                openActivity(OpenShutDownActivity.class);
                break;
            case R.id.ll_unbind:
                showUnbindDialog();
                break;
            case R.id.ll_shutdown_away:
                // In the shutdown confirmation, only the positive listener acts; the negative
                // listener and both text-entry callbacks are empty.
                MyDialog myDialog = new MyDialog(this, getResources().getString(R.string.sure), null, getResources().getString(R.string.cancel), new MyDialog.OnClickDialogListener() {
                    @Override
                    public void onClick(MyDialog dialog) {
                        // The command is sent only when a current device exists and its ID is not
                        // null.
                        if (DeviceHelper.instance().getCurrentDev()!=null&&DeviceHelper.instance().getCurrentDev().getDid()!=null){
                            getPresenter().remoteShutDown(DeviceHelper.instance().getCurrentDev().getDid());
                        }
                    }

                    @Override
                    public void onClick(MyDialog dialog, String editString) {

                    }
                }, null, new MyDialog.OnClickDialogListener() {
                    @Override
                    public void onClick(MyDialog dialog) {

                    }

                    @Override
                    public void onClick(MyDialog dialog, String editString) {

                    }
                });
                // The dialog body comes from its own layout, inflated with no parent view and set
                // on the dialog before show.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_longrange_shutdown, null);
                myDialog.setView(dialogView);
                myDialog.show();
                break;
        }
    }

    /**
     * Opens an hour-and-minute picker starting from the text view's HH:mm value and writes the
     * chosen time back into the same view.
     */
    private void initDatePicker(CustomDatePicker customDatePicker, TextView textView) {
        String lastTime = "";
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            // The view holds only HH:mm, so a fixed date is put in front to give show a full
            // date-time string; an empty view starts at the current time.
            lastTime = "2013-01-01 " + textView.getText().toString();
        } else {
            lastTime = TimeUtils.NowTime();
        }
        if (customDatePicker == null) {
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {

                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    // Only the last five characters are kept, so a picked value ending in "18:45"
                    // puts "18:45" in the view.
                    String timeAct = time.substring(time.length() - 5, time.length());
                    textView.setText(timeAct);
                }
            }, "2010-01-01 01:00", "2045-01-01 01:00", false, true, false);
            customDatePicker.showSpecificTime(true); // 显示时和分
            customDatePicker.setIsLoop(false); // 禁止循环滚动
        }
        customDatePicker.show(lastTime);
    }


    private void showUnbindDialog() {
        // Dismissing a dialog that is already showing before calling show means a repeated tap
        // reopens it instead of calling show on an open dialog.
        if (unBindDialog != null && unBindDialog.isShowing()) {
            unBindDialog.dismiss();
        }
        unBindDialog.show();
    }

    private void releaseDialog() {
        if (unBindDialog != null && unBindDialog.isShowing()) {
            unBindDialog.dismiss();
            unBindDialog = null;
        }
    }

    public void deleteDeviceSuccess() {
        ToastUtils.showToast(this, getResources().getString(R.string.deleteDeviceSuccess));
        // The delete action goes out on the default EventBus before back() leaves this screen, so
        // subscribers hear about the removal while the activity still exists.
        EventBus.getDefault().post(Action.ACTION_DELETE_DEVICE_SUCCESS);
        back();
    }

    public void remoteShutDownSuccess() {
        ToastUtils.showToast(this,getResources().getString(R.string.sendremoteshutdownsuccess));
    }

    public void showData(ElectricQuantityInfo info) {
        // Each field is updated only when its value is present; missing values leave the earlier
        // text in place.
        if (!TextUtils.isEmpty(info.getElectricQuantity())){
            tvEq.setText(info.getElectricQuantity());
        }
        String activationTime= CalendarUtil.webRetTimeToStandTime(info.getDatetime());
        if (!TextUtils.isEmpty(activationTime)){
            tvActivationTime.setText(activationTime);

        }
        // Expiry is filled in only when the standardized activation time splits on one space into
        // a date and a time. The date goes through getExpireDate with 2 and the time is added back
        // unchanged, so "D 08:15" shows as getExpireDate(D, 2) + " 08:15". An empty activation
        // splits into one part and leaves the expiry text as it was.
        String[] activationTimes=activationTime.split(" ");
        if (activationTimes.length==2){
            String activation= CalendarUtil.getExpireDate(activationTimes[0],2);
            activation=activation+" "+activationTimes[1];
            tvExpireTime.setText(activation);
        }
        if (!TextUtils.isEmpty(info.getUpdateTime())){
            // The update time is shown after the "updateat" label, in the same standardized form
            // as the activation time.
            tvTime.setText(getResources().getString(R.string.updateat)+ CalendarUtil.webRetTimeToStandTime(info.getUpdateTime()));
        }
        if (!TextUtils.isEmpty(info.getDeviceId())) {
            tvDevImei.setText(info.getDeviceId());
        }
        Modenum=info.getState();
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both codes must equal RESULT_RELATION_DATA; any other request or result is ignored.
        if (requestCode== BundleConstant.RESULT_RELATION_DATA&&resultCode==BundleConstant.RESULT_RELATION_DATA){
            if (data==null){
                return;
            }
            String relation=data.getStringExtra("bundle_relation_name");
            // A missing extra gives null, which TextView shows as empty text.
            tvRelation.setText(relation);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps an open unbind dialog from staying attached to the
        // window of a destroyed activity.
        releaseDialog();
    }
}
