/*
 * Gson and Parcel model of a notice attached to an app, with title, flag, creation time and link.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppNoticeJson implements Parcelable {
    public int id;
    public String title;
    @SerializedName(value = "app_id")
    public int appId;
    @SerializedName(value = "is_ding")
    public boolean isDing;
    @SerializedName(value = "create_at")
    public long createAt;
    public UrlJson url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from declaration order but matches the constructor, and only
        // that pairing decides the Parcel layout.
        dest.writeInt(this.id);
        dest.writeInt(this.appId);
        dest.writeString(this.title);
        dest.writeByte(this.isDing ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createAt);
        dest.writeParcelable(this.url, flags);
    }

    public AppNoticeJson() {
    }

    protected AppNoticeJson(Parcel in) {
        this.id = in.readInt();
        this.appId = in.readInt();
        this.title = in.readString();
        this.isDing = in.readByte() != 0;
        this.createAt = in.readLong();
        // url is read as a nested Parcelable using UrlJson's class loader, matching
        // writeParcelable above.
        this.url = in.readParcelable(UrlJson.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild notices, including the typed notice list inside
     * AppDetailJson.
     */
    public static final Creator<AppNoticeJson> CREATOR = new Creator<AppNoticeJson>() {
        @Override
        public AppNoticeJson createFromParcel(Parcel source) {
            return new AppNoticeJson(source);
        }

        @Override
        public AppNoticeJson[] newArray(int size) {
            return new AppNoticeJson[size];
        }
    };
}
