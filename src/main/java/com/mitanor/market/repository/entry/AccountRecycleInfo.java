/*
 * Holds one account listing, which Gson fills from snake_case JSON and an Android Parcel carries
 * between components. The Parcel has no field names, so writeToParcel and the Parcel constructor
 * must handle the fields in one fixed order: id, logo, gameName, money, orderMoney, jindou, the
 * five long timestamps, childName, gameZone, isSold as a byte, then app. A new field has to go at
 * the same position in both methods, or every later read shifts onto the wrong value. Equality and
 * hashing use id only.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AccountRecycleInfo implements Parcelable {
    private long id;
    private String logo;
    @SerializedName("game_name")
    private String gameName;
    private int money;
    @SerializedName("order_money")
    private int orderMoney;
    private int jindou;
    @SerializedName("created_at")
    private long createdAt; // 创建时间
    @SerializedName("redeem_at")
    private long redeemAt; // 回收时间
    @SerializedName("child_at")
    private long childAt;
    @SerializedName("publish_at")
    private long publishAt; // 发布时间
    @SerializedName("expired_at")
    private long expiredAt; // 下架时间
    @SerializedName("child_name")
    private String childName;
    @SerializedName("game_zone")
    private String gameZone;// 游戏区服
    @SerializedName("is_sold")
    private boolean isSold; //是否被购买

    /**
     * Written with writeParcelable, so AppJson has to be Parcelable for this object to be
     * parcelled.
     */
    private AppJson app;

    /**
     * Reads values back in exactly the order writeToParcel writes them. If money and orderMoney
     * were swapped in only one method, both ints would still read cleanly but would hold each
     * other's values.
     */
    public AccountRecycleInfo(Parcel in) {
        id = in.readLong();
        logo = in.readString();
        gameName = in.readString();
        money = in.readInt();
        orderMoney = in.readInt();
        jindou = in.readInt();
        createdAt = in.readLong();
        redeemAt = in.readLong();
        childAt = in.readLong();
        publishAt = in.readLong();
        expiredAt = in.readLong();
        childName = in.readString();
        gameZone = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        isSold = in.readByte() != 0;
        // Uses the AppJson class loader to resolve the nested object, and a null app that was
        // written comes back as null.
        app = in.readParcelable(AppJson.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false.
        if (!(o instanceof AccountRecycleInfo)) {
            return false;
        }
        AccountRecycleInfo that = (AccountRecycleInfo) o;
        // Plain long comparison, so any two listings that share an id are equal, and any instances
        // whose id is 0 all match each other.
        return id == that.id; // 根据id判断是否相等
    }

    @Override
    public int hashCode() {

        // Hashes the same single field that equals compares, which keeps the two consistent for
        // hash-based collections.
        return Objects.hash(id);
    }

    /**
     * Android calls this to rebuild instances from a Parcel, and AccountDetailInfo also uses it to
     * rebuild its list.
     */
    public static final Creator<AccountRecycleInfo> CREATOR = new Creator<AccountRecycleInfo>() {
        @Override
        public AccountRecycleInfo createFromParcel(Parcel in) {
            return new AccountRecycleInfo(in);
        }

        @Override
        public AccountRecycleInfo[] newArray(int size) {
            return new AccountRecycleInfo[size];
        }
    };

    public AppJson getApp() {
        return app;
    }

    public long getChildAt() {
        return childAt;
    }

    public String getChildName() {
        return childName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameZone() {
        return gameZone;
    }

    public long getId() {
        return id;
    }

    public int getJindou() {
        return jindou;
    }

    public String getLogo() {
        return logo;
    }

    public int getMoney() {
        return money;
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    public long getPublishAt() {
        return publishAt;
    }

    public long getRedeemAt() {
        return redeemAt;
    }

    public boolean isSold() {
        return isSold;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setChildAt(long childAt) {
        this.childAt = childAt;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameZone(String gameZone) {
        this.gameZone = gameZone;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJindou(int jindou) {
        this.jindou = jindou;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPublishAt(long publishAt) {
        this.publishAt = publishAt;
    }

    public void setRedeemAt(long redeemAt) {
        this.redeemAt = redeemAt;
    }

    /**
     * Gson sets the isSold field directly through its is_sold key, so this setter only matters for
     * code that builds listings by hand.
     */
    public void setSold(boolean sold) {
        isSold = sold;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(logo);
        dest.writeString(gameName);
        dest.writeInt(money);
        dest.writeInt(orderMoney);
        dest.writeInt(jindou);
        dest.writeLong(createdAt);
        dest.writeLong(redeemAt);
        dest.writeLong(childAt);
        dest.writeLong(publishAt);
        dest.writeLong(expiredAt);
        dest.writeString(childName);
        dest.writeString(gameZone);
        // Parcel has no boolean write here, so the flag is stored as the byte 1 for true or 0 for
        // false, matching the != 0 check on read.
        dest.writeByte((byte) (isSold ? 1 : 0));
        dest.writeParcelable(app, flags);
    }
}
