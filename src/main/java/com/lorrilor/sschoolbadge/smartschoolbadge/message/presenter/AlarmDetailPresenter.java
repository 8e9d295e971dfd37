/*
 * Drives an alarm detail screen by fetching a device location and a fence list through
 * AlarmDetailModel and handing each result to the AlarmDetailActivity returned by getView(). The
 * two requests are independent of each other and neither touches the view before its callback
 * runs. getLocation drops blank ids before any network call and turns a null location into a
 * message. getFence passes the returned list straight through to the view.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.AlarmDetailModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.AlarmDetailActivity;

import java.util.List;

public class AlarmDetailPresenter extends PresenterImpl<AlarmDetailActivity, AlarmDetailModel> {

    public AlarmDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public AlarmDetailModel initModel() {
        // Supplies this presenter's model through the PresenterImpl contract; each call builds a
        // new AlarmDetailModel.
        return new AlarmDetailModel();
    }


    /**
     * 获取定位信息
     */
    public void getLocation(String did) {
        // An empty or null did returns before the model is asked, so no request is made and the
        // view gets no callback at all.
        if (TextUtils.isEmpty(did)) {
            return;
        }
        getModel().getLocation(did, new BaseResponseListener<MdlLocation>() {
            @Override
            public void onResponse(MdlLocation response) {
                super.onResponse(response);
                // A successful reply with no body becomes a message instead of being passed on, so
                // showGetLocationResult only ever receives a non-null location.
                if (response == null) {
                    getView().showMsg("没有定位信息", true);
                } else {
                    getView().showGetLocationResult(response);
                }
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
            }
        });
    }

    public void getFence(String fenceId) {
        // The response list goes to showFence unchanged; onComplete and onFailed have empty
        // bodies, so a failed request leaves the view as it was.
        getModel().getFence(fenceId, new ResponseListener<List<FenceInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<FenceInfo> response) {
                getView().showFence(response);
            }

            @Override
            public void onFailed(ErrorStatus error) {

            }
        });
    }

}
