/*
 * Plain Gson data holder for one purchase record. Each field takes the JSON key in its
 * @SerializedName, or its own name for id and status. The getters and setters only read and write
 * fields, with no checks or conversion.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

/**
 * No equals or hashCode is defined, so two records compare by object identity.
 */
public class PurchaseRecordInfo {
    /**
     * id is a String while buyId is an int; they come from different keys, and no code here
     * relates them.
     */
    private String id;
    @SerializedName("buy_id")
    private int buyId;
    @SerializedName("logo_path")
    private String logoPath;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("buy_mitanor_id")
    private String buyMitanorId;
    @SerializedName("buy_sdk_id")
    private String buySdkId;
    /**
     * Kept as the raw "call_time" string; no parsing or time zone handling happens in this class.
     */
    @SerializedName("call_time")
    private String callTime;
    /**
     * Raw int status with no constants or meaning attached here.
     */
    private int status;
    /**
     * Nested object that stays null when the JSON has no "game_buy" key.
     */
    @SerializedName("game_buy")
    private TradingGameInfo gameBuy;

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
