/*
 * Loads one page of a student's grade list for GradeActivity. getGrade forwards the student id,
 * page and page size to GradeModel and passes the returned list, or the failure text, to the view.
 * The isFirst flag decides whether a loading dialog is involved at all.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.GradeModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.GradeActivity;

import java.util.List;

public class GradePresenter extends PresenterImpl<GradeActivity,GradeModel>{
    public GradePresenter(Context context) {
        super(context);
    }

    @Override
    public GradeModel initModel() {
        return new GradeModel();
    }

    /**
    * @Description:  查看成绩
    * @param studentId  学生id
    * @param page   当前页
    * @param size  每页条数
    */
    public void getGrade(String studentId, String page, String size, final boolean isFirst) {
        // Only a first load shows the dialog; a later page, for example page "2" with isFirst
        // false, loads without one. Both callbacks test the same final flag, so they dismiss only
        // a dialog that this call opened.
        if (isFirst){
            getView().showAddLoading();
        }
        // This anonymous ResponseListener makes no super calls, unlike the BaseResponseListener
        // subclasses in the other presenters, and its onComplete does nothing.
        getModel().getGrade(studentId, page, size, new ResponseListener<List<GradeInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<GradeInfo> data) {
                getView().showData(data);
                if (isFirst){
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus e) {
                getView().showFailure(e.msg);
                if (isFirst){
                    getView().dismissDialog();
                }
            }
        });
    }
}
