/*
 * Serves as the launch screen. initView asks the presenter to auto-login and to wait, and the
 * presenter routes to goGuideActivity or goHomeActivity. Both check "isPri", which defaults to
 * true, so until consent is stored the privacy screen opens in mode 0. Each route finishes the
 * splash screen after opening the next one.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.content.Context;
import android.os.Bundle;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter.SplashPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.NetWorkUtils;

public class SplashActivity extends BKMVPActivity<SplashPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public SplashPresenter initPresenter(Context context) {
        return new SplashPresenter(context);
    }

    @Override
    protected void initView() {
        hiddenTitleBar();
        getPresenter().autoLogin();
        getPresenter().waitSpalish();
    }

    public void goGuideActivity() {
        // A true value, including the default when nothing is stored, means privacy consent has
        // not been given.
        if (ToolsSharedPrefer.getBooleanSharedPreferences(this, "isPri", true)) {
            Bundle bundle = new Bundle();
            bundle.putInt("typeys", 0);
            openActivity(PrivacyActivity.class, bundle);
        } else {
            openActivity(GuideActivity.class);
        }

        back();
    }

    public void goHomeActivity() {
        if (ToolsSharedPrefer.getBooleanSharedPreferences(this, "isPri", true)) {
            // Without a network, the guide screen opens and the privacy screen is skipped on this
            // launch.
            if (NetWorkUtils.isNetworkConnected(this)) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeys", 0);
                openActivity(PrivacyActivity.class, bundle);
            } else {
                openActivity(GuideActivity.class);
                toast("网络异常");
            }
        } else {
            // With consent given, the home screen opens only when a network is connected;
            // otherwise the guide screen opens.
            if (NetWorkUtils.isNetworkConnected(this)) {
                openActivity(HomeActivity.class);
            } else {
                openActivity(GuideActivity.class);
                toast("网络异常");
            }
        }

        // Finishing here keeps the splash screen out of the back stack on every route.
        back();
    }


}
