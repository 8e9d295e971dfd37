package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track point of app/address/alllocation. Parcelable, since the day's points travel to the
 * list screen in the "track" extra. Latitude and longitude are text, parsed by the screens.
 */
public class TrackInfo implements Parcelable {
    // 纬度
    private String latitude;
    // 经度
    private String longitude;
    // 定位时间
    private String online;

    public TrackInfo() {
    }

    protected TrackInfo(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        online = in.readString();
    }

    public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            return new TrackInfo(in);
        }

        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOnline() {
        return online;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(online);
    }
}
