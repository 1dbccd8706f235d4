/*
 * Holds one app reply parsed from JSON by Gson, where @SerializedName maps snake_case keys onto
 * the fields, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order, and CREATOR hands Parcel data back to
 * that constructor. A reply can nest another AppReplyJson in quote, so parcelling recurses through
 * the quote chain.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppReplyJson implements Parcelable {
    public int id;
    public String content;
    public int state;
    @SerializedName("app_id")
    public int appId;
    public int vercode;
    @SerializedName("comment_id")
    public int commentId;
    @SerializedName("report_type")
    public int reportType;
    public String version;
    @SerializedName("created_at")
    public long createdAt;

    @SerializedName("is_refuse")
    public boolean isRefuse;// 管理员看到的评论，是否被拒绝

    public PersonJson user;

    /**
     * Nested reply of the same type. writeParcelable records a null value, and readParcelable then
     * returns null, so an unquoted reply round-trips with quote still null.
     */
    public AppReplyJson quote;

    public AppReplyJson() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with createdAt last. Parcel is
     * positional, so reordering either side shifts every later value.
     */
    protected AppReplyJson(Parcel in) {
        id = in.readInt();
        content = in.readString();
        state = in.readInt();
        appId = in.readInt();
        vercode = in.readInt();
        commentId = in.readInt();
        reportType = in.readInt();
        version = in.readString();
        // Stored as one byte, which writeToParcel sets to 1 for true and 0 for false.
        isRefuse = in.readByte() != 0;
        user = in.readParcelable(PersonJson.class.getClassLoader());
        quote = in.readParcelable(AppReplyJson.class.getClassLoader());
        createdAt = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeInt(state);
        dest.writeInt(appId);
        dest.writeInt(vercode);
        dest.writeInt(commentId);
        dest.writeInt(reportType);
        dest.writeString(version);
        dest.writeByte(isRefuse ? (byte) 1 : (byte) 0);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(quote, flags);
        dest.writeLong(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppReplyJson> CREATOR = new Creator<AppReplyJson>() {
        @Override
        public AppReplyJson createFromParcel(Parcel in) {
            return new AppReplyJson(in);
        }

        @Override
        public AppReplyJson[] newArray(int size) {
            return new AppReplyJson[size];
        }
    };
}
