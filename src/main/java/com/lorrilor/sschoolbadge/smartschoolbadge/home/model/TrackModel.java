package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.GetTrackService;

import java.util.List;

public class TrackModel extends RequestModel {

    /*
     * 获取设备在两个时间之间的轨迹点；两个时间原样发送，服务器取两者之间的点
     * */
    public void getTrack(String did, String begindate, String enddate, ResponseListener<List<TrackInfo>> listener) {
        send(createRetorfitService(GetTrackService.class).getTrack(body("did", did, "begindate", begindate,
                "enddate", enddate)), listener);
    }
}
