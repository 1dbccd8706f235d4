/*
 * Represents one post message from the server, mapping snake_case JSON keys onto fields for the
 * acting table and its type, the mentioned user, the content and its JSON form, read state,
 * creation time, images, a report type and a quoted message. quote has the same type as the class,
 * so a message can carry a nested message, which can carry another in turn. toString prints that
 * chain by calling toString on quote. Beyond getters and setters there is no logic, and unlike the
 * link and video types this class is not Parcelable.
 */
package com.mitanor.market.repository.entry;

import androidx.annotation.NonNull;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsMsgInfo {
    /**
     * actionTable and actionTableType are numeric codes, while actionTableTypeName holds matching
     * text as sent; nothing here checks that they agree.
     */
    @SerializedName("action_table")
    private int actionTable;
    @SerializedName("action_table_type")
    private int actionTableType;
    @SerializedName("action_table_type_name")
    private String actionTableTypeName;

    private AppJson app;
    /**
     * atUser holds a full User object, and atUserId holds the bare id from at_user_id. They are
     * filled independently, so one can be set while the other is still null or 0.
     */
    @SerializedName("at_user")
    private User atUser;
    @SerializedName("at_user_id")
    private int atUserId;
    @SerializedName("comment_id")
    private int commentId;
    private String content;
    @SerializedName("content_id")
    private int contentId;
    /**
     * content_json arrives as a string and is kept unparsed; content holds the plain text
     * separately.
     */
    @SerializedName("content_json")
    private String contentJson;
    /**
     * createdAt is a long copied as sent; no unit conversion or formatting happens here.
     */
    @SerializedName("created_at")
    private long createdAt;
    private int id;
    /**
     * getImages returns this list itself, not a copy, so changes a caller makes to it show up in
     * this object.
     */
    private List<String> images;
    /**
     * isRead is an int, not a boolean; the code that reads it decides which values count as read.
     */
    @SerializedName("is_read")
    private int isRead;
    /**
     * quote is a nested message of this same type. quoteId and quoteTable are separate numbers,
     * set independently of whether quote itself is filled.
     */
    private PostsMsgInfo quote;
    @SerializedName("quote_id")
    private int quoteId;
    @SerializedName("quote_table")
    private int quoteTable;
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("share_url")
    private String shareUrl;
    private String title;
    private int type;

    public int getActionTable(){
        return actionTable;
    }

    public int getActionTableType(){
        return actionTableType;
    }

    public String getActionTableTypeName(){
        return actionTableTypeName;
    }

    public AppJson getApp(){
        return app;
    }

    public User getAtUser(){
        return atUser;
    }

    public int getAtUserId(){
        return atUserId;
    }

    public int getCommentId(){
        return commentId;
    }

    public String getContent(){
        return content;
    }

    public int getContentId(){
        return contentId;
    }

    public String getContentJson(){
        return contentJson;
    }

    public long getCreatedAt(){
        return createdAt;
    }

    public int getId(){
        return id;
    }

    public List<String> getImages(){
        return images;
    }

    public int getIsRead(){
        return isRead;
    }

    /**
     * Returns null when no quoted message was set, so check it before reading its fields.
     */
    public PostsMsgInfo getQuote(){
        return quote;
    }

    public int getQuoteId(){
        return quoteId;
    }

    public int getQuoteTable(){
        return quoteTable;
    }

    public int getReportType(){
        return reportType;
    }

    public String getShareUrl(){
        return shareUrl;
    }

    public String getTitle(){
        return title;
    }

    public int getType(){
        return type;
    }

    public void setActionTable(int actionTable){
        this.actionTable = actionTable;
    }

    public void setActionTableType(int actionTableType){
        this.actionTableType = actionTableType;
    }

    public void setActionTableTypeName(String actionTableTypeName){
        this.actionTableTypeName = actionTableTypeName;
    }

    public void setApp(AppJson app){
        this.app = app;
    }

    public void setAtUser(User atUser){
        this.atUser = atUser;
    }

    public void setAtUserId(int atUserId){
        this.atUserId = atUserId;
    }

    public void setCommentId(int commentId){
        this.commentId = commentId;
    }

    public void setContent(String content){
        this.content = content;
    }

    public void setContentId(int contentId){
        this.contentId = contentId;
    }

    public void setContentJson(String contentJson){
        this.contentJson = contentJson;
    }

    public void setCreatedAt(long createdAt){
        this.createdAt = createdAt;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setImages(List<String> images){
        this.images = images;
    }

    public void setIsRead(int isRead){
        this.isRead = isRead;
    }

    /**
     * Stores the given reference directly, so later changes to that object appear through
     * getQuote.
     */
    public void setQuote(PostsMsgInfo quote){
        this.quote = quote;
    }

    public void setQuoteId(int quoteId){
        this.quoteId = quoteId;
    }

    public void setQuoteTable(int quoteTable){
        this.quoteTable = quoteTable;
    }

    public void setReportType(int reportType){
        this.reportType = reportType;
    }

    public void setShareUrl(String shareUrl){
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setType(int type){
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        // quote's own toString runs inside this one, so the output grows with each level of
        // quoting; a message with no quote prints quote=null.
        return "PostsMsgInfo{" +
                "id=" + id +
                ", atUserId=" + atUserId +
                ", atUser=" + atUser +
                ", content='" + content + '\'' +
                ", contentId=" + contentId +
                ", contentJson='" + contentJson + '\'' +
                ", actionTable=" + actionTable +
                ", actionTableType=" + actionTableType +
                ", actionTableTypeName='" + actionTableTypeName + '\'' +
                ", isRead=" + isRead +
                ", createdAt=" + createdAt +
                ", quoteId=" + quoteId +
                ", quote=" + quote +
                ", commentId=" + commentId +
                ", app=" + app +
                ", images=" + images +
                ", reportType=" + reportType +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", quoteTable=" + quoteTable +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
