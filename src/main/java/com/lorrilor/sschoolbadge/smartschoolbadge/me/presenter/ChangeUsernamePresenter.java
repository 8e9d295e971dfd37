/*
 * Sends a new name for a user id to the server and reports the result to ChangeUserNameActivity.
 * changeUserName opens a loading indicator and passes id and name to ChangeUserNameModel. In
 * either callback it first notifies the view, through showSuccess or through showMsg with the
 * error text, and then closes the dialog.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.ChangeUserNameModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.ChangeUserNameActivity;

public class ChangeUsernamePresenter extends PresenterImpl<ChangeUserNameActivity,ChangeUserNameModel>{
    public ChangeUsernamePresenter(Context context) {
        super(context);
    }

    @Override
    public ChangeUserNameModel initModel() {
        return new ChangeUserNameModel();
    }

    /**
    * @Description:  修改用户名
    */
    public void changeUserName(String id,String name) {
        // The dialog opened here is closed in whichever callback below runs, and only after the
        // view has been told the outcome.
        getView().showAddLoading();
        getModel().changeUserName(id, name, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().showSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showMsg(e.msg);
                getView().dismissDialog();
            }
        });
    }
}
