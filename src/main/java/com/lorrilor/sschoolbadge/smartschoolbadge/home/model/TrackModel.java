package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.BaseHttpObserver;
import com.valrerel.common.http.BaseResponse;
import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.mvp.ModelImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.GetTrackService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackModel extends ModelImpl {

    /*
     * 获取设备在两个时间之间的轨迹点；两个时间原样发送，服务器取两者之间的点
     * */
    public void getTrack(String did, String begindate, String enddate, ResponseListener<List<TrackInfo>> listener) {
        JSONObject param = new JSONObject();
        try {
            param.put("did", did);
            param.put("begindate", begindate);
            param.put("enddate", enddate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        createRetorfitService(GetTrackService.class).getTrack(mBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<TrackInfo>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<TrackInfo>> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
