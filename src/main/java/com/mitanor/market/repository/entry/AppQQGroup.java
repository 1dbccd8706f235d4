package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A QQ group: name is shown, value is the key used to join it.
 */
public class AppQQGroup implements Parcelable {
    private String name;
    private String value;

    public AppQQGroup() {
    }

    protected AppQQGroup(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public static final Creator<AppQQGroup> CREATOR = new Creator<AppQQGroup>() {
        @Override
        public AppQQGroup createFromParcel(Parcel in) {
            return new AppQQGroup(in);
        }

        @Override
        public AppQQGroup[] newArray(int size) {
            return new AppQQGroup[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
