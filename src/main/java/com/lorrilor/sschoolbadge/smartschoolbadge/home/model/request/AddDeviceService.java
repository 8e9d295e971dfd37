/*
 * Declares the Retrofit endpoints behind adding a device: looking up schools, address regions and
 * class members, checking whether a device is already bound, and updating the device relation.
 * Every call posts a caller-built RequestBody as it is and returns an RxJava Observable of the
 * server's BaseResponse wrapper.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.AddressInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolClassInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddDeviceService {
    @POST("app/address/schoolforadress")
    Observable<BaseResponse<List<SchoolInfo>>> getSchool(@Body RequestBody bodyParam);

    @POST("app/address/createadress")
    Observable<BaseResponse<List<AddressInfo>>> getAddress(@Body RequestBody bodyParam);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The slash-less paths in this interface are appended to the base URL's path
     * instead.
     */
    @POST("/app/user/ClassForStudent")
    Observable<BaseResponse<List<SchoolClassInfo>>> getClass(@Body RequestBody bodyParam);

    //获取当前学校 当前年级班级下的所有成员
    @POST("/app/user/ClassForStudent")
    Observable<BaseResponse<List<SchoolClassInfo>>> getStud(@Body RequestBody bodyParam);
    //添加管理员/关联设备
    @POST("app/user/UpdateEquimentInfo")
    Observable<BaseResponse<String>> updateRelation(@Body RequestBody bodyParam);
    //判断设备是否已经添加
    @POST("app/user/chaeqbang")
    Observable<BaseResponse<DeviceAddedInfo>> deviceIdAdded(@Body RequestBody bodyParam);
}
