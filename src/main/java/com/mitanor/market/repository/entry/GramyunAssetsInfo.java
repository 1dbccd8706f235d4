/*
 * Gson model for a response envelope whose data object carries an account's payload: platform,
 * age, play durations, storage size and usage, member, bgmember, quick and trial statuses, coin
 * figures and several end times. The outer class holds data, msg and an int success code, and
 * DataDTO holds the payload fields. Every member is a plain getter or setter, so any meaning of
 * status codes or time units is left to callers.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class GramyunAssetsInfo {

    /**
     * Stays null when the response has no data key or sends null, so callers must check it before
     * reading DataDTO fields.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    /**
     * An int code rather than a boolean; Gson fails to parse a JSON true or false into this field.
     */
    @SerializedName("success")
    private int success;

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Replaces the payload reference directly; the DataDTO passed in becomes the one that getData
     * returns.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; it has only the implicit
     * no-argument constructor, so missing keys leave 0, 0L or null.
     */
    public static class DataDTO {
        @SerializedName("platform")
        private int platform;
        /**
         * A long, unlike most fields here, so values beyond the int range still parse.
         */
        @SerializedName("current_time")
        private long currentTime;
        /**
         * storageSize, storageUsedCapacity and storageRemainingCapacity come from separate keys;
         * no code here checks that used plus remaining equals size.
         */
        @SerializedName("storage_size")
        private int storageSize;
        @SerializedName("age")
        private int age;
        /**
         * The only boxed field: it is null when the key is missing or null, where an int field
         * would read 0.
         */
        @SerializedName("vip_duration")
        private Integer vipDuration;
        @SerializedName("duration")
        private int duration;
        @SerializedName("single_game_duration")
        private int singleGameDuration;
        @SerializedName("storage_used_capacity")
        private int storageUsedCapacity;
        /**
         * Paired with storage_end_time_text, which carries a preformatted string for the same key
         * stem; the two are set independently.
         */
        @SerializedName("storage_end_time")
        private long storageEndTime;
        @SerializedName("storage_name")
        private String storageName;
        /**
         * is_auth, is_pay_user and is_new_user are ints, so Gson accepts only JSON numbers for
         * them and fails on true or false.
         */
        @SerializedName("is_auth")
        private int isAuth;
        /**
         * memberEndTime (a String, key member_end_time) and memberEndtime (a long, key
         * member_endtime) differ only in the case of one letter; choose by the JSON key.
         */
        @SerializedName("member_end_time")
        private String memberEndTime;
        @SerializedName("free_duration")
        private int freeDuration;
        @SerializedName("storage_remaining_capacity")
        private int storageRemainingCapacity;
        @SerializedName("cluster_code")
        private String clusterCode;
        @SerializedName("is_pay_user")
        private int isPayUser;
        /**
         * Same split as the member pair: bgmemberEndtime is an int from bgmember_endtime, and
         * bgmemberEndTime is a String from bgmember_end_time.
         */
        @SerializedName("bgmember_endtime")
        private int bgmemberEndtime;
        /**
         * Declared long, whereas bgmemberEndtime and quickEndtime are int; a JSON number outside
         * the int range arriving in one of those int fields makes Gson reject the whole response.
         */
        @SerializedName("member_endtime")
        private long memberEndtime;
        @SerializedName("quick_end_time")
        private String quickEndTime;
        @SerializedName("bgmember_end_time")
        private String bgmemberEndTime;
        /**
         * The int counterpart of quickEndTime, following the same naming pattern as the member and
         * bgmember pairs.
         */
        @SerializedName("quick_endtime")
        private int quickEndtime;
        @SerializedName("buy_member")
        private int buyMember;
        @SerializedName("member_status")
        private int memberStatus;
        @SerializedName("quick_status")
        private int quickStatus;
        @SerializedName("is_new_user")
        private int isNewUser;
        /**
         * coinBalance, durationCoin and coinBalanceDuration come from three distinct keys; nothing
         * here derives one from another.
         */
        @SerializedName("coin_balance")
        private int coinBalance;
        @SerializedName("duration_coin")
        private int durationCoin;
        @SerializedName("coin_balance_duration")
        private String coinBalanceDuration;
        @SerializedName("storage_end_time_text")
        private String storageEndTimeText;
        @SerializedName("trial_status")
        private int trialStatus;
        @SerializedName("first_buy_member")
        private int firstBuyMember;

        public int getPlatform() {
            return platform;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public int getStorageSize() {
            return storageSize;
        }

        public int getAge() {
            return age;
        }

        /**
         * May return null; assigning the result to an int unboxes it and throws
         * NullPointerException.
         */
        public Integer getVipDuration() {
            return vipDuration;
        }

        public int getDuration() {
            return duration;
        }

        public int getSingleGameDuration() {
            return singleGameDuration;
        }

        public int getStorageUsedCapacity() {
            return storageUsedCapacity;
        }

        /**
         * Raw long from storage_end_time; getStorageEndTimeText returns the separate preformatted
         * string.
         */
        public long getStorageEndTime() {
            return storageEndTime;
        }

        public String getStorageName() {
            return storageName;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public String getMemberEndTime() {
            return memberEndTime;
        }

        public int getFreeDuration() {
            return freeDuration;
        }

        public int getStorageRemainingCapacity() {
            return storageRemainingCapacity;
        }

        public String getClusterCode() {
            return clusterCode;
        }

        public int getIsPayUser() {
            return isPayUser;
        }

        public int getBgmemberEndtime() {
            return bgmemberEndtime;
        }

        /**
         * Returns the long field from member_endtime, not the String that getMemberEndTime
         * returns.
         */
        public long getMemberEndtime() {
            return memberEndtime;
        }

        public String getQuickEndTime() {
            return quickEndTime;
        }

        public String getBgmemberEndTime() {
            return bgmemberEndTime;
        }

        public int getQuickEndtime() {
            return quickEndtime;
        }

        public int getBuyMember() {
            return buyMember;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public int getQuickStatus() {
            return quickStatus;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public int getCoinBalance() {
            return coinBalance;
        }

        public int getDurationCoin() {
            return durationCoin;
        }

        public String getCoinBalanceDuration() {
            return coinBalanceDuration;
        }

        public String getStorageEndTimeText() {
            return storageEndTimeText;
        }

        public int getTrialStatus() {
            return trialStatus;
        }

        public int getFirstBuyMember() {
            return firstBuyMember;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setStorageSize(int storageSize) {
            this.storageSize = storageSize;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Accepts null, and later getVipDuration calls return it as is.
         */
        public void setVipDuration(Integer vipDuration) {
            this.vipDuration = vipDuration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setSingleGameDuration(int singleGameDuration) {
            this.singleGameDuration = singleGameDuration;
        }

        public void setStorageUsedCapacity(int storageUsedCapacity) {
            this.storageUsedCapacity = storageUsedCapacity;
        }

        public void setStorageEndTime(long storageEndTime) {
            this.storageEndTime = storageEndTime;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public void setMemberEndTime(String memberEndTime) {
            this.memberEndTime = memberEndTime;
        }

        public void setFreeDuration(int freeDuration) {
            this.freeDuration = freeDuration;
        }

        public void setStorageRemainingCapacity(int storageRemainingCapacity) {
            this.storageRemainingCapacity = storageRemainingCapacity;
        }

        public void setClusterCode(String clusterCode) {
            this.clusterCode = clusterCode;
        }

        public void setIsPayUser(int isPayUser) {
            this.isPayUser = isPayUser;
        }

        public void setBgmemberEndtime(int bgmemberEndtime) {
            this.bgmemberEndtime = bgmemberEndtime;
        }

        /**
         * Setter for the long member_endtime value; setMemberEndTime sets the String one.
         */
        public void setMemberEndtime(long memberEndtime) {
            this.memberEndtime = memberEndtime;
        }

        public void setQuickEndTime(String quickEndTime) {
            this.quickEndTime = quickEndTime;
        }

        public void setBgmemberEndTime(String bgmemberEndTime) {
            this.bgmemberEndTime = bgmemberEndTime;
        }

        public void setQuickEndtime(int quickEndtime) {
            this.quickEndtime = quickEndtime;
        }

        public void setBuyMember(int buyMember) {
            this.buyMember = buyMember;
        }

        public void setMemberStatus(int memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setQuickStatus(int quickStatus) {
            this.quickStatus = quickStatus;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public void setCoinBalance(int coinBalance) {
            this.coinBalance = coinBalance;
        }

        public void setDurationCoin(int durationCoin) {
            this.durationCoin = durationCoin;
        }

        public void setCoinBalanceDuration(String coinBalanceDuration) {
            this.coinBalanceDuration = coinBalanceDuration;
        }

        public void setStorageEndTimeText(String storageEndTimeText) {
            this.storageEndTimeText = storageEndTimeText;
        }

        public void setTrialStatus(int trialStatus) {
            this.trialStatus = trialStatus;
        }

        public void setFirstBuyMember(int firstBuyMember) {
            this.firstBuyMember = firstBuyMember;
        }
    }
}
