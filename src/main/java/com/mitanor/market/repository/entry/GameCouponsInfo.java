/*
 * Gson model for one game coupon: name, remark, type, amount, id, an expiry string, an exchange
 * flag, a required spend, days left, a combined type, and ready-to-show text for the combined
 * type, the money and the required amount. Fields without @SerializedName use their Java names as
 * JSON keys; the rest map snake_case keys. Every member is a plain accessor with no validation or
 * derivation.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class GameCouponsInfo {
    private String name;
    private String remark;
    private int type;
    private int amount;
    private int id;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("end_at")
    private String endAt;
    /**
     * Stays false when the key is absent, because Gson keeps a field's initial value when a
     * no-argument constructor exists, as it does here.
     */
    @SerializedName("can_exchange")
    private boolean canExchange;
    @SerializedName("require_amount")
    private int requireAmount;
    @SerializedName("surplus_days")
    private int surplusDays;
    @SerializedName("combined_type")
    private int combinedType;
    @SerializedName("combined_type_text")
    private String combinedTypeText;
    /**
     * Ready-made text that sits beside the numeric amount and requireAmount; nothing here keeps
     * the text and the numbers in step.
     */
    @SerializedName("money_text")
    private String moneyText;
    @SerializedName("require_amount_text")
    private String requireAmountText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setCanExchange(boolean canExchange) {
        this.canExchange = canExchange;
    }

    /**
     * Named isCanExchange to follow the bean boolean convention; Gson reads the field, not this
     * getter, so renaming the getter does not affect parsing.
     */
    public boolean isCanExchange() {
        return canExchange;
    }

    public void setRequireAmount(int requireAmount) {
        this.requireAmount = requireAmount;
    }

    public int getRequireAmount() {
        return requireAmount;
    }

    public void setSurplusDays(int surplusDays) {
        this.surplusDays = surplusDays;
    }

    public int getSurplusDays() {
        return surplusDays;
    }

    public void setCombinedType(int combinedType) {
        this.combinedType = combinedType;
    }

    public int getCombinedType() {
        return combinedType;
    }

    public void setCombinedTypeText(String combinedTypeText) {
        this.combinedTypeText = combinedTypeText;
    }

    public String getCombinedTypeText() {
        return combinedTypeText;
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    public String getMoneyText() {
        return moneyText;
    }

    public void setRequireAmountText(String requireAmountText) {
        this.requireAmountText = requireAmountText;
    }

    public String getRequireAmountText() {
        return requireAmountText;
    }
}
