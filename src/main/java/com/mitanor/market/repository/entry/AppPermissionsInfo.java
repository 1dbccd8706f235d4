/*
 * Holds one permission entry with a name, an explanation, a description and an integer level, and
 * can be passed inside a Parcel. writeToParcel stores the four fields in the order name, explain,
 * description, level. The Parcel constructor reads them in that same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 权限实体类
 */
public class AppPermissionsInfo implements Parcelable {

    private String name;

    private String explain;

    private String description;

    /**
     * No range is checked on level here. An object made with the no-argument constructor has level
     * 0.
     */
    private int level;

    public AppPermissionsInfo() {
    }

    public String getDescription() {
        return description;
    }

    public String getExplain() {
        return explain;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(explain);
        parcel.writeString(description);
        parcel.writeInt(level);
    }

    public static final Creator<AppPermissionsInfo> CREATOR = new Creator<AppPermissionsInfo>() {
        @Override
        public AppPermissionsInfo createFromParcel(Parcel in) {
            return new AppPermissionsInfo(in);
        }

        @Override
        public AppPermissionsInfo[] newArray(int size) {
            return new AppPermissionsInfo[size];
        }
    };

    /**
     * The reads must match the write order exactly. Reading level before the strings would
     * misalign every value after it.
     */
    public AppPermissionsInfo(Parcel in) {
        this.name = in.readString();
        this.explain = in.readString();
        this.description = in.readString();
        this.level = in.readInt();
    }
}
