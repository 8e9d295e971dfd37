/*
 * Joins two independent events, the end of the login attempt and the end of the minimum splash
 * delay, through two flags; each event sets its flag and calls goNext, which navigates only once
 * both are set. Callers must call both autoLogin and waitSpalish, or no page is ever opened.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StringUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.SplashModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlUser;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.SplashActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

/**
 * Presenter for the splash page: logs in again with the saved account while the splash shows for
 * at least SPALISH_WAIT_TIME, then goes home for a login that worked, else to the guide.
 */
public class SplashPresenter extends PresenterImpl<SplashActivity, SplashModel> {

    public SplashPresenter(Context context) {
        super(context);
    }

    /**
     * Minimum splash time in milliseconds.
     */
    private final long SPALISH_WAIT_TIME = 500;
    private boolean isLoginEnd;
    private boolean isWaitEnd;
    private boolean isLogined;
    /**
     * Bound to the main looper so the delayed runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public SplashModel initModel() {
        return new SplashModel();
    }

    /**
     * 自动登录；没有保存的账号（或保存的手机号不合法，此时不会发出请求）时直接结束
     */
    public void autoLogin() {
        // Short-circuits: the stored phone is only checked when the model reports a saved login.
        if (!getModel().hasLogined() || !StringUtils.isPhone(SharedPreferencesManager.getString("phone"))) {
            loginEnd(false);
            return;
        }
        getModel().autoLogin(new BaseResponseListener<MdlUser>() {
            @Override
            public void onResponse(MdlUser data) {
                super.onResponse(data);
                loginEnd(true);
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                loginEnd(false);
            }
        });
    }

    public void waitSpalish() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isWaitEnd = true;
                goNext();
            }
        }, SPALISH_WAIT_TIME);
    }

    private void loginEnd(boolean logined) {
        isLogined = logined;
        isLoginEnd = true;
        goNext();
    }

    private void goNext() {
        // Example: login answers at 200 ms, so loginEnd returns here with isWaitEnd false; at 500
        // ms the runnable sets it and opens home. With no view attached the call just returns and
        // nothing retries it.
        if (!isLoginEnd || !isWaitEnd || getView() == null) {
            return;
        }
        if (isLogined) {
            getView().goHomeActivity();
        } else {
            getView().goGuideActivity();
        }
    }
}
