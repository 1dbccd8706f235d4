/*
 * Holds the detail view of one trading listing as parsed from JSON and passes it between Android
 * components as a Parcelable. Gson fills the fields through their @SerializedName keys, and plain
 * getters and setters read and replace them. writeToParcel writes the fields in declaration order
 * ending with the nested AppJson, and the Parcel constructor reads them back in that same order.
 * The class does not override equals, hashCode or toString, so two instances are equal only when
 * they are the same object.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Its fields and parcel layout match TradingGameInfo up to logoPath, but the layouts part after
 * that: this class writes app next while TradingGameInfo writes buyDel, sellDel and buyerType
 * first. A parcel written by one cannot be read by the other.
 */
public class TradingGoodsDetailInfo implements Parcelable {

    private int id;
    @SerializedName("mitanor_id")
    private int mitanorId;
    @SerializedName("mitanor_app_id")
    private int mitanorAppId;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("game_name")
    private String gameName;
    private String child;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("child_id")
    private String childId;
    private String price;
    private String title;
    private String describe;
    @SerializedName("child_name")
    private String childName;
    @SerializedName("game_zone")
    private String gameZone;
    private String money;
    private int status;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("child_at")
    private String childAt;
    @SerializedName("call_time")
    private String callTime;
    private List<String> image;
    private String remark;
    @SerializedName("focus_nums")
    private int focusNums;
    @SerializedName("is_focus")
    private boolean isFocus;
    @SerializedName("logo_path")
    private String logoPath;

    /**
     * Nested app data, the last value in the parcel layout.
     */
    private AppJson app;

    /**
     * Reads values in the exact order writeToParcel writes them, id first and app last. Any field
     * added to one method has to go in the same spot in the other, or every later value shifts.
     */
    public TradingGoodsDetailInfo(Parcel in) {
        id = in.readInt();
        mitanorId = in.readInt();
        mitanorAppId = in.readInt();
        gameId = in.readString();
        gameName = in.readString();
        child = in.readString();
        accountId = in.readString();
        childId = in.readString();
        price = in.readString();
        title = in.readString();
        describe = in.readString();
        childName = in.readString();
        gameZone = in.readString();
        money = in.readString();
        status = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        childAt = in.readString();
        callTime = in.readString();
        // A null image list written earlier comes back as null, and an empty one comes back empty.
        image = in.createStringArrayList();
        remark = in.readString();
        focusNums = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isFocus = in.readByte() != 0;
        logoPath = in.readString();
        // AppJson's class loader lets the platform find that class while unpacking; a null app
        // comes back as null.
        app = in.readParcelable(AppJson.class.getClassLoader());
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountId() {
        return accountId;
    }

    public AppJson getApp() {
        return app;
    }

    public int getMitanorAppId() {
        return mitanorAppId;
    }

    public int getMitanorId() {
        return mitanorId;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getChild() {
        return child;
    }

    public String getChildAt() {
        return childAt;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescribe() {
        return describe;
    }

    public int getFocusNums() {
        return focusNums;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameZone() {
        return gameZone;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object; setImage
     * stores the caller's list the same way.
     */
    public List<String> getImage() {
        return image;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setMitanorAppId(int mitanorAppId) {
        this.mitanorAppId = mitanorAppId;
    }

    public void setMitanorId(int mitanorId) {
        this.mitanorId = mitanorId;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setChildAt(String childAt) {
        this.childAt = childAt;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public void setFocusNums(int focusNums) {
        this.focusNums = focusNums;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameZone(String gameZone) {
        this.gameZone = gameZone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The flags value i is only forwarded to the nested app. The other fields are written
     * unconditionally, with null strings and lists written as null markers.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(mitanorId);
        parcel.writeInt(mitanorAppId);
        parcel.writeString(gameId);
        parcel.writeString(gameName);
        parcel.writeString(child);
        parcel.writeString(accountId);
        parcel.writeString(childId);
        parcel.writeString(price);
        parcel.writeString(title);
        parcel.writeString(describe);
        parcel.writeString(childName);
        parcel.writeString(gameZone);
        parcel.writeString(money);
        parcel.writeInt(status);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(childAt);
        parcel.writeString(callTime);
        parcel.writeStringList(image);
        parcel.writeString(remark);
        parcel.writeInt(focusNums);
        // Stores the flag as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isFocus ? 1 : 0));
        parcel.writeString(logoPath);
        // Forwards the flags to AppJson's own writing; a null app is recorded so readParcelable
        // restores null.
        parcel.writeParcelable(app, i);
    }

    /**
     * The platform uses this to rebuild detail objects from parcel data; newArray returns an array
     * filled with nulls.
     */
    public static final Creator<TradingGoodsDetailInfo> CREATOR = new Creator<TradingGoodsDetailInfo>() {
        @Override
        public TradingGoodsDetailInfo createFromParcel(Parcel in) {
            return new TradingGoodsDetailInfo(in);
        }

        @Override
        public TradingGoodsDetailInfo[] newArray(int size) {
            return new TradingGoodsDetailInfo[size];
        }
    };
}
