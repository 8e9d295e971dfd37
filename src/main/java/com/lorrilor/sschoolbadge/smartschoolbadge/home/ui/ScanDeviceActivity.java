/*
 * Shows a camera preview on a SurfaceView and, through a CaptureActivityHandler, receives decode
 * results. handleDecode returns the decoded text with RESULT_OK and closes the screen. The camera
 * opens only once the activity is resumed and the surface also exists: onResume opens it directly
 * if the surface is already there, otherwise surfaceCreated does. onPause stops the handler and
 * closes the camera driver.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;

import com.fenletro.app.zxing.camera.CameraManager;
import com.fenletro.app.zxing.decoding.CaptureActivityHandler;
import com.fenletro.app.zxing.decoding.IScanActivity;
import com.fenletro.app.zxing.view.ViewfinderView;
import com.google.zxing.Result;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.BundleConstant;

import java.io.IOException;

/**
 * Scans the device's QR code with the camera and returns its text as "bundle_key_data".
 */
public class ScanDeviceActivity extends BKMVPActivity implements IScanActivity, SurfaceHolder.Callback {
    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    private CaptureActivityHandler handler;
    /**
     * True while the preview surface exists; set in surfaceCreated and cleared in
     * surfaceDestroyed.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_device);
        // CameraManager must be initialised here, before the CameraManager.get() calls in
        // onResume, onPause and getFrameHeight.
        CameraManager.init(getApplication());
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("扫一扫");
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = previewView.getHolder();
        // After a pause the surface may still exist, and surfaceCreated would not fire again, so
        // the camera is opened here directly.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The handler is stopped and set to null so that the next initCamera builds a new one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException e) {
            toast("无法打开相机");
            return;
        }
        // Reused if it already exists, so a repeat call does not start a second handler.
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public int getFrameHeight() {
        return CameraManager.get().getFramingRect().height();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        Intent data = new Intent();
        data.putExtra(BundleConstant.BUNDLE_KEY_DATA, rawResult.getText());
        setResult(RESULT_OK, data);
        back();
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }
}
