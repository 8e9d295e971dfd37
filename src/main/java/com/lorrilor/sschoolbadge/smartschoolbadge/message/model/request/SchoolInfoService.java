/*
 * Retrofit declarations of two POST calls taking caller-built bodies: one yields a SchoolInfo list
 * inside BaseResponse, the other a single StudentInfo object.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.StudentInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SchoolInfoService {
    @POST("app/classjob/selectalljob")
    Observable<BaseResponse<List<SchoolInfo>>> getSchoolInfo(@Body RequestBody body);

    @POST("app/classjob/stushu")
    Observable<BaseResponse<StudentInfo>> getStudentInfo(@Body RequestBody body);
}
