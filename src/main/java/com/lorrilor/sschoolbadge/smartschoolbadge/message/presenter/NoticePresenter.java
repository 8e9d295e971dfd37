/*
 * Fetches pages of NoticeInfo filtered by noticeType for a student and passes them to
 * NoticeActivity. The first page is wrapped in a loading dialog that its reply, success or
 * failure, closes again; later pages, such as page 2 from loading more, arrive without one. The
 * final page parameter lets the anonymous callbacks repeat that check.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.NoticeModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.NoticeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.NoticeActivity;

import java.util.List;

public class NoticePresenter extends PresenterImpl<NoticeActivity,NoticeModel> {

    public NoticePresenter(Context context) {
        super(context);
    }

    @Override
    public NoticeModel initModel() {
        return new NoticeModel();
    }

    public void getNotice(String studentId, String noticeType, final int page, int pageSize) {
        // A dialog is shown only when page equals 1; page 0 or page 2 send the request with no
        // dialog.
        if(page==1){
            getView().showAddLoading();
        }
        getModel().getNotice(studentId, noticeType, page, pageSize, new ResponseListener<List<NoticeInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<NoticeInfo> data) {
                getView().showData(data);
                // Closed only under the same condition that opened it, so no dismiss runs without
                // a show.
                if(page==1){
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().showFailure(error.msg);
                // On error the message is shown on every page and the first-page dialog is still
                // closed.
                if(page==1){
                    getView().dismissDialog();
                }
            }
        });
    }
}
