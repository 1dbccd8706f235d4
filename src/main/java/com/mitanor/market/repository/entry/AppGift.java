/*
 * Models one gift entry tied to an app. Gson fills it from JSON, where the SerializedName
 * annotations map snake_case keys such as use_count onto the camel-case fields. It is also passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the eleven fields in the same order, and CREATOR is how the platform reaches that constructor.
 * Equality and hashing depend on id alone.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AppGift implements Parcelable {
    private int id;
    private String name;
    @SerializedName(value = "updated_at")
    private long updatedAt;
    @SerializedName(value = "total_count")
    private int totalCount;
    @SerializedName(value = "use_count")
    private int useCount;
    private String content;
    private String remark;
    private String tip;
    private String sn;
    private AppJson app;
    @SerializedName(value = "use_time")
    private long useTime;

    /**
     * Reads each value in the exact order writeToParcel writes it. The Parcel carries no field
     * names, so reordering or adding a field on only one side shifts every later read, for example
     * reading a string where an int was written.
     */
    public AppGift(Parcel in) {
        id = in.readInt();
        name = in.readString();
        updatedAt = in.readLong();
        totalCount = in.readInt();
        useCount = in.readInt();
        content = in.readString();
        remark = in.readString();
        tip = in.readString();
        sn = in.readString();
        // The AppJson class loader is passed so the nested Parcelable can be found and rebuilt; a
        // null app written by writeParcelable is read back as null.
        app = in.readParcelable(AppJson.class.getClassLoader());
        useTime=in.readLong();
    }

    /**
     * Two gifts with the same id are equal even if their counts, names or timestamps differ, so a
     * set or list lookup treats a refreshed copy as the same gift.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppGift appGiftJson = (AppGift) o;
        return id == appGiftJson.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals, so equal gifts land in the same hash bucket.
        return Objects.hash(id);
    }

    public AppJson getApp() {
        return app;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getSn() {
        return sn;
    }

    public String getTip() {
        return tip;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public int getUseCount() {
        return useCount;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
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
        // The caller's flags are passed on so the nested app is written under the same rules as
        // this object.
        dest.writeParcelable(app, flags);
        dest.writeLong(useTime);
    }

    public static final Creator<AppGift> CREATOR = new Creator<AppGift>() {
        @Override
        public AppGift createFromParcel(Parcel in) {
            return new AppGift(in);
        }

        @Override
        public AppGift[] newArray(int size) {
            return new AppGift[size];
        }
    };
}
