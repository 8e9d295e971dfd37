/*
 * Fetches a student's attendance for one punch date and hands it to the attendance screen. The
 * presenter pairs AttendanceActivity as view with AttendanceModel as model, which the base class
 * obtains through initModel. getAttendance opens a loading indicator, asks the model for the
 * record, and then sends either the data or the error text back to the view.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.AttendanceModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.AttendanceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.AttendanceActivity;

public class AttendancePresenter extends PresenterImpl<AttendanceActivity,AttendanceModel>{

    public AttendancePresenter(Context context) {
        super(context);
    }

    @Override
    public AttendanceModel initModel() {
        // Each call returns a new model instance, and this class keeps no fields of its own.
        return new AttendanceModel();
    }

    /**
    * @Description:  获得考勤
    */
    public void getAttendance(String punchDate, String studentId) {
        // The dialog opened here is closed by dismissDialog in whichever callback runs.
        getView().showAddLoading();
        getModel().getAttendance(punchDate, studentId, new BaseResponseListener<AttendanceInfo>() {
            @Override
            public void onResponse(AttendanceInfo data) {
                // The super call runs first, so the base listener finishes its handling before the
                // view is touched. The dialog is closed only after the data or message has reached
                // the view.
                super.onResponse(data);
                getView().showData(data);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showFailure(e.msg);
                getView().dismissDialog();
            }
        });
    }
}
