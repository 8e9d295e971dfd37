/*
 * Uploads a picture file for a student and a device through UploadImageModel and tells
 * BabyDataActivity when the upload succeeded.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.UploadImageModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.BabyDataActivity;

import java.io.File;

public class UploadImagePresenter extends PresenterImpl<BabyDataActivity, UploadImageModel> {

    public UploadImagePresenter(Context context) {
        super(context);
    }

    @Override
    public UploadImageModel initModel() {
        return new UploadImageModel();
    }

    /**
     * The server's response text is dropped, and success only calls onUploadImageSuccess. Failure
     * and completion are ignored, so the view hears nothing when an upload does not go through.
     */
    public void uploadImage(File picpath, long studentId, long dId) {
        getModel().uploadImage(picpath, studentId, dId, new ResponseListener<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(String s) {
                getView().onUploadImageSuccess();
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {

            }
        });
    }

}
