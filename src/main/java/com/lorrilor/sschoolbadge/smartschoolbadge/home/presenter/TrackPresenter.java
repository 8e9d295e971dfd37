/*
 * Fetches the track points of one device between two dates through TrackModel and passes them to
 * whichever screen implements TrackView. The view contract is declared inside the presenter, so a
 * screen only has to implement reponseData and showMsg to use it.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter;

import android.content.Context;

import com.valrerel.common.http.ResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.TrackModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.TrackInfo;

import java.util.List;

public class TrackPresenter extends PresenterImpl<TrackPresenter.TrackView, TrackModel> {

    /** The screens that show a track: TrackActivity and RectiTrackActivity. */
    public interface TrackView {
        void reponseData(List<TrackInfo> data);

        void showMsg(String msg);
    }

    public TrackPresenter(Context context) {
        super(context);
    }

    @Override
    public TrackModel initModel() {
        return new TrackModel();
    }

    /**
     * The date strings are forwarded as given, so their format is whatever TrackModel expects.
     * Success hands the list on as is, failure shows the error message, and completion does
     * nothing.
     */
    public void getTrack(String did, String begindate, String enddate) {
        getModel().getTrack(did, begindate, enddate, new ResponseListener<List<TrackInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<TrackInfo> trackInfos) {
                getView().reponseData(trackInfos);

            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().showMsg(errorStatus.msg);
            }
        });
    }
}
