/*
 * Fetches a device's current location through LocationModel and reports it to any view
 * implementing the nested View interface. A blank device id sends nothing, a null result counts as
 * no data, and a failure reports both the fail state and the server message.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.LocationModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;

public class LocationPresenter extends PresenterImpl<LocationPresenter.View, LocationModel> {
    /** The map tab it reports to: LocationFragment or NewLocationFragment. */
    public interface View {
        void showLoadDialog();

        void showMsg(String msg);

        void showMsg(String msg, boolean isnodata);

        void showGetLocationResult(MdlLocation mdlLocation);

        void showGetLocationFail();
    }

    public LocationPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public LocationModel initModel() {
        return new LocationModel();
    }

    public void getLocation(String did){
        // A null or empty did returns at once, with no loading dialog and no request.
        if(TextUtils.isEmpty(did)){
            return ;
        }
        getView().showLoadDialog();
        getModel().getLocation(did, new BaseResponseListener<MdlLocation>() {
            @Override
            public void onResponse(MdlLocation data) {
                super.onResponse(data);
                // A successful reply with no body is treated as missing data. The view gets the
                // fixed message with isnodata set to true, then showGetLocationFail.
                if(data == null){
                    getView().showMsg("没有定位信息",true);
                    getView().showGetLocationFail();
                }else{
                    getView().showGetLocationResult(data);
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // After BaseResponseListener's own handling, the view gets showGetLocationFail
                // first and then the one-argument showMsg with the server's message.
                super.onFailed(status);
                getView().showGetLocationFail();
                getView().showMsg(status.msg);
            }
        });
    }
}
