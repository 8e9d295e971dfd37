/*
 * Each helper belongs to one activity. selectPhoto, selectPhotoAndCrop and takePhotoAndCrop start
 * an activity for result under their own request codes, and the activity must forward
 * onActivityResult and onRequestPermissionsResult. onActivityResult gets a Bitmap from the
 * returned thumbnail or URI and crops it unless it came from a plain pick. It then writes a JPEG
 * to mCropFile and tells the listener whether that worked. The camera path first asks for the
 * CAMERA permission and starts again once it is granted.
 */
package com.valrerel.common.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a photo from the gallery or takes one with the camera, crops it to a centred square and
 * writes it to the crop file. The activity forwards its onActivityResult and
 * onRequestPermissionsResult here.
 */
public class ImgSetHelper {
    /**
     * onActivityResult and onRequestPermissionsResult ignore every other request code, so these
     * must not clash with the activity's own.
     */
    private static final int REQUEST_PICK = 0x2001;
    private static final int REQUEST_PICK_CROP = 0x2002;
    private static final int REQUEST_CAMERA_CROP = 0x2003;
    private static final int REQUEST_PERMISSION_CAMERA = 0x2004;
    /**
     * The largest side, in px, after cropping; smaller squares keep their own size.
     */
    private static final int CROP_SIZE = 300;

    private final Activity mActivity;
    private final File mCropFile;
    private SetListener mListener;

    public interface SetListener {
        void onCropSuccess(File file);

        void onCropFaild();
    }

    public ImgSetHelper(Activity activity) {
        // The default file sits in the app cache and is overwritten on every result.
        this(activity, new File(activity.getCacheDir(), "crop_img.jpg").getPath());
    }

    public ImgSetHelper(Activity activity, String cropFilePath) {
        mActivity = activity;
        mCropFile = new File(cropFilePath);
    }

    public void setListener(SetListener listener) {
        mListener = listener;
    }

    /** 从相册选择，不裁剪 */
    public void selectPhoto() {
        startPick(REQUEST_PICK);
    }

    /** 从相册选择并裁剪 */
    public void selectPhotoAndCrop() {
        startPick(REQUEST_PICK_CROP);
    }

    /** 拍照并裁剪 */
    public void takePhotoAndCrop() {
        // Without the permission it only asks for it; onRequestPermissionsResult calls this method
        // again once the permission is granted.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA},
                    REQUEST_PERMISSION_CAMERA);
            return;
        }
        // No EXTRA_OUTPUT is given, so the camera returns only a small thumbnail under the "data"
        // extra, which onActivityResult reads.
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA_CROP);
    }

    private void startPick(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoAndCrop();
            } else if (mListener != null) {
                mListener.onCropFaild();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests that are not this helper's return without calling the listener.
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_PICK_CROP && requestCode != REQUEST_CAMERA_CROP) {
            return;
        }
        Bitmap bitmap = null;
        // A cancelled result or a missing intent leaves bitmap null, which ends in onCropFaild.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CAMERA_CROP) {
                Object extra = data.getExtras() == null ? null : data.getExtras().get("data");
                bitmap = extra instanceof Bitmap ? (Bitmap) extra : null;
            } else if (data.getData() != null) {
                bitmap = decode(data.getData());
            }
        }
        // A plain pick skips the square crop but is still written to the crop file.
        if (bitmap != null && requestCode != REQUEST_PICK) {
            bitmap = cropSquare(bitmap);
        }
        // A failed write is reported through onCropFaild, the same as a missing image.
        if (bitmap != null && write(bitmap)) {
            if (mListener != null) {
                mListener.onCropSuccess(mCropFile);
            }
        } else if (mListener != null) {
            mListener.onCropFaild();
        }
    }

    private Bitmap decode(Uri uri) {
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data that is not an image; the stream is closed either
            // way.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap cropSquare(Bitmap src) {
        int side = Math.min(src.getWidth(), src.getHeight());
        // Takes the centred square: a 400x300 bitmap gives side 300, x offset 50 and y offset 0.
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        // For example, 1000x800 crops to an 800 square scaled to 300, while 200x250 crops to a 200
        // square that is kept as it is.
        return side > CROP_SIZE ? Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true) : square;
    }

    private boolean write(Bitmap bitmap) {
        File dir = mCropFile.getParentFile();
        if (dir != null && !dir.exists()) {
            // The result of mkdirs is not checked; if the directory is still missing, opening the
            // stream below throws and write returns false.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(mCropFile)) {
            // JPEG at quality 90 replaces the file; the result of compress decides success.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
