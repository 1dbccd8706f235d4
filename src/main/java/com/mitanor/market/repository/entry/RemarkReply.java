/*
 * Holds one reply to a remark, parsed from JSON by Gson and moved between Android components
 * through a Parcel. A reply can nest data of the same kinds: the Remark it belongs to, a quoted
 * RemarkReply and a twoReply list of further replies, each written and read recursively through
 * its own parcel code. The Parcel constructor and writeToParcel must keep the same field order.
 * When upId is positive, the like flag is kept in step with ResourceCache: isDing reads the cache
 * and setDing updates it.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.base.repository.User;
import com.mitanor.market.utils.ResourceCache;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * equals and hashCode are not overridden, so two replies with the same id are still different
 * objects in sets, maps and list lookups.
 */
public class RemarkReply implements Parcelable {
    @SerializedName("app_id")
    private int appId;
    private AppJson app;
    @SerializedName("comment")
    private Remark comment;
    @SerializedName("comment_id")
    private int commentId;
    @SerializedName("up_id")
    private int upId;
    @SerializedName("up_comment_id")
    private int upCommentId;
    /**
     * quoteId is a long while the other ids are ints, and the parcel code uses readLong and
     * writeLong for it, so its type and those calls must change together.
     */
    @SerializedName("quote_id")
    private long quoteId;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("id")
    private int id;
    @SerializedName("is_refuse")
    private boolean isRefuse;
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("state")
    private int state;
    @SerializedName("quote_user_id")
    private int quoteUserId;
    @SerializedName("quote_user")
    private User quoteUser;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user")
    private User user;
    @SerializedName("vercode")
    private int vercode;
    @SerializedName("version")
    private String version;
    /**
     * A reply can quote another reply, which can quote another. toString and the parcel code
     * follow that chain to its end, so the chain must not loop back on itself.
     */
    @SerializedName("quote")
    private RemarkReply quote;
    @SerializedName("ip_region")
    private String ipRegion;
    private List<String> images;
    /**
     * Nested replies of the same type, parceled as a typed list through CREATOR.
     */
    @SerializedName("two_reply")
    private List<RemarkReply> twoReply;
    @SerializedName("reply_num")
    private int replyNum;
    @SerializedName("ding")
    private int dingNum;
    @SerializedName("is_ding")
    private boolean isDing;
    @SerializedName("is_hide")
    private int isHide;
    @SerializedName("hide_fail")
    private String hiddenReason;
    @Expose
    private boolean isExpanded;

    public RemarkReply() {}

    /**
     * Reads in exactly the order writeToParcel writes, so each change to the field list has to be
     * made in both places.
     */
    public RemarkReply(Parcel in) {
        appId = in.readInt();
        app = in.readParcelable(AppJson.class.getClassLoader());
        // The nested Remark reads its own replies list through RemarkReply.CREATOR, so a reply can
        // arrive holding a remark that holds further replies.
        comment = in.readParcelable(Remark.class.getClassLoader());
        commentId = in.readInt();
        upId = in.readInt();
        upCommentId = in.readInt();
        quoteId = in.readLong();
        content = in.readString();
        createdAt = in.readLong();
        id = in.readInt();
        isRefuse = in.readByte() != 0;
        reportType = in.readInt();
        state = in.readInt();
        quoteUserId = in.readInt();
        quoteUser = in.readParcelable(User.class.getClassLoader());
        userId = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        vercode = in.readInt();
        version = in.readString();
        // Recursion for the quoted reply; a null quote was recorded by writeParcelable and reads
        // back as null.
        quote = in.readParcelable(RemarkReply.class.getClassLoader());
        ipRegion = in.readString();
        // images is read before twoReply and written in the same order; swapping the two on one
        // side only would misread both lists.
        images = in.createStringArrayList();
        twoReply = in.createTypedArrayList(RemarkReply.CREATOR);
        replyNum = in.readInt();
        dingNum = in.readInt();
        isDing = in.readByte() != 0;
        isHide = in.readInt();
        hiddenReason = in.readString();
        isExpanded = in.readByte() != 0;
    }

    public static final Creator<RemarkReply> CREATOR = new Creator<RemarkReply>() {
        @Override
        public RemarkReply createFromParcel(Parcel in) {
            return new RemarkReply(in);
        }

        @Override
        public RemarkReply[] newArray(int size) {
            return new RemarkReply[size];
        }
    };

    public AppJson getApp() {
        return app;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public Remark getComment() {
        return comment;
    }

    public void setComment(Remark comment) {
        this.comment = comment;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    public void setUpCommentId(int upCommentId) {
        this.upCommentId = upCommentId;
    }

    public long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(long quoteId) {
        this.quoteId = quoteId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRefuse() {
        return isRefuse;
    }

    public void setRefuse(boolean refuse) {
        isRefuse = refuse;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getQuoteUserId() {
        return quoteUserId;
    }

    public void setQuoteUserId(int quoteUserId) {
        this.quoteUserId = quoteUserId;
    }

    public User getQuoteUser() {
        return quoteUser;
    }

    public void setQuoteUser(User quoteUser) {
        this.quoteUser = quoteUser;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getVercode() {
        return vercode;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public RemarkReply getQuote() {
        return quote;
    }

    public void setQuote(RemarkReply quote) {
        this.quote = quote;
    }

    public List<RemarkReply> getTwoReply() {
        return twoReply;
    }

    public void setTwoReply(List<RemarkReply> twoReply) {
        this.twoReply = twoReply;
    }

    public int getUpId() {
        return upId;
    }

    public int getUpCommentId() {
        return upCommentId;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getHiddenReason() {
        return hiddenReason;
    }

    public void setHiddenReason(String hiddenReason) {
        this.hiddenReason = hiddenReason;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getDingNum() {
        return dingNum;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    /**
     * When upId is positive, the answer comes from ResourceCache.containsReplyId and is stored
     * back into isDing; otherwise the stored flag is returned as it is.
     */
    public boolean isDing() {
        if (upId > 0) {
            isDing = ResourceCache.getInstance().containsReplyId(id);
        }

        return isDing;
    }

    /**
     * Compares ding against the stored field, not the cache, so when the field already equals ding
     * nothing is done, not even to the cache.
     */
    public void setDing(boolean ding) {
        if (isDing == ding) {
            return;
        }

        // The cache is touched only when upId is above 0. Example: with upId 5, id 42, a stored
        // false, ding true and 42 not in the cache, addReplyId(42) runs and isDing then becomes
        // true. When ding is false, removeReplyId(42) runs whether or not the cache holds 42.
        if (upId > 0) {
            if (!ResourceCache.getInstance().containsReplyId(id) && ding) {
                ResourceCache.getInstance().addReplyId(id);
            } else if (!ding) {
                ResourceCache.getInstance().removeReplyId(id);
            }
        }

        // Set after the cache step, so the field changes even when upId is 0 or less and the cache
        // was left alone.
        isDing = ding;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints comment, quote and twoReply through their own toString, so the output grows with
        // the depth of nesting.
        return "RemarkReply{" +
                "appId=" + appId +
                ", app=" + app +
                ", comment=" + comment +
                ", commentId=" + commentId +
                ", upId=" + upId +
                ", upCommentId=" + upCommentId +
                ", quoteId=" + quoteId +
                ", content='" + content + '\'' +
                ", createdAt=" + createdAt +
                ", id=" + id +
                ", isRefuse=" + isRefuse +
                ", reportType=" + reportType +
                ", state=" + state +
                ", quoteUserId=" + quoteUserId +
                ", quoteUser=" + quoteUser +
                ", userId=" + userId +
                ", user=" + user +
                ", vercode=" + vercode +
                ", version='" + version + '\'' +
                ", quote=" + quote +
                ", ipRegion='" + ipRegion + '\'' +
                ", images=" + images +
                ", twoReply=" + twoReply +
                ", replyNum=" + replyNum +
                ", dingNum=" + dingNum +
                ", isDing=" + isDing +
                ", isHide=" + isHide +
                ", hiddenReason='" + hiddenReason + '\'' +
                ", isExpanded=" + isExpanded +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable and writeTypedList accept null and record it, so every nested object and
        // list may be null and still come back the same.
        dest.writeInt(appId);
        dest.writeParcelable(app, flags);
        dest.writeParcelable(comment, flags);
        dest.writeInt(commentId);
        dest.writeInt(upId);
        dest.writeInt(upCommentId);
        dest.writeLong(quoteId);
        dest.writeString(content);
        dest.writeLong(createdAt);
        dest.writeInt(id);
        dest.writeByte((byte) (isRefuse ? 1 : 0));
        dest.writeInt(reportType);
        dest.writeInt(state);
        dest.writeInt(quoteUserId);
        dest.writeParcelable(quoteUser, flags);
        dest.writeInt(userId);
        dest.writeParcelable(user, flags);
        dest.writeInt(vercode);
        dest.writeString(version);
        dest.writeParcelable(quote, flags);
        dest.writeString(ipRegion);
        dest.writeStringList(images);
        dest.writeTypedList(twoReply);
        dest.writeInt(replyNum);
        dest.writeInt(dingNum);
        dest.writeByte((byte) (isDing ? 1 : 0));
        dest.writeInt(isHide);
        dest.writeString(hiddenReason);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
    }
}
