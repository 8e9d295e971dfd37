/*
 * Shows the fixed activity_bind_dev_result layout without a title bar and with a translucent
 * status bar, and closes when tv_next is tapped. It has no presenter: initPresenter returns null,
 * so nothing here may use getPresenter().
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StatusBarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;

public class BindDeviceResultActivity extends BKMVPActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_dev_result);
        // Binds the views explicitly so the tv_next click reaches onViewClicked.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        hiddenTitleBar();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            back();
        }
    }
}
