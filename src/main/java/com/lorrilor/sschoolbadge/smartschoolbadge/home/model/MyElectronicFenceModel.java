package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import android.support.annotation.NonNull;

import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.BaseHttpObserver;
import com.valrerel.common.http.BaseResponse;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.mvp.ModelImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.FenceInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.ElectronicFenceService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子围栏：查询、添加、删除、开关（我的围栏和公共围栏共用）
 */
public class MyElectronicFenceModel extends ModelImpl {

    /**
     * status is the fence type ("1" school, "2" home, "3"-"5" public) and fenceNum the alarm
     * ("1" on entering, "2" on leaving), as the fence pages pass them.
     */
    public void addFence(String did, String lat, String lng, String radula, String status, String fenceNum, String startTime, String endTime, String locatioName, @NonNull ResponseListener<String> listener) {
        send(service().addFence(body("did", did, "lat", lat, "lng", lng, "radula", radula, "status", status,
                "fenceNum", fenceNum, "startTime", startTime, "endTime", endTime, "locatioName", locatioName)), listener);
    }

    public void getFence(String did, @NonNull ResponseListener<List<FenceInfo>> listener) {
        send(service().getFence(body("did", did)), listener);
    }

    public void deleteFence(String id, @NonNull ResponseListener<String> listener) {
        send(service().deleteFence(body("id", id)), listener);
    }

    /**
     * fenceStatus "1" switches the fence on, "2" off.
     */
    public void updateFenceStatus(String id, String fenceStatus, @NonNull ResponseListener<String> listener) {
        send(service().updateFenceStatus(body("id", id, "fenceStatus", fenceStatus)), listener);
    }

    private ElectronicFenceService service() {
        return createRetorfitService(ElectronicFenceService.class);
    }

    /** A JSON body of the given field names and values, in pairs (a null value leaves the field out). */
    private static RequestBody body(String... namesAndValues) {
        JSONObject result = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                result.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
    }

    private <T> void send(Observable<BaseResponse<T>> call, ResponseListener<T> listener) {
        call.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<T>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
