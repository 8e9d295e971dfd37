/*
 * Picker item that can travel through Android Parcels, writing and reading id, name and tag as
 * three strings in that order.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择器的一项：id、名称和标记（"finish" 表示可选中的末级项）
 */
public class SelectInfo implements Parcelable {
    private String id;
    private String name;
    /**
     * There is no setter, so tag is only filled when an item is rebuilt from a Parcel.
     */
    private String tag;

    public SelectInfo() {
    }

    /**
     * Reads must follow the same order as writeToParcel, because swapping two reads would move
     * values between fields.
     */
    protected SelectInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        tag = in.readString();
    }

    public static final Creator<SelectInfo> CREATOR = new Creator<SelectInfo>() {
        @Override
        public SelectInfo createFromParcel(Parcel in) {
            return new SelectInfo(in);
        }

        @Override
        public SelectInfo[] newArray(int size) {
            return new SelectInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tag);
    }
}
