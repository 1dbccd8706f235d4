/*
 * Holds one entry with content, images, a User, counters and flags, filled by Gson from JSON and
 * passed between Android components as a Parcelable. Identity rests on id alone, since equals and
 * hashCode use nothing else. When upId is positive, isDing and setDing read and update
 * ResourceCache by id, so the stored ding field gives way to what that cache reports.
 * writeToParcel and the Parcel constructor share one field order, and a quoted instance is nested
 * recursively.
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
import java.util.Objects;

/**
 * description : 话题 评论/回复
 */
public class DiscussionRemark implements Parcelable {

    /**
     * id is the only field equals and hashCode look at, so changing it on an object already held
     * in a HashSet or used as a HashMap key loses that entry.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("up_id")
    private int upId;
    @SerializedName("comment_num")
    private int commentNum;
    @SerializedName("reply_num")
    private int replyNum;
    @SerializedName("report_type")
    private int reportType;
    /**
     * isTop and isHide stay ints as sent; no code here turns them into booleans or checks their
     * range.
     */
    @SerializedName("is_top")
    private int isTop;
    @SerializedName("is_hide")
    private int isHide;
    @SerializedName("ip_region")
    private String ipRegion;
    /**
     * Several fields differ from their JSON keys, such as caiNum from cai, dingNum from ding and
     * twoReply from replys. Renaming a field keeps parsing working, but changing the annotation
     * string leaves the field at its default.
     */
    @SerializedName("cai")
    private int caiNum;
    @SerializedName("ding")
    private int dingNum;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("is_cai")
    private boolean isCai;
    /**
     * When upId is positive this field is only a starting value, because isDing() replaces it with
     * the cache's answer on each call.
     */
    @SerializedName("is_ding")
    private boolean isDing;
    @SerializedName("is_refuse")
    private boolean isRefuse;
    @SerializedName("is_fav")
    private boolean isFav;
    @SerializedName("up")
    private UpResInfo upResInfo;
    @SerializedName("replys")
    private List<RemarkReply> twoReply;
    @SerializedName("quote_id")
    private int quoteId;
    @SerializedName("hide_fail")
    private String hiddenReason;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    private String content;
    private List<String> images;
    private User user;
    private DiscussionRemark quote;
    /**
     * 引用评论是否展开
     */
    @Expose
    private boolean isExpanded;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default one.
     */
    public DiscussionRemark() {
    }

    /**
     * Equality ignores content, counters and flags, so an updated copy with the same id matches
     * the old one in a list lookup or contains.
     */
    @Override
    public boolean equals(Object o) {
        //自反性
        if (this == o) {
            return true;
        }
        //任何对象都不等于null
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        //基于主键id比较
        DiscussionRemark that = (DiscussionRemark) o;
        // Two instances still at the default id 0 compare equal, even if everything else differs.
        return !(id != that.id);
    }

    public int getCaiNum() {
        return caiNum;
    }

    public int getCommentNum() {
        return commentNum;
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

    public String getHiddenReason() {
        return hiddenReason;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public int getIsHide() {
        return isHide;
    }

    public int getIsTop() {
        return isTop;
    }

    public DiscussionRemark getQuote() {
        return quote;
    }

    public int getQuoteId() {
        return quoteId;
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

    public List<RemarkReply> getTwoReply() {
        return twoReply;
    }

    public int getUpId() {
        return upId;
    }

    public UpResInfo getUpResInfo() {
        return upResInfo;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Objects.hash wraps id in a one-element array, giving 31 + id, for example 36 for id 5. It
     * must keep using exactly the fields equals uses.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isCai() {
        return isCai;
    }

    /**
     * Getter with a side effect: when upId is positive it overwrites the isDing field with whether
     * ResourceCache holds this id, discarding the value parsed from JSON. With upId 0 or negative,
     * the stored field is returned as is.
     */
    public boolean isDing() {
        if (upId > 0) {
            isDing = ResourceCache.getInstance().containsSecondaryRemarkId(id);
        }
        return isDing;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isRefuse() {
        return isRefuse;
    }

    public void setCai(boolean cai) {
        isCai = cai;
    }

    public void setCaiNum(int caiNum) {
        this.caiNum = caiNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDing(boolean ding) {
        // Compares against the field only, so a call with the current field value returns without
        // touching ResourceCache.
        if (isDing == ding) {
            return;
        }
        if (upId > 0) {
            // With upId positive, true adds the id only when the cache lacks it, and false removes
            // it whether or not it was there. For example, upId 3 and id 10 with true put 10 in
            // the cache.
            if (!ResourceCache.getInstance().containsSecondaryRemarkId(id) && ding) {
                ResourceCache.getInstance().addSecondaryRemarkId(id);
            } else if (!ding) {
                ResourceCache.getInstance().removeSecondaryRemarkId(id);
            }
        }
        isDing = ding;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setHiddenReason(String hiddenReason) {
        this.hiddenReason = hiddenReason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setQuote(DiscussionRemark quote) {
        this.quote = quote;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setRefuse(boolean refuse) {
        isRefuse = refuse;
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

    public void setTwoReply(List<RemarkReply> twoReply) {
        this.twoReply = twoReply;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    public void setUpResInfo(UpResInfo upResInfo) {
        this.upResInfo = upResInfo;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Prints every field, including the quoted instance through its own toString, so a deep quote
     * chain yields a long string.
     */
    @NonNull
    @Override
    public String toString() {
        return "DiscussionRemark{" +
                "caiNum=" + caiNum +
                ", content='" + content + '\'' +
                ", createdAt=" + createdAt +
                ", dingNum=" + dingNum +
                ", id=" + id +
                ", images=" + images +
                ", ipRegion='" + ipRegion + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", isCai=" + isCai +
                ", isDing=" + isDing +
                ", isRefuse=" + isRefuse +
                ", replyNum=" + replyNum +
                ", commentNum=" + commentNum +
                ", reportType=" + reportType +
                ", upId=" + upId +
                ", updatedAt=" + updatedAt +
                ", user=" + user +
                ", userId=" + userId +
                ", upResInfo=" + upResInfo +
                ", isFav=" + isFav +
                ", isTop=" + isTop +
                ", isHide=" + isHide +
                ", twoReply=" + twoReply +
                ", quoteId=" + quoteId +
                ", quote=" + quote +
                ", hiddenReason='" + hiddenReason + '\'' +
                ", isExpanded=" + isExpanded +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here is the wire format. The Parcel constructor reads in exactly the same order,
     * so adding, removing or reordering a field must be done in both places or every later field
     * is read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.caiNum);
        dest.writeString(this.content);
        dest.writeLong(this.createdAt);
        dest.writeInt(this.dingNum);
        dest.writeInt(this.id);
        dest.writeStringList(this.images);
        dest.writeString(this.ipRegion);
        dest.writeString(this.shareUrl);
        // Booleans go out as one byte, 1 for true and 0 for false, and are read back as true for
        // any nonzero byte.
        dest.writeByte((byte) (this.isCai ? 1 : 0));
        // Writes the raw field, not isDing(), so the cache is not consulted here; after
        // unparceling, isDing() consults the cache again when upId is positive.
        dest.writeByte((byte) (this.isDing ? 1 : 0));
        dest.writeByte((byte) (this.isRefuse ? 1 : 0));
        dest.writeInt(this.replyNum);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.reportType);
        dest.writeInt(this.upId);
        dest.writeLong(this.updatedAt);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.userId);
        dest.writeParcelable(this.upResInfo, flags);
        dest.writeByte((byte) (this.isFav ? 1 : 0));
        dest.writeInt(this.isTop);
        dest.writeInt(this.isHide);
        dest.writeTypedList(this.twoReply);
        dest.writeInt(this.quoteId);
        // The quoted instance is written through this same method, so the whole chain of quotes is
        // flattened into the parcel.
        dest.writeParcelable(this.quote, flags);
        dest.writeString(this.hiddenReason);
        dest.writeByte((byte) (this.isExpanded ? 1 : 0));
    }

    /**
     * Restores every field written by writeToParcel in the same order. It bypasses setDing, so the
     * ding cache is not changed while reading.
     */
    public DiscussionRemark(Parcel in) {
        this.caiNum = in.readInt();
        this.content = in.readString();
        this.createdAt = in.readLong();
        this.dingNum = in.readInt();
        this.id = in.readInt();
        this.images = in.createStringArrayList();
        this.ipRegion = in.readString();
        this.shareUrl = in.readString();
        this.isCai = in.readByte() != 0;
        this.isDing = in.readByte() != 0;
        this.isRefuse = in.readByte() != 0;
        this.replyNum = in.readInt();
        this.commentNum = in.readInt();
        this.reportType = in.readInt();
        this.upId = in.readInt();
        this.updatedAt = in.readLong();
        // Each nested Parcelable is read with its own class's loader so its CREATOR can be found.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.userId = in.readInt();
        this.upResInfo = in.readParcelable(UpResInfo.class.getClassLoader());
        this.isFav = in.readByte() != 0;
        this.isTop = in.readInt();
        this.isHide = in.readInt();
        this.twoReply = in.createTypedArrayList(RemarkReply.CREATOR);
        this.quoteId = in.readInt();
        this.quote = in.readParcelable(DiscussionRemark.class.getClassLoader());
        this.hiddenReason = in.readString();
        this.isExpanded = in.readByte() != 0;
    }

    /**
     * Static CREATOR required by Parcelable; readParcelable uses it when an instance is nested, as
     * in the quote field.
     */
    public static final Creator<DiscussionRemark> CREATOR = new Creator<DiscussionRemark>() {
        @Override
        public DiscussionRemark createFromParcel(Parcel source) {
            return new DiscussionRemark(source);
        }

        @Override
        public DiscussionRemark[] newArray(int size) {
            return new DiscussionRemark[size];
        }
    };
}
