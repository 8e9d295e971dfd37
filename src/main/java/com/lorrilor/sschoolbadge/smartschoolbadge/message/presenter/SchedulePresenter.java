/*
 * Fetches a schedule by id and hands it to ScheduleActivity as nested lists of ScheduleInfo,
 * leaving their layout to the view. The loading dialog opens before the request. Both callbacks
 * close it after the data or the failure text is shown, so each request ends with a dismiss.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.ScheduleModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.ScheduleInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.ScheduleActivity;

import java.util.List;

public class SchedulePresenter extends PresenterImpl<ScheduleActivity,ScheduleModel> {
    public SchedulePresenter(Context context) {
        super(context);
    }

    @Override
    public ScheduleModel initModel() {
        return new ScheduleModel();
    }

    public void getSchedule(String scheduleId) {
        getView().showAddLoading();
        // The reply stays as a list of lists; the presenter passes the outer list to showData
        // without reshaping it.
        getModel().getSchedule(scheduleId,new BaseResponseListener<List<List<ScheduleInfo>>>(){
            @Override
            public void onResponse(List<List<ScheduleInfo>> data) {
                super.onResponse(data);
                getView().showData(data);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                // The failure text goes to the view before the dialog closes, matching the success
                // order above.
                getView().showFailure(error.msg);
                getView().dismissDialog();
            }
        });
    }
}
