/*
 * Maps a sign status response from JSON through Gson: running and total counts, a per-day list of
 * SignDataBean entries, a current index, today's flag, lottery counters and an is_double flag.
 * Every member is a plain getter or setter with no derived value, so any consistency between the
 * counts and the list is left to whoever fills the object.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DaliySignInfo {
    //连续签到
    @SerializedName("continuous_sign")
    private int continuousSign;

    //自己的总签到数
    @SerializedName("total_sign")
    private int totalSign;

    /**
     * The getter and setter share this list reference; it stays null when sign_data is missing, so
     * indexing it without a check throws NullPointerException.
     */
    @SerializedName("sign_data")
    private List<SignDataBean> signData;

    //签到数据 索引
    @SerializedName("current_index")
    private int currentIndex;

    //是否签到
    @SerializedName("today_is_sign")
    private boolean todayIsSign;
    // 抽奖次数
    @SerializedName("lottery_count")
    private int lotteryCount;
    //连续抽奖天数
    @SerializedName("continuous_lottery_day")
    private int continuousLotteryDay;

    /**
     * The boolean getter is named isDouble and the setter setDouble, the JavaBean form for a
     * boolean field named isDouble.
     */
    @SerializedName("is_double")
    private boolean isDouble;

    public int getContinuousLotteryDay() {
        return continuousLotteryDay;
    }

    public int getContinuousSign() {
        return continuousSign;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public List<SignDataBean> getSignData() {
        return signData;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public boolean isTodayIsSign() {
        return todayIsSign;
    }

    public void setContinuousLotteryDay(int continuousLotteryDay) {
        this.continuousLotteryDay = continuousLotteryDay;
    }

    public void setContinuousSign(int continuousSign) {
        this.continuousSign = continuousSign;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setDouble(boolean aDouble) {
        isDouble = aDouble;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public void setSignData(List<SignDataBean> signData) {
        this.signData = signData;
    }

    public void setTodayIsSign(boolean todayIsSign) {
        this.todayIsSign = todayIsSign;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }

    /**
     * One entry of sign_data: beans_count is mapped by annotation, while sign has none and is read
     * from a JSON key spelled sign.
     */
    public static class SignDataBean {

        @SerializedName("beans_count")
        private int beansCount;
        private boolean sign;

        public int getBeansCount() {
            return beansCount;
        }

        public boolean isSign() {
            return sign;
        }

        public void setBeansCount(int beansCount) {
            this.beansCount = beansCount;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }
    }
}
