/*
 * Retrofit declarations of three POST calls taking a caller-built body: one yields a DynamicInfo
 * list, and two yield a String inside BaseResponse.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.DynamicInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DynamicInfoService {
    @POST("app/user/sllpleaseId")
    Observable<BaseResponse<List<DynamicInfo>>> getDynamicInfo(@Body RequestBody body);

    /**
     * agreeToAdd and rejectToAdd share one request and response shape, and only their paths
     * differ.
     */
    @POST("app/user/agressplease")
    Observable<BaseResponse<String>> agreeToAdd(@Body RequestBody body);

    @POST("app/user/juplese")
    Observable<BaseResponse<String>> rejectToAdd(@Body RequestBody body);
}
