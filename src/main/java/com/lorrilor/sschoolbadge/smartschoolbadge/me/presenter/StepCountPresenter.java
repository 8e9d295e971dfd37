/*
 * Requests a week of step counts described by a StepCountParams object and hands the resulting
 * list to StepCountActivity. getStepCountOfWeek forwards the parameters to StepCountModel with a
 * BaseResponseListener. On success the view gets showData with the list, and on failure showMsg
 * with the error text. No loading dialog is opened here.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.StepCountModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountParams;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.StepCountActivity;

import java.util.List;

public class StepCountPresenter extends PresenterImpl<StepCountActivity,StepCountModel>{
    public StepCountPresenter(Context context) {
        super(context);
    }

    @Override
    public StepCountModel initModel() {
        return new StepCountModel();
    }

    /**
    * @Description:   请求步数
    */
    public void getStepCountOfWeek(StepCountParams stepCountParams) {
        // The query is defined entirely by stepCountParams; the presenter adds nothing, so the
        // week covered is whatever the caller put there.
        getModel().getStepCountOfWeek(stepCountParams, new BaseResponseListener<List<StepCountInfo>>() {
            @Override
            public void onResponse(List<StepCountInfo> data) {
                super.onResponse(data);
                // The list reaches the view unchanged; the presenter neither sorts it nor fills in
                // missing days.
                getView().showData(data);
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
            }
        });
    }
}
