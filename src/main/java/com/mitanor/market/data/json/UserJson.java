/*
 * Represents a user's profile as decoded by Gson: identity, device details, token and phone,
 * binding and login flags, experience figures, age and sex, and several count fields. toString
 * builds a one-line labelled text of the fields. writeToParcel and the Parcel constructor share
 * one fixed order of ints, strings and bytes that must change together.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserJson implements Parcelable {
    @SerializedName("user_id")
    public int userId;
    public String name;
    public String avatar;
    public int level;
    public String brand;
    public String version;
    public String device;
    public int vercode;
    public String token;
    public String phone;
    @SerializedName("is_bind_oauth_qq")
    public boolean isBindOauthQQ; //qq是否绑定(1绑定，0没有)
    @SerializedName("is_bind_oauth_wx")
    public boolean isbindOauthWX; //微信是否绑定(1绑定，0没有)
    @SerializedName("is_password")
    public boolean isPassword;
    @SerializedName("is_first_login")
    public boolean isFirstLogin;    //是否首次登陆   true首次登陆
    @SerializedName("level_up_exp")
    public int levelUpExp; //	用户升级所需经验
    @SerializedName("cur_exp")
    public int curExp; //		剩余经验值
    public int age;     //年龄
    public int sex;      //性别
    @SerializedName("coupon_count")
    public int coupon; //券
    @SerializedName("jin_count")
    public int goldenBean;//金豆
    @SerializedName("jin_used_count")
    public int usedGoldenBean; //使用金豆
    @SerializedName("beans_count")
    public int beans;
    public int exp; //用户经验
    @SerializedName("device_name")
    public String deviceName;
    public String remark;

    /**
     * Concatenates the fields with labels; gold is printed although it is declared below this
     * method, while isFirstLogin and coupon are left out.
     */
    @Override
    public String toString() {
        return "UserJson{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", level=" + level +
                ", brand='" + brand + '\'' +
                ", version='" + version + '\'' +
                ", device='" + device + '\'' +
                ", vercode=" + vercode +
                ", token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                ", isBindOauthQQ=" + isBindOauthQQ +
                ", isbindOauthWX=" + isbindOauthWX +
                ", isPassword=" + isPassword +
                ", level=" + level +
                ", levelUpExp=" + levelUpExp +
                ", curExp=" + curExp +
                ", age=" + age +
                ", sex=" + sex +
                ", gold=" + gold +
                ", beans=" + beans +
                ", goldenBean=" + goldenBean +
                ", usedGoldenBean=" + usedGoldenBean +
                ", exp=" + exp +
                ", deviceName='" + deviceName + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Declared after toString, which Java allows since member order does not matter; with no
     * annotation Gson fills it from the gold key.
     */
    public int gold;


    /**
     * No-argument constructor for building a user without a Parcel, as Gson does when decoding.
     */
    public UserJson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in this fixed order, which is not the declaration order; for example gold
        // is written after sex.
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.level);
        dest.writeString(this.brand);
        dest.writeString(this.version);
        dest.writeString(this.device);
        dest.writeInt(this.vercode);
        dest.writeString(this.token);
        dest.writeString(this.phone);
        // Each of the four flags is one byte, 1 or 0; the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.isBindOauthQQ ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isbindOauthWX ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPassword ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstLogin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeInt(this.levelUpExp);
        dest.writeInt(this.curExp);
        dest.writeInt(this.age);
        dest.writeInt(this.sex);
        dest.writeInt(this.gold);
        dest.writeInt(this.exp);
        dest.writeString(this.deviceName);
        dest.writeString(this.remark);
    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them, so an insertion in one
     * method without the other misreads every later field.
     */
    protected UserJson(Parcel in) {
        this.userId = in.readInt();
        this.name = in.readString();
        this.avatar = in.readString();
        this.level = in.readInt();
        this.brand = in.readString();
        this.version = in.readString();
        this.device = in.readString();
        this.vercode = in.readInt();
        this.token = in.readString();
        this.phone = in.readString();
        this.isBindOauthQQ = in.readByte() != 0;
        this.isbindOauthWX = in.readByte() != 0;
        this.isPassword = in.readByte() != 0;
        this.isFirstLogin = in.readByte() != 0;
        this.level = in.readInt();
        this.levelUpExp = in.readInt();
        this.curExp = in.readInt();
        this.age = in.readInt();
        this.sex = in.readInt();
        this.gold = in.readInt();
        this.exp = in.readInt();
        this.deviceName = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild UserJson from a Parcel and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<UserJson> CREATOR = new Parcelable.Creator<UserJson>() {
        @Override
        public UserJson createFromParcel(Parcel source) {
            return new UserJson(source);
        }

        @Override
        public UserJson[] newArray(int size) {
            return new UserJson[size];
        }
    };
}
