/*
 * Holds a user id, an avatar string and a beans count. Gson fills user_id through an explicit
 * mapping and the other two by field name, and the parcel code moves them as int, string, int in
 * that order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * equals and hashCode are not overridden, so two beans with the same fields are still distinct
 * objects.
 */
public class RewardBean implements Parcelable {
    @SerializedName("user_id")
    private int userId;
    private String avatar;
    private int beans;

    public RewardBean() {}

    /**
     * Read order must stay userId, avatar, beans to match writeToParcel.
     */
    public RewardBean(Parcel in) {
        userId = in.readInt();
        avatar = in.readString();
        beans = in.readInt();
    }

    public static final Creator<RewardBean> CREATOR = new Creator<RewardBean>() {
        @Override
        public RewardBean createFromParcel(Parcel in) {
            return new RewardBean(in);
        }

        @Override
        public RewardBean[] newArray(int size) {
            return new RewardBean[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBeans() {
        return beans;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public String toString() {
        return "PraiseBean{" +
                "userId=" + userId +
                ", avatar='" + avatar + '\'' +
                ", beans=" + beans +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(avatar);
        dest.writeInt(beans);
    }
}
