/*
 * Extends TopicInfo with tags, a release time, and brand and series fields, which Gson reads from
 * snake_case JSON keys, and carries them between components as a Parcelable. Parceling is layered.
 * The superclass writes and reads its own fields first, then this class appends its five. Both the
 * constructor and writeToParcel must keep the super call first and the same field order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileTopicInfo extends TopicInfo implements Parcelable {
    @SerializedName("tag_arr")
    private List<String> tag;
    @SerializedName("release_time")
    private long releaseTime;
    @SerializedName("brand_id")
    private int brandId;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("series_id")
    private int seriesId;

    /**
     * super(in) reads the TopicInfo fields first, which leaves the read position at tag.
     * createStringArrayList then reads the list that writeStringList wrote.
     */
    public MobileTopicInfo(Parcel in) {
        super(in);
        tag = in.createStringArrayList();
        releaseTime = in.readLong();
        brandId = in.readInt();
        brandName = in.readString();
        seriesId = in.readInt();
    }

    /**
     * Creates MobileTopicInfo instances, whose constructor reads both the TopicInfo part and this
     * class's five fields.
     */
    public static final Creator<MobileTopicInfo> CREATOR = new Creator<MobileTopicInfo>() {
        @Override
        public MobileTopicInfo createFromParcel(Parcel in) {
            return new MobileTopicInfo(in);
        }

        @Override
        public MobileTopicInfo[] newArray(int size) {
            return new MobileTopicInfo[size];
        }
    };

    /**
     * Returns TopicInfo's value unchanged, since this class adds no special contents.
     */
    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes the superclass part first so the constructor's super(in) finds it at the start.
        super.writeToParcel(dest, flags);
        dest.writeStringList(tag);
        dest.writeLong(releaseTime);
        dest.writeInt(brandId);
        dest.writeString(brandName);
        dest.writeInt(seriesId);
    }
}
