/*
 * Handles three server calls for the baby-profile screen: binding a device, updating the student's
 * details and uploading an image. Each method hands its request to BabyDataModel with an anonymous
 * listener and maps the outcome to a BabyDataActivity callback. Binding and updating share the
 * success callback showAddDevcieResult and both report errors through showMsg. The upload uses the
 * bare ResponseListener and opens no loading indicator.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.BabyDataModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.UpdateStudentInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.BabyDataActivity;

import java.io.File;

public class BabyDataPresenter extends PresenterImpl<BabyDataActivity, BabyDataModel> {
    public BabyDataPresenter(Context context) {
        super(context);
    }

    @Override
    public BabyDataModel initModel() {
        return new BabyDataModel();
    }

    /**
     * 绑定设备
     *
     */
    public void addDevice(MdlAddDevice mdlAddDevice) {
        // Shows the loading indicator before the device binding held in mdlAddDevice is sent.
        getView().showAddLoading();
        getModel().addDevice(mdlAddDevice, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                // This is the same callback as the success path of updateStudentInfo, so the
                // callback alone does not tell the view which request finished.
                getView().showAddDevcieResult();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }

    /**
     * 修改学生信息
     */
    public void updateStudentInfo(UpdateStudentInfo studentInfo) {
        getView().showAddLoading();
        getModel().updateStudentInfo(studentInfo, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                // Reuses showAddDevcieResult, so a successful profile update reaches the view the
                // same way as a device binding.
                getView().showAddDevcieResult();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }

    /**
     * Uploads file for the record identified by createBy and id. The view learns of success or
     * failure only through its own upload callbacks.
     */
    public void uploadImage(File file, long createBy,long id) {
        // ResponseListener needs all three callbacks, and onComplete is left empty. On failure the
        // whole ErrorStatus is passed to the view, not just its message.
        getModel().uploadImage(file, createBy, id, new ResponseListener<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(String data) {
                getView().onUploadImageSuccess();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                getView().onUploadImageError(e);
            }
        });
    }
}
