/*
 * Retrofit declarations of two POST calls taking caller-built bodies, each emitting a BaseResponse
 * list: one of SystemInfo, the other of SportInfo, as Observables.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SportInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemInfoService {
    @POST("app/user/sellateq")
    Observable<BaseResponse<List<SystemInfo>>> getSystemInfo(@Body RequestBody body);

    @POST("app/user/allDayFootSize")
    Observable<BaseResponse<List<SportInfo>>> getSportInfo(@Body RequestBody body);
}
