package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request;

import com.valrerel.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 个人信息：修改姓名、意见反馈
 */
public interface UserInfoService {
    /**
     * 修改用户名
     */
    @POST("app/user/updateName")
    Observable<BaseResponse<String>> changeUserName(@Body RequestBody body);

    /**
     * 新建反馈
     */
    @POST("app/feedback/addfeedback")
    Observable<BaseResponse<String>> submitFeedback(@Body RequestBody body);
}
