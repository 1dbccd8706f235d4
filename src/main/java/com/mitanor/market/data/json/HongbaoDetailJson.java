/*
 * Carries a packet id, a list of UserHongbao entries, a user id and an HBInfo block, and can be
 * both read by Gson and parcelled. The Parcel layout is packtId, info, goodUserId and then the
 * list. That differs from the declaration order, but the constructor and writeToParcel share it,
 * so the two must change together.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HongbaoDetailJson implements Parcelable {

    /**
     * With no SerializedName, Gson reads this from the JSON key packtId, spelled exactly as the
     * field.
     */
    public int packtId;
    public List<UserHongbao> list;
    @SerializedName("good_user_id")
    public int goodUserId;
    public HBInfo info;

    public HongbaoDetailJson() {}

    protected HongbaoDetailJson(Parcel in) {
        packtId = in.readInt();
        info = in.readParcelable(HBInfo.class.getClassLoader());
        goodUserId = in.readInt();
        list = in.createTypedArrayList(UserHongbao.CREATOR);
    }

    public static final Creator<HongbaoDetailJson> CREATOR = new Creator<HongbaoDetailJson>() {
        @Override
        public HongbaoDetailJson createFromParcel(Parcel in) {
            return new HongbaoDetailJson(in);
        }

        @Override
        public HongbaoDetailJson[] newArray(int size) {
            return new HongbaoDetailJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(packtId);
        dest.writeParcelable(info, flags);
        dest.writeInt(goodUserId);
        dest.writeTypedList(list);
    }
}
