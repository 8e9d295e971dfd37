/*
 * Shows a scan screen under a translucent status bar, with a title bar whose right text opens a
 * photo picker through ImgSetHelper. setHelper is created in initView, and the listener setup,
 * onActivityResult and onRequestPermissionsResult all dereference it, so it must exist before any
 * of them run. The crop callbacks do nothing, and no presenter is created.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.helper.ImgSetHelper;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StatusBarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;

import java.io.File;

public class ScanDeviceIDActivity extends BKMVPActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.btb_title_bar)
    BaseTitleBar btbTitleBar;
    private ImgSetHelper setHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_dev_id);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // Sizes the placeholder view to the status bar height so content starts below the
        // translucent status bar.
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // Returns no presenter.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hides the base title bar; the layout's own btbTitleBar is configured in initListener
        // instead.
        hiddenTitleBar();

        setHelper = new ImgSetHelper(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btbTitleBar.setTitleText("");
        btbTitleBar.showRightText();
        // The right text is the album label; tapping it starts photo selection.
        btbTitleBar.setRightText("相册");
        btbTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftTextClick(View v) {}

            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onRightTextClick(View v) {
                setHelper.selectPhoto();
            }

            @Override
            public void onRightIconClick(View v) {}

            @Override
            public void onTimeSelectClick(View v) {}
        });

        setHelper.setListener(new ImgSetHelper.SetListener() {
            @Override
            public void onCropSuccess(File file) {

            }

            @Override
            public void onCropFaild() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the helper can finish its photo pick and crop flow.
        setHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards permission answers to the helper, which handles those for its own requests.
        setHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
