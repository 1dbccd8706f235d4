/*
 * Gson- and Parcel-ready emoticon entry holding a numeric id and an image URL read from the
 * img_url key. Parceling writes id and then imgUrl, and the Parcel constructor reads them back in
 * that same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EmoticonInfo implements Parcelable {
    private int id;

    @SerializedName("img_url")
    private String imgUrl;

    /**
     * Must read in the order writeToParcel writes; any mismatch shifts every later value.
     */
    public EmoticonInfo(Parcel in) {
        id = in.readInt();
        imgUrl = in.readString();
    }

    public static final Creator<EmoticonInfo> CREATOR = new Creator<EmoticonInfo>() {
        @Override
        public EmoticonInfo createFromParcel(Parcel in) {
            return new EmoticonInfo(in);
        }

        @Override
        public EmoticonInfo[] newArray(int size) {
            return new EmoticonInfo[size];
        }
    };

    public EmoticonInfo() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so subclasses can compare equal; both id and imgUrl must match, and two
        // null URLs count as equal.
        if (!(o instanceof EmoticonInfo)) return false;
        EmoticonInfo that = (EmoticonInfo) o;
        return getId() == that.getId() &&
                Objects.equals(getImgUrl(), that.getImgUrl());
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getImgUrl());
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imgUrl);
    }
}
