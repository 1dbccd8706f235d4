/*
 * Flat model of a reply on an app, parsed by Gson. Each field names its JSON key explicitly and
 * covers the reply, its author, a quote, the app it concerns and a report type. It holds no logic:
 * each getter and setter reads or writes one field. AppRemarkInfo extends it with remark-only
 * data, so a change here reaches both.
 */
package com.mitanor.market.repository.entry.dynamic;

import com.mitanor.base.repository.MedalInfo;
import com.google.gson.annotations.SerializedName;

public class AppReplyInfo {

    /**
     * Because the keys are explicit, renaming a field does not change the JSON it reads, but
     * changing a key string does.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_level")
    private int userLevel;
    /**
     * Held separately from id and read from comment_id.
     */
    @SerializedName("comment_id")
    private int commentId;
    @SerializedName("content")
    private String content;
    /**
     * Read as a long from created_at; no conversion happens in this class.
     */
    @SerializedName("created_at")
    private long createdAt;
    /**
     * Quote fields stay null when the JSON omits them, so readers must handle a missing quote.
     */
    @SerializedName("quote_name")
    private String quoteName;
    @SerializedName("quote_content")
    private String quoteContent;
    @SerializedName("app_logo")
    private String appLogo;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_id")
    private int appId;
    /**
     * Nested MedalInfo object from user_medal; null when the key is absent or set to JSON null.
     */
    @SerializedName("user_medal")
    private MedalInfo userMedal;
    /**
     * Primitive int fields such as this stay 0 when the key is missing, so 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("app_type")
    private int appType;
    @SerializedName("app_watermark_url")
    private String appWatermarkUrl;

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


    public int getCommentId() {
        return commentId;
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

    public int getReportType() {
        return reportType;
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

    public void setCommentId(int commentId) {
        this.commentId = commentId;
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

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The parameter is named level, but it sets userLevel, the value read from user_level.
     */
    public void setUserLevel(int level) {
        userLevel = level;
    }

    public void setUserMedal(MedalInfo userMedal) {
        this.userMedal = userMedal;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
