/*
 * Holds one trading listing for a game account as parsed from JSON and passes it between Android
 * components as a Parcelable. Gson maps snake_case keys onto the fields through @SerializedName,
 * and getters and setters expose each one. writeToParcel and the Parcel constructor move all
 * fields in declaration order, ending with the nested AppJson. equals compares the text produced
 * by toString, and hashCode uses only id. The two stay consistent because toString prints id, so
 * equal objects always share an id.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class TradingGameInfo implements Parcelable {


    /**
     * The only value hashCode uses, so objects with the same id land in the same hash bucket
     * whatever their other fields hold.
     */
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
    @SerializedName("buy_del")
    private int buyDel;
    @SerializedName("sell_del")
    private int sellDel;
    @SerializedName("buyer_type")
    private int buyerType;
    /**
     * Nested app data, written and read last as a Parcelable; it is not part of toString and so
     * plays no part in equals.
     */
    private AppJson app;

    /**
     * Reads the fields in the same order writeToParcel writes them, which here matches the
     * declaration order from id to app. Inserting, removing or reordering a read or write in only
     * one of the two methods shifts every later value.
     */
    public TradingGameInfo(Parcel in) {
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
        image = in.createStringArrayList();
        remark = in.readString();
        focusNums = in.readInt();
        // A nonzero byte reads as true, mirroring the 1 or 0 written for the flag.
        isFocus = in.readByte() != 0;
        logoPath = in.readString();
        buyDel = in.readInt();
        sellDel = in.readInt();
        buyerType = in.readInt();
        // AppJson's class loader is passed so the platform can find that class while unpacking it;
        // a null app written earlier comes back as null.
        app = in.readParcelable(AppJson.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two listings are equal when their toString texts match exactly, so every printed field takes
     * part, from id through sellDel. buyerType and app are not printed and therefore never affect
     * the result. Lists in image compare through their printed form, so ["a","b"] equals ["a","b"]
     * but not ["b","a"]. A non-TradingGameInfo or null argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals compares the two strings by content; both toString results are built
        // fresh on every call, so this costs two full string builds.
        if (obj instanceof TradingGameInfo) {
            return TextUtils.equals(((TradingGameInfo) obj).toString(), this.toString());
        }
        return false;
    }

    /**
     * Objects.hash with the single value id gives 31 + id, for example 36 for id 5. Two listings
     * with id 5 but different prices share 36 yet are not equal, which the hash contract allows.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getAccountId() {
        return accountId;
    }

    public AppJson getApp() {
        return app;
    }

    public int getBuyDel() {
        return buyDel;
    }

    public int getBuyerType() {
        return buyerType;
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
     * Returns the stored list, not a copy, so changes through it alter this listing and therefore
     * its toString and equals result.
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

    public int getSellDel() {
        return sellDel;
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

    public void setBuyDel(int buyDel) {
        this.buyDel = buyDel;
    }

    public void setBuyerType(int buyerType) {
        this.buyerType = buyerType;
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

    public void setSellDel(int sellDel) {
        this.sellDel = sellDel;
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
     * The text produced here is what equals compares. Adding a field to this string makes that
     * field count toward equality, and removing one makes equals ignore it. Null strings print as
     * the four letters null inside the quotes.
     */
    @Override
    public String toString() {
        return "TradingGameInfo{" +
                "id=" + id +
                ", mitanorId=" + mitanorId +
                ", mitanorAppId=" + mitanorAppId +
                ", gameId='" + gameId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", child='" + child + '\'' +
                ", accountId='" + accountId + '\'' +
                ", childId='" + childId + '\'' +
                ", price='" + price + '\'' +
                ", title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                ", childName='" + childName + '\'' +
                ", gameZone='" + gameZone + '\'' +
                ", money='" + money + '\'' +
                ", status=" + status +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", childAt='" + childAt + '\'' +
                ", callTime='" + callTime + '\'' +
                ", image=" + image +
                ", remark='" + remark + '\'' +
                ", focusNums=" + focusNums +
                ", isFocus=" + isFocus +
                ", logoPath='" + logoPath + '\'' +
                ", buyDel=" + buyDel +
                ", sellDel=" + sellDel +
                '}';
    }

    /**
     * Writes every field in declaration order; the flags value i is only forwarded to the nested
     * app.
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
        // The flag is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isFocus ? 1 : 0));
        parcel.writeString(logoPath);
        parcel.writeInt(buyDel);
        parcel.writeInt(sellDel);
        parcel.writeInt(buyerType);
        // Passes the same flags on to AppJson's own writing; a null app is recorded so the
        // matching readParcelable returns null.
        parcel.writeParcelable(app, i);
    }

    /**
     * The platform uses this to rebuild listings from parcel data; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<TradingGameInfo> CREATOR = new Creator<TradingGameInfo>() {
        @Override
        public TradingGameInfo createFromParcel(Parcel in) {
            return new TradingGameInfo(in);
        }

        @Override
        public TradingGameInfo[] newArray(int size) {
            return new TradingGameInfo[size];
        }
    };
}
