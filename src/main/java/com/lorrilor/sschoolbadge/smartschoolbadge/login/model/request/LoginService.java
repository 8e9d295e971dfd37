/*
 * Retrofit interface for the login call: login posts a caller-built request body to
 * app/user/loginuser and emits the server's wrapped MdlUser response as an Observable.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlUser;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * 登陆
     * @param body
     * @return
     */
    @POST("app/user/loginuser")
    Observable<BaseResponse<MdlUser>> login(@Body RequestBody body);
}
