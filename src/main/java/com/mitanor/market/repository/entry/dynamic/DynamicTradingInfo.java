/*
 * Holds one trade entry of a dynamic list as parsed from JSON. Each private field is bound to a
 * snake_case key by @SerializedName, and the public getters and setters give plain read and write
 * access with no checks or conversion. Gson fills the fields directly by reflection rather than
 * through the setters. A key missing from the payload therefore leaves the Java default: 0 for the
 * int and long fields, and null for the String fields and userMedal. toString prints most fields
 * for logging.
 */
package com.mitanor.market.repository.entry.dynamic;

import com.mitanor.base.repository.MedalInfo;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * Describe : 动态列表交易实体类
 */
public class DynamicTradingInfo {

    @SerializedName("app_id")
    private int appId;
    @SerializedName("app_type")
    private int appType;
    @SerializedName("app_logo")
    private String appLogo;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_watermark_url")
    private String appWatermarkUrl;
    @SerializedName("content")
    private String content;
    /**
     * The three timestamps createdAt, tradeChildAt and tradeCreatedAt are long, so values beyond
     * the int range are held without overflow; this class applies no unit or conversion and keeps
     * the number exactly as parsed.
     */
    @SerializedName("created_at")
    private long createdAt;
    /**
     * id, tradeId and userId are separate int values read from separate keys, so each falls back
     * to 0 on its own when its key is absent; a stored 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("trade_child_at")
    private long tradeChildAt;
    @SerializedName("trade_child_name")
    private String tradeChildName;
    @SerializedName("trade_created_at")
    private long tradeCreatedAt;
    @SerializedName("trade_id")
    private int tradeId;
    /**
     * tradeMoney and tradePrice are whole ints, so a fractional value in the payload cannot be
     * stored in them, and this class applies no scaling to either.
     */
    @SerializedName("trade_money")
    private int tradeMoney;
    @SerializedName("trade_price")
    private int tradePrice;
    @SerializedName("trade_qufu")
    private String tradeQufu;
    @SerializedName("trade_status")
    private int tradeStatus;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_level")
    private int userLevel;
    /**
     * userMedal is parsed as a nested MedalInfo object from the user_medal key; it stays null when
     * the key is absent, so callers reading it must handle null.
     */
    @SerializedName("user_medal")
    private MedalInfo userMedal;
    @SerializedName("user_name")
    private String userName;
    /**
     * The four fields from here to tradeTitle are read and exposed like the rest but are left out
     * of toString.
     */
    @SerializedName("quote_content")
    private String quoteContent;// 引用内容
    @SerializedName("quote_name")
    private String quoteName;// 引用作者
    @SerializedName("trade_describe")
    private String tradeDescribe; // 交易概述

    @SerializedName("trade_title")
    private String tradeTitle;//交易标题

    /**
     * Each getter returns the stored value unchanged; none supplies a default for a null String.
     */
    public int getAppId() {
        return appId;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppWatermarkUrl() {
        return appWatermarkUrl;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getQuoteContent() {
        return quoteContent;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public long getTradeChildAt() {
        return tradeChildAt;
    }

    public String getTradeChildName() {
        return tradeChildName;
    }

    public long getTradeCreatedAt() {
        return tradeCreatedAt;
    }

    public String getTradeDescribe() {
        return tradeDescribe;
    }

    public int getTradeId() {
        return tradeId;
    }

    public int getTradeMoney() {
        return tradeMoney;
    }

    public int getTradePrice() {
        return tradePrice;
    }

    public String getTradeQufu() {
        return tradeQufu;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public MedalInfo getUserMedal() {
        return userMedal;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters assign without validation, so a caller may store negative ids, zero times or null
     * Strings, and the next toString shows exactly that.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppWatermarkUrl(String appWatermarkUrl) {
        this.appWatermarkUrl = appWatermarkUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }

    public void setTradeChildAt(long tradeChildAt) {
        this.tradeChildAt = tradeChildAt;
    }

    public void setTradeChildName(String tradeChildName) {
        this.tradeChildName = tradeChildName;
    }

    public void setTradeCreatedAt(long tradeCreatedAt) {
        this.tradeCreatedAt = tradeCreatedAt;
    }

    public void setTradeDescribe(String tradeDescribe) {
        this.tradeDescribe = tradeDescribe;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeMoney(int tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTradePrice(int tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setTradeQufu(String tradeQufu) {
        this.tradeQufu = tradeQufu;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserMedal(MedalInfo userMedal) {
        this.userMedal = userMedal;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Builds a one-line summary of 21 of the 25 fields. String values are wrapped in single
     * quotes, so a null appName prints as appName='null'. userMedal is rendered through its own
     * toString, or as null.
     */
    @Override
    public String toString() {
        return "DynamicTradingInfo{" +
                "appId=" + appId +
                ", appType=" + appType +
                ", appLogo='" + appLogo + '\'' +
                ", appName='" + appName + '\'' +
                ", appWatermarkUrl='" + appWatermarkUrl + '\'' +
                ", content='" + content + '\'' +
                ", createdAt=" + createdAt +
                ", id=" + id +
                ", tradeChildAt=" + tradeChildAt +
                ", tradeChildName='" + tradeChildName + '\'' +
                ", tradeCreatedAt=" + tradeCreatedAt +
                ", tradeId=" + tradeId +
                ", tradeMoney=" + tradeMoney +
                ", tradePrice=" + tradePrice +
                ", tradeQufu='" + tradeQufu + '\'' +
                ", tradeStatus=" + tradeStatus +
                ", userAvatar='" + userAvatar + '\'' +
                ", userId=" + userId +
                ", userLevel=" + userLevel +
                ", userMedal=" + userMedal +
                ", userName='" + userName + '\'' +
                '}';
    }
}
