/*
 * Holds one login record's user profile as a DBFlow BaseModel that can also be passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel read and write the
 * same sixteen fields in the same order, so any added field must go into both at the same position
 * and with the same type. Equality and hash code depend on id alone. getDisplayName builds a
 * printable name and falls back to a masked form of userId produced by maskNumber.
 */
package com.mitanor.market.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

public class LoginRecordDao extends BaseModel implements Parcelable {
    /**
     * id
     */
    public int id;
    /**
     * 登录方式
     */
    public int loginType;
    /**
     * 用户id
     */
    public int userId;
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 用户名
     */
    public String name;
    /**
     * 用户手机号
     */
    public String phone;
    /**
     * 真实年龄
     */
    public int realAge;

    public int verCode;

    public String version;
    /**
     * 设置年龄
     */
    public int age;
    /**
     * 性别
     */
    public int sex;
    /**
     * 备注
     */
    public String remark;
    /**
     * 是否实名
     */
    public boolean isRealName;
    /**
     * 生日
     */
    public String birthday;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 更新时间
     */
    public long updateTime;

    public LoginRecordDao() {

    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; a Parcel carries no field names,
     * so a change in order or type shifts every later value.
     */
    public LoginRecordDao(Parcel in) {
        id = in.readInt();
        loginType = in.readInt();
        userId = in.readInt();
        avatar = in.readString();
        name = in.readString();
        phone = in.readString();
        realAge = in.readInt();
        verCode = in.readInt();
        version = in.readString();
        age = in.readInt();
        sex = in.readInt();
        remark = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads as true, which matches the 1
        // or 0 written by writeToParcel.
        isRealName = in.readByte() != 0;
        birthday = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
    }

    /**
     * Lets Android rebuild instances from a Parcel by delegating to the Parcel constructor;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<LoginRecordDao> CREATOR = new Creator<LoginRecordDao>() {
        @Override
        public LoginRecordDao createFromParcel(Parcel in) {
            return new LoginRecordDao(in);
        }

        @Override
        public LoginRecordDao[] newArray(int size) {
            return new LoginRecordDao[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVersion() {
        return version;
    }

    public int getAge() {
        return age;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public String getPhone() {
        return phone;
    }

    public int getVerCode() {
        return verCode;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getUserId() {
        return userId;
    }

    public int getRealAge() {
        return realAge;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setAvatar(String headAddress) {
        this.avatar = headAddress;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRealAge(int realAge) {
        this.realAge = realAge;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Starts from name, or from 百友 plus the masked userId when name is null or empty, then strips
     * whitespace and U+2800 from the result.
     */
    public String getDisplayName() {
        String name = this.name;
        if (TextUtils.isEmpty(name)) {
            name = "百友" + maskNumber(String.valueOf(userId));
        }
        // Removes every newline, whitespace and U+2800 anywhere in the name, not just at the ends.
        name = name.replaceAll("[\\n\\s\\u2800]", "");
        // Second check for a name made only of stripped characters, which is empty after
        // replaceAll; for example name "  " with userId 12345 returns 百友1***5.
        if (TextUtils.isEmpty(name)) {
            name = "百友" + maskNumber(String.valueOf(userId));
        }
        return name;
    }

    /**
     * 将字符串中间约三分之一的字符替换为*
     *
     * @param number 原字符串
     * @return 处理后的字符串
     */
    public final String maskNumber(String number) {
        // Masks positions length/3 through length*2/3, both by integer division. For "12345", 5/3
        // = 1 and 10/3 = 3, so indices 1 to 3 become '*' and the result is "1***5". A string of
        // length 1 or 2 is masked entirely, an empty string gives an empty result, and a null
        // argument throws.
        int length = number.length();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = number.charAt(i);
            // 中间部分替换为*
            if (i >= length / 3 && i <= length * 2 / 3) {
                c = '*';
            }
            result.append(c);
        }
        return result.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoginRecordDao loginRecordDao = (LoginRecordDao) o;
        // Records of the same class are equal when their ids match; every other field is ignored,
        // so two records with one id but different profiles count as duplicates in sets and maps.
        return id == loginRecordDao.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, keeping hashCode consistent with equals.
        return Objects.hash(id);
    }

    @NonNull
    @Override
    public String toString() {
        return "LoginRecordDao{" +
                "id=" + id +
                ", loginType=" + loginType +
                ", userId=" + userId +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", realAge=" + realAge +
                ", verCode=" + verCode +
                ", version='" + version + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", remark='" + remark + '\'' +
                ", isRealName=" + isRealName +
                ", birthday='" + birthday + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }

    /**
     * No file descriptors are written into the Parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; flags is not used.
        dest.writeInt(id);
        dest.writeInt(loginType);
        dest.writeInt(userId);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(realAge);
        dest.writeInt(verCode);
        dest.writeString(version);
        dest.writeInt(age);
        dest.writeInt(sex);
        dest.writeString(remark);
        dest.writeByte((byte) (isRealName ? 1 : 0));
        dest.writeString(birthday);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
    }
}
