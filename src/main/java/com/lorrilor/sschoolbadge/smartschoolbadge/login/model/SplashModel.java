/*
 * Checks whether a login is saved and repeats it with the stored credentials. hasLogined only
 * checks that a phone was saved. autoLogin reads phone and passwd from SharedPreferencesManager
 * and posts them as JSON to LoginService. On success it hands the user to UserHelper.autoLogin
 * before telling the listener.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model;

import android.text.TextUtils;

import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.BaseHttpObserver;
import com.valrerel.common.http.BaseResponse;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.mvp.ModelImpl;
import com.valrerel.common.utils.StringUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlUser;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.request.LoginService;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashModel extends ModelImpl {

    /**
     * 判断当前是否已经登录过
     */
    public boolean hasLogined() {
        // Only the phone key is checked, so a stored phone with no stored password still counts as
        // logged in.
        return !TextUtils.isEmpty(SharedPreferencesManager.getString("phone"));
    }

    /**
     * 自动登录
     */
    public void autoLogin(ResponseListener<MdlUser> listener) {
        String phone = SharedPreferencesManager.getString("phone");
        String pwd = SharedPreferencesManager.getString("passwd");
        LoginService service = createRetorfitService(LoginService.class);


        // When the stored phone fails StringUtils.isPhone, no request is made and the listener is
        // never called, so the caller gets neither a response nor a failure.
        if (StringUtils.isPhone(phone)) {
            JSONObject result = new JSONObject();
            try {
                result.put("password", pwd);
                result.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The body matches the one in LoginModel, except that the content type carries no
            // charset.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), result.toString());
            service.login(requestBody).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpObserver<MdlUser>(getCompositeDisposable(), listener) {
                        @Override
                        public void onResponse(BaseResponse<MdlUser> response) {
                            // Unlike LoginModel, nothing is written to SharedPreferencesManager
                            // here, and the listener is told of success whatever
                            // UserHelper.autoLogin does with the data.
                            if (response.isSuccess()) {
                                UserHelper.instance().autoLogin(response.getData());
                                dispatchListenerResponse(response.getData());
                            } else {
                                dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                            }
                        }
                    });
        }
    }

}
