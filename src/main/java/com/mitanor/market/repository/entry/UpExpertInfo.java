/*
 * Describes one listed user, filled from JSON and passed between Android components as a
 * Parcelable. The favourite flag is tied to the ResourceCache singleton: isFav rereads membership
 * of id from the cache each time, and setFav adds id to the cache or removes it. equals and
 * hashCode call isFav, so their results follow the cache's current state for this id. The parcel
 * carries the stored fav field and the nested MedalInfo in the same order that the Parcel
 * constructor reads them.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.utils.ResourceCache;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UpExpertInfo implements Parcelable {
    public static final Creator<UpExpertInfo> CREATOR = new Creator<UpExpertInfo>() {
        @Override
        public UpExpertInfo createFromParcel(Parcel in) {
            return new UpExpertInfo(in);
        }

        @Override
        public UpExpertInfo[] newArray(int size) {
            return new UpExpertInfo[size];
        }
    };
    private int id;
    private String name;
    private String avatar;
    private int level;
    private String brand;
    private String device;
    private int age;
    private String birthday;
    @SerializedName("up_num")
    private int upNum;
    @SerializedName("real_birthday")
    private int realBirthday;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("is_fav")
    private boolean fav;
    private MedalInfo medal;

    /**
     * Reads mirror writeToParcel's order. fav comes back from a single byte, where any nonzero
     * value means true.
     */
    public UpExpertInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        level = in.readInt();
        brand = in.readString();
        device = in.readString();
        age = in.readInt();
        birthday = in.readString();
        upNum = in.readInt();
        realBirthday = in.readInt();
        deviceName = in.readString();
        fav = in.readByte() != 0;
        medal = in.readParcelable(MedalInfo.class.getClassLoader());
    }

    /**
     * Only id, upNum and the favourite state are compared. The favourite state comes from isFav,
     * so two objects with the same id always agree on it, and each comparison also refreshes both
     * fav fields from the cache.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpExpertInfo)) return false;
        UpExpertInfo upExpertInfo = (UpExpertInfo) o;
        return getId() == upExpertInfo.getId()
                && getUpNum() == upExpertInfo.getUpNum()
                && isFav() == upExpertInfo.isFav();
    }

    /**
     * Uses the same three values as equals. The favourite part is read from ResourceCache when
     * this runs, so the hash of an object can differ before and after its id is added to or
     * removed from the cache.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getUpNum(), isFav());
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public MedalInfo getMedal() {
        return medal;
    }

    public String getName() {
        return name;
    }

    public int getRealBirthday() {
        return realBirthday;
    }

    public int getUpNum() {
        return upNum;
    }

    /**
     * Overwrites the stored fav with the cache's current answer, so the JSON "is_fav" value or a
     * parcelled value only counts until this is first called.
     */
    public boolean isFav() {
        fav = ResourceCache.getInstance().containsUserId(id);
        return fav;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The early return compares against the stored field, not the cache. Trace: fav is false and
     * the cache lacks id, so setFav(true) calls addUserId. A later setFav(false) calls
     * removeUserId. If the cache already holds id, setFav(true) adds nothing and only updates the
     * field.
     */
    public void setFav(boolean fav) {
        if (this.fav == fav) {
            return;
        }

        if (!ResourceCache.getInstance().containsUserId(id) && fav) {
            ResourceCache.getInstance().addUserId(id);
        } else {
            if (!fav) {
                ResourceCache.getInstance().removeUserId(id);
            }
        }

        this.fav = fav;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedal(MedalInfo medal) {
        this.medal = medal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealBirthday(int realBirthday) {
        this.realBirthday = realBirthday;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * fav is written as the stored field, not through isFav, so a parcel holds the last value set
     * or read.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(level);
        dest.writeString(brand);
        dest.writeString(device);
        dest.writeInt(age);
        dest.writeString(birthday);
        dest.writeInt(upNum);
        dest.writeInt(realBirthday);
        dest.writeString(deviceName);
        dest.writeByte((byte) (fav ? 1 : 0));
        dest.writeParcelable(medal, flags);
    }
}
