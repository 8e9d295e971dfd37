package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountInfo;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 运动计步：一周七天的步数
 */
public interface StepCountService {
    /**
     * 按日期查询步数
     */
    @POST("app/user/weekFootSize")
    Observable<BaseResponse<List<StepCountInfo>>> getStepCountOfWeek(@Body RequestBody body);
}
