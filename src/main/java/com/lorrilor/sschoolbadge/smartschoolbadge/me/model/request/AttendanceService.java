package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.AttendanceInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 考勤：一个学生一个月的考勤
 */
public interface AttendanceService {
    /**
     * 按月查询考勤
     */
    @POST("app/attendance/studentAttendance")
    Observable<BaseResponse<AttendanceInfo>> getAttendance(@Body RequestBody body);
}
