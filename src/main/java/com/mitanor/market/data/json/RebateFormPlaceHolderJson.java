/*
 * Five form strings (account, server, role, role_id and money) that Gson reads and that travel as
 * a Parcelable. The Parcel layout is five writeString calls, and the constructor must repeat their
 * order. Inserting a field in the middle on one side only would shift every later value into the
 * wrong field.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RebateFormPlaceHolderJson implements Parcelable {

    public String account;
    public String server;
    public String role;
    @SerializedName("role_id")
    public String roleId;
    /**
     * Kept as a string, so this class does no numeric parsing.
     */
    public String money;

    public RebateFormPlaceHolderJson() {}

    protected RebateFormPlaceHolderJson(Parcel in) {
        account = in.readString();
        server = in.readString();
        role = in.readString();
        roleId = in.readString();
        money = in.readString();
    }

    public static final Creator<RebateFormPlaceHolderJson> CREATOR = new Creator<RebateFormPlaceHolderJson>() {
        @Override
        public RebateFormPlaceHolderJson createFromParcel(Parcel in) {
            return new RebateFormPlaceHolderJson(in);
        }

        @Override
        public RebateFormPlaceHolderJson[] newArray(int size) {
            return new RebateFormPlaceHolderJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(server);
        dest.writeString(role);
        dest.writeString(roleId);
        dest.writeString(money);
    }
}
