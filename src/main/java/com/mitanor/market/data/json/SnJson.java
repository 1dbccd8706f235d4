/*
 * Carries a user id, a creation time and an sn string, filled by Gson from snake_case keys, and
 * passes them through an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * three values in the same order: int, long, string.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SnJson implements Parcelable {
    @SerializedName("user_id")
    public int userId;
    @SerializedName("created_at")
    public long createdAt;
    public String sn;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeLong(this.createdAt);
        dest.writeString(this.sn);
    }

    public SnJson() {
    }

    /**
     * Reads mirror writeToParcel exactly; swapping any two reads would put the wrong bytes into
     * each field.
     */
    protected SnJson(Parcel in) {
        this.userId = in.readInt();
        this.createdAt = in.readLong();
        this.sn = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild SnJson objects and typed arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<SnJson> CREATOR = new Parcelable.Creator<SnJson>() {
        @Override
        public SnJson createFromParcel(Parcel source) {
            return new SnJson(source);
        }

        @Override
        public SnJson[] newArray(int size) {
            return new SnJson[size];
        }
    };
}
