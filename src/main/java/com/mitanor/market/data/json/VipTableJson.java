/*
 * Key/value pair for one VIP benefit row, made Parcelable so it can travel in an Intent or Bundle.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * vip权益
 */

public class VipTableJson implements Parcelable {

    public String key;
    public String val;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(val);
    }

    public VipTableJson() {
    }

    /**
     * Reads in the same order writeToParcel writes, key then val; changing either order alone
     * would swap the two values.
     */
    protected VipTableJson(Parcel in) {
        key = in.readString();
        val = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final Creator<VipTableJson> CREATOR = new Creator<VipTableJson>() {
        @Override
        public VipTableJson createFromParcel(Parcel source) {
            return new VipTableJson(source);
        }

        @Override
        public VipTableJson[] newArray(int size) {
            return new VipTableJson[size];
        }
    };

}
