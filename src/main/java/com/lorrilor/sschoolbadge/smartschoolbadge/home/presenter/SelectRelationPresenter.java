/*
 * Sends a changed member relationship for one device and user to the server through
 * SelectRelationModel and reports the outcome to ChoiceRelationActivity. A call with an empty
 * device id returns before anything is shown or sent. Otherwise the loading dialog opens first,
 * and either updateSuccess or showMsg follows when the request ends.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.SelectRelationModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ChoiceRelationActivity;

/**
 * Describe 修改关系
 */

public class SelectRelationPresenter extends PresenterImpl<ChoiceRelationActivity, SelectRelationModel> {

    public SelectRelationPresenter(Context context) {
        super(context);
    }

    @Override
    public SelectRelationModel initModel() {
        return new SelectRelationModel();
    }

    /**
     * Only did is required; userId and relationship are passed on unchecked, even when empty.
     */
    public void updateRelation(String did,String userId,String relationship){
        if(TextUtils.isEmpty(did)){
            return;
        }
        // The view must close this dialog itself: showMsg dismisses it on failure, updateSuccess
        // on success.
        getView().showLoadDialog();
        getModel().updateRelation(did, userId, relationship, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().updateSuccess();
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                super.onFailed(errorStatus);
                getView().showMsg(errorStatus.msg);
            }
        });
    }
}
