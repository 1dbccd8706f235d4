/*
 * Data holder for one coupon shown on an app detail page: amounts, display texts, id, name, type,
 * remark, exchange flag and end time. Equality and hashing are both built on the toString text.
 * Two instances are equal when every one of the ten fields prints the same, and equal objects
 * always get the same hash.
 */
package com.mitanor.market.repository.entry;

import android.text.TextUtils;

public class AppDetailCouponsInfo {
    private int amount;
    private int require_amount;
    private String require_amount_text;
    private int id;
    private String name;
    private int type;
    private String remark;
    private boolean can_exchange;
    private String end_at;
    private String money_text;

    /**
     * Compares the full toString output of both objects, which covers all ten fields. For example,
     * two coupons that differ only in remark are not equal. Non-coupon or null arguments return
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppDetailCouponsInfo) {
            AppDetailCouponsInfo couponsInfo = (AppDetailCouponsInfo) obj;
            return TextUtils.equals(toString(), couponsInfo.toString());
        }

        return false;
    }

    public int getAmount() {
        return amount;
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

    /**
     * Hashes the same string that equals compares, so the equals/hashCode contract holds and
     * instances can be used as set or map keys. A field should not change while the object is in
     * such a collection, or it will be filed under the wrong hash.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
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
     * String fields are quoted and print as 'null' when unset. The field order here fixes both
     * equality and the hash, so adding a field changes both.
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
}
