/*
 * Serves two screens through the SchoolInfoView interface declared here, so any Activity that
 * implements it can own this presenter. getSchoolInfo loads one page of SchoolInfo for a classId
 * and fclassId pair, and getStudentInfo loads a single StudentInfo; both go through
 * SchoolInfoModel. getStudentInfo opens the loading dialog itself, while getSchoolInfo only
 * dismisses it, so a caller wanting a dialog for the list calls showAddLoading first.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;
import android.util.Log;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.SchoolInfoModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.StudentInfo;

import java.util.List;

public class SchoolInfoPresenter extends PresenterImpl<SchoolInfoPresenter.SchoolInfoView,SchoolInfoModel> {
    /** SchoolListActivity and SchoolInfoActivity both use this presenter. */
    public interface SchoolInfoView {
        /**
         * Receives the page from getSchoolInfo, while showScheduleAbstract receives the
         * StudentInfo from getStudentInfo.
         */
        void showData(List<SchoolInfo> list);
        void showScheduleAbstract(StudentInfo studentInfo);
        void showFailure(String error);
        void showMsg(String msg);
        void dismissDialog();
        void showAddLoading();
    }

    public SchoolInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public SchoolInfoModel initModel() {
        return new SchoolInfoModel();
    }

    public void getSchoolInfo(String classId, String fclassId, int page, int pageSize) {
        // No dialog is opened here, yet both callbacks call dismissDialog, relying on the caller
        // to have shown one.
        getModel().getSchoolInfo(classId, fclassId, page, pageSize, new BaseResponseListener<List<SchoolInfo>>() {
            @Override
            public void onResponse(List<SchoolInfo> data) {
                super.onResponse(data);
                // String.valueOf prints "null" for a null list instead of throwing, so logging
                // cannot break the callback.
                Log.e("onResponse111==",String.valueOf(data));
                getView().showData(data);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                // A failed page gives no message to the view; only the dialog is closed.
                getView().dismissDialog();
            }
        });
    }


    public void getStudentInfo(String studentId) {
        getView().showAddLoading();
        getModel().getStudentInfo(studentId, new BaseResponseListener<StudentInfo>() {
            @Override
            public void onResponse(StudentInfo data) {
                super.onResponse(data);
                getView().showScheduleAbstract(data);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                // Code 10004 goes to showFailure and every other code to showMsg; for example a
                // failure with code 500 shows its text through showMsg.
                if(error.code!=10004) {
                    getView().showMsg(error.msg);
                }else{
                    getView().showFailure(error.msg);
                }
                // Dismissed after either branch, so the dialog opened at the start of
                // getStudentInfo closes on any failure.
                getView().dismissDialog();
            }
        });
    }
}
