/*
 * Shows a fixed layout, sets the title bar text from a string resource, and creates no presenter.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.content.Context;
import android.os.Bundle;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BKMVPActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // Returns null, so this page runs with no presenter.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // mTitleBar comes from the base class and is used only after super.initView.
        mTitleBar.setTitleText(R.string.agreement_title);
    }
}
