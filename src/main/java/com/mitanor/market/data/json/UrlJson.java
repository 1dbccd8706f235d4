/*
 * Holds a link target as type, id and title strings; it is Parcelable so it can be passed inside
 * other parcels, and toString prints all three values in quotes.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlJson implements Parcelable {
    public String type;
    public String id;
    public String title;

    @Override
    public String toString() {
        return "UrlJson{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these three strings back in this order; null values survive as
        // null.
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    public UrlJson() {
    }

    protected UrlJson(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.title = in.readString();
    }

    /**
     * Lets Android rebuild UrlJson from a Parcel and allocate typed arrays of it.
     */
    public static final Parcelable.Creator<UrlJson> CREATOR = new Parcelable.Creator<UrlJson>() {
        @Override
        public UrlJson createFromParcel(Parcel source) {
            return new UrlJson(source);
        }

        @Override
        public UrlJson[] newArray(int size) {
            return new UrlJson[size];
        }
    };
}
