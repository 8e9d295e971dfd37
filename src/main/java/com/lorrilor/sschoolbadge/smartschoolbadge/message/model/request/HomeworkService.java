/*
 * Retrofit declaration of one POST call returning a BaseResponse with a NoticeInfo list, using the
 * same path and types as NoticeService's getNotice.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.NoticeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeworkService {
    @POST("app/classjob/selectSchoolNotice")
    Observable<BaseResponse<List<NoticeInfo>>> getNotice(@Body RequestBody body);
}
