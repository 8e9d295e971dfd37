/*
 * Retrofit declaration of one POST call whose BaseResponse wraps a list of lists of ScheduleInfo,
 * decoded from a nested array in the response body.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.ScheduleInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScheduleService {
    @POST("web/teacher/selectduinfo")
    Observable<BaseResponse<List<List<ScheduleInfo>>>> getSchedule(@Body RequestBody body);
}
