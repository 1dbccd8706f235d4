/*
 * User profile that Gson parses and that passes between Android components as a Parcelable;
 * CompanyReplyJson and HongbaoTip embed it. writeToParcel and the Parcel constructor walk the
 * thirteen fields in one fixed order, each with its matching int, string or byte call. Any new
 * field needs a write and a read at the same position.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PersonJson implements Parcelable {

    @SerializedName(value = "user_id")
    public int userId;
    public String name;
    public String avatar;
    public int level;
    public String brand;
    public String device;
    @SerializedName(value = "device_name")
    public String deviceName;
    public String version;
    public int vercode;
    public String remark;
    public int age;
    public int sex;
    @SerializedName(value = "is_service")
    public boolean isService = false;

    public PersonJson() {}

    protected PersonJson(Parcel in) {
        userId = in.readInt();
        name = in.readString();
        avatar = in.readString();
        level = in.readInt();
        brand = in.readString();
        device = in.readString();
        deviceName = in.readString();
        version = in.readString();
        vercode = in.readInt();
        remark = in.readString();
        age = in.readInt();
        sex = in.readInt();
        isService = in.readByte() != 0;
    }

    public static final Creator<PersonJson> CREATOR = new Creator<PersonJson>() {
        @Override
        public PersonJson createFromParcel(Parcel in) {
            return new PersonJson(in);
        }

        @Override
        public PersonJson[] newArray(int size) {
            return new PersonJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(level);
        dest.writeString(brand);
        dest.writeString(device);
        dest.writeString(deviceName);
        dest.writeString(version);
        dest.writeInt(vercode);
        dest.writeString(remark);
        dest.writeInt(age);
        dest.writeInt(sex);
        // Written as a byte, 1 or 0, because the read side tests for nonzero.
        dest.writeByte((byte) (isService ? 1 : 0));
    }
}
