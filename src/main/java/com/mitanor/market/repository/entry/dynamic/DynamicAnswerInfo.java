/*
 * Flat Gson model for an answer to a question about an app. It holds the answer and question ids
 * and the question title; the answer's content, images and time; its author with level and medal;
 * the app's logo, name, type and watermark; ding and reply counters; a share link; and a report
 * type. Every field except images names its JSON key explicitly. It holds no logic, and each
 * getter or setter touches a single field.
 */
package com.mitanor.market.repository.entry.dynamic;

import com.mitanor.base.repository.MedalInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicAnswerInfo {

    /**
     * Answer and question ids are longs while the user and app ids are ints, so code copying these
     * two between types must keep the wider type.
     */
    @SerializedName("answer_id")
    private long answerId;
    @SerializedName("app_id")
    private int appId;
    @SerializedName("question_id")
    private long questionId;
    @SerializedName("question_title")
    private String questionTitle;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_level")
    private int userLevel;
    @SerializedName("content")
    private String content;
    @SerializedName("report_type")
    private int reportType;
    /**
     * Counter from ding_num, paired with the is_ding flag below; both are primitives that default
     * to 0 and false when absent.
     */
    @SerializedName("ding_num")
    private int dingNum;
    /**
     * Exposed as isDing and set through setDing.
     */
    @SerializedName("is_ding")
    private boolean isDing;
    @SerializedName("app_watermark_url")
    private String appWatermarkUrl;
    /**
     * Long from created_at, stored as sent.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("app_logo")
    private String appLogo;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_type")
    private int appType;
    @SerializedName("reply_num")
    private int replyNum;
    /**
     * Link string from share_url; null if the key is missing.
     */
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("user_medal")
    private MedalInfo userMedal;

    /**
     * The only field without a SerializedName; it holds image strings and stays null, not empty,
     * when the JSON lacks it.
     */
    private List<String> images;

    public long getAnswerId() {
        return answerId;
    }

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

    public int getDingNum() {
        return dingNum;
    }

    /**
     * Returns the stored list itself, so a caller that changes the list changes this object.
     */
    public List<String> getImages() {
        return images;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getReportType() {
        return reportType;
    }

    public String getShareUrl() {
        return shareUrl;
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

    public boolean isDing() {
        return isDing;
    }

    /**
     * Accepts the full long range used for answer ids.
     */
    public void setAnswerId(long answerId) {
        this.answerId = answerId;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Sets isDing; the parameter drops the is prefix.
     */
    public void setDing(boolean ding) {
        isDing = ding;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Takes a long to match questionId; an int argument widens without loss.
     */
    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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
}
