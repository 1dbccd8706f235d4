/*
 * Describes one server-opening entry parsed from JSON by Gson, together with the app it belongs
 * to. It carries the opening time both as a raw long and as a preformatted string. The Parcel
 * constructor and writeToParcel move the fields in the same order, and CREATOR rebuilds instances
 * from that stream.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 开服表
 */
public class AppServerJson implements Parcelable {
    public int id;
    public String name;
    public String num;
    @SerializedName("open_time")
    public long openTime;
    @SerializedName("format_open_time")
    public String formatOpenTime;
    @SerializedName("down_num")
    public int downNum;

    public AppJson app;

    public AppServerJson() {
    }

    /**
     * Must read in writeToParcel's order. openTime is a long and downNum an int, so swapping reads
     * would misread the bytes that follow.
     */
    protected AppServerJson(Parcel in) {
        id = in.readInt();
        name = in.readString();
        num = in.readString();
        openTime = in.readLong();
        formatOpenTime = in.readString();
        downNum = in.readInt();
        app = in.readParcelable(AppJson.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(num);
        dest.writeLong(openTime);
        dest.writeString(formatOpenTime);
        dest.writeInt(downNum);
        dest.writeParcelable(app, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppServerJson> CREATOR = new Creator<AppServerJson>() {
        @Override
        public AppServerJson createFromParcel(Parcel in) {
            return new AppServerJson(in);
        }

        @Override
        public AppServerJson[] newArray(int size) {
            return new AppServerJson[size];
        }
    };
}
