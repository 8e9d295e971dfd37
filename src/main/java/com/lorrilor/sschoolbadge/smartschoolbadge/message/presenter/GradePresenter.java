/*
 * Loads GradeInfo for a student one page at a time and passes each page to StuGradeActivity, tying
 * the loading dialog to the first page only. The page number is final so that the anonymous
 * callbacks can test it again after the reply. Page 1 opens the dialog and its reply closes it,
 * while later pages, such as page 2 from loading more, update the list without a dialog.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.GradeModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.StuGradeActivity;

import java.util.List;

public class GradePresenter extends PresenterImpl<StuGradeActivity,GradeModel> {
    public GradePresenter(Context context) {
        super(context);
    }

    @Override
    public GradeModel initModel() {
        return new GradeModel();
    }

    public void getGarde(String studentId,final int page, int pageSize) {
        // Only the first page blocks with a dialog; for example page 3 with pageSize 10 goes
        // straight to the request.
        if(page==1){
            getView().showAddLoading();
        }
        getModel().getGarde(studentId, page, pageSize, new ResponseListener<List<GradeInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<GradeInfo> data) {
                getView().showData(data);
                // Dismissed under the same page==1 test that opened it, so a dismiss always
                // follows a matching show.
                if(page==1){
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().showFailure(error.msg);
                // A failed first page still closes its dialog, so the screen is not left blocked
                // after an error.
                if(page==1){
                    getView().dismissDialog();
                }
            }
        });
    }
}
