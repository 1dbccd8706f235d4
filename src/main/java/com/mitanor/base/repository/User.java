/*
 * Holds one account's profile as a plain data object that Gson fills from JSON and that Android
 * can pass between components as a Parcelable. Values arrive through Gson, the setters or the
 * Parcel constructor. Every getter except getName returns the stored value unchanged. getName
 * builds a display name from name and userId, and falls back to a masked form of the id when name
 * is empty or holds only blank characters. writeToParcel and the Parcel constructor must visit the
 * fields in exactly the same order, and the nested VipBean and MedalInfo objects travel inside the
 * same Parcel through their own Parcelable code.
 */
package com.mitanor.base.repository;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Until Gson, a setter or the Parcel constructor assigns them, the int fields stay 0, the booleans
 * false and the object references null.
 */
public class User implements Parcelable {
    /**
     * Gson fills each annotated field from the JSON key named in its annotation. Fields without
     * one, such as avatar and sex below, are matched by their own field name, so renaming an
     * unannotated field changes which key fills it.
     */
    @SerializedName("gly_id")
    private String glyId;
    private String avatar;
    private int sex;
    @SerializedName("back_img")
    private String backImg;
    /**
     * userId also feeds the fallback display name built in getName, so even an id of 0 yields a
     * name.
     */
    @SerializedName("user_id")
    private int userId;
    /**
     * This holds the raw value of the "username" key and is separate from name, which is the field
     * getName post-processes.
     */
    @SerializedName("username")
    private String userName;
    private String name;
    @SerializedName("beans_count")
    private int beansCount;
    @SerializedName("jin_used_count")
    private int jinUsedCount;
    @SerializedName("jin_count")
    private int jinCount;
    private String phone;
    private int gold;
    private int age;
    private int vercode;
    private String version;
    private int fav;
    private int fans;
    @SerializedName("device_name")
    private String deviceName;
    private String device;
    /**
     * Gson builds this from a JSON object under the "vip" key and leaves it null when the key is
     * absent; the Parcel code carries that null through unchanged.
     */
    private VipBean vip;
    private String token;
    @SerializedName("level_up_exp")
    private int levelUpExp;
    @SerializedName("cur_exp")
    private int curExp;
    private int level;
    /**
     * bili is the only double here and is written with writeDouble, so changing its type means
     * changing both Parcel methods.
     */
    private double bili;
    @SerializedName("coupon_count")
    private int couponCount;
    @SerializedName("is_service")
    private boolean isService;
    /**
     * isFav is a boolean from "is_fav" and is distinct from the int fav above; the two overloads
     * of setFav write these different fields.
     */
    @SerializedName("is_fav")
    private boolean isFav;
    @SerializedName("give_count")
    private int giveCount;
    @SerializedName("mail")
    private String email;
    @SerializedName("is_up")
    private int isUp;
    @SerializedName("up_num")
    private int upNum;
    @SerializedName("is_guest")
    private boolean isGuest;
    @SerializedName("is_first_login")
    private boolean isFirstLogin;
    @SerializedName("is_realname")
    private boolean isRealname;
    /**
     * This flag is independent of the vip object: setVip(boolean) writes this flag, while
     * setVip(VipBean) writes the nested object.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("is_bind_oauth_qq")
    private boolean isBindOauthQq;
    @SerializedName("is_bind_oauth_wx")
    private boolean isBindOauthWx;
    @SerializedName("is_password")
    private boolean isPassword;
    private String brand;
    private String remark;
    private String idcard;
    /**
     * realBirthday is a long kept apart from the birthday string; nothing in this class converts
     * one into the other.
     */
    @SerializedName("real_birthday")
    private long realBirthday;
    @SerializedName("exp")
    private int exp;
    @SerializedName("is_cn")
    private boolean isCn;
    @SerializedName("real_money")
    private int realMoney;
    private String birthday;
    @SerializedName("real_age")
    private int realAge;
    /**
     * The JSON key is plural, "dong_nums", while the field and its accessors use dongNum.
     */
    @SerializedName("dong_nums")
    private int dongNum;
    /**
     * MedalInfo must itself be Parcelable, since writeToParcel hands it to writeParcelable and the
     * constructor reads it back with readParcelable.
     */
    private MedalInfo medal;
    @SerializedName("svip")
    private int sVip;
    @SerializedName("svip_exp")
    private int sVipExp;
    @SerializedName("device_pic")
    private String devicePic;
    @SerializedName("is_phone_change")
    private boolean isPhoneChange;

    /**
     * Gson and callers use this no-arg constructor; every field keeps its Java default until
     * assigned.
     */
    public User() {
    }

    /**
     * Masks the middle third of the string with asterisks and keeps the outer characters. With
     * integer division, index i is kept only when i < len/3 or i > len*2/3. For "123456", len/3 is
     * 2 and len*2/3 is 4, so indices 0, 1 and 5 stay and indices 2 to 4 become '*', giving
     * "12***6". Very short inputs come out fully masked: "7" gives "*" and "42" gives "**". An
     * empty string returns an empty string.
     */
    private String num2Hide(String source) {
        int len = source.length();
        StringBuilder st = new StringBuilder();
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);
            // 从中间隐藏
            if (i < len / 3 || i > len * 2 / 3) {
                st.append(c);
            } else {
                st.append('*');
            }
        }
        return st.toString();
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackImg() {
        return backImg;
    }

    public int getBeansCount() {
        return beansCount;
    }

    public double getBili() {
        return bili;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrand() {
        return brand;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getCurExp() {
        return curExp;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public int getDongNum() {
        return dongNum;
    }

    public String getEmail() {
        return email;
    }

    public int getExp() {
        return exp;
    }

    public int getFans() {
        return fans;
    }

    public int getFav() {
        return fav;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public String getGlyId() {
        return glyId;
    }

    public int getGold() {
        return gold;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getIsUp() {
        return isUp;
    }

    public int getJinCount() {
        return jinCount;
    }

    public int getJinUsedCount() {
        return jinUsedCount;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelUpExp() {
        return levelUpExp;
    }

    public MedalInfo getMedal() {
        return medal;
    }

    /**
     * Never returns null or an empty string. When name is null or empty, the fallback "百友" plus
     * the masked userId is used first. The chosen text is then stripped, where Java's \s matches
     * only ASCII space, tab, newline, vertical tab, form feed and carriage return. The fallback
     * contains none of the removed characters, so stripping leaves it as it is. Example: userId
     * 123456 with name " \n" strips to "" and returns "百友12***6", and the name "Ann Lee" returns
     * "AnnLee".
     */
    public String getName() {
        String userNameNot = TextUtils.isEmpty(name) ? "百友" + num2Hide(String.valueOf(userId)) : name;
        // Line breaks, whitespace and U+2800 are removed.
        String userName = userNameNot.replaceAll("[\\n\\s\\u2800]", "");  // 过滤掉特殊空字符
        // This second check is needed because a name made only of removed characters passes the
        // first isEmpty test but becomes empty after stripping. The local variable userName
        // shadows the field of the same name, so getName never reads that field.
        return TextUtils.isEmpty(userName) ? "百友" + num2Hide(String.valueOf(userId)) : userName;
    }

    public String getPhone() {
        return phone;
    }

    public int getRealAge() {
        return realAge;
    }

    public long getRealBirthday() {
        return realBirthday;
    }

    public int getRealMoney() {
        return realMoney;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public int getUpNum() {
        return upNum;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns the stored userName as is, with none of the fallback or stripping that getName
     * applies to name.
     */
    public String getUserName() {
        return userName;
    }

    public int getVercode() {
        return vercode;
    }

    public String getVersion() {
        return version;
    }

    public VipBean getVip() {
        return vip;
    }

    /**
     * Returns the int from the "svip" key, which is stored apart from both the boolean isVip and
     * the vip object.
     */
    public int getsVip() {
        return sVip;
    }

    public int getsVipExp() {
        return sVipExp;
    }

    public boolean isBindOauthQq() {
        return isBindOauthQq;
    }

    public boolean isBindOauthWx() {
        return isBindOauthWx;
    }

    public boolean isCn() {
        return isCn;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public boolean isGuest() {
        return isGuest;
    }

    /**
     * isIsRealname and isRealname read the same isRealname field, so the two getters always agree.
     */
    public boolean isIsRealname() {
        return isRealname;
    }

    /**
     * isIsVip and isVip both read the single isVip field.
     */
    public boolean isIsVip() {
        return isVip;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public boolean isPhoneChange() {
        return isPhoneChange;
    }

    public boolean isRealname() {
        return isRealname;
    }

    public boolean isService() {
        return isService;
    }

    public boolean isVip() {
        return isVip;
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

    public void setBeansCount(int beansCount) {
        this.beansCount = beansCount;
    }

    public void setBili(double bili) {
        this.bili = bili;
    }

    public void setBindOauthQq(boolean bindOauthQq) {
        isBindOauthQq = bindOauthQq;
    }

    public void setBindOauthWx(boolean bindOauthWx) {
        isBindOauthWx = bindOauthWx;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCn(boolean cn) {
        isCn = cn;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public void setDongNum(int dongNum) {
        this.dongNum = dongNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    /**
     * This overload writes the boolean isFav, while setFav(int) writes the fav count; the
     * argument's static type alone decides which field changes.
     */
    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public void setGiveCount(int giveCount) {
        this.giveCount = giveCount;
    }

    public void setGlyId(String glyId) {
        this.glyId = glyId;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * setIsRealname and setRealname both assign the single isRealname field.
     */
    public void setIsRealname(boolean realname) {
        isRealname = realname;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public void setIsVip(boolean vip) {
        isVip = vip;
    }

    public void setJinCount(int jinCount) {
        this.jinCount = jinCount;
    }

    public void setJinUsedCount(int jinUsedCount) {
        this.jinUsedCount = jinUsedCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelUpExp(int levelUpExp) {
        this.levelUpExp = levelUpExp;
    }

    public void setMedal(MedalInfo medal) {
        this.medal = medal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(boolean password) {
        isPassword = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneChange(boolean phoneChange) {
        isPhoneChange = phoneChange;
    }

    public void setRealAge(int realAge) {
        this.realAge = realAge;
    }

    public void setRealBirthday(long realBirthday) {
        this.realBirthday = realBirthday;
    }

    public void setRealMoney(int realMoney) {
        this.realMoney = realMoney;
    }

    public void setRealname(boolean realname) {
        isRealname = realname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setService(boolean service) {
        isService = service;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Writes only the isVip flag; the overload taking a VipBean replaces the nested vip object and
     * leaves this flag alone.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public void setsVip(int sVip) {
        this.sVip = sVip;
    }

    public void setsVipExp(int sVipExp) {
        this.sVipExp = sVipExp;
    }

    /**
     * Returns 0, declaring no file descriptors among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every field in a fixed order that the Parcel constructor reads back one to one. A
     * Parcel stores values by position with no field names, so adding, removing or reordering a
     * write without the matching read shifts every later value into the wrong field. A new field
     * can be appended after giveCount in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.backImg);
        dest.writeDouble(this.bili);
        dest.writeString(this.brand);
        dest.writeInt(this.couponCount);
        dest.writeInt(this.dongNum);
        dest.writeInt(this.curExp);
        dest.writeString(this.device);
        dest.writeString(this.deviceName);
        // Each boolean travels as one byte, 1 for true and 0 for false, and the constructor turns
        // any nonzero byte back into true.
        dest.writeByte((byte) (this.isBindOauthQq ? 1 : 0));
        dest.writeByte((byte) (this.isBindOauthWx ? 1 : 0));
        dest.writeByte((byte) (this.isFirstLogin ? 1 : 0));
        dest.writeByte((byte) (this.isPassword ? 1 : 0));
        dest.writeByte((byte) (this.isService ? 1 : 0));
        dest.writeInt(this.level);
        dest.writeInt(this.levelUpExp);
        dest.writeString(this.name);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeInt(this.realAge);
        dest.writeString(this.token);
        dest.writeInt(this.userId);
        dest.writeInt(this.vercode);
        dest.writeString(this.version);
        dest.writeByte((byte) (this.isGuest ? 1 : 0));
        dest.writeInt(this.age);
        dest.writeInt(this.beansCount);
        dest.writeInt(this.gold);
        dest.writeInt(this.jinCount);
        dest.writeInt(this.jinUsedCount);
        dest.writeInt(this.sex);
        dest.writeString(this.remark);
        dest.writeByte((byte) (this.isRealname ? 1 : 0));
        dest.writeString(this.idcard);
        // writeParcelable records the object's class name before its contents, or a null marker,
        // so a null vip or medal comes back as null.
        dest.writeParcelable(this.vip, flags);
        dest.writeByte((byte) (this.isVip ? 1 : 0));
        dest.writeInt(this.fav);
        dest.writeInt(this.fans);
        dest.writeParcelable(this.medal, flags);
        dest.writeString(this.birthday);
        dest.writeLong(this.realBirthday);
        dest.writeString(this.email);
        dest.writeInt(this.isUp);
        dest.writeInt(this.upNum);
        dest.writeInt(this.exp);
        dest.writeByte((byte) (this.isCn ? 1 : 0));
        dest.writeInt(this.realMoney);
        dest.writeInt(this.sVip);
        dest.writeInt(this.sVipExp);
        dest.writeString(this.devicePic);
        dest.writeByte((byte) (this.isPhoneChange ? 1 : 0));
        dest.writeByte((byte) (this.isFav ? 1 : 0));
        dest.writeString(this.glyId);
        // giveCount is the last value written, so it must also be the last value read in the
        // constructor.
        dest.writeInt(this.giveCount);
    }

    /**
     * Rebuilds a User by reading values in exactly the order writeToParcel wrote them. Each read
     * must match the type of its write, because reading an int where a string was written
     * misaligns every later value.
     */
    public User(Parcel in) {
        this.avatar = in.readString();
        this.backImg = in.readString();
        this.bili = in.readDouble();
        this.brand = in.readString();
        this.couponCount = in.readInt();
        this.dongNum = in.readInt();
        this.curExp = in.readInt();
        this.device = in.readString();
        this.deviceName = in.readString();
        this.isBindOauthQq = in.readByte() != 0;
        this.isBindOauthWx = in.readByte() != 0;
        this.isFirstLogin = in.readByte() != 0;
        this.isPassword = in.readByte() != 0;
        this.isService = in.readByte() != 0;
        this.level = in.readInt();
        this.levelUpExp = in.readInt();
        this.name = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.realAge = in.readInt();
        this.token = in.readString();
        this.userId = in.readInt();
        this.vercode = in.readInt();
        this.version = in.readString();
        this.isGuest = in.readByte() != 0;
        this.age = in.readInt();
        this.beansCount = in.readInt();
        this.gold = in.readInt();
        this.jinCount = in.readInt();
        this.jinUsedCount = in.readInt();
        this.sex = in.readInt();
        this.remark = in.readString();
        this.isRealname = in.readByte() != 0;
        this.idcard = in.readString();
        // The class loader lets Parcel find VipBean when it creates the nested object from its
        // recorded class name; VipBean's own constructor then reads its twelve values.
        this.vip = in.readParcelable(VipBean.class.getClassLoader());
        this.isVip = in.readByte() != 0;
        this.fav = in.readInt();
        this.fans = in.readInt();
        // MedalInfo is restored the same way, and its own Parcelable code reads its fields.
        this.medal = in.readParcelable(MedalInfo.class.getClassLoader());
        this.birthday = in.readString();
        this.realBirthday = in.readLong();
        this.email = in.readString();
        this.isUp = in.readInt();
        this.upNum = in.readInt();
        this.exp = in.readInt();
        this.isCn = in.readByte() != 0;
        this.realMoney = in.readInt();
        this.sVip = in.readInt();
        this.sVipExp = in.readInt();
        this.devicePic = in.readString();
        this.isPhoneChange = in.readByte() != 0;
        this.isFav = in.readByte() != 0;
        this.glyId = in.readString();
        this.giveCount = in.readInt();
    }

    /**
     * Parcel looks up this static CREATOR to rebuild User objects. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * The nested object held in User.vip, filled by Gson from the "vip" JSON object and written as
     * its own Parcelable inside User's Parcel. Its userId comes from its own "user_id" key, and no
     * code here links it to the outer User's userId.
     */
    public static class VipBean implements Parcelable {
        private int count;
        private int id;
        private int status;
        private int type;
        @SerializedName("jin_counts")
        private int jinCounts;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("vip_time")
        private String vipTime;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;
        /**
         * Each "_timestamps" key fills a long next to its string counterpart, and the class keeps
         * the two separately without converting between them.
         */
        @SerializedName("vip_time_timestamps")
        private long vipTimeTimestamps;
        @SerializedName("created_at_timestamps")
        private long createdAtTimestamps;
        @SerializedName("updated_at_timestamps")
        private long updatedAtTimestamps;

        public VipBean() {
        }

        public int getCount() {
            return count;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public long getCreatedAtTimestamps() {
            return createdAtTimestamps;
        }

        public int getId() {
            return id;
        }

        public int getJinCounts() {
            return jinCounts;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public long getUpdatedAtTimestamps() {
            return updatedAtTimestamps;
        }

        public int getUserId() {
            return userId;
        }

        public String getVipTime() {
            return vipTime;
        }

        public long getVipTimeTimestamps() {
            return vipTimeTimestamps;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedAtTimestamps(long createdAtTimestamps) {
            this.createdAtTimestamps = createdAtTimestamps;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJinCounts(int jinCounts) {
            this.jinCounts = jinCounts;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUpdatedAtTimestamps(long updatedAtTimestamps) {
            this.updatedAtTimestamps = updatedAtTimestamps;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }

        public void setVipTimeTimestamps(long vipTimeTimestamps) {
            this.vipTimeTimestamps = vipTimeTimestamps;
        }

        /**
         * Lists all twelve fields, wrapping the string values in single quotes; a null string
         * prints as null.
         */
        @NonNull
        @Override
        public String toString() {
            return "VipBean{" +
                    "count=" + count +
                    ", id=" + id +
                    ", status=" + status +
                    ", type=" + type +
                    ", jinCounts=" + jinCounts +
                    ", userId=" + userId +
                    ", vipTime='" + vipTime + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    ", vipTimeTimestamps=" + vipTimeTimestamps +
                    ", createdAtTimestamps=" + createdAtTimestamps +
                    ", updatedAtTimestamps=" + updatedAtTimestamps +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six ints, then the three strings, then the three longs; VipBean(Parcel) must
         * read them back in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeInt(this.id);
            dest.writeInt(this.status);
            dest.writeInt(this.type);
            dest.writeInt(this.jinCounts);
            dest.writeInt(this.userId);
            dest.writeString(this.vipTime);
            dest.writeString(this.createdAt);
            dest.writeString(this.updatedAt);
            dest.writeLong(this.vipTimeTimestamps);
            dest.writeLong(this.createdAtTimestamps);
            dest.writeLong(this.updatedAtTimestamps);
        }

        /**
         * The reading order must match writeToParcel exactly, since a Parcel's values carry no
         * names.
         */
        public VipBean(Parcel in) {
            this.count = in.readInt();
            this.id = in.readInt();
            this.status = in.readInt();
            this.type = in.readInt();
            this.jinCounts = in.readInt();
            this.userId = in.readInt();
            this.vipTime = in.readString();
            this.createdAt = in.readString();
            this.updatedAt = in.readString();
            this.vipTimeTimestamps = in.readLong();
            this.createdAtTimestamps = in.readLong();
            this.updatedAtTimestamps = in.readLong();
        }

        /**
         * Parcel uses this CREATOR to rebuild a VipBean, both when one is read on its own and when
         * User's constructor reads its nested vip through readParcelable.
         */
        public static final Creator<VipBean> CREATOR = new Creator<VipBean>() {
            @Override
            public VipBean createFromParcel(Parcel source) {
                return new VipBean(source);
            }

            @Override
            public VipBean[] newArray(int size) {
                return new VipBean[size];
            }
        };
    }
}
