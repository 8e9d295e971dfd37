/*
 * Sends one image as a multipart request with two numeric form parts, config and id, and passes
 * the String reply to the listener.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.UploadImageService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageModel extends RequestModel {

    /** 上传图片：文件和 config、id 两个表单项 */
    public void uploadImage(File file, long config, long id, ResponseListener<String> listener) {
        // Named "file", the part keeps the file's own name and is always labelled image/jpeg,
        // whatever the real format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        send(createRetorfitService(UploadImageService.class).uploadImage(part, text(config), text(id)), listener);
    }

    /**
     * Wraps a long as a plain-text part, e.g. 42 becomes "42".
     */
    private RequestBody text(long value) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }
}
