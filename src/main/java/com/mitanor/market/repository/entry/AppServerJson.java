/*
 * Holds one entry with an id, a name, a num string, an opening time as a long plus a preformatted
 * text form of it, and a download count. Gson fills the entry through the keys open_time,
 * format_open_time and down_num, and through field-name keys for the rest. The class is
 * Parcelable: it writes the six fields as int, string, string, long, string, int and reads them
 * back in that exact order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 开服实体类
 */
public class AppServerJson implements Parcelable {
    private int id;
    private String name;
    private String num;
    @SerializedName(value = "open_time")
    private long openTime;
    @SerializedName(value = "format_open_time")
    private String formatOpenTime;
    @SerializedName(value = "down_num")
    private int downNum;

    /**
     * This class has only one constructor, and it takes a Parcel. It reads in the same order that
     * writeToParcel writes: id, name, num, openTime, formatOpenTime, downNum.
     */
    public AppServerJson(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.num = in.readString();
        this.openTime = in.readLong();
        this.formatOpenTime = in.readString();
        this.downNum = in.readInt();
    }

    public int getDownNum() {
        return downNum;
    }

    public String getFormatOpenTime() {
        return formatOpenTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setFormatOpenTime(String formatOpenTime) {
        this.formatOpenTime = formatOpenTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.num);
        parcel.writeLong(this.openTime);
        parcel.writeString(this.formatOpenTime);
        parcel.writeInt(this.downNum);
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
