/*
 * Holds one user entry of a recommendation ranking as filled by Gson: profile, device, follower,
 * level, medal and bean counts. getName is the only getter that computes. It builds a display name
 * from name, falling back to "百友" plus BfUtils.maskMiddle of the user id. equals and hashCode use
 * the same eighteen fields, which cover every instance field except medal. Both read the raw name
 * field rather than getName, so two entries that show the same name can still differ.
 */
package com.mitanor.market.repository.entry;

import android.text.TextUtils;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.utils.BfUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * <p>
 * 推荐排行
 */
public class RecommendRank {
    private static final String TAG = "RecommendRank";
    private int age;
    private String avatar;
    private String brand;
    private String device;

    /**
     * Separate from device and taken from "device_name"; both are stored exactly as received.
     */
    @SerializedName("device_name")
    private String deviceName;

    /**
     * 粉丝数
     */
    private int fans;

    /**
     * 关注数
     */
    private int fav;

    /**
     * 等级
     */
    private int level;

    /**
     * 昵称
     */
    private String name;

    /**
     * 备注
     */
    private String remark;

    /**
     * Raw int with no mapping to labels in this class.
     */
    private int sex;

    @SerializedName("user_id")
    private int userId;

    /**
     * The JSON key is the all-lowercase "vercode", unlike the camelCase field.
     */
    @SerializedName("vercode")
    private int verCode;

    /**
     * 设备系统版本号
     */
    private String version;

    /**
     * An int flag from "is_fans", returned unchanged by getIsFans.
     */
    @SerializedName("is_fans")
    private int isFans;

    /**
     * Left out of equals, hashCode and toString, so entries that differ only in medal count as
     * equal.
     */
    private MedalInfo medal;

    @SerializedName("beans_count")
    private int beansCount;

    @SerializedName("beans_used_count")
    private int beansUsedCount;

    /**
     * No key annotation, so Gson matches a JSON key named count.
     */
    private int count;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBeansCount() {
        return beansCount;
    }

    public int getBeansUsedCount() {
        return beansUsedCount;
    }

    public String getBrand() {
        return brand;
    }

    public int getCount() {
        return count;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getFans() {
        return fans;
    }

    public int getFav() {
        return fav;
    }

    public int getIsFans() {
        return isFans;
    }

    public int getLevel() {
        return level;
    }

    public MedalInfo getMedal() {
        return medal;
    }

    public String getName() {
        String tmpName = TextUtils.isEmpty(name) ? "百友" + BfUtils.maskMiddle(String.valueOf(userId)) : name;
        // The local name shadows the field, and the field itself is left unchanged. This strips
        // line breaks, whitespace and U+2800 characters. For example, "张 三\n" becomes "张三".
        String name = tmpName.replaceAll("[\\n\\s\\u2800]", "");
        // replaceAll never returns null, so only an empty result reaches this second fallback.
        return TextUtils.isEmpty(name) ? "百友" + BfUtils.maskMiddle(String.valueOf(userId)) : name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public int getVerCode() {
        return verCode;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Uses the same eighteen fields as equals, so equal entries always hash alike. Changing
        // any of them while the entry sits in a hash-based collection leaves it in the wrong
        // bucket.
        return Objects.hash(age, avatar, brand, device, deviceName, fans, fav, level, name, remark, sex, userId, verCode, version, isFans, beansCount, beansUsedCount, count);
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBeansCount(int beansCount) {
        this.beansCount = beansCount;
    }

    public void setBeansUsedCount(int beansUsedCount) {
        this.beansUsedCount = beansUsedCount;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecommendRank that = (RecommendRank) o;
        // Primitive fields are compared with ==, and object fields with Objects.equals, so two
        // null strings count as equal. name is the stored field, not the cleaned value from
        // getName.
        return age == that.age &&
                fans == that.fans &&
                fav == that.fav &&
                level == that.level &&
                sex == that.sex &&
                userId == that.userId &&
                verCode == that.verCode &&
                isFans == that.isFans &&
                beansCount == that.beansCount &&
                beansUsedCount == that.beansUsedCount &&
                count == that.count &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(brand, that.brand) &&
                Objects.equals(device, that.device) &&
                Objects.equals(deviceName, that.deviceName) &&
                Objects.equals(name, that.name) &&
                Objects.equals(remark, that.remark) &&
                Objects.equals(version, that.version);
    }

    @Override
    public String toString() {
        // Prints the raw name field rather than getName, and omits medal and TAG.
        return "RecommendRank{" +
                "age=" + age +
                ", avatar='" + avatar + '\'' +
                ", brand='" + brand + '\'' +
                ", device='" + device + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", fans=" + fans +
                ", fav=" + fav +
                ", level=" + level +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", sex=" + sex +
                ", userId=" + userId +
                ", verCode=" + verCode +
                ", version='" + version + '\'' +
                ", isFans=" + isFans +
                ", beansCount=" + beansCount +
                ", beansUsedCount=" + beansUsedCount +
                ", count=" + count +
                '}';
    }
}
