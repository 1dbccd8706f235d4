/*
 * Holds the user space profile returned by the server: identity, avatar and background image,
 * device details, counts such as fans and fav, the follow flag, medals and the IP region. Most
 * members are plain accessors. getName is the exception: it builds a display name by stripping
 * whitespace and falling back to a fixed prefix joined to BfUtils.maskMiddle of the user id.
 * setFav is overloaded, and the two versions write different fields.
 */
package com.mitanor.market.repository.entry;

import android.text.TextUtils;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.utils.BfUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
获取用户空间信息相关实体
 */
public class PersonalSpace {

    private int age;
    private String avatar;
    @SerializedName("back_img")
    private String backImg;
    private String brand;
    private String device;
    @SerializedName("device_name")
    private String deviceName;
    private int fans;
    private int fav;
    /**
     * The JSON key is_fav fills this flag; it is separate from the int fav count despite the
     * similar name.
     */
    @SerializedName("is_fav")
    private boolean isFav;
    private int level;
    private String name;
    private String remark;
    private int sex;
    @SerializedName("user_id")
    private int userId;
    private int vercode;
    private String version;

    /**
     * The boxed Long and Integer fields stay null when never set, unlike the primitive int fields,
     * which default to 0. Unboxing one of them while null throws a NullPointerException.
     */
    @SerializedName("ding")
    private Long dingNum;
    @SerializedName("beans_count")
    private Integer beansCount;
    @SerializedName("beans_used_count")
    private Integer beansUsedCount;
    @SerializedName("dong_nums")
    private Integer dongNums;

    @SerializedName("medal_list")
    private List<MedalInfo> medalList;

    /** ip归属地 */
    @SerializedName("ip_region")
    private String ipRegion;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackImg() {
        return backImg;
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

    public Long getDingNum() {
        return dingNum;
    }

    public int getFans() {
        return fans;
    }

    public int getFav() {
        return fav;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public int getLevel() {
        return level;
    }

    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    /**
     * Computes the result on every call from name and userId and never writes back to name, so the
     * stored name stays raw.
     */
    public String getName() {
        // 名称为空或只含空白时，使用默认昵称加处理后的用户id
        String nameStr = TextUtils.isEmpty(this.name)
                ? "\u767e\u53cb" + BfUtils.maskMiddle(String.valueOf(userId))
                : this.name;
        // Removes every newline, whitespace character and U+2800, including those inside the name:
        // " Tom Lee " becomes "TomLee".
        nameStr = nameStr.replaceAll("[\\n\\s\\u2800]", "");
        // TextUtils.isEmpty treats a name of only spaces as non-empty, so the first check keeps
        // it. After stripping, "   " becomes "", and this second check supplies the fallback.
        if (TextUtils.isEmpty(nameStr)) {
            // Repeats the first branch's fallback expression; change both together so the two
            // empty cases give the same text. String.valueOf turns an id such as 12345 into
            // "12345" before BfUtils.maskMiddle receives it.
            nameStr = "\u767e\u53cb" + BfUtils.maskMiddle(String.valueOf(userId));
        }
        return nameStr;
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

    public int getVercode() {
        return vercode;
    }

    public String getVersion() {
        return version;
    }

    /**
     * isFav and isIsFav both read the same field, just as setFav(boolean) and setIsFav both write
     * it.
     */
    public boolean isFav() {
        return isFav;
    }

    public boolean isIsFav() {
        return isFav;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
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

    public void setDingNum(Long dingNum) {
        this.dingNum = dingNum;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    /**
     * This overload takes a boolean and writes the isFav flag, while setFav(int) further down
     * writes the fav count. The argument type alone decides which field changes, so passing true
     * and passing 1 update different data.
     */
    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedalList(List<MedalInfo> medalList) {
        this.medalList = medalList;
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

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the raw name field, not getName's cleaned or fallback result.
        return "PersonalSpace{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", backImg='" + backImg + '\'' +
                ", level=" + level +
                ", brand='" + brand + '\'' +
                ", device='" + device + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", version='" + version + '\'' +
                ", vercode=" + vercode +
                ", remark='" + remark + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", fav=" + fav +
                ", fans=" + fans +
                ", isFav=" + isFav +
                ", beansCount=" + beansCount +
                ", beansUsedCount=" + beansUsedCount +
                ", dongNums=" + dongNums +
                ", medalList=" + medalList +
                ", dingNum=" + dingNum +
                '}';
    }

    /**
     * The int overload of setFav; it stores the fav count and leaves the isFav flag untouched.
     */
    public void setFav(int fav) {
        this.fav = fav;
    }
}
