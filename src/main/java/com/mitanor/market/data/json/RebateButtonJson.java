/*
 * Button with a text label and a UrlJson target, made Parcelable. The text is written first and
 * the UrlJson follows through writeParcelable, which stores its class so that readParcelable with
 * UrlJson's class loader can rebuild it.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

public class RebateButtonJson implements Parcelable {

    public String text;
    public UrlJson url;

    public RebateButtonJson() {}

    protected RebateButtonJson(Parcel in) {
        text = in.readString();
        url = in.readParcelable(UrlJson.class.getClassLoader());
    }

    public static final Creator<RebateButtonJson> CREATOR = new Creator<RebateButtonJson>() {
        @Override
        public RebateButtonJson createFromParcel(Parcel in) {
            return new RebateButtonJson(in);
        }

        @Override
        public RebateButtonJson[] newArray(int size) {
            return new RebateButtonJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeParcelable(url, flags);
    }
}
