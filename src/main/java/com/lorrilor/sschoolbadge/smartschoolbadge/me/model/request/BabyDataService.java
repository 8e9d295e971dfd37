/*
 * Retrofit interface with one POST endpoint. It takes a prebuilt RequestBody for a student info
 * update and emits a BaseResponse of string as an Observable.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request;

import com.valrerel.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BabyDataService {
    //修改学生信息
    @POST("app/user/UpdateStudentInfo")
    Observable<BaseResponse<String>> updateStudentInfo(@Body RequestBody bodyParam);
}
