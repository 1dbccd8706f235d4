/*
 * Describes one card entry tied to an app, with usage counts, text fields and a code string,
 * parsed from JSON by Gson. getUpdateAt turns the stored update time into display text. The Parcel
 * constructor and writeToParcel move the fields in one shared order.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;

public class CardJson implements Parcelable {
    public int id;
    public String name;
    @SerializedName("updated_at")
    public long updatedAt;
    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("use_count")
    public int useCount;
    public String content;
    public String remark;
    public String tip;
    public String sn;
    public AppJson app;

    public CardJson() {
    }

    /**
     * Treats updatedAt as seconds and multiplies it by 1000 before calling
     * DateUtils.formatDateTime, so 1500000000 becomes 1500000000000 milliseconds. A zero time
     * returns null instead, so callers need a null check.
     */
    public String getUpdateAt() {
        if (updatedAt == 0) {
            return null;
        }
        return DateUtils.formatDateTime(updatedAt * 1000);
    }

    /**
     * Reads in exactly the order writeToParcel writes, with app last.
     */
    protected CardJson(Parcel in) {
        id = in.readInt();
        name = in.readString();
        updatedAt = in.readLong();
        totalCount = in.readInt();
        useCount = in.readInt();
        content = in.readString();
        remark = in.readString();
        tip = in.readString();
        sn = in.readString();
        app = in.readParcelable(AppJson.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(updatedAt);
        dest.writeInt(totalCount);
        dest.writeInt(useCount);
        dest.writeString(content);
        dest.writeString(remark);
        dest.writeString(tip);
        dest.writeString(sn);
        dest.writeParcelable(app, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardJson> CREATOR = new Creator<CardJson>() {
        @Override
        public CardJson createFromParcel(Parcel in) {
            return new CardJson(in);
        }

        @Override
        public CardJson[] newArray(int size) {
            return new CardJson[size];
        }
    };

}
