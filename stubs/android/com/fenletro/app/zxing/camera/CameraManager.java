/*
 * Stand-in for the device camera as the zxing module drives it (com.fenletro.app.zxing.camera.CameraManager
 * over android.hardware.Camera). There is no camera here: each preview frame is the still image in
 * the file named by the system property camera.frame, handed over as the camera hands its frames
 * (NV21 bytes: the luminance plane, then the chroma plane). Opening fails when the property is unset
 * or the file is not an image, as opening a camera fails when there is none.
 */
package com.fenletro.app.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    private byte[] frame;
    private int width;
    private int height;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Opens the camera onto the preview surface. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        String path = System.getProperty("camera.frame");
        Bitmap image = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                image = BitmapFactory.decodeStream(in);
            }
        }
        if (image == null) {
            throw new IOException("no camera");
        }
        width = image.getWidth();
        height = image.getHeight();
        int[] argb = new int[width * height];
        image.getPixels(argb, 0, width, 0, 0, width, height);
        frame = new byte[width * height * 3 / 2];
        for (int i = 0; i < argb.length; i++) {
            int r = (argb[i] >> 16) & 0xff, g = (argb[i] >> 8) & 0xff, b = argb[i] & 0xff;
            frame[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
    }

    public void closeDriver() {
        frame = null;
        previewing = false;
    }

    public void startPreview() {
        previewing = frame != null;
    }

    public void stopPreview() {
        previewing = false;
    }

    /** Hands the next preview frame to the handler: what = message, arg1/arg2 = width/height, obj = the bytes. */
    public void requestPreviewFrame(Handler handler, int message) {
        if (previewing) {
            handler.obtainMessage(message, width, height, frame).sendToTarget();
        }
    }

    /** The square of the screen the viewfinder frames: five eighths of the shorter side, centred. */
    public Rect getFramingRect() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int side = Math.min(dm.widthPixels, dm.heightPixels) * 5 / 8;
        int left = (dm.widthPixels - side) / 2;
        int top = (dm.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
