/*
 * Logs a user in by posting the phone and password as JSON to LoginService and handling the reply
 * on the main thread. On success it saves the phone, password, user id and name through
 * SharedPreferencesManager. It then hands UserHelper an account built from the phone and a hash of
 * the password, together with the returned user, and the listener gets the user only if that step
 * succeeds. Every failure reaches the listener as an error built by ErrorEngine.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model;

import android.support.annotation.NonNull;

import com.valrerel.common.error.DB.DBError;
import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.BaseHttpObserver;
import com.valrerel.common.http.BaseResponse;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.mvp.ModelImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlAccount;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlUser;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.request.LoginService;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.PasswordUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends ModelImpl {

    public void login(String phone, String password, @NonNull ResponseListener<MdlUser> listener) {
        JSONObject result = new JSONObject();
        // A JSONException from put is only printed, so the request is still sent with whatever
        // fields were added.
        try {
            result.put("password", password);
            result.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
        LoginService service = createRetorfitService(LoginService.class);
        // The request runs on the io scheduler and the reply is handled on the main thread; the
        // observer is built with the model's CompositeDisposable and the caller's listener.
        service.login(requestBody).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<MdlUser>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<MdlUser> response) {
                        if (response.isSuccess()) {
                            // These values are saved before UserHelper.login runs, so they stay
                            // stored even when that step fails; SplashModel reads phone and passwd
                            // back for auto-login.
                            SharedPreferencesManager.putString("phone",phone);
                            SharedPreferencesManager.putString("passwd",password);
                            // When the data is null, the user id and name are not saved, and null
                            // is then passed on to UserHelper.login.
                            if (response.getData() != null) {
                                SharedPreferencesManager.putLong("userid", response.getData().getId());
                                // A null name is stored as an empty string.
                                SharedPreferencesManager.putString("username", response.getData().getName() != null ? response.getData().getName() : "");
                            }
                            // A false result from UserHelper turns a successful reply into a
                            // DBError.UserSaveError failure for the listener.
                            if (UserHelper.instance().login(new MdlAccount(phone, PasswordUtil.hash(password)), response.getData())) {
                                dispatchListenerResponse(response.getData());
                            } else {
                                dispatchListenerFailed(ErrorEngine.handleCustomError(DBError.UserSaveError));
                            }
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
