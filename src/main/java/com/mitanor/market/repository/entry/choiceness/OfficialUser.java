/*
 * Holds one user record that Gson fills from JSON, where snake_case keys map to fields through
 * SerializedName, and that Android passes between components as a Parcelable. writeToParcel and
 * the Parcel constructor form one wire format and must handle the fields in the same order. Each
 * nullable Integer is preceded by a presence byte, strings are written directly, and the Boolean
 * is packed into a single three-state byte. The framework rebuilds instances through CREATOR,
 * which delegates to the Parcel constructor.
 */
package com.mitanor.market.repository.entry.choiceness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfficialUser implements Parcelable {
    /**
     * Fields without SerializedName are matched by Gson to JSON keys that are spelled exactly like
     * the field names, such as name, avatar or fans.
     */
    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("username")
    private String userName;

    private String name;

    private String avatar;

    private Integer level;

    private String brand;

    private String device;

    private String remark;

    private Integer age;

    private Integer sex;

    @SerializedName("coupon_count")
    private Integer couponCount;

    @SerializedName("device_name")
    private String deviceName;

    /**
     * The field is isService, but its accessors are getService and setService, so code that looks
     * for isService accessors will not find them.
     */
    @SerializedName("is_service")
    private Boolean isService;

    private Integer fav;

    private Integer fans;

    private Integer state;

    public Integer getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getCouponCount() {
        return couponCount;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getFans() {
        return fans;
    }

    public Integer getFav() {
        return fav;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getService() {
        return isService;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getState() {
        return state;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFans(Integer fans) {
        this.fans = fans;
    }

    public void setFav(Integer fav) {
        this.fav = fav;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setService(Boolean service) {
        isService = service;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * String concatenation prints any null field as the text null instead of throwing, so a partly
     * filled record can still be logged.
     */
    @Override
    public String toString() {
        return "OfficialUser{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", level=" + level +
                ", brand='" + brand + '\'' +
                ", device='" + device + '\'' +
                ", remark='" + remark + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", couponCount=" + couponCount +
                ", deviceName='" + deviceName + '\'' +
                ", isService=" + isService +
                ", fav=" + fav +
                ", fans=" + fans +
                ", state=" + state +
                '}';
    }

    /**
     * Gson uses an available no-argument constructor, so every field missing from the JSON stays
     * null rather than taking a default value.
     */
    public OfficialUser() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte lets a null Integer survive the trip, since unboxing null into
        // writeInt would throw. For example, userId 42 is written as byte 1 followed by int 42,
        // while a null userId is written as byte 0 alone.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userId);
        }
        // writeString accepts null and readString gives null back, so string fields need no
        // presence byte.
        dest.writeString(this.userName);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        if (level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level);
        }
        dest.writeString(this.brand);
        dest.writeString(this.device);
        dest.writeString(this.remark);
        if (age == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.age);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sex);
        }
        if (couponCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.couponCount);
        }
        dest.writeString(this.deviceName);
        // Three states fit in one byte: null is 0, true is 1 and false is 2. The reader turns 0
        // into null, 1 into true and any other value into false.
        dest.writeByte(this.isService == null ? 0 : this.isService ? (byte) 1 : (byte) 2);
        if (fav == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.fav);
        }
        if (fans == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.fans);
        }
        // state is written last, so the constructor must also read it last.
        if (state == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.state);
        }
    }

    /**
     * Parcelable classes need a public static CREATOR field. The framework calls createFromParcel
     * for single objects and newArray when it unparcels arrays.
     */
    public static final Creator<OfficialUser> CREATOR = new Creator<OfficialUser>() {
        @Override
        public OfficialUser createFromParcel(Parcel source) {
            return new OfficialUser(source);
        }

        @Override
        public OfficialUser[] newArray(int size) {
            // The new array holds size null slots, which the framework fills itself.
            return new OfficialUser[size];
        }
    };

    /**
     * Reads must follow the exact order and framing of writeToParcel. If a field is added, removed
     * or reordered on only one side, every later read misaligns and returns values from the wrong
     * field.
     */
    public OfficialUser(Parcel source) {
        // Byte 0 means the writer stored no int, so nothing more is read for this field. Byte 1
        // means an int follows.
        if (source.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = source.readInt();
        }
        this.userName = source.readString();
        this.name = source.readString();
        this.avatar = source.readString();
        if (source.readByte() == 0) {
            this.level = null;
        } else {
            this.level = source.readInt();
        }
        this.brand = source.readString();
        this.device = source.readString();
        this.remark = source.readString();
        if (source.readByte() == 0) {
            this.age = null;
        } else {
            this.age = source.readInt();
        }
        if (source.readByte() == 0) {
            this.sex = null;
        } else {
            this.sex = source.readInt();
        }
        if (source.readByte() == 0) {
            this.couponCount = null;
        } else {
            this.couponCount = source.readInt();
        }
        this.deviceName = source.readString();
        // The local byte shadows the field on purpose, so the raw value can be tested before it is
        // converted. For example, 2 is not 0, so it becomes isService == 1, which is false.
        byte isService = source.readByte();
        this.isService = isService == 0 ? null : isService == 1;
        if (source.readByte() == 0) {
            this.fav = null;
        } else {
            this.fav = source.readInt();
        }
        if (source.readByte() == 0) {
            this.fans = null;
        } else {
            this.fans = source.readInt();
        }
        // After this read the parcel position sits just past the last int that writeToParcel
        // wrote.
        if (source.readByte() == 0) {
            this.state = null;
        } else {
            this.state = source.readInt();
        }
    }
}
