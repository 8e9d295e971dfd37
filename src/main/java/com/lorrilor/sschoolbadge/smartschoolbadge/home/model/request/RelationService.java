/*
 * Declares two POST calls used when an administrator agrees to add a device, one of them carrying
 * an id. Each sends a prebuilt RequestBody and gets back only a String in BaseResponse.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RelationService {
    //管理员申请同意添加
    @POST("app/equipment/addequipment")
    Observable<BaseResponse<String>> applyforAddingDevice(@Body RequestBody bodyParam);
    //管理员申请同意添加 发送id
    @POST("app/user/insertschedu")
    Observable<BaseResponse<String>> addDevice(@Body RequestBody bodyParam);

}
