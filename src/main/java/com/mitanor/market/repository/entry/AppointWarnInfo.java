/*
 * Carries four nullable Boolean flags about mobile and wx binding and enabling, plus a mobile
 * string and a wx name. Gson reads these from snake_case keys, and the object is passed through
 * Parcels. Because the flags are Boolean objects, a key missing from the JSON leaves the flag
 * null. The Parcel format keeps that third state instead of collapsing it to false.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import annotation.NotNull;

/**
 * @desc 预约警告信息
 */
public class AppointWarnInfo implements Parcelable {
    // 是否绑定手机
    @SerializedName(value = "is_bind_mobile")
    private Boolean isBindMobile;
    // 是否绑定微信
    @SerializedName(value = "is_bind_wx")
    private Boolean isBindWx;
    // 是否开启手机
    @SerializedName(value = "is_open_mobile")
    private Boolean isOpenMobile;
    // 是否开启微信
    @SerializedName(value = "is_open_wx")
    private Boolean isOpenWx;
    @SerializedName(value = "mobile")
    private String mobile;
    @SerializedName(value = "wx_name")
    private String wxName;

    /**
     * The getters return the Boolean object itself. A caller that unboxes a null flag into a
     * boolean gets a NullPointerException.
     */
    public Boolean getBindMobile() {
        return isBindMobile;
    }

    public Boolean getBindWx() {
        return isBindWx;
    }

    public String getMobile() {
        return mobile;
    }

    public Boolean getOpenMobile() {
        return isOpenMobile;
    }

    public Boolean getOpenWx() {
        return isOpenWx;
    }

    public String getWxName() {
        return wxName;
    }

    public void setBindMobile(Boolean bindMobile) {
        isBindMobile = bindMobile;
    }

    public void setBindWx(Boolean bindWx) {
        isBindWx = bindWx;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenMobile(Boolean openMobile) {
        isOpenMobile = openMobile;
    }

    public void setOpenWx(Boolean openWx) {
        isOpenWx = openWx;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    @NotNull
    @Override
    public String toString() {
        // Lists all six fields, and null flags print as null.
        return "AppointWarnInfo{" +
                "isBindMobile=" + isBindMobile +
                ", isBindWx=" + isBindWx +
                ", isOpenMobile=" + isOpenMobile +
                ", isOpenWx=" + isOpenWx +
                ", mobile='" + mobile + '\'' +
                ", wxName='" + wxName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Boolean becomes one byte: null is 0, true is 1 and false is 2. For example,
        // isBindWx = false writes 2, and the Parcel constructor turns 2 back into false because it
        // is nonzero and not 1.
        dest.writeByte((byte) (this.isBindMobile == null ? 0 : this.isBindMobile ? 1 : 2));
        dest.writeByte((byte) (this.isBindWx == null ? 0 : this.isBindWx ? 1 : 2));
        dest.writeByte((byte) (this.isOpenMobile == null ? 0 : this.isOpenMobile ? 1 : 2));
        dest.writeByte((byte) (this.isOpenWx == null ? 0 : this.isOpenWx ? 1 : 2));
        dest.writeString(this.mobile);
        dest.writeString(this.wxName);
    }

    public static final Creator<AppointWarnInfo> CREATOR = new Creator<AppointWarnInfo>() {
        @Override
        public AppointWarnInfo createFromParcel(Parcel in) {
            return new AppointWarnInfo(in);
        }

        @Override
        public AppointWarnInfo[] newArray(int size) {
            return new AppointWarnInfo[size];
        }
    };

    public AppointWarnInfo(Parcel in) {
        // Reads the four flag bytes in the order they were written, then the two strings. A 0 byte
        // maps back to null, and any byte other than 0 or 1 maps to false.
        byte tmpIsBindMobile = in.readByte();
        this.isBindMobile = tmpIsBindMobile == 0 ? null : tmpIsBindMobile == 1;
        byte tmpIsBindWx = in.readByte();
        this.isBindWx = tmpIsBindWx == 0 ? null : tmpIsBindWx == 1;
        byte tmpIsOpenMobile = in.readByte();
        this.isOpenMobile = tmpIsOpenMobile == 0 ? null : tmpIsOpenMobile == 1;
        byte tmpIsOpenWx = in.readByte();
        this.isOpenWx = tmpIsOpenWx == 0 ? null : tmpIsOpenWx == 1;
        this.mobile = in.readString();
        this.wxName = in.readString();
    }

    /**
     * No-argument constructor; every field starts as null.
     */
    public AppointWarnInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
