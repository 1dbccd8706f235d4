/*
 * Check-in summary from JSON: streak and total counts, the latest reward tier and count, flags for
 * today and for double check-in, and per-day entries with an index into them.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 签到信息
 */
public class CheckInsJson {
    /**
     * 连续天数
     */
    @SerializedName("continuous_sign")
    public int continuousSign;
    /**
     * 总共天数
     */
    @SerializedName("total_sign")
    public int totalSign;

    /**
     * 最新一次获奖天数层级
     */
    @SerializedName("continuous_lottery_day")
    public int continuousLotteryDay;

    /**
     * 最新一次获得奖品
     */
    @SerializedName("lottery_count")
    public int lotteryCount;

    /**
     * 今天是否签到了
     */
    @SerializedName("today_is_sign")
    public boolean todayIsSign;

    /**
     * 可以双倍签到
     */
    @SerializedName("is_double")
    public boolean isDouble;

    /**
     * 星期签到显示
     */
    @SerializedName("sign_data")
    public List<SignJson> signData;

    /**
     * 7个 显示的那一天
     */
    @SerializedName("current_index")
    public int currentIndex;

    /**
     * One entry in signData: whether that day is checked in and its beans_count value.
     */
    public static class SignJson {
        public boolean sign;
        @SerializedName("beans_count")
        public int beansCount;
    }
}
