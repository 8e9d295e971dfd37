/*
 * Backs the leave screen with two requests: submitting a leave application and finding the teacher
 * for a student. Each method passes its input to LeaveModel with a BaseResponseListener. On
 * success the view gets showApplySuccess or showTeacherInfo. A failure of either request goes to
 * showMsg with the error text. Neither request opens a loading dialog.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.LeaveModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveParams;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.TeacherInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LeaveActivity;

public class LeavePresenter extends PresenterImpl<LeaveActivity,LeaveModel>{
    public LeavePresenter(Context context) {
        super(context);
    }

    @Override
    public LeaveModel initModel() {
        return new LeaveModel();
    }

    /**
    * @Description: 请假
    */
    public void pleaseLeave(LeaveParams leaveParams) {
        // All application fields travel in the single LeaveParams object. The reply string is
        // discarded and only success is reported.
        getModel().pleaseLeave(leaveParams, new BaseResponseListener<String>(){
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().showApplySuccess();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }

    /**
    * @Description:  查询老师信息
    */
    public void queryTeacher(String studentId) {
        getModel().queryTeacher(studentId, new BaseResponseListener<TeacherInfo>() {
            @Override
            public void onResponse(TeacherInfo data) {
                super.onResponse(data);
                // The TeacherInfo is passed to the view unchanged.
                getView().showTeacherInfo(data);
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }
}
