package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.TeacherInfo;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 请假：查询班主任、提交请假、查询请假记录
 */
public interface LeaveService {
    /**
     * 提交请假
     */
    @POST("app/leave/addleave")
    Observable<BaseResponse<String>> pleaseLeave(@Body RequestBody body);

    /**
     * 查询学生的班主任
     */
    @POST("app/leave/selectTeacher")
    Observable<BaseResponse<TeacherInfo>> queryTeacher(@Body RequestBody body);

    /**
     * 查询学生的请假记录
     */
    @POST("app/leave/selectleave")
    Observable<BaseResponse<List<LeaveRecordInfo>>> getLeaveRecord(@Body RequestBody body);
}
