/*
 * Holds one forum topic record from JSON, with counters, moderation flags, the linked app, the
 * author and a list of image strings. Gson maps snake_case keys through @SerializedName, and
 * Parcelable lets the object pass between Android components. The Parcel constructor and
 * writeToParcel share one field order, with the five booleans packed as bytes at the end.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BbsAppJson implements Parcelable {
    public int id;
    @SerializedName("user_id")
    public int userId;
    public int type;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("updated_at")
    public long updatedAt;
    @SerializedName("fav_num")
    public int favNum;
    @SerializedName("view_num")
    public int viewNum;
    @SerializedName("ding_num")
    public int dingNum;
    @SerializedName("comment_num")
    public int commentNum;
    public int state;
    public String name;
    public int status;
    public String title;
    public String url;
    public String des;
    public String result;
    @SerializedName("app_id")
    public int appId;

    @SerializedName("is_lock")
    public boolean isLock;
    @SerializedName("is_not_reply")
    public boolean isNotReply;
    @SerializedName("is_hide")
    public boolean isHide;
    @SerializedName("is_ding")
    public boolean isDing;
    @SerializedName("is_refuse_link")
    public boolean isRefuseLink;//是否拒绝Link

    public AppJson app;

    public PersonJson user;

    public List<String> images;

    public BbsAppJson() {
    }

    /**
     * Reads in writeToParcel's order: scalars and strings first, then app and user, then images,
     * then the five flags. Changing one side without the other misaligns everything after the
     * change.
     */
    protected BbsAppJson(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        type = in.readInt();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        favNum = in.readInt();
        viewNum = in.readInt();
        dingNum = in.readInt();
        commentNum = in.readInt();
        state = in.readInt();
        name = in.readString();
        status = in.readInt();
        title = in.readString();
        url = in.readString();
        des = in.readString();
        result = in.readString();
        appId = in.readInt();
        // app and user may be null, because writeParcelable records a null and readParcelable
        // returns null here.
        app = in.readParcelable(AppJson.class.getClassLoader());
        user = in.readParcelable(PersonJson.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // images list stays null rather than becoming empty.
        images = in.createStringArrayList();
        // Each flag takes one byte, and any non-zero byte reads as true.
        isLock = in.readByte() != 0;
        isNotReply = in.readByte() != 0;
        isHide = in.readByte() != 0;
        isDing = in.readByte() != 0;
        isRefuseLink = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(type);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeInt(favNum);
        dest.writeInt(viewNum);
        dest.writeInt(dingNum);
        dest.writeInt(commentNum);
        dest.writeInt(state);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(des);
        dest.writeString(result);
        dest.writeInt(appId);
        dest.writeParcelable(app, flags);
        dest.writeParcelable(user, flags);
        dest.writeStringList(images);
        // Flags are written last, in the same order the constructor reads them: isLock,
        // isNotReply, isHide, isDing, isRefuseLink.
        dest.writeByte((byte) (isLock ? 1 : 0));
        dest.writeByte((byte) (isNotReply ? 1 : 0));
        dest.writeByte((byte) (isHide ? 1 : 0));
        dest.writeByte((byte) (isDing ? 1 : 0));
        dest.writeByte((byte) (isRefuseLink ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<BbsAppJson> CREATOR = new Creator<BbsAppJson>() {
        @Override
        public BbsAppJson createFromParcel(Parcel in) {
            return new BbsAppJson(in);
        }

        @Override
        public BbsAppJson[] newArray(int size) {
            return new BbsAppJson[size];
        }
    };
}
