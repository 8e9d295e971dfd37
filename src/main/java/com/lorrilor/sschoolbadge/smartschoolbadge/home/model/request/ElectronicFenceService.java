/*
 * Declares the Retrofit calls for electronic fences: listing fences as FenceInfo, adding one,
 * deleting one, and switching a fence's status. Each posts a prebuilt RequestBody, and the three
 * write calls get back only a String payload inside BaseResponse.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ElectronicFenceService {
    @POST("app/eqmentlocation/selectlocation")
    Observable<BaseResponse<List<FenceInfo>>> getFence(@Body RequestBody bodyParam);

    //电子围栏
    @POST("app/eqmentlocation/addlocation")
    Observable<BaseResponse<String>> addFence(@Body RequestBody bodyParam);

    @POST("app/eqmentlocation/DeleLoddote")
    Observable<BaseResponse<String>> deleteFence(@Body RequestBody bodyParam);

    @POST("app/user/updateEquiMentLocationConfig")
    Observable<BaseResponse<String>> updateFenceStatus(@Body RequestBody bodyParam);
}
