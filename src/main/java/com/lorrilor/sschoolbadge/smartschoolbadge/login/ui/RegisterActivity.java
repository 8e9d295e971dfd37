/*
 * Runs the registration form: phone, SMS code, name, password and an agreement checkbox. Register
 * is enabled only when the name is not empty, the password has at least 4 characters, the phone is
 * not empty and the box is checked. This check is repeated in the name/password watcher, in the
 * phone watcher when the phone is valid, and on checkbox clicks. The code button follows phone
 * validity, and tapping it asks the presenter for an SMS code. showCodeSuccessResult starts a
 * 60-second countdown, and the button's label tells the click handler whether a countdown is still
 * running.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.common.utils.StatusBarUtil;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.listener.AfterTextWatcher;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter.RegisterPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CountDownView;

public class RegisterActivity extends BKMVPActivity<RegisterPresenter> {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.cdv_valid_code)
    CountDownView cdvValidCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.yc_xy)
    CheckBox ycXy;
    @BindView(R.id.user_xy)
    TextView userXy;

    @BindView(R.id.v_status_bar)
    View vStatusBar;
    /**
     * Length of the verification-code countdown, in seconds.
     */
    private final int COUNT_DOWN_SECOUND = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        //修改状态栏颜色
        StatusBarUtil.StatusBarLightMode(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
    }

    @Override
    public RegisterPresenter initPresenter(Context context) {
        return new RegisterPresenter(context);
    }

    @Override
    protected void initView() {
        /**
         * 隐藏标题栏
         */
        hiddenTitleBar();
    }

    @Override
    protected void initListener() {
        super.initListener();
        etName.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        // The phone has its own watcher because it also switches the code button on and off.
        etPhone.addTextChangedListener(phoneTextWatcher);

    }

    public void startCountDown() {
        cdvValidCode.startCountDown(COUNT_DOWN_SECOUND, mCallback);
    }

    CountDownView.CountDownCallBack mCallback = new CountDownView.CountDownCallBack() {

        @Override
        public void onCountDown(int second) {
            // Each tick shows the remaining seconds, for example "剩余42秒".
            cdvValidCode.setText(String.format("剩余%s秒", String.valueOf(second)));
        }

        @Override
        public void onCountComplate() {
            // After the countdown the code button is re-enabled only if the phone is still valid.
            if (StringUtils.isPhone(getViewText(etPhone))) {
                cdvValidCode.setViewEnabled(true);
            }
            // Restoring this exact label is what lets the click handler accept the next code
            // request.
            cdvValidCode.setText("获取验证码");
        }
    };

    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showCustomLoading("正在注册");
    }

    /**
     * Order matters: toast, open the login screen, then finish this one.
     */
    public void showRegisterResult() {
        dismissProgressDialog();
        toastMsg("注册成功，请登录!");
        openActivity(LoginActivity.class);
        back();
    }

    public void showCodeSuccessResult() {
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cdvValidCode.release();
    }

    /**
     * 手机号监听
     */
    private AfterTextWatcher phoneTextWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only the valid-phone branch re-evaluates the register button; an invalid phone
            // changes just the code button.
            if (!StringUtils.isPhone(s.toString())) {
                cdvValidCode.setViewEnabled(false);
            } else {
                // This can re-enable the code view during a countdown, which is why the click
                // handler also checks the label.
                cdvValidCode.setViewEnabled(true);

                if (!TextUtils.isEmpty(getViewText(etName))
                        && !TextUtils.isEmpty(getViewText(etPassword)) && getViewText(etPassword).length() >= 4
                        && !TextUtils.isEmpty(getViewText(etPhone)) && ycXy.isChecked()) {
                    tvRegister.setEnabled(true);
                } else {
                    tvRegister.setEnabled(false);
                }

            }

        }
    };

    /**
     * 昵称和密码的监听
     */
    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Shared by name and password, so it reads every field and the checkbox. For example,
            // name "Li", password "1234", a phone and a checked box enable register; password
            // "123" disables it.
            if (!TextUtils.isEmpty(getViewText(etName))
                    && !TextUtils.isEmpty(getViewText(etPassword)) && getViewText(etPassword).length() >= 4
                    && !TextUtils.isEmpty(getViewText(etPhone)) && ycXy.isChecked()) {
                tvRegister.setEnabled(true);
            } else {
                tvRegister.setEnabled(false);
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_go_login, R.id.tv_register, R.id.cdv_valid_code, R.id.yc_xy, R.id.user_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yc_xy:
                // Checkbox clicks fire no text watcher, so the condition is recomputed here; by
                // the time this handler runs, isChecked already shows the new state.
                if (!TextUtils.isEmpty(getViewText(etName))
                        && !TextUtils.isEmpty(getViewText(etPassword)) && getViewText(etPassword).length() >= 4
                        && !TextUtils.isEmpty(getViewText(etPhone)) && ycXy.isChecked()) {
                    tvRegister.setEnabled(true);
                } else {
                    tvRegister.setEnabled(false);
                }
                break;
            case R.id.user_xy:
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_go_login:
                openActivity(LoginActivity.class);
                back();
                break;
            case R.id.tv_register:
                // Arguments go in the order name, password, phone, code.
                getPresenter().register(getViewText(etName),
                        getViewText(etPassword),
                        getViewText(etPhone),
                        getViewText(etValidCode));
                break;
            case R.id.cdv_valid_code:
                // Any label other than "获取验证码" means a countdown is running, so the tap is
                // ignored.
                if (!TextUtils.equals(cdvValidCode.getText().toString(), "获取验证码")) {
                    break;
                }
                String phoneNumber = getViewText(etPhone);
                // The phone is validated again because the code view may have been enabled while
                // the number was edited.
                if (!StringUtils.isPhone(phoneNumber)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    break;
                }
                getPresenter().getSmsCode(phoneNumber);
                break;
        }
    }

}
