/*
 * Parcelable pair of id and key strings. writeToParcel writes id and then key, and the Parcel
 * constructor reads them in that order; changing the order on one side only would swap the two
 * values.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

public class QqGroup implements Parcelable {

    public String id;
    public String key;

    public QqGroup() {}

    protected QqGroup(Parcel in) {
        id = in.readString();
        key = in.readString();
    }

    public static final Creator<QqGroup> CREATOR = new Creator<QqGroup>() {
        @Override
        public QqGroup createFromParcel(Parcel in) {
            return new QqGroup(in);
        }

        @Override
        public QqGroup[] newArray(int size) {
            return new QqGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(key);
    }
}
