/*
 * Holds one purchase record that Gson builds from JSON, where each @SerializedName maps a
 * snake_case key onto a field and unannotated fields such as logo, money and password use their
 * own names as keys. Gson sets the fields directly, so the setters are not called during parsing.
 * Identity rests on orderId alone, so two records with the same order id but different other
 * fields count as one in a HashSet or as HashMap keys.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AccountBuyRecordInfo {

    /**
     * Not part of equals or hashCode, so records with different ids but the same orderId still
     * compare equal.
     */
    private long id;
    @SerializedName("game_name")
    private String gameName;
    private String logo;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_money")
    private int orderMoney;
    private int money;
    private String password;
    @SerializedName("pay_at")
    private long payAt; // 支付时间
    @SerializedName("publish_at")
    private long publishAt; // 发布时间
    @SerializedName("expired_at")
    private long expiredAt;
    /**
     * Kept as the raw int from the JSON and not turned into a boolean here, so any value the
     * server sends is stored unchanged.
     */
    @SerializedName("is_pay")
    private int isPay;
    @SerializedName("sdk_user_id")
    private int sdkUserId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof AccountBuyRecordInfo)) {
            return false;
        }
        AccountBuyRecordInfo that = (AccountBuyRecordInfo) o;
        // Objects.equals treats two null order ids as equal, so every record without an order id
        // matches every other such record.
        return Objects.equals(orderId, that.orderId); // 根据orderId判断是否相等
    }

    @Override
    public int hashCode() {

        // Hashes the same single field that equals compares, which keeps equal records in the same
        // hash bucket.
        return Objects.hash(orderId);
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getGameName() {
        return gameName;
    }

    public long getId() {
        return id;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getLogo() {
        return logo;
    }

    public int getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    public String getPassword() {
        return password;
    }

    public long getPayAt() {
        return payAt;
    }

    public long getPublishAt() {
        return publishAt;
    }

    public int getSdkUserId() {
        return sdkUserId;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Changes the record's identity, so calling this on a record already stored in a hash-based
     * collection leaves it under its old hash and lookups miss it.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayAt(long payAt) {
        this.payAt = payAt;
    }

    public void setPublishAt(long publishAt) {
        this.publishAt = publishAt;
    }

    public void setSdkUserId(int sdkUserId) {
        this.sdkUserId = sdkUserId;
    }
}
