/*
 * Carries the new-player gift section: a summary text and a list of NewGiftBean entries. Each
 * entry describes one gift with its amounts, display texts, remaining count and whether it can be
 * exchanged. Gson's @SerializedName tags on NewGiftBean map snake_case keys such as money_text
 * onto camelCase fields, and unannotated fields match keys by their own names. Both levels only
 * store values.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelfareNewGiftInfo{
    private List<NewGiftBean> list;
    private String summary;
    /**
     * An explicit no-argument constructor, so the object can be created empty and then filled
     * through the setters.
     */
    public WelfareNewGiftInfo() {
    }

    public List<NewGiftBean> getList() {
        return list;
    }

    public String getSummary() {
        return summary;
    }

    public void setList(List<NewGiftBean> list) {
        this.list = list;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * NewGiftBean is an inner class, not a static one, so in Java code each instance needs an
     * enclosing WelfareNewGiftInfo and is created as outer.new NewGiftBean().
     */
    public class NewGiftBean {

        private int id;
        private int type;
        @SerializedName("money_text")
        private String moneyText;
        private String name;
        private String description;
        /**
         * amount and requireAmount are plain ints with no unit given here; requireAmountText and
         * moneyText are separate display strings, so changing a number does not update its text.
         */
        private int amount;
        @SerializedName("require_amount")
        private int requireAmount;
        private String remark;
        @SerializedName("require_amount_text")
        private String requireAmountText;
        /**
         * Primitive fields such as surplusCount and canExchange cannot be null. A key missing from
         * the data leaves them at 0 or false, which reads the same as a real zero or false.
         */
        @SerializedName("surplus_count")
        private int surplusCount;
        @SerializedName("can_exchange")
        private boolean canExchange;
        @SerializedName("user_text")
        private String userText;

        public int getAmount() {
            return amount;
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
    }
}
