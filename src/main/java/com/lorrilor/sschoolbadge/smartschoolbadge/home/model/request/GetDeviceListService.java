/*
 * Fetches the device list by posting a caller-built RequestBody, with the server's reply wrapped
 * as a BaseResponse holding a list of MdlGetDevice.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetDeviceListService {
    @POST("app/address/selectalldid")
    Observable<BaseResponse<List<MdlGetDevice>>> getDeviceList(@Body RequestBody bodyParam);
}
