/*
 * Loads SystemInfo for a device and user pair one page at a time and shows each page in
 * SystemInfoActivity. Page 1 is wrapped in a loading dialog, later pages load quietly. Page is
 * final so that the anonymous callbacks can repeat the page==1 test and close only the dialog they
 * opened.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.SystemInfoModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SystemInfoActivity;

import java.util.List;

public class SystemInfoPresenter extends PresenterImpl<SystemInfoActivity,SystemInfoModel>{

    public SystemInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public SystemInfoModel initModel() {
        return new SystemInfoModel();
    }


    public void getSystemInfo(String did,String userId,final int page,int size) {
        // Only a request for page 1 shows the dialog; page 2 with size 20, for example, sends
        // without one.
        if(page==1) {
            getView().showAddLoading();
        }
        getModel().getSystemInfo(did, userId, page, size, new ResponseListener<List<SystemInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<SystemInfo> data) {
                getView().showData(data);
                // Dismissed under the same test that opened the dialog, so a later page never
                // closes a dialog it did not show.
                if(page==1) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().showFailure(error.msg);
                // An error is reported on any page, but only a first-page failure closes the
                // dialog.
                if(page==1) {
                    getView().dismissDialog();
                }
            }
        });
    }
}
