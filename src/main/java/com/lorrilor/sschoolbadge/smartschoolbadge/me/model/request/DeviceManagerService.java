package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.LocationModelInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.ElectricQuantityInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 设备管理：解除绑定、设备状态、远程关机、定位模式、定时开关机
 */
public interface DeviceManagerService {
    /**
     * 解除绑定
     */
    @POST("app/equipment/deleteequipment")
    Observable<BaseResponse<String>> deleteDevice(@Body RequestBody body);

    /**
     * 查询电量、激活时间和更新时间
     */
    @POST("app/equipment/selectElectric")
    Observable<BaseResponse<ElectricQuantityInfo>> getElectricQuantity(@Body RequestBody body);

    /**
     * 远程关机
     */
    @POST("app/equipment/remoteShutdown")
    Observable<BaseResponse<String>> remoteShutDown(@Body RequestBody body);

    /**
     * 更改定位模式
     */
    @POST("app/equipment/updateLocationModel")
    Observable<BaseResponse<String>> updateLocationModel(@Body RequestBody body);

    /**
     * 获取定位模式
     */
    @POST("app/equipment/selectLocationModel")
    Observable<BaseResponse<LocationModelInfo>> getLocationModel(@Body RequestBody body);

    /**
     * 定时开关机
     */
    @POST("app/equipment/timingSwitch")
    Observable<BaseResponse<String>> openShutDownSet(@Body RequestBody body);
}
