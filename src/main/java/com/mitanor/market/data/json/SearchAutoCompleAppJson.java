/*
 * One entry of id, name and logo, made Parcelable. writeToParcel writes the int id and then the
 * two strings, and the Parcel constructor reads them back in the same order.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAutoCompleAppJson implements Parcelable {
    public int id;
    public String name;
    public String logo;

    public SearchAutoCompleAppJson() {}


    protected SearchAutoCompleAppJson(Parcel in) {
        id = in.readInt();
        name = in.readString();
        logo = in.readString();
    }

    public static final Creator<SearchAutoCompleAppJson> CREATOR = new Creator<SearchAutoCompleAppJson>() {
        @Override
        public SearchAutoCompleAppJson createFromParcel(Parcel in) {
            return new SearchAutoCompleAppJson(in);
        }

        @Override
        public SearchAutoCompleAppJson[] newArray(int size) {
            return new SearchAutoCompleAppJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first as an int; moving it after the strings on one side only would make the
        // reader take string data as the int.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(logo);
    }
}
