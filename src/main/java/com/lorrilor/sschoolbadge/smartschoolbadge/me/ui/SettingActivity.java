/*
 * A settings menu that opens the account, privacy, agreement, feedback and about screens, and logs
 * out after a confirmation dialog. It creates no presenter. The logout dialog is built in
 * initView, and its confirm handler ends the session, clears the devices, sends ACTION_LOGOUT and
 * goes back. onDestroy closes the dialog if it is still showing.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.ActivityUtils;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.PrivacyActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.UserAgreementActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.BaseDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.ExitMenuDialog;

/**
 * 设置
 */
public class SettingActivity extends BKMVPActivity {


    /**
     * Created in initView and shown by the logout row; releaseDialog clears it when the screen is
     * destroyed.
     */
    private ExitMenuDialog logoutDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("设置");
        logoutDialog = new ExitMenuDialog(this);
        logoutDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                // Only the confirm choice acts; any other choice does nothing here.
                if (whichOne == ExitMenuDialog.WHICH_CONFIRM) {
                    UserHelper.instance().loginOut();
                    DeviceHelper.instance().clearDevices();
                    send(Action.ACTION_LOGOUT);
                    back();
                }
            }
        });
    }

    @OnClick({R.id.v_reset_pwd, R.id.v_userinfo, R.id.ll_logout, R.id.v_check_ys
            , R.id.v_user_xy, R.id.v_feedback, R.id.v_check_update, R.id.v_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_userinfo: {
                openActivity(UserInfoActivity.class);
            }
            break;
            case R.id.v_reset_pwd:
                openActivity(ResetPwdActivity.class);
                break;
            case R.id.ll_logout:
                logoutDialog.show();
                break;
            case R.id.v_check_ys:
                Bundle bundle = new Bundle();
                // PrivacyActivity receives "typeys" set to 1 in its bundle.
                bundle.putInt("typeys", 1);
                openActivity(PrivacyActivity.class, bundle);
                break;
            case R.id.v_user_xy:
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.v_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.v_check_update:
                // The update row only shows the thismodulenotopened string resource, using the
                // application context of the activity from ActivityUtils.getActivity().
                ToastUtils.showToast(ActivityUtils.getActivity().getApplicationContext(), getResources().getString(R.string.thismodulenotopened));

                break;
            case R.id.v_about_us:
                openActivity(AboutUsActivity.class);
                break;

        }
    }


    /**
     * The dialog is dismissed and the field nulled only while it is showing; a hidden dialog stays
     * referenced.
     */
    private void releaseDialog() {
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseDialog();
    }
}
