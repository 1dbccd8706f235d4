/*
 * Holds one purchase record that Gson fills from JSON, with @SerializedName mapping the snake_case
 * keys and unannotated fields such as id and status matched by field name. Android passes it
 * between components as a Parcelable: writeToParcel and the Parcel constructor handle the same ten
 * fields in the same order, including the nested TradingGameInfo. Equality compares the full
 * toString text of two records, while hashCode uses only buyId.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TradingPurchaseRecordInfo implements Parcelable {
    /**
     * Android's Parcel machinery looks up this static CREATOR by name to rebuild instances.
     * createFromParcel hands the parcel to the Parcel constructor, and newArray only allocates an
     * empty array.
     */
    public static final Creator<TradingPurchaseRecordInfo> CREATOR = new Creator<TradingPurchaseRecordInfo>() {
        @Override
        public TradingPurchaseRecordInfo createFromParcel(Parcel in) {
            return new TradingPurchaseRecordInfo(in);
        }

        @Override
        public TradingPurchaseRecordInfo[] newArray(int size) {
            return new TradingPurchaseRecordInfo[size];
        }
    };
    private String id;
    @SerializedName("buy_mitanor_id")
    private String buyMitanorId;
    @SerializedName("buy_sdk_id")
    private String buySdkId;
    private int status;
    @SerializedName("is_pay")
    private int isPay;
    @SerializedName("call_time")
    private String callTime;
    @SerializedName("buy_id")
    private int buyId;
    @SerializedName("logo_path")
    private String logoPath;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("game_buy")
    private TradingGameInfo gameBuy;

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel has no field names.
     * Swapping two reads of the same type, such as status and isPay, would silently exchange their
     * values instead of failing. gameBuy is rebuilt with TradingGameInfo's class loader.
     */
    public TradingPurchaseRecordInfo(Parcel in) {
        id = in.readString();
        buyMitanorId = in.readString();
        buySdkId = in.readString();
        status = in.readInt();
        isPay = in.readInt();
        callTime = in.readString();
        buyId = in.readInt();
        logoPath = in.readString();
        nickName = in.readString();
        gameBuy = in.readParcelable(TradingGameInfo.class.getClassLoader());
    }

    /**
     * Every field appears here, and equals relies on this text, so adding a field here also makes
     * it part of equality.
     */
    @Override
    public String toString() {
        return "TradingPurchaseRecordInfo{" +
                "id='" + id + '\'' +
                ", buyMitanorId='" + buyMitanorId + '\'' +
                ", buySdkId='" + buySdkId + '\'' +
                ", status=" + status +
                ", isPay=" + isPay +
                ", callTime='" + callTime + '\'' +
                ", buyId=" + buyId +
                ", logoPath='" + logoPath + '\'' +
                ", nickName='" + nickName + '\'' +
                ", gameBuy=" + gameBuy +
                '}';
    }

    /**
     * Keep this write order in step with the Parcel constructor: id, buyMitanorId, buySdkId,
     * status, isPay, callTime, buyId, logoPath, nickName, gameBuy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(buyMitanorId);
        dest.writeString(buySdkId);
        dest.writeInt(status);
        dest.writeInt(isPay);
        dest.writeString(callTime);
        dest.writeInt(buyId);
        dest.writeString(logoPath);
        dest.writeString(nickName);
        dest.writeParcelable(gameBuy, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two records are equal only when their toString outputs match character for character, which
     * covers all ten fields and gameBuy's own string form. Any object that is not this type,
     * including null, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TradingPurchaseRecordInfo) {
            TradingPurchaseRecordInfo dataTmp = (TradingPurchaseRecordInfo) obj;
            return TextUtils.equals(dataTmp.toString(), toString());
        }

        return false;
    }

    /**
     * Only buyId is hashed. This stays consistent with equals, because equal toString text implies
     * equal buyId. Records that share a buyId but differ elsewhere simply land in the same hash
     * bucket and still compare unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(buyId);
    }

    public String getBuyMitanorId() {
        return buyMitanorId;
    }

    public int getBuyId() {
        return buyId;
    }

    public String getBuySdkId() {
        return buySdkId;
    }

    public String getCallTime() {
        return callTime;
    }

    public TradingGameInfo getGameBuy() {
        return gameBuy;
    }

    public String getId() {
        return id;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStatus() {
        return status;
    }

    public void setBuyMitanorId(String buyMitanorId) {
        this.buyMitanorId = buyMitanorId;
    }

    public void setBuyId(int buyId) {
        this.buyId = buyId;
    }

    public void setBuySdkId(String buySdkId) {
        this.buySdkId = buySdkId;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setGameBuy(TradingGameInfo gameBuy) {
        this.gameBuy = gameBuy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
