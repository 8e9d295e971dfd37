/*
 * Fetches a series of TrackInfo points for a track by posting a prebuilt RequestBody, with the
 * list wrapped in BaseResponse.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.BaseResponse;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetTrackService {
    @POST("app/address/alllocation")
    Observable<BaseResponse<List<TrackInfo>>> getTrack(@Body RequestBody bodyParam);

}
