/*
 * Submits a feedback text for a user and tells FeedbackActivity whether it was accepted.
 * submitFeedback sends content and userId through FeedbackModel. The view then gets submitSuccess
 * or submitFailure, with no error text and no loading dialog from this presenter.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.FeedbackModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.FeedbackActivity;

public class FeedbackPresenter extends PresenterImpl<FeedbackActivity,FeedbackModel>{
    public FeedbackPresenter(Context context) {
        super(context);
    }

    @Override
    public FeedbackModel initModel() {
        return new FeedbackModel();
    }

    /**
    * @Description:  新建反馈
    */
    public void submitFeedback(String content, String userId) {
        getModel().submitFeedback(content, userId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().submitSuccess();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                // The ErrorStatus is dropped here, so the view only knows that submission failed,
                // not why.
                getView().submitFailure();
            }
        });
    }
}
