package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.BaseHttpObserver;
import com.valrerel.common.http.BaseResponse;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.mvp.ModelImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlLocation;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.GetLocationService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备的最新位置
 */
public class LocationModel extends ModelImpl {

    public void getLocation(String did, ResponseListener<MdlLocation> listener) {
        JSONObject param = new JSONObject();
        try {
            param.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        GetLocationService service = createRetorfitService(GetLocationService.class);
        service.getLocation(requestBody).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<MdlLocation>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<MdlLocation> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
