/*
 * Lets the user type or scan a device id, then moves on to RelationActivity with an MdlAddDevice
 * describing the binding. The Next button is enabled only while the id field holds text. Pressing
 * it passes the id to AddDevicePresenter.deviceIdAdded. The two public methods reponseData and
 * deviceNoAdded complete the flow: both fill the shared mdlDevice and open RelationActivity with a
 * deviceAdded flag. A scan result is written into the field, and the ACTION_ADD_DEVICE_SUCCESS
 * event closes this screen.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.common.event.EventAction;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.BundleConstant;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.listener.AfterTextWatcher;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.AddDevicePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;

public class AddDeviceActivity extends BKMVPActivity<AddDevicePresenter> {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_device_id)
    EditText etDeviceId;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Created in initData with the current user's id. reponseData or deviceNoAdded completes it
     * before it is serialized into the bundle for RelationActivity.
     */
    private MdlAddDevice mdlDevice;
    /**
     * Holds the id taken from the field when Next was pressed. The later callbacks use this
     * checked id rather than whatever the field holds by then.
     */
    private String mDeviceId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
    }

    @Override
    public AddDevicePresenter initPresenter(Context context) {
        return new AddDevicePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("添加设备");
        registerEventBus();
    }

    @Override
    protected void initData() {
        super.initData();
        mdlDevice = new MdlAddDevice();
        // Stores the user id as a string. getUser() is dereferenced directly, so a logged-in user
        // is required here.
        mdlDevice.setUserId("" + UserHelper.instance().getUser().getId());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Keeps Next disabled while the field is empty. Text set from a scan result also passes
        // through this watcher, so a scanned id enables Next as well.
        etDeviceId.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
            }
        });

    }

    @OnClick({R.id.iv_scan, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                //打开扫码界面
                openActivityForResult(ScanDeviceActivity.class, BundleConstant.RESULT_SCAN_REQUEST);
                break;
            case R.id.tv_next:
                //下一步
                onNext();
                break;
        }
    }

    private void onNext() {
        //验证设备编号
        mDeviceId = getViewText(etDeviceId);
        // An empty id never reaches the presenter; the user gets a toast instead.
        if (TextUtils.isEmpty(mDeviceId)) {
            ToastUtils.showToast(this, "请扫描或输入设备编号");
            return;
        }
        getPresenter().deviceIdAdded(mDeviceId);

    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // Compares by reference with ==, so only that exact Action object closes this screen.
        if (event == Action.ACTION_ADD_DEVICE_SUCCESS) {
            back();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the scan request is handled, and resultCode is not checked. Any returned intent
        // carrying a non-empty id fills the field.
        switch (requestCode) {
            case BundleConstant.RESULT_SCAN_REQUEST:
                if (data == null) {
                    return;
                }
                String devId = data.getStringExtra(BundleConstant.BUNDLE_KEY_DATA);
                if (!TextUtils.isEmpty(devId)) {
                    etDeviceId.setText(devId);
                    // Moves the cursor to the end of the inserted id, for example to position 12
                    // for a 12-character id.
                    etDeviceId.setSelection(devId.length());
                }
                break;
        }
    }

    public void reponseData(DeviceAddedInfo deviceAddedInfo) {//设备被添加了，跳转相关信息

        // Sets the checked id whether or not a profile came back.
        mdlDevice.setDid(mDeviceId);
        // A null info means no profile was returned: no profile fields are copied and deviceAdded
        // is false. Otherwise the nickname is seeded with the student name, and the school id and
        // age are turned into strings by concatenating them with an empty string.
        if (deviceAddedInfo != null) {
            mdlDevice.setStudentName(deviceAddedInfo.getStudentName());
            mdlDevice.setNickName(deviceAddedInfo.getStudentName());
            mdlDevice.setIdNumber(deviceAddedInfo.getIdNumber());
            mdlDevice.setSchoolId("" + deviceAddedInfo.getSchoolId());
            mdlDevice.setPhone(deviceAddedInfo.getPhone());
            mdlDevice.setHeight(deviceAddedInfo.getHeight());
            mdlDevice.setStudentSex(deviceAddedInfo.getStudentSex());
            mdlDevice.setStudentAge("" + deviceAddedInfo.getStudentAge());
            mdlDevice.setStudentAddress(deviceAddedInfo.getStudentAddress());
            mdlDevice.setWeight(deviceAddedInfo.getWeight());
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleConstant.BUNDLE_KEY_DATA, mdlDevice);
        if (deviceAddedInfo == null) {
            bundle.putBoolean("deviceAdded", false);
        } else {
            bundle.putBoolean("deviceAdded", true);
        }
        openActivity(RelationActivity.class, bundle);
    }

    /**
     * Always sends deviceAdded false, with only the user id and the device id filled in.
     */
    public void deviceNoAdded() {//设备未被添加，跳转录入信息
        initData(); // a fresh model, without the profile of a bound device looked up before
        mdlDevice.setDid(mDeviceId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleConstant.BUNDLE_KEY_DATA, mdlDevice);
        bundle.putBoolean("deviceAdded", false);
        openActivity(RelationActivity.class, bundle);

    }
}
