/*
 * Retrofit interface for account requests: registration, two SMS-code endpoints, password change
 * and password recovery. Each one posts a caller-built request body and emits a wrapped string
 * result as an Observable. The interface fixes only the paths and types, and callers build the
 * body themselves.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model.request;

import com.valrerel.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterService {
    /**
     * 注册
     * @param body
     * @return
     */
    @POST("app/user/adduser")
    Observable<BaseResponse<String>> register(@Body RequestBody body);

    /**
     * 获取验证码
     * @param body
     * @return
     */
    @POST("other/sms/sendSmsCode")
    Observable<BaseResponse<String>> getSmsCode(@Body RequestBody body);

    /**
     * Same body and result types as getSmsCode but a different path, so the two endpoints are not
     * interchangeable.
     */
    @POST("other/sms/sendSmsCode2")
    Observable<BaseResponse<String>> getSmsCodeResetPwd(@Body RequestBody body);//修改密码获取验证码

    /**
     * 修改密码
     * @param body
     * @return
     */
    @POST("app/user/userpass")
    Observable<BaseResponse<String>> updatePwd(@Body RequestBody body);


    /**
     * 找回密码
     * @param body
     * @return
     */
    @POST("app/user/RealPassByPhone")
    Observable<BaseResponse<String>> resetPwd(@Body RequestBody body);
}
