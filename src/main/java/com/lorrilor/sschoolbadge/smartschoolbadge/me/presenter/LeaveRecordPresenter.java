/*
 * Fetches a student's leave records as a list and shows them in LeaveRecordListActivity.
 * getLeaveRecord opens a loading dialog and asks LeaveRecordModel for the records. In either
 * callback it passes the list or the error text to the view before closing the dialog.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.LeaveRecordModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LeaveRecordListActivity;

import java.util.List;

/**
 * Presenter for the leave record list. The request takes only studentId and no page parameter.
 */
public class LeaveRecordPresenter extends PresenterImpl<LeaveRecordListActivity,LeaveRecordModel>{

    public LeaveRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public LeaveRecordModel initModel() {
        return new LeaveRecordModel();
    }

    /**
    * @Description: 查询请假记录
    */
    public void getLeaveRecord(String studentId) {
        // Opening the dialog first pairs with the dismissDialog call made in each callback.
        getView().showAddLoading();
        getModel().getLeaveRecord(studentId, new BaseResponseListener<List<LeaveRecordInfo>>() {
            @Override
            public void onResponse(List<LeaveRecordInfo> data) {
                super.onResponse(data);
                // showData receives the whole list from this single response, and the dialog stays
                // open until the view has it.
                getView().showData(data);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                // On failure the error text replaces the data, and the dialog is then closed in
                // the same order as on success.
                getView().showFailure(e.msg);
                getView().dismissDialog();
            }
        });
    }
}
