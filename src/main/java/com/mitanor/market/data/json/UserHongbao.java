/*
 * Pairs a PersonJson user with an amount kept as a string, and passes both through a Parcel. The
 * nested user is written first with its class name and the amount second; the constructor reads
 * them in that order.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

public class UserHongbao implements Parcelable {
    public PersonJson user;
    public String amt;

    public UserHongbao() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.amt);
    }

    protected UserHongbao(Parcel in) {
        // Uses the PersonJson class loader to resolve the nested parcel; a null user reads back as
        // null.
        this.user = in.readParcelable(PersonJson.class.getClassLoader());
        this.amt = in.readString();
    }

    public static final Parcelable.Creator<UserHongbao> CREATOR = new Parcelable.Creator<UserHongbao>() {
        @Override
        public UserHongbao createFromParcel(Parcel source) {
            return new UserHongbao(source);
        }

        @Override
        public UserHongbao[] newArray(int size) {
            return new UserHongbao[size];
        }
    };
}
