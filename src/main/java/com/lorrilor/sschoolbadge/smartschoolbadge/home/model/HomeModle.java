/*
 * Fetches the logged-in user's device list from the server and mirrors the outcome into
 * DeviceHelper before notifying the caller. getDeviceList reads the user id from preferences,
 * posts it as a JSON body through the Retrofit GetDeviceListService, and handles the reply on the
 * main thread. On success or code 1002 the returned list is stored and passed to the listener. Any
 * other reply empties DeviceHelper's list and reports a failure.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.BaseHttpObserver;
import com.valrerel.common.http.BaseResponse;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.mvp.ModelImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.GetDeviceListService;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeModle extends ModelImpl {

    /*
     * 获取设备列表
     * */
    public void getDeviceList(ResponseListener<List<MdlGetDevice>> listener) {
        long userId = SharedPreferencesManager.getLong("userid", -1);
        // With no stored user id (-1), nothing is sent and the listener is never called.
        if (userId == -1) {
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text holding only the user id, e.g. {"userId":42} for id 42.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        // 请求设备列表
        createRetorfitService(GetDeviceListService.class).getDeviceList(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<MdlGetDevice>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<MdlGetDevice>> response) {
                        if (response.isSuccess()) {
                            DeviceHelper.instance().setDevices(response.getData());
                            dispatchListenerResponse(response.getData());
                        } else {
                            //返回码1002时同样按成功处理并返回数据
                            if (response.getCode() == 1002) {
                                DeviceHelper.instance().setDevices(response.getData());
                                dispatchListenerResponse(response.getData());
                                return;
                            }
                            // Passing null makes DeviceHelper clear its list in place, so stale
                            // devices from an earlier call are not kept after a failure.
                            DeviceHelper.instance().setDevices(null);
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
