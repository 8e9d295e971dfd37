/*
 * Screen for recovering a password by phone: the user enters a number, requests an SMS code, then
 * types the code and a new password twice. Text watchers enable the code and submit buttons only
 * while the inputs look complete, and clicks go to ForgetPwdPresenter, which calls back into
 * toastMsg, showLoadingDialog, showCodeSuccessResult and showRegisterResult. The code button's
 * label doubles as its state: it reads 获取验证码 when idle and 剩余N秒 during the 60-second countdown.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.utils.StatusBarUtil;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.listener.AfterTextWatcher;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter.ForgetPwdPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CountDownView;

/**
 * 找回密码页面
 */
public class ForgetPwdActivity extends BKMVPActivity<ForgetPwdPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cdv_valid_code)
    CountDownView cdvValidCode;
    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    private final int COUNT_DOWN_SECOUND = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // The placeholder view at the top is sized to the status bar height so the content starts
        // below the bar.
        vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);//设置状态栏的高度
    }

    @Override
    public ForgetPwdPresenter initPresenter(Context context) {
        return new ForgetPwdPresenter(this);
    }


    @Override
    protected void initView() {
        super.initView();
        hiddenTitleBar();
        // The phone field gets its own watcher because it also decides whether the code button can
        // be pressed.
        etPhone.addTextChangedListener(phoneTextWatcher);
        etValidCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etPasswordAgain.addTextChangedListener(textWatcher);

    }

    /**
     * An invalid phone disables only the code button and leaves the submit button as it was; a
     * valid phone enables the code button and then applies the same completeness test as
     * textWatcher.
     */
    private AfterTextWatcher phoneTextWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isPhone(s.toString())) {
                cdvValidCode.setViewEnabled(false);
            } else {
                cdvValidCode.setViewEnabled(true);
                if (TextUtils.isEmpty(getViewText(etValidCode)) || TextUtils.isEmpty(getViewText(etPassword)) || getViewText(etPassword).length() < 4 ||
                        TextUtils.isEmpty(getViewText(etPhone)) || TextUtils.isEmpty(getViewText(etPasswordAgain)) || getViewText(etPasswordAgain).length() < 4) {
                    tvRegister.setEnabled(false);
                } else {
                    tvRegister.setEnabled(true);
                }
            }
        }
    };
    /**
     * Submit is enabled only when phone and code are non-empty and both password fields hold at
     * least 4 characters, so a 3-character password keeps it disabled; whether the two passwords
     * match is checked on click instead.
     */
    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(getViewText(etPhone)) || TextUtils.isEmpty(getViewText(etValidCode)) ||
                    TextUtils.isEmpty(getViewText(etPassword)) || getViewText(etPassword).length() < 4 || TextUtils.isEmpty(getViewText(etPasswordAgain)) || getViewText(etPasswordAgain).length() < 4) {
                tvRegister.setEnabled(false);
            } else {
                tvRegister.setEnabled(true);
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.cdv_valid_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.cdv_valid_code:
                // Taps during a countdown are ignored by comparing the label with the idle text,
                // so this string and the one in onCountComplate must change together.
                String countDownText = cdvValidCode.getText().toString();
                if (!TextUtils.equals(countDownText, "获取验证码")) {
                    return;
                }
                String phone = getViewText(etPhone);
                // The activity checks with isPhone and the presenter then checks isMobileNum, so a
                // number must pass both before a code is requested.
                if (!StringUtils.isPhone(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                getPresenter().getSmsCode(phone);
                break;
            case R.id.tv_register:

                /*检验两次密码是否一致*/
                if(!TextUtils.equals(etPassword.getText().toString(),etPasswordAgain.getText().toString())){
                    ToastUtils.showToast(this,"两次输入密码不一致");
                    return ;
                }
                // The presenter validates the phone format and opens the loading dialog before
                // sending.
                getPresenter().resetPwd(getViewText(etPassword),getViewText(etPhone),getViewText(etValidCode));
                break;
        }
    }

    public void startCountDown() {
        // Only showCodeSuccessResult calls this, so the label stays idle when a code request
        // fails.
        cdvValidCode.startCountDown(COUNT_DOWN_SECOUND, mCallback);


    }


    CountDownView.CountDownCallBack mCallback = new CountDownView.CountDownCallBack() {
        @Override
        public void onCountDown(int second) {
            cdvValidCode.setText(String.format("剩余%s秒", String.valueOf(second)));
        }

        @Override
        public void onCountComplate() {
            // The button is re-enabled only if the field still holds a valid number; the label is
            // reset either way, so taps are accepted again.
            if (StringUtils.isPhone(getViewText(etPhone))) {
                cdvValidCode.setViewEnabled(true);
            }
            cdvValidCode.setText("获取验证码");
        }
    };

    /**
     * The presenter uses this for both validation messages and server errors, so any message also
     * closes a loading dialog that resetPwd opened.
     */
    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showCustomLoading("正在加载");
    }

    public void showRegisterResult() {
        dismissProgressDialog(); //取消加载进度条
        toastMsg("修改成功，请登录!");
        // Finishes this page; the login page that opened it is still below.
        back();
    }

    public void showCodeSuccessResult() {
        startCountDown();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown view is released together with the page.
        cdvValidCode.release();
    }

}
