/*
 * Runs the login screen. It offers three remembered phone numbers as suggestions in the phone
 * field, and it enables the login button only when a phone is entered and the password has at
 * least 4 characters. Tapping login first saves the phone to the remembered list and then passes
 * phone and password to the presenter. The public methods toastMsg, showLoadingDialog and
 * showRegisterResult report progress, failure and success. On success, a hash of the password is
 * stored, the home screen opens, a login-success action is sent and this screen closes.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.common.cache.SharePerferenceHelper;
import com.valrerel.common.utils.StatusBarUtil;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.listener.AfterTextWatcher;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsLog;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter.LoginPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.tools.AndroidPermissionUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.MySharedPreferencesUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.PasswordUtil;

public class LoginActivity extends BKMVPActivity<LoginPresenter> {
    /**
     * Only used as the request code for the permission request in onCreate; results with this code
     * are just logged, whatever they are.
     */
    private static final int PERMISSIONS_DENIED = 0;
    /**
     * Used only as a request code: results that arrive with code 1 are handled as the camera
     * permission.
     */
    private static final int PERMISSIONS_GRANTED = 1; // 权限授权
    @BindView(R.id.et_phone)
    AutoCompleteTextView etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    /**
     * Always holds three entries, with index 0 the most recent, as loaded in onCreate; phones()
     * compares a new number against it and shifts it into preferences.
     */
    String[] phoneArr;
    /**
     * Results that arrive with request code 10 are handled as the storage permission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 10;

    @BindView(R.id.v_status_bar)
    View vStatusBar;
    private int PERMISSIONS_WINDOW = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //修改状态栏颜色
        StatusBarUtil.StatusBarLightMode(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);

        // Appending "" turns each stored value into a String; a null value would become the text
        // "null" and appear as a suggestion.
        phoneArr = new String[3];
        phoneArr[0] = MySharedPreferencesUtil.getPhone1(this) + "";
        phoneArr[1] = MySharedPreferencesUtil.getPhone2(this) + "";
        phoneArr[2] = MySharedPreferencesUtil.getPhone3(this) + "";
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout_dropdown, phoneArr);
        etPhone.setAdapter(adapter);
        // Suggestions appear only after two characters are typed; for example, typing "13" lists
        // the stored numbers that start with "13".
        etPhone.setThreshold(2);

        // The request goes out only when hasAndroidPermission reports false, and its results come
        // back under code 0.
        if (!AndroidPermissionUtils.hasAndroidPermission(LoginActivity.this))
            AndroidPermissionUtils.requestAndroidPermission(LoginActivity.this, PERMISSIONS_DENIED);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { //权限回调
        switch (requestCode) {
            case PERMISSIONS_DENIED:
                // Logs each result code next to its permission name; Android returns both arrays
                // with the same length.
                for (int i = 0; i <= permissions.length-1; i++) {
                    ToolsLog.LogE(TAG,grantResults[i] + "------" + permissions[i]+"---"+requestCode);
                }

                break;
            case PERMISSIONS_GRANTED: //相机权限
                // An empty result array, as when the request is cancelled, counts as denied; only
                // the first entry is checked.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(mContext, "请手动打开相机权限");
                }
                break;
            case REQUEST_EXTERNAL_STORAGE: //存储权限
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(mContext, "请手动打开读写手机存储权限");
                }
                break;
        }
    }
    @Override
    public LoginPresenter initPresenter(Context context) {
        return new LoginPresenter(context);
    }

    @Override
    protected void initView() {
        hiddenTitleBar();
        etPhone.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    /**
     * Keeps the most-recent-first list of three phones in preferences. A number already stored
     * changes nothing, not even its position. A new number drops slot 2: for example, stored
     * [A,B,C] and a login with D gives [D,A,B]. Only preferences are written, so the in-memory
     * phonearr shows the change after the next onCreate. phonearr needs at least three entries and
     * phone must not be null.
     */
    public static void phones(Context context, String[] phonearr, String phone) {

        boolean isNewPhone = true;
        if (phone.equals(phonearr[0]) || phone.equals(phonearr[1]) || phone.equals(phonearr[2])) {
            isNewPhone = false;
        }

        if (isNewPhone) {
            MySharedPreferencesUtil.setPhone3(phonearr[1], context);
            MySharedPreferencesUtil.setPhone2(phonearr[0], context);
            MySharedPreferencesUtil.setPhone1(phone, context);

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                etPassword.setSelection(getViewText(etPassword).length());
            }
        });
    }

    /**
     * Both fields share this watcher, so it re-reads both fields instead of using s. For example,
     * the password "abc" leaves login disabled and "abcd" enables it, provided the phone is not
     * empty.
     */
    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(getViewText(etPassword)) && getViewText(etPassword).length() >= 4 && !TextUtils.isEmpty(getViewText(etPhone))) {
                tvLogin.setEnabled(true);
            } else {
                tvLogin.setEnabled(false);
            }

        }
    };

    /**
     * Closing the progress dialog here ends the loading state when a message reports a failure.
     */
    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showCustomLoading("正在登录");
    }

    /**
     * Reads the password field at success time, so the field must still hold what was sent. The
     * dialog is dismissed before the home screen opens and the success action is sent, and back()
     * then closes this screen.
     */
    public void showRegisterResult() {
        SharePerferenceHelper helper = SharePerferenceHelper.createSharePerference("childs");
        helper.putString("pwd", PasswordUtil.hash(etPassword.getText().toString()));

        dismissProgressDialog();
        openActivity(HomeActivity.class);
        send(Action.ACTION_LOGIN_SUCCESS);
        back();
    }

    /**
     * Back and register replace this screen, while forgot-password opens on top of it, so
     * returning from there comes back to login.
     */
    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                openActivity(GuideActivity.class);
                back();
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                back();
                break;
            case R.id.tv_forget_pwd:
                openActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_login:
                // The phone is remembered before the request is sent, so it is kept even if the
                // login fails.
                phones(this, phoneArr, etPhone.getText().toString());
                getPresenter().login(getViewText(etPhone), getViewText(etPassword));
                break;
        }
    }

    //任意按键都返回引导页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including volume keys, so the default back handling
        // never runs.
        openActivity(GuideActivity.class);
        back();
        return true;
    }

}
