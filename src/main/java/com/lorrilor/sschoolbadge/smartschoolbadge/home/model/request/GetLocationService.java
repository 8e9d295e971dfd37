/*
 * Fetches a device's current position as a single MdlLocation by posting a prebuilt RequestBody,
 * with the result wrapped in BaseResponse.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetLocationService {
    @POST("app/address/nowlocation")
    Observable<BaseResponse<MdlLocation>> getLocation(@Body RequestBody bodyParam);
}
