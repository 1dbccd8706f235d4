/*
 * Holds one coupon parsed from JSON. Most fields have no @SerializedName, so Gson matches them by
 * their snake_case field names, while endTime comes from the end_time key. Both equality and
 * hashing work on the toString text, so two coupons are equal exactly when every field that
 * toString prints is equal.
 */
package com.mitanor.market.repository.entry;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AppCouponsInfo {
    private int amount;
    private int require_amount;//最低消费
    private String require_amount_text;
    private int id;
    private String name;
    private int type;
    private String remark;
    private boolean can_exchange;
    private String end_at;
    private String money_text;
    /**
     * endTime is not part of toString, so it takes no part in equals or hashCode.
     */
    @SerializedName("end_time")
    private long endTime;

    public int getAmount() {
        return amount;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEnd_at() {
        return end_at;
    }

    public int getId() {
        return id;
    }

    public String getMoney_text() {
        return money_text;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getRequire_amount() {
        return require_amount;
    }

    public String getRequire_amount_text() {
        return require_amount_text;
    }

    public int getType() {
        return type;
    }

    public boolean isCan_exchange() {
        return can_exchange;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCan_exchange(boolean can_exchange) {
        this.can_exchange = can_exchange;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney_text(String money_text) {
        this.money_text = money_text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequire_amount(int require_amount) {
        this.require_amount = require_amount;
    }

    public void setRequire_amount_text(String require_amount_text) {
        this.require_amount_text = require_amount_text;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This output feeds equals and hashCode, so adding or removing a field here changes which
     * fields count for equality.
     */
    @Override
    public String toString() {
        return "AppDetailCouponsInfo{" +
                "amount=" + amount +
                ", require_amount=" + require_amount +
                ", require_amount_text='" + require_amount_text + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", remark='" + remark + '\'' +
                ", can_exchange=" + can_exchange +
                ", end_at='" + end_at + '\'' +
                ", money_text='" + money_text + '\'' +
                '}';
    }

    /**
     * Compares the two toString outputs with TextUtils.equals; a null or non-AppCouponsInfo
     * argument gives false. For example, two coupons alike in every field except endTime, say 100
     * and 200, are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppCouponsInfo) {
            AppCouponsInfo left = (AppCouponsInfo) obj;
            return TextUtils.equals(this.toString(), left.toString());
        }
        return false;
    }

    /**
     * Hashes the same text that equals compares, so equal objects get equal hashes. Any setter
     * that changes a printed field also changes the hash, so an instance must not be changed while
     * it is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }
}
