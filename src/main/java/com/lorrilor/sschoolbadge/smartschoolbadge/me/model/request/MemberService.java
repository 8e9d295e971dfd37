package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.MemberInfo;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 家庭成员：查询和删除
 */
public interface MemberService {
    /**
     * 查询设备的成员
     */
    @POST("app/equipment/selectMember")
    Observable<BaseResponse<List<MemberInfo>>> getMember(@Body RequestBody body);

    /**
     * 删除成员
     */
    @POST("app/equipment/deleteMember")
    Observable<BaseResponse<String>> deleteMember(@Body RequestBody body);
}
