/*
 * Key and value string pair with public fields, read and written directly rather than through
 * accessors, that can be passed in a Parcel.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class VipTableJson implements Parcelable {
    public String key;
    public String val;

    public VipTableJson() {
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.val);
    }

    public VipTableJson(Parcel in) {
        this.key = in.readString();
        this.val = in.readString();
    }

    public static final Parcelable.Creator<VipTableJson> CREATOR = new Parcelable.Creator<VipTableJson>() {
        @Override
        public VipTableJson createFromParcel(Parcel source) {
            return new VipTableJson(source);
        }

        @Override
        public VipTableJson[] newArray(int size) {
            return new VipTableJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
