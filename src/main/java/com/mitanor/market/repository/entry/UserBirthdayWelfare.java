/*
 * Describes a user's birthday offer as received from JSON: two flags, two URLs, a user id, a
 * details URL and a list of nested CouponInfo entries. Both classes are Parcelable. The outer
 * writeToParcel hands the coupon list to CouponInfo.writeToParcel through writeTypedList, and the
 * Parcel constructor rebuilds it with CouponInfo.CREATOR. Neither class declares a no-argument
 * constructor or any field initializer, so a key absent from the JSON leaves its field at the Java
 * default (null, 0 or false).
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBirthdayWelfare implements Parcelable {

    @SerializedName("is_ok")
    private boolean isOk;
    private boolean isUseAndroid;
    private String h5Url;
    private String topImageUrl;
    private int userId;
    @SerializedName("vip_detail_url")
    private String vipDetailUrl;
    private List<CouponInfo> coupons;

    /**
     * Used for unparcelling. It reads the coupon list first, then the two flags as single bytes
     * (any non-zero byte is true), then the strings and the id, mirroring writeToParcel step for
     * step. A null list, which writeTypedList writes as a length of -1, comes back as null rather
     * than as an empty list.
     */
    public UserBirthdayWelfare(Parcel in) {
        this.coupons = in.createTypedArrayList(CouponInfo.CREATOR);
        this.isOk = in.readByte() != 0;
        this.isUseAndroid = in.readByte() != 0;
        this.h5Url = in.readString();
        this.topImageUrl = in.readString();
        this.userId = in.readInt();
        this.vipDetailUrl = in.readString();
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object.
     */
    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getVipDetailUrl() {
        return vipDetailUrl;
    }

    public boolean isOk() {
        return isOk;
    }

    public boolean isUseAndroid() {
        return isUseAndroid;
    }

    public void setCoupons(List<CouponInfo> coupons) {
        this.coupons = coupons;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    public void setUseAndroid(boolean useAndroid) {
        isUseAndroid = useAndroid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVipDetailUrl(String vipDetailUrl) {
        this.vipDetailUrl = vipDetailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.coupons);
        dest.writeByte(this.isOk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUseAndroid ? (byte) 1 : (byte) 0);
        dest.writeString(this.h5Url);
        dest.writeString(this.topImageUrl);
        dest.writeInt(this.userId);
        dest.writeString(this.vipDetailUrl);
    }

    public static final Creator<UserBirthdayWelfare> CREATOR = new Creator<UserBirthdayWelfare>() {
        @Override
        public UserBirthdayWelfare createFromParcel(Parcel source) {
            return new UserBirthdayWelfare(source);
        }

        @Override
        public UserBirthdayWelfare[] newArray(int size) {
            return new UserBirthdayWelfare[size];
        }
    };

    /**
     * One coupon inside the offer. It is static, so it can be created and parcelled without an
     * outer UserBirthdayWelfare instance. Amounts are kept as ints and display texts as strings
     * exactly as they arrive, with no formatting or checks.
     */
    public static class CouponInfo implements Parcelable {

        private int amount;
        @SerializedName("require_amount")
        private int requireAmount;
        private int id;
        private String name;
        private int type;
        @SerializedName("require_amount_text")
        private String requireAmountText;
        private String remark;
        private String description;
        @SerializedName("cover_url")
        private String coverUrl;
        @SerializedName("can_exchange")
        private boolean canExchange;
        @SerializedName("surplus_count")
        private int surplusCount;
        @SerializedName("money_text")
        private String moneyText;
        @SerializedName("user_text")
        private String userText;
        @SerializedName("combined_type")
        private int combinedType;
        @SerializedName("combined_type_text")
        private String combinedTypeText;
        /**
         * The annotation repeats the field's own name, which pins the key to num whatever naming
         * policy Gson uses.
         */
        @SerializedName("num")
        private int num;

        /**
         * Reads requireAmountText right after requireAmount and before id, out of declaration
         * order, because writeToParcel writes in that order. canExchange is decoded from one byte,
         * where non-zero means true.
         */
        public CouponInfo(Parcel in) {
            this.amount = in.readInt();
            this.requireAmount = in.readInt();
            this.requireAmountText = in.readString();
            this.id = in.readInt();
            this.name = in.readString();
            this.type = in.readInt();
            this.remark = in.readString();
            this.description = in.readString();
            this.coverUrl = in.readString();
            this.canExchange = in.readByte() != 0;
            this.surplusCount = in.readInt();
            this.moneyText = in.readString();
            this.userText = in.readString();
            this.combinedType = in.readInt();
            this.combinedTypeText = in.readString();
            this.num = in.readInt();
        }

        public int getAmount() {
            return amount;
        }

        public int getCombinedType() {
            return combinedType;
        }

        public String getCombinedTypeText() {
            return combinedTypeText;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getMoneyText() {
            return moneyText;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }

        public int getRequireAmount() {
            return requireAmount;
        }

        public String getRequireAmountText() {
            return requireAmountText;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public int getType() {
            return type;
        }

        public String getUserText() {
            return userText;
        }

        public boolean isCanExchange() {
            return canExchange;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCanExchange(boolean canExchange) {
            this.canExchange = canExchange;
        }

        public void setCombinedType(int combinedType) {
            this.combinedType = combinedType;
        }

        public void setCombinedTypeText(String combinedTypeText) {
            this.combinedTypeText = combinedTypeText;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMoneyText(String moneyText) {
            this.moneyText = moneyText;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRequireAmount(int requireAmount) {
            this.requireAmount = requireAmount;
        }

        public void setRequireAmountText(String requireAmountText) {
            this.requireAmountText = requireAmountText;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserText(String userText) {
            this.userText = userText;
        }

        /**
         * Used by Android to unparcel a single coupon, and by the outer constructor's
         * createTypedArrayList to rebuild the whole list.
         */
        public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
            @Override
            public CouponInfo createFromParcel(Parcel source) {
                return new CouponInfo(source);
            }

            @Override
            public CouponInfo[] newArray(int size) {
                return new CouponInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.amount);
            dest.writeInt(this.requireAmount);
            dest.writeString(this.requireAmountText);
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.type);
            dest.writeString(this.remark);
            dest.writeString(this.description);
            dest.writeString(this.coverUrl);
            dest.writeByte(this.canExchange ? (byte) 1 : (byte) 0);
            dest.writeInt(this.surplusCount);
            dest.writeString(this.moneyText);
            dest.writeString(this.userText);
            dest.writeInt(this.combinedType);
            dest.writeString(this.combinedTypeText);
            dest.writeInt(this.num);
        }
    }

}
