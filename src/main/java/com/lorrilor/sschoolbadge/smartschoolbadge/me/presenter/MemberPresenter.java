/*
 * Lists and removes members for MemberActivity. getMember loads the member list for the given did,
 * and deleteMember removes one member by id. Both open a loading dialog, call MemberModel with a
 * BaseResponseListener, report the outcome to the view and then close the dialog. Errors are
 * handled differently: a failed list load shows the server's message, while a failed delete only
 * calls deleteFailure.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter;

import android.content.Context;

import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.MemberModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.MemberInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.MemberActivity;

import java.util.List;

public class MemberPresenter extends PresenterImpl<MemberActivity,MemberModel>{
    public MemberPresenter(Context context) {
        super(context);
    }

    @Override
    public MemberModel initModel() {
        return new MemberModel();
    }

    /**
    * @Description:   查询成员
    */
    public void getMember(String did) {
        // The dialog opened here is closed by either callback after the view has been updated.
        getView().showAddLoading();
        getModel().getMember(did, new BaseResponseListener<List<MemberInfo>>() {
            @Override
            public void onResponse(List<MemberInfo> data) {
                super.onResponse(data);
                getView().showData(data);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                getView().showFailure(e.msg);
                getView().dismissDialog();
            }
        });
    }

    /**
    * @Description:  删除成员
    */
    public void deleteMember(String id) {
        // Deletion is by the member's own id, not by the did used for listing. The presenter does
        // not reload the list after deleteSuccess.
        getView().showAddLoading();
        getModel().deleteMember(id, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                getView().deleteSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus e) {
                super.onFailed(e);
                // The ErrorStatus is not passed on, so the view cannot show why the deletion
                // failed.
                getView().deleteFailure();
                getView().dismissDialog();
            }
        });
    }
}
