/*
 * Carries one reply to a question; Gson fills it from JSON and Android passes it between
 * components as a Parcelable. Annotated fields read snake_case keys, the other fields use their
 * own names, and the topic key fills the nested QuestionBean. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and CREATOR calls that constructor when a parcel
 * is unpacked. Equality and hashing rest on id alone, so two copies of one reply with different
 * counts or flags compare equal.
 */
package com.mitanor.market.repository.entry.question;

import androidx.annotation.NonNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.AppJson;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * 问题回复信息
 */
public class AnswerBean implements Parcelable {
    /**
     * Sole key for equals and hashCode; it stays 0 until Gson, setId or a parcel sets it.
     */
    private long id;

    @SerializedName("topic_id")
    private long topicId;

    @SerializedName("app_id")
    private int appId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("report_type")
    private int reportType;

    private String content;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("images")
    private List<String> images;

    @SerializedName("ding")
    private int dingNum;               // 赞

    @SerializedName("reply_num")
    private int replyNum;              // 回复数量

    /**
     * Kept as a raw int rather than a boolean, so any value is stored and parceled as given.
     */
    @SerializedName("is_allow")
    private int isAllow;

    @SerializedName("is_show_device")
    private int isShowDevice;

    private int status;

    private int type;

    @SerializedName("created_at")
    private long createdAt;

    /**
     * Filled from is_ding and separate from dingNum; nothing here keeps the two in step.
     */
    @SerializedName("is_ding")
    private boolean isDing;

    private User user;

    @SerializedName("app")
    private AppJson app;

    @SerializedName("topic")
    private QuestionBean question;

    @SerializedName("ip_region")
    private String ipRegion;

    public AnswerBean() {
    }

    /**
     * A Parcel stores bare values with no names, so each read here must match the write at the
     * same position in writeToParcel. For instance, reportType is read after type and also written
     * after type, though it is declared earlier; reordering only one side would shift every later
     * value into the wrong field.
     */
    public AnswerBean(Parcel in) {
        id = in.readLong();
        topicId = in.readLong();
        appId = in.readInt();
        userId = in.readInt();
        content = in.readString();
        shareUrl = in.readString();
        // Returns null when a null list was written, so images may be null after a round trip.
        images = in.createStringArrayList();
        dingNum = in.readInt();
        replyNum = in.readInt();
        isAllow = in.readInt();
        isShowDevice = in.readInt();
        status = in.readInt();
        type = in.readInt();
        reportType = in.readInt();
        createdAt = in.readLong();
        // The boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isDing = in.readByte() != 0;
        // Nested objects are read with their own class loaders, in the order they were written:
        // user, app, then question.
        user = in.readParcelable(User.class.getClassLoader());
        app = in.readParcelable(AppJson.class.getClassLoader());
        question = in.readParcelable(QuestionBean.class.getClassLoader());
        ipRegion = in.readString();
    }

    /**
     * Android requires this static field on a Parcelable; it builds single beans from parcels and
     * sized arrays for typed reads.
     */
    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnswerBean that = (AnswerBean) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field except ipRegion; the nested user, app and question print through their
        // own toString.
        return "AnswerBean{" +
                "id=" + id +
                ", topicId=" + topicId +
                ", appId=" + appId +
                ", userId=" + userId +
                ", reportType=" + reportType +
                ", content='" + content + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", images=" + images +
                ", dingNum=" + dingNum +
                ", replyNum=" + replyNum +
                ", isAllow=" + isAllow +
                ", isShowDevice=" + isShowDevice +
                ", status=" + status +
                ", type=" + type +
                ", createdAt=" + createdAt +
                ", isDing=" + isDing +
                ", user=" + user +
                ", app=" + app +
                ", question=" + question +
                '}';
    }

    public AppJson getApp() {
        return app;
    }

    public int getAppId() {
        return appId;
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

    public long getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public int getIsAllow() {
        return isAllow;
    }

    public int getIsShowDevice() {
        return isShowDevice;
    }

    public QuestionBean getQuestion() {
        return question;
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

    public int getStatus() {
        return status;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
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

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Changes only the flag; dingNum keeps its value unless setDingNum is also called.
     */
    public void setDing(boolean ding) {
        isDing = ding;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setIsAllow(int isAllow) {
        this.isAllow = isAllow;
    }

    public void setIsShowDevice(int isShowDevice) {
        this.isShowDevice = isShowDevice;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(topicId);
        dest.writeInt(appId);
        dest.writeInt(userId);
        dest.writeString(content);
        dest.writeString(shareUrl);
        dest.writeStringList(images);
        dest.writeInt(dingNum);
        dest.writeInt(replyNum);
        dest.writeInt(isAllow);
        dest.writeInt(isShowDevice);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(reportType);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (isDing ? 1 : 0));
        // writeParcelable stores the class name before the object, or a null marker for a null
        // field, which readParcelable uses to rebuild the right type or null.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(app, flags);
        dest.writeParcelable(question, flags);
        dest.writeString(ipRegion);
    }
}
