/*
 * Small Parcelable holding a receive-button flag and a remark, which Gson fills from
 * is_show_receive and remark. writeToParcel writes the flag as a byte and then the string, and the
 * Parcel constructor reads them back in that order.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HBInfo implements Parcelable {

    /**
     * 是否显示领取按钮
     */
    @SerializedName("is_show_receive")
    public boolean isShowReceive;
    public String remark;

    public HBInfo() {}

    protected HBInfo(Parcel in) {
        // A nonzero byte means true, matching the 1 or 0 written in writeToParcel.
        isShowReceive = in.readByte() != 0;
        remark = in.readString();
    }

    public static final Creator<HBInfo> CREATOR = new Creator<HBInfo>() {
        @Override
        public HBInfo createFromParcel(Parcel in) {
            return new HBInfo(in);
        }

        @Override
        public HBInfo[] newArray(int size) {
            return new HBInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isShowReceive ? 1 : 0));
        dest.writeString(remark);
    }
}
