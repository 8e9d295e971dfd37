/*
 * Entry screen offering login and register buttons, each of which opens the matching activity. It
 * runs without a presenter and listens on the event bus, and it closes itself when a login-success
 * action arrives. It takes over the back key, so two presses within two seconds end the whole
 * process.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.event.EventAction;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StatusBarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;

public class GuideActivity extends BKMVPActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // Returning null means this screen has no presenter to call.
        return null;
    }

    @Override
    protected void initView() {
        hiddenTitleBar();
        // Registering here is what lets onMessageEvent receive ACTION_LOGIN_SUCCESS.
        registerEventBus();
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                openActivity(LoginActivity.class);
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        if (event == Action.ACTION_LOGIN_SUCCESS) {
            back();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // super is skipped for the back key, so the default back handling does not run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long exitTime = 0;

    private void exit() {
        // exitTime starts at 0, so the first press always shows the hint. For example, a press at
        // t stores t; a second press at t+1500 ms exits, while a press at t+2500 ms only shows the
        // hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            toast("再按一次返回桌面");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // After finishing the page, System.exit(0) ends the process.
            System.exit(0);
        }
    }
}
