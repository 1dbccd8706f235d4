/*
 * Holds one medal record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the seven fields in the same
 * order: defaultInt, desc, image, medalId, name, sid, userMedalId. Each nullable Integer travels
 * as a presence byte, 0 for null, followed by its int only when present, while strings are written
 * directly.
 */
package com.mitanor.base.repository;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MedalInfo implements Parcelable {

    /**
     * The JSON keys default, medal_id and user_medal_id map to these fields through
     * SerializedName. The other fields match JSON keys by their field names.
     */
    @SerializedName("default")
    private Integer defaultInt;
    private String desc;
    private String image;
    @SerializedName("medal_id")
    private Integer medalId;
    private String name;
    private Integer sid;
    @SerializedName("user_medal_id")
    private Integer userMedalId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each presence byte decides
     * whether an int follows, so a skipped or reordered read would shift every later value.
     */
    public MedalInfo(Parcel in) {
        if (in.readByte() == 0) {
            defaultInt = null;
        } else {
            defaultInt = in.readInt();
        }
        desc = in.readString();
        image = in.readString();
        if (in.readByte() == 0) {
            medalId = null;
        } else {
            medalId = in.readInt();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            sid = null;
        } else {
            sid = in.readInt();
        }
        if (in.readByte() == 0) {
            userMedalId = null;
        } else {
            userMedalId = in.readInt();
        }
    }

    /**
     * The Parcelable contract requires this creator, and Android uses it to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel in) {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    public Integer getDefaultInt() {
        return defaultInt;
    }

    public void setDefaultInt(Integer defaultInt) {
        this.defaultInt = defaultInt;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getMedalId() {
        return medalId;
    }

    public void setMedalId(Integer medalId) {
        this.medalId = medalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public Integer getUserMedalId() {
        return userMedalId;
    }

    public void setUserMedalId(Integer userMedalId) {
        this.userMedalId = userMedalId;
    }

    /**
     * This empty constructor lets callers and Gson create an instance with every field null.
     */
    public MedalInfo() {

    }

    @Override
    public String toString() {
        return "MedalBean{" +
                "defaultInt=" + defaultInt +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", medalId=" + medalId +
                ", name='" + name + '\'' +
                ", sid=" + sid +
                ", userMedalId=" + userMedalId +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // For example, a null defaultInt writes only byte 0, while defaultInt 5 writes byte 1 and
        // then int 5, which the constructor reads back as 5.
        if (defaultInt == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(defaultInt);
        }
        parcel.writeString(desc);
        parcel.writeString(image);
        if (medalId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(medalId);
        }
        parcel.writeString(name);
        if (sid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sid);
        }
        if (userMedalId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(userMedalId);
        }
    }
}
