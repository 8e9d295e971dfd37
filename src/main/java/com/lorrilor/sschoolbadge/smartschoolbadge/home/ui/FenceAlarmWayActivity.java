/*
 * Collects the settings for one electronic fence: a name, an optional category, whether to alarm
 * on entering or leaving, and an hour-minute window for that direction. On confirm it posts these
 * to EventBus as an ElectronicFenceEvent and closes. Coordinates and distance arrive as string
 * extras and are copied into the event unchanged. The "type" extra picks the title. The
 * "childType" extra can lock the name field, and on save it is turned into the category code
 * carried by the event.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.event.ElectronicFenceEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.FenceAlarmWayPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CustomDatePicker;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FenceAlarmWayActivity extends BKMVPActivity<FenceAlarmWayPresenter> implements View.OnClickListener {
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.iv_in_alarm_select)
    ImageView ivInAlarmSelect;
    @BindView(R.id.iv_out_alarm_select)
    ImageView ivOutAlarmSelect;
    @BindView(R.id.tv_start_in)
    TextView tvStartIn;
    @BindView(R.id.tv_end_in)
    TextView tvEndIn;
    @BindView(R.id.tv_start_out)
    TextView tvStartOut;
    @BindView(R.id.tv_end_out)
    TextView tvEndOut;
    @BindView(R.id.btn_makesure)
    Button btnMakesure;
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_fence_name)
    EditText etFenceName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_typename)
    LinearLayout llTypename;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_in_alarm)
    LinearLayout llInAlarm;
    @BindView(R.id.ll_out_alarm)
    LinearLayout llOutAlarm;
    @BindView(R.id.ll_in_time)
    LinearLayout llInTime;
    @BindView(R.id.ll_out_time)
    LinearLayout llOutTime;
    @BindView(R.id.tv_in_alarm)
    TextView tvInAlarm;
    @BindView(R.id.tv_out_alarm)
    TextView tvOutAlarm;
    @BindView(R.id.tv_alarm_way)
    TextView tvAlarmWay;
    @BindView(R.id.v_name_bottom)
    View vNameBottom;
    @BindView(R.id.v_in_alarm_bottom)
    View vInAlarmBottom;


    /**
     * These four pickers are meant to be reused for the in and out start and end times.
     * initDatePicker receives them as plain parameters.
     */
    private CustomDatePicker customDatePickerStartIn;
    private CustomDatePicker customDatePickerEndIn;

    private CustomDatePicker customDatePickerStartOut;
    private CustomDatePicker customDatePickerEndOut;
    /**
     * mType is the screen's fence kind. mChildType starts as the "childType" extra and may be
     * replaced by a category code when saving.
     */
    private String mType;
    private String mChildType;
    private String mLat;
    private String mLon;
    private String mDistance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fencealarmway);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        registerEventBus();
        mType = getIntent().getStringExtra("type");
        mChildType = getIntent().getStringExtra("childType");
        mLat = getIntent().getStringExtra("latitude");
        mLon = getIntent().getStringExtra("longitude");
        mDistance = getIntent().getStringExtra("distance");

        // A missing current device only shows a toast. The screen stays open and the child name is
        // left unset.
        MdlGetDevice currentDevice = DeviceHelper.instance().getCurrentDev();
        if (currentDevice != null) {
            if (currentDevice.getStudentName() != null) {
                tvChildName.setText(currentDevice.getStudentName());
            }
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
        }
        if (TextUtils.equals(mType, "myElectronicFence")) {
            mTitleBar.setTitleText("我的围栏");
            // Child types "1" and "2" hide the category row and lock the name field, so the saved
            // name is fixed. "1" gives the school name and "2" the home name, and the second
            // setText overrides the first.
            if (TextUtils.equals(mChildType, "1") || TextUtils.equals(mChildType, "2")) {

                tvType.setVisibility(View.GONE);
                llTypename.setVisibility(View.GONE);
                etFenceName.setText("学校");
                etFenceName.setTextColor(getResources().getColor(R.color.textColor_level2));
                etFenceName.setEnabled(false);
                if (TextUtils.equals(mChildType, "1")) {
                    etFenceName.setText("学校");
                } else if (TextUtils.equals(mChildType, "2")) {
                    etFenceName.setText("家");
                }
            }


        } else {
            mTitleBar.setTitleText("公共围栏");
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public FenceAlarmWayPresenter initPresenter(Context context) {
        return new FenceAlarmWayPresenter(context);
    }


    @OnClick({R.id.ll_typename, R.id.btn_makesure, R.id.ll_in_alarm, R.id.ll_out_alarm, R.id.tv_start_in, R.id.tv_start_out, R.id.tv_end_in, R.id.tv_end_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_in:
                initDatePicker(customDatePickerStartIn, tvStartIn);

                break;
            case R.id.tv_end_in:
                initDatePicker(customDatePickerEndIn, tvEndIn);

                break;
            case R.id.tv_start_out:
                initDatePicker(customDatePickerStartOut, tvStartOut);

                break;
            case R.id.tv_end_out:
                initDatePicker(customDatePickerEndOut, tvEndOut);

                break;
            case R.id.btn_makesure:
                // The fence name is required. An empty field shows a toast and leaves the screen
                // open without posting anything.
                String name = etFenceName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入围栏名称");
                    return;
                }
                // The save is refused while the shown type row has no type chosen.
                String fenceType = tvTypeName.getText().toString();
                if (llTypename.getVisibility() == View.VISIBLE && TextUtils.isEmpty(fenceType)) {
                    ToastUtils.showToast(this, "请选择类型");
                    return;
                }
                // The direction is read from which check mark is visible, with "in" tested first.
                // If neither is visible, it stays empty.
                String inorout = "";
                if (ivInAlarmSelect.getVisibility() == View.VISIBLE) {
                    inorout = "1";
                } else if (ivOutAlarmSelect.getVisibility() == View.VISIBLE) {
                    inorout = "2";
                }
                // Maps the chosen category to a code: for example, with childType
                // "publicElectronicFence" and the picked type "研学", the event carries "4".
                // "myElectronicFence" always becomes "3", and any other value, such as "1" or "2",
                // is sent as it came in.
                if (TextUtils.equals(mChildType, "publicElectronicFence")) {//公共围栏
                    if (TextUtils.equals(fenceType, "兴趣班")) {
                        mChildType = "3";
                    } else if (TextUtils.equals(fenceType, "研学")) {
                        mChildType = "4";
                    } else if (TextUtils.equals(fenceType, "托管")) {
                        mChildType = "5";
                    }
                } else if (TextUtils.equals(mChildType, "myElectronicFence")) {//我的电子围栏
                    mChildType = "3";
                }

                ElectronicFenceEvent electronicFenceEvent = new ElectronicFenceEvent();
                electronicFenceEvent.setChildType(mChildType);
                electronicFenceEvent.setDistance(mDistance);
                electronicFenceEvent.setLat(mLat);
                electronicFenceEvent.setLon(mLon);
                electronicFenceEvent.setType(mType);
                electronicFenceEvent.setInorout(inorout);
                electronicFenceEvent.setName(name);
                // Only the time pair for the chosen direction goes into the event. With an empty
                // direction, no start or end time is set.
                if (TextUtils.equals(inorout, "2")) {//离开
                    electronicFenceEvent.setStartTime(tvStartOut.getText().toString());
                    electronicFenceEvent.setEndTime(tvEndOut.getText().toString());
                } else if (TextUtils.equals(inorout, "1")) {//进入
                    electronicFenceEvent.setStartTime(tvStartIn.getText().toString());
                    electronicFenceEvent.setEndTime(tvEndIn.getText().toString());
                }
                // The event is posted before finish(), so whoever registered for
                // ElectronicFenceEvent receives the settings after this screen closes.
                EventBus.getDefault().post(electronicFenceEvent);

                finish();
                break;
            case R.id.ll_in_alarm:
                // The two check marks are exclusive: showing one makes the other INVISIBLE, which
                // keeps its space in the layout.
                if (ivInAlarmSelect.getVisibility() != View.VISIBLE) {
                    ivInAlarmSelect.setVisibility(View.VISIBLE);
                    ivOutAlarmSelect.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_out_alarm:
                if (ivOutAlarmSelect.getVisibility() != View.VISIBLE) {
                    ivOutAlarmSelect.setVisibility(View.VISIBLE);
                    ivInAlarmSelect.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_typename:
                // Only these three labels can be picked. Save relies on the same exact strings to
                // choose codes 3 to 5, so changing a label here also changes what save matches.
                List<String> list = new ArrayList();
                list.add("兴趣班");
                list.add("研学");
                list.add("托管");
                WheelPickerDialog wheelDialog = new WheelPickerDialog(this);
                wheelDialog.setResultCallback(new WheelPickerDialog.ResultCallback() {
                    @Override
                    public void result(String result) {
                        tvTypeName.setText(result);
                    }
                });
                wheelDialog.setBigByScreen(1, 0);
                wheelDialog.setGravity(Gravity.BOTTOM);
                wheelDialog.show();
                // The options and the initial selection at index 0 are passed only after the
                // dialog has been shown. The picked text goes into tvTypeName through the callback
                // above.
                wheelDialog.setData(list, 0);
                break;
        }
    }

    /**
     * Assigning the new picker only changes this local parameter, so the field passed in stays
     * null and a fresh picker is built on every tap.
     */
    private void initDatePicker(CustomDatePicker customDatePicker, TextView textView) {
        if (customDatePicker == null) {
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    // Keeps the part after the space: for example, "2010-01-01 08:30" becomes
                    // "08:30", which the label then shows.
                    textView.setText(time.split(" ")[1]);

                }
            }, "2010-01-01 01:00", "2010-01-01 23:59");
            customDatePicker.showSpecificTime(true); // 显示时和分
            customDatePicker.setIsLoop(false); // 不允许循环滚动
        }
        // Adds the same fixed date in front of the label's current time so the picker opens at the
        // value already shown.
        customDatePicker.show("2010-01-01 " + textView.getText().toString()); // 时间初始化
    }
}
