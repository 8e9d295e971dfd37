/*
 * Loads two lists for WearerActivity through WearerModel. The first is the class list for a school
 * department id. The second is the getStud list for a class id plus a department id. Both arrive
 * as SchoolClassInfo lists and differ only in the view method that receives them. Failure and
 * completion are ignored, so an error leaves the view untouched.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolClassInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.WearerModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.WearerActivity;

import java.util.List;

public class WearerPresenter extends PresenterImpl<WearerActivity, WearerModel> {

    public WearerPresenter(Context context) {
        super(context);
    }

    @Override
    public WearerModel initModel() {
        return new WearerModel();
    }

    /**
     * Despite the name, this does not override Object.getClass(). The int parameter makes it a
     * separate overload. The id goes to the model unchanged, and the result goes to
     * reponseClassData.
     */
    public void getClass(int ScholuDepartmentId) {
        getModel().getClass(ScholuDepartmentId, new ResponseListener<List<SchoolClassInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<SchoolClassInfo> schoolClassInfos) {
                getView().reponseClassData(schoolClassInfos);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {

            }
        });
    }

    /**
     * Results go to reponseStudData. The two ids are passed in the same order the model takes
     * them.
     */
    public void getStud(int FatherClassId, int FinallyDepartmentId) {
        getModel().getStud(FatherClassId, FinallyDepartmentId, new ResponseListener<List<SchoolClassInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<SchoolClassInfo> schoolClassInfos) {
                getView().reponseStudData(schoolClassInfos);

            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {

            }
        });
    }
}
