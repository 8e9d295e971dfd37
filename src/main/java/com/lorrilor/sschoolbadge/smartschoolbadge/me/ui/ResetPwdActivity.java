/*
 * Lets a logged-in user change their password. One watcher on all three fields enables the
 * complete button only while each field holds at least four characters. The click handler checks
 * the fields in order: all filled, the old password matching the stored "pwd" value, and the new
 * and confirm entries equal. Only then does it call the presenter. showResetResult then logs the
 * user out, clears the devices, sends the logout action and leaves the screen.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.cache.SharePerferenceHelper;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.listener.AfterTextWatcher;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.ResetPwdPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.PasswordUtil;

public class ResetPwdActivity extends BKMVPActivity<ResetPwdPresenter> {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_complete)
    TextView tvComplete;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);

    }

    @Override
    public ResetPwdPresenter initPresenter(Context context) {
        return new ResetPwdPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("重置密码");
        etOldPwd.addTextChangedListener(textWatcher);
        etNewPwd.addTextChangedListener(textWatcher);
        etConfirmPwd.addTextChangedListener(textWatcher);
    }

    /**
     * The one watcher is shared by all three fields, so an edit in any field checks all of them
     * again; for example, "abc" in any field keeps the button disabled.
     */
    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(getViewText(etOldPwd)) && getViewText(etOldPwd).length() >= 4 && !TextUtils.isEmpty(getViewText(etNewPwd)) && getViewText(etNewPwd).length() >= 4 && !TextUtils.isEmpty(getViewText(etConfirmPwd)) && getViewText(etConfirmPwd).length() >= 4) {
                tvComplete.setEnabled(true);
            } else {
                tvComplete.setEnabled(false);
            }
        }
    };

    /**
     * Shows the message and closes any progress dialog, so an error does not leave the loading
     * dialog open.
     */
    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showCustomLoading("正在加载");
    }

    public void showResetResult() { //重置密码成功
        dismissProgressDialog();
        toastMsg("修改成功");
        // Runs the logout steps in the same order as SettingActivity's confirm handler: end the
        // user session, clear the devices, send ACTION_LOGOUT, then go back.
        UserHelper.instance().loginOut();
        DeviceHelper.instance().clearDevices();
        send(Action.ACTION_LOGOUT);
        back();
    }


    @OnClick({R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // Only the first empty field is reported, checked in the order old, new, confirm.
                if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
                    ToastUtils.showToast(this, "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText().toString())) {
                    ToastUtils.showToast(this, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPwd.getText().toString())) {
                    ToastUtils.showToast(this, "请再次输入新密码");
                    return;
                }
                // If no "pwd" has been stored, an empty string is passed to PasswordUtil.matches.
                String oldPwd = SharePerferenceHelper.createSharePerference("childs").getString("pwd", "");
                if (!PasswordUtil.matches(etOldPwd.getText().toString(), oldPwd)) { //判断用户输入旧密码的正确性
                    ToastUtils.showToast(this, "旧密码输入不对");
                    return;
                }
                if (!TextUtils.equals(etNewPwd.getText().toString(), etConfirmPwd.getText().toString())) { //判断2次密码是否一致
                    ToastUtils.showToast(this, "两次输入密码不一致");
                    return;
                }
                // The user id is turned into a string by concatenation. The confirm field is sent
                // as the new password, and the check above guarantees it equals the new field.
                getPresenter().resetPwd(UserHelper.instance().getUser().getId() + "", etOldPwd.getText().toString(), etConfirmPwd.getText().toString());
                break;
        }
    }
}
