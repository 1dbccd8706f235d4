/*
 * Holds one comment or reply as sent by the server, with public fields Gson fills from keys like
 * "ding", "quote_id" and "user_id", and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same sixteen fields in the same order, so
 * both must change together. equals and hashCode compare only id, and equals also demands the
 * exact same class.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BaseReplyBean implements Parcelable
{
    /**
     * 点赞数
     */
    @SerializedName("ding")
    public int dingNum;
    /**
     * 引用的评论ID
     */
    @SerializedName("quote_id")
    public long quoteId;
    /**
     * 回复的留言数量
     */
    @SerializedName("replys_count")
    public int replyCount;
    /**
     * 是否关闭留言回复
     */
    @SerializedName("is_refuse")
    public boolean isRefuse;
    /**
     * 被回复用户的ID
     */
    @SerializedName("quote_user_id")
    public int quoteUserId;
    /**
     * 举报状态
     */
    @SerializedName("report_type")
    public int reportType;
    /**
     * 发表留言的用户id
     */
    @SerializedName("user_id")
    public int userId;
    /**
     * 内容
     */
    public String content;
    /**
     * 创建时间
     */
    @SerializedName("created_at")
    public long createdAt;
    /**
     * 更新时间
     */
    @SerializedName("updated_at")
    public long updatedAt;
    /**
     * 编辑时间
     */
    @SerializedName("edit_at")
    public long editAt;
    /**
     * 留言ID
     */
    public long id;
    /**
     * 此条留言的发表人
     */
    public User user;
    /**
     * 留言回复的用户
     */
    @SerializedName("quote_user")
    public User quoteUser;
    /**
     * 当前用户是否已点赞
     */
    @SerializedName("is_ding")
    public boolean isDing;

    /**
     * The only private field; mapped from "ip_region" and written last in the parcel.
     */
    @SerializedName("ip_region")
    private String ipRegion;

    public BaseReplyBean() {
    }

    /**
     * Another name for quoteUserId; returns the same value as getQuoteUserId.
     */
    public int getChildRelyUserId() {
        return quoteUserId;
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

    public long getEditAt() {
        return editAt;
    }

    public long getId() {
        return id;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public long getQuoteId() {
        return quoteId;
    }

    public User getQuoteUser() {
        return quoteUser;
    }

    public int getQuoteUserId() {
        return quoteUserId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getReportType() {
        return reportType;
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

    public boolean isDing() {
        return isDing;
    }

    public boolean isRefuse() {
        return isRefuse;
    }
    /**
     * Writes quoteUserId, the same field setQuoteUserId sets.
     */
    public void setChildRelyUserId(int childRelyUserId) {
        this.quoteUserId = childRelyUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDing(boolean ding) {
        isDing = ding;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public void setEditAt(long editAt) {
        this.editAt = editAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setQuoteId(long quoteId) {
        this.quoteId = quoteId;
    }

    public void setQuoteUser(User quoteUser) {
        this.quoteUser = quoteUser;
    }

    public void setQuoteUserId(int quoteUserId) {
        this.quoteUserId = quoteUserId;
    }

    public void setRefuse(boolean refuse) {
        isRefuse = refuse;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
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

    @Override
    public String toString() {
        // Prints the fields with content in quotes; user and quoteUser show through User.toString.
        return "BaseReplyBean{" +
                "dingNum=" + dingNum +
                ", quoteId=" + quoteId +
                ", replyCount=" + replyCount +
                ", isRefuse=" + isRefuse +
                ", quoteUserId=" + quoteUserId +
                ", reportType=" + reportType +
                ", userId=" + userId +
                ", content='" + content + '\'' +
                ", createdAt=" + createdAt +
                ", editAt=" + editAt +
                ", updatedAt=" + updatedAt +
                ", id=" + id +
                ", user=" + user +
                ", quoteUser=" + quoteUser +
                ", isDing=" + isDing +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor line for line; moving or adding a write
        // without the matching read shifts every later value.
        dest.writeInt(this.dingNum);
        dest.writeLong(this.quoteId);
        dest.writeInt(this.replyCount);
        // A boolean is stored as byte 1 or 0.
        dest.writeByte(this.isRefuse ? (byte) 1 : (byte) 0);
        dest.writeInt(this.quoteUserId);
        dest.writeInt(this.reportType);
        dest.writeInt(this.userId);
        dest.writeString(this.content);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeLong(this.editAt);
        dest.writeLong(this.id);
        // writeParcelable also accepts null, so a reply without a quoted user still round-trips,
        // coming back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.quoteUser, flags);
        dest.writeByte(this.isDing ? (byte) 1 : (byte) 0);
        dest.writeString(this.ipRegion);
    }

    /**
     * Reads the sixteen values in the same order writeToParcel wrote them; booleans come back true
     * for any non-zero byte.
     */
    public BaseReplyBean(Parcel in) {
        this.dingNum = in.readInt();
        this.quoteId = in.readLong();
        this.replyCount = in.readInt();
        this.isRefuse = in.readByte() != 0;
        this.quoteUserId = in.readInt();
        this.reportType = in.readInt();
        this.userId = in.readInt();
        this.content = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.editAt = in.readLong();
        this.id = in.readLong();
        // User's class loader lets the parcel find the class for both nested users.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.quoteUser = in.readParcelable(User.class.getClassLoader());
        this.isDing = in.readByte() != 0;
        this.ipRegion = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances; createFromParcel hands off
     * to the Parcel constructor.
     */
    public static final Creator<BaseReplyBean> CREATOR = new Creator<BaseReplyBean>() {
        @Override
        public BaseReplyBean createFromParcel(Parcel source) {
            return new BaseReplyBean(source);
        }

        @Override
        public BaseReplyBean[] newArray(int size) {
            return new BaseReplyBean[size];
        }
    };

    @Override
    public int hashCode() {
        // Objects.hash boxes the long id into a one-element array; equal ids always give equal
        // hashes, as equals requires.
        return Objects.hash(id);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this==obj)return true;
        // Comparing getClass means an instance of any subclass never equals a plain BaseReplyBean,
        // even with the same id.
        if(obj==null||getClass()!=obj.getClass())return false;
        BaseReplyBean beanComment=(BaseReplyBean) obj;
        // Both longs are boxed, and the result matches id == beanComment.id.
        return Objects.equals(id,beanComment.id);
    }
}
