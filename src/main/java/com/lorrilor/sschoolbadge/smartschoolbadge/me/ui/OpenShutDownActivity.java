/*
 * Lets the user set a device's scheduled power-on and power-off times, and switch each schedule on
 * or off. The two switch states live in the "childs" shared preferences under "open_alarm" and
 * "shutdown_alarm", and a tap on a switch image writes them at once. The times are picked with a
 * CustomDatePicker and only the "HH:mm" tail of the result is put into the two text views. The
 * title bar's right text sends the device id, both times and both switch flags to the presenter.
 * It then saves the shown times under "ShowDownJi" and "OpenDownJi", which initView reads back
 * next time.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.cache.SharePerferenceHelper;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.OpenShutDownPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TimeUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CustomDatePicker;

public class OpenShutDownActivity extends BKMVPActivity<OpenShutDownPresenter> implements BaseTitleBar.TitleBarOnClickListener {
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_shutdown_open)
    LinearLayout llShutdownOpen;

    /**
     * Stays null in the shown code; initDatePicker receives it by value, so its assignment there
     * does not reach this field and each tap builds a new picker.
     */
    CustomDatePicker closeDatePicker;

    CustomDatePicker openDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openshutdownset);
        // Binding needs the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText(R.string.openshutdownset);

        mTitleBar.setRightText(R.string.sure);//显示标题右侧文字

        mTitleBar.setRightTextVisibility(View.VISIBLE);
        mTitleBar.setClickListener(this);

        SharePerferenceHelper sharePerferenceHelper = SharePerferenceHelper
                .createSharePerference("childs");

        // A missing key reads as false, so both switches start in the off image on first use.
        boolean openalarm = sharePerferenceHelper.getBoolean("open_alarm", false);
        ivOpen.setImageResource(openalarm ? R.drawable.switch1_on : R.drawable.switch1_off);

        boolean shutdownalarm = sharePerferenceHelper.getBoolean("shutdown_alarm", false);
        ivClose.setImageResource(shutdownalarm ? R.drawable.switch1_on : R.drawable.switch1_off);

        // Until a time has been saved, the open time shows "00:00" and the close time "12:00".
        tvOpenTime.setText(sharePerferenceHelper.getString("OpenDownJi", "00:00"));
        tvCloseTime.setText(sharePerferenceHelper.getString("ShowDownJi", "12:00"));
    }


    @Override
    public OpenShutDownPresenter initPresenter(Context context) {
        return new OpenShutDownPresenter(context);
    }

    public void OpenShutDownSetSuccess() {
        ToastUtils.showToast(this, getResources().getString(R.string.openshutdownsetsuccess));
        finish();
    }

    /**
     * The message argument is not shown; the toast is always the fixed failure string resource.
     */
    public void showMsg(String message) {
        ToastUtils.showToast(this, getResources().getString(R.string.openshutdownsetfail));
    }

    @Override
    public void onLeftIconClick(View view) {
        finish();
    }

    @Override
    public void onLeftTextClick(View view) {

    }

    @Override
    public void onRightIconClick(View view) {

    }

    @Override
    public void onRightTextClick(View view) {//调用接口
        // With no current device, or a device without a did, the tap does nothing: no request is
        // sent and no time is saved.
        if (DeviceHelper.instance().getCurrentDev() == null) {
            return;
        }
        if (DeviceHelper.instance().getCurrentDev().getDid() == null) {
            return;
        }
        SharePerferenceHelper sharePerferenceHelper = SharePerferenceHelper
                .createSharePerference("childs");
        boolean openalarm = sharePerferenceHelper.getBoolean("open_alarm", false);
        boolean shutdownalarm = sharePerferenceHelper.getBoolean("shutdown_alarm", false);
        // The close time goes with the shutdown flag and the open time with the open flag; each
        // flag is sent as 1 when on and 2 when off.
        getPresenter().openShutDownSet(DeviceHelper.instance().getCurrentDev().getDid(), tvCloseTime.getText().toString() //ShowDown关机
                , shutdownalarm ? 1 : 2, tvOpenTime.getText().toString() //OpenDown 开机
                , openalarm ? 1 : 2);

        // The times are stored right after the presenter call, without waiting for any result
        // shown here.
        sharePerferenceHelper.putString("ShowDownJi", tvCloseTime.getText().toString());
        sharePerferenceHelper.putString("OpenDownJi", tvOpenTime.getText().toString());
    }

    @Override
    public void onTimeSelectClick(View view) {

    }

    @OnClick({R.id.iv_open, R.id.iv_close, R.id.tv_open_time, R.id.tv_close_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // Each switch reads its stored state, writes the opposite value and sets the
                // matching image, so the view and the preference stay in step.
                SharePerferenceHelper sharePerferenceHelper = SharePerferenceHelper
                        .createSharePerference("childs");
                boolean openalarm = sharePerferenceHelper.getBoolean("open_alarm", false);
                if (openalarm) {
                    ivOpen.setImageResource(R.drawable.switch1_off);
                    sharePerferenceHelper.putBoolean("open_alarm", false);

                } else {
                    ivOpen.setImageResource(R.drawable.switch1_on);
                    sharePerferenceHelper.putBoolean("open_alarm", true);
                }
                break;
            case R.id.iv_close:
                SharePerferenceHelper sharePerferenceHelper1 = SharePerferenceHelper
                        .createSharePerference("childs");
                boolean shutdownalarm = sharePerferenceHelper1.getBoolean("shutdown_alarm", false);
                if (shutdownalarm) {
                    ivClose.setImageResource(R.drawable.switch1_off);
                    sharePerferenceHelper1.putBoolean("shutdown_alarm", false);
                } else {
                    ivClose.setImageResource(R.drawable.switch1_on);
                    sharePerferenceHelper1.putBoolean("shutdown_alarm", true);
                }
                break;
            case R.id.tv_open_time:
                // The picker writes the chosen time back into the same text view it was opened
                // from.
                initDatePicker(openDatePicker, tvOpenTime);
                break;
            case R.id.tv_close_time:
                initDatePicker(closeDatePicker, tvCloseTime);
                break;
        }
    }

    private void initDatePicker(CustomDatePicker customDatePicker, TextView textView) {
        String lastTime = "";
        // The picker is given a full "yyyy-MM-dd HH:mm" string by putting a fixed date in front;
        // for example "07:30" becomes "2013-01-01 07:30". An empty view falls back to
        // TimeUtils.NowTime().
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            lastTime = "2013-01-01 " + textView.getText().toString();
        } else {
            lastTime = TimeUtils.NowTime();
        }
        if (customDatePicker == null) {
            // The picker's range runs from "2010-01-01 01:00" to "2045-01-01 01:00", and the fixed
            // 2013 date lies inside it.
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    // Keeps the last five characters, e.g. "2013-01-01 07:30" gives "07:30"; this
                    // needs a result of at least five characters.
                    String timeAct = time.substring(time.length() - 5, time.length());
                    textView.setText(timeAct);
                }
            }, "2010-01-01 01:00", "2045-01-01 01:00", false, true, false); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行

            customDatePicker.showSpecificTime(true);

            customDatePicker.setIsLoop(false); // 不允许循环滚动
        }
        // Opens the picker with lastTime preselected.
        customDatePicker.show(lastTime);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * Shows a loading dialog labelled "正在提交"; dismissDialog closes it through
     * dismissProgressDialog.
     */
    public void showAddLoading() {
        showCustomLoading("正在提交");
    }
}
