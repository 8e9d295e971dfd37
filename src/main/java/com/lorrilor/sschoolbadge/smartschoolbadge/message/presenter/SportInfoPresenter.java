/*
 * Loads SportInfo for a student one page at a time and passes each page to SportInfoActivity. The
 * page and limit values go to the model as strings. Instead of testing a page number, the caller
 * decides through isFirst whether this call owns the loading dialog. isFirst is never reassigned,
 * which lets the anonymous listener capture it without the final keyword.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.SportInfoModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SportInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SportInfoActivity;

import java.util.List;

public class SportInfoPresenter extends PresenterImpl<SportInfoActivity,SportInfoModel>{

    public SportInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public SportInfoModel initModel() {
        return new SportInfoModel();
    }


    public void getSportInfo(String studentId,String page,String limit,boolean isFirst) {
        // True opens the dialog and the callbacks close it under the same flag; false, as for a
        // load-more call, never touches the dialog.
        if(isFirst) {
            getView().showAddLoading();
        }
        getModel().getSportInfo(studentId, page, limit, new ResponseListener<List<SportInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<SportInfo> data) {
                getView().showData(data);
                // Same flag as above, so a dismiss only follows a dialog this call opened.
                if(isFirst) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().showFailure(error.msg);
                // Failure text is shown for every call, while the dialog is closed only when
                // isFirst opened it.
                if(isFirst) {
                    getView().dismissDialog();
                }
            }
        });
    }
}
