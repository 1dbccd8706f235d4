/*
 * Flat Gson model for a reply in a collection thread. It holds the thread's id, title and cover;
 * the reply's text, quote and time; its author with medal, region, device and level; and counters
 * for favourites, replies, thumbs and a special count, plus a report type and a float score. Each
 * field carries its JSON key explicitly. The class holds no logic, and each getter and setter
 * touches one field.
 */
package com.mitanor.market.repository.entry.dynamic;

import com.mitanor.base.repository.MedalInfo;
import com.google.gson.annotations.SerializedName;

public class CollectionReplyInfo {

    @SerializedName("id")
    private int id;
    /**
     * Ties this reply to its collection thread; the key is thread_id, the same key that
     * CollectionReply reads into collectionId.
     */
    @SerializedName("thread_id")
    private int threadId;
    @SerializedName("thread_title")
    private String threadTitle;
    @SerializedName("thread_cover")
    private String threadCover;
    /**
     * Kept apart from id and filled from comment_id.
     */
    @SerializedName("comment_id")
    private int commentId;
    @SerializedName("content")
    private String content;
    /**
     * A long from created_at, stored without conversion.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("quote_name")
    private String quoteName;
    @SerializedName("quote_content")
    private String quoteContent;
    @SerializedName("user_medal")
    private MedalInfo userMedal;
    /**
     * Plain string from ip_region; null when the key is absent.
     */
    @SerializedName("ip_region")
    private String ipRegion;
    /**
     * Counters are primitive ints, so an absent key and a real count of 0 both read as 0.
     */
    @SerializedName("fav_num")
    private int favNum;
    @SerializedName("replys_num")
    private int replysNum;
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("user_device")
    private String userDevice;
    @SerializedName("thumb_num")
    private int thumbNum;
    /**
     * Boolean from is_thumb, false by default; it is exposed as isThumb and set through setThumb,
     * whose parameter is named thumb.
     */
    @SerializedName("is_thumb")
    private boolean isThumb;
    /**
     * Carries no SerializedName, unlike its neighbours. It is a float here, while AppRemarkInfo
     * keeps an int score, so a value such as 4.5 is kept intact.
     */
    private float score;
    /**
     * Read from special_count; defaults to 0 when absent.
     */
    @SerializedName("special_count")
    private int specialCount;
    /**
     * Level from user_level; defaults to 0.
     */
    @SerializedName("user_level")
    private int userLevel;

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getFavNum() {
        return favNum;
    }

    public int getId() {
        return id;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public String getQuoteContent() {
        return quoteContent;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public int getReplysNum() {
        return replysNum;
    }

    public int getReportType() {
        return reportType;
    }

    public float getScore() {
        return score;
    }

    public int getSpecialCount() {
        return specialCount;
    }

    public String getThreadCover() {
        return threadCover;
    }

    public int getThreadId() {
        return threadId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserDevice() {
        return userDevice;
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
     * Returns the is_thumb value; false when the JSON lacked the key.
     */
    public boolean isThumb() {
        return isThumb;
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

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }

    public void setReplysNum(int replysNum) {
        this.replysNum = replysNum;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Takes a float to match the field; an int argument widens automatically.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public void setSpecialCount(int specialCount) {
        this.specialCount = specialCount;
    }

    public void setThreadCover(String threadCover) {
        this.threadCover = threadCover;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserDevice(String userDevice) {
        this.userDevice = userDevice;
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
