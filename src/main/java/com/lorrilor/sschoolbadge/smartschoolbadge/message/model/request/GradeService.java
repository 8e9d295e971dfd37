/*
 * Retrofit declaration of one POST call that sends a caller-built request body and emits a
 * BaseResponse wrapping a GradeInfo list as an RxJava Observable.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GradeService {
    @POST("app/classjob/StudentScoreinfo")
    Observable<BaseResponse<List<GradeInfo>>> getGarde(@Body RequestBody body);
}
