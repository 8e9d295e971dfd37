/*
 * Loads the device list for the home screen through HomeModle and tells HomeActivity whether any
 * device exists. Both overloads share the same result handling: a non-empty list calls
 * showGetDataResult, an empty or null list shows the adddevicefirst text, and a failure shows the
 * error message. They differ only in whether a loading indicator is shown first.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.HomeModle;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;

import java.util.List;

public class HomePresenter extends PresenterImpl<HomeActivity,HomeModle> {
    /**
     * Kept so the callbacks can resolve the adddevicefirst string resource when the list comes
     * back empty.
     */
    private Context context;

    public HomePresenter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    public HomeModle initModel() {
        return new HomeModle();
    }

    /**
     * Calls showGetDateLoading before the request, so the loading state is visible while the
     * request is in flight.
     */
    public void getDeviceList(){
        getView().showGetDateLoading();
        getModel().getDeviceList(new BaseResponseListener<List<MdlGetDevice>>() {
            @Override
            public void onResponse(List<MdlGetDevice> data) {
                super.onResponse(data);
                // Only whether the list has at least one entry decides the outcome. For example, 2
                // devices call showGetDataResult, while null or 0 entries show the adddevicefirst
                // message.
                if(data != null && data.size()>0){
                    getView().showGetDataResult();
                }else{
                    //没有数据
                    getView().showMsg(context.getResources().getString(R.string.adddevicefirst));
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
               getView().showMsg(status.msg);
            }
        });
    }

    /**
     * Runs the same request and handling as the no-argument overload but never calls
     * showGetDateLoading, so no loading indicator appears.
     */
    public void getDeviceList(int refresh){
        getModel().getDeviceList(new BaseResponseListener<List<MdlGetDevice>>() {
            @Override
            public void onResponse(List<MdlGetDevice> data) {
                super.onResponse(data);
                if(data != null && data.size()>0){
                    getView().showGetDataResult();
                }else{
                    getView().showMsg(context.getResources().getString(R.string.adddevicefirst));
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

}
