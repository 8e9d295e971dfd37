/*
 * Uploads one image as a multipart POST. The file part carries its own name and filename, while
 * config and id travel as form parts under those names.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadImageService {
    @Multipart
    @POST("other/file/upload/image")
    Observable<BaseResponse<String>> uploadImage(
            @Part MultipartBody.Part file,
            @Part("config") RequestBody config,
            @Part("id") RequestBody id);
}
