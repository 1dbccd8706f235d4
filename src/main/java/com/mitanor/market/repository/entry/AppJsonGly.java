/*
 * Extends AppJson with three extra JSON fields, which Gson reads from the keys yun_channel,
 * yun_secret and vertical_cover. The class also carries these fields across Android Parcel
 * boundaries. Parceling always writes the AppJson part first and then the three fields. The Parcel
 * constructor reads them back in that same order, so the two methods must be changed together.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppJsonGly extends AppJson implements Parcelable {
    @SerializedName(value = "yun_channel")
    private int cloudGamingChannel;
    @SerializedName(value = "yun_secret")
    private String cloudGamingSecret;
    @SerializedName(value = "vertical_cover")
    private String verticalCover;

    public int getCloudGamingChannel() {
        return cloudGamingChannel;
    }

    public String getCloudGamingSecret() {
        return cloudGamingSecret;
    }

    public String getVerticalCover() {
        return verticalCover;
    }

    public void setCloudGamingChannel(int cloudGamingChannel) {
        this.cloudGamingChannel = cloudGamingChannel;
    }

    public void setCloudGamingSecret(String cloudGamingSecret) {
        this.cloudGamingSecret = cloudGamingSecret;
    }

    public void setVerticalCover(String verticalCover) {
        this.verticalCover = verticalCover;
    }

    @NonNull
    @Override
    public String toString() {
        // Starts with the AppJson description and appends the three fields of this class, so the
        // output covers both levels.
        return super.toString() +
                "'AppJsonGly{" +
                "cloudGamingChannel=" + cloudGamingChannel +
                ", cloudGamingSecret='" + cloudGamingSecret + '\'' +
                ", verticalCover='" + verticalCover + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The superclass portion must be written first because AppJsonGly(Parcel) calls super(in)
        // before it reads its own fields. Reordering either side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cloudGamingChannel);
        dest.writeString(this.cloudGamingSecret);
        dest.writeString(this.verticalCover);
    }

    public static final Creator<AppJsonGly> CREATOR = new Creator<AppJsonGly>() {
        @Override
        public AppJsonGly createFromParcel(Parcel in) {
            return new AppJsonGly(in);
        }

        @Override
        public AppJsonGly[] newArray(int size) {
            return new AppJsonGly[size];
        }
    };

    public AppJsonGly(Parcel in) {
        super(in);
        this.cloudGamingChannel = in.readInt();
        this.cloudGamingSecret = in.readString();
        this.verticalCover = in.readString();
    }

    /**
     * Gson can use this no-argument constructor when it builds instances from JSON. Every field
     * keeps its Java default, 0 or null, until JSON or a setter fills it.
     */
    public AppJsonGly() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
