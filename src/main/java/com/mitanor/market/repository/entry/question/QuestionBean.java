/*
 * Carries one question with its author, app, counters and device details; Gson fills it from JSON
 * and Android passes it as a Parcelable. The Parcel constructor and writeToParcel must list fields
 * in one shared order, and CREATOR hands each parcel to that constructor. AnswerBean nests this
 * type with writeParcelable, so changing this order also changes how every parceled answer that
 * holds a question is read. Equality and hashing use id alone.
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

public class QuestionBean implements Parcelable {

    /**
     * The only field equals and hashCode consult; beans with the same id but different counts,
     * flags or text are equal.
     */
    private long id;

    @SerializedName("app_id")
    private int appId;

    private int type;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("report_type")
    private int reportType;

    private String title;

    private String content;

    private List<String> images;

    @SerializedName("fav_num")
    private int favNum;                // 收藏

    @SerializedName("comment_num")
    private int commentNum;            // 回复数量

    /**
     * is_top and is_jing arrive as ints and are stored as given, not turned into booleans.
     */
    @SerializedName("is_top")
    private int isTop;

    @SerializedName("is_jing")
    private int isJing;

    private int status;

    /**
     * An int, unlike createdAt, which is a long, so values beyond the int range cannot be held
     * here.
     */
    @SerializedName("comment_time")
    private int commentTime;

    @SerializedName("phone_brand")
    private String phoneBrand;

    @SerializedName("phone_device")
    private String phoneDevice;

    /**
     * Int flag read from is_show_device; it sits beside the brand and device strings, but no code
     * here links it to them.
     */
    @SerializedName("is_show_device")
    private int isShowDevice;

    @SerializedName("created_at")
    private long createdAt;

    /**
     * Filled from is_fav and independent of favNum; setFav changes only this flag.
     */
    @SerializedName("is_fav")
    private boolean isFav;

    private User user;

    private AppJson app;

    @SerializedName("ip_region")
    private String ipRegion;

    public QuestionBean() {
    }

    /**
     * Reads fields in the exact sequence writeToParcel writes them. reportType and commentTime
     * come after status on both sides, though they are declared elsewhere; moving one read without
     * its write would shift every later field, so phoneBrand would be read from the value meant
     * for another field.
     */
    public QuestionBean(Parcel in) {
        id = in.readLong();
        appId = in.readInt();
        type = in.readInt();
        userId = in.readInt();
        title = in.readString();
        content = in.readString();
        // Returns null when a null list was written, so images may be null after unparceling.
        images = in.createStringArrayList();
        favNum = in.readInt();
        commentNum = in.readInt();
        isTop = in.readInt();
        isJing = in.readInt();
        status = in.readInt();
        reportType = in.readInt();
        commentTime = in.readInt();
        phoneBrand = in.readString();
        phoneDevice = in.readString();
        isShowDevice = in.readInt();
        createdAt = in.readLong();
        // True is written as byte 1, and any nonzero byte reads back as true.
        isFav = in.readByte() != 0;
        // user and app are read with their own classes' loaders, in the order they were written.
        user = in.readParcelable(User.class.getClassLoader());
        app = in.readParcelable(AppJson.class.getClassLoader());
        ipRegion = in.readString();
    }

    /**
     * Android requires this static field on a Parcelable; it builds single beans from parcels and
     * sized arrays for typed reads.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuestionBean bean = (QuestionBean) o;
        return Objects.equals(getId(), bean.getId());
    }

    @Override
    public int hashCode() {
        // Uses only id, so it stays consistent with equals; changing id after adding a bean to a
        // HashSet leaves the entry filed under the old hash.
        return Objects.hash(getId());
    }

    @NonNull
    @Override
    public String toString() {
        // Prints all fields except ipRegion, with the nested user and app shown through their own
        // toString.
        return "QuestionBean{" +
                "id=" + id +
                ", appId=" + appId +
                ", type=" + type +
                ", userId=" + userId +
                ", reportType=" + reportType +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", images=" + images +
                ", favNum=" + favNum +
                ", commentNum=" + commentNum +
                ", isTop=" + isTop +
                ", isJing=" + isJing +
                ", status=" + status +
                ", commentTime=" + commentTime +
                ", phoneBrand='" + phoneBrand + '\'' +
                ", phoneDevice='" + phoneDevice + '\'' +
                ", isShowDevice=" + isShowDevice +
                ", createdAt=" + createdAt +
                ", isFav=" + isFav +
                ", user=" + user +
                ", app=" + app +
                '}';
    }

    public AppJson getApp() {
        return app;
    }

    public int getAppId() {
        return appId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getCommentTime() {
        return commentTime;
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

    public long getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public int getIsJing() {
        return isJing;
    }

    public int getIsShowDevice() {
        return isShowDevice;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public String getPhoneDevice() {
        return phoneDevice;
    }

    public int getReportType() {
        return reportType;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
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

    public boolean isFav() {
        return isFav;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentTime(int commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Updates only the flag; favNum keeps its value unless setFavNum is called too.
     */
    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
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

    public void setIsJing(int isJing) {
        this.isJing = isJing;
    }

    public void setIsShowDevice(int isShowDevice) {
        this.isShowDevice = isShowDevice;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneDevice(String phoneDevice) {
        this.phoneDevice = phoneDevice;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * Zero means the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(appId);
        dest.writeInt(type);
        dest.writeInt(userId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeStringList(images);
        dest.writeInt(favNum);
        dest.writeInt(commentNum);
        dest.writeInt(isTop);
        dest.writeInt(isJing);
        dest.writeInt(status);
        dest.writeInt(reportType);
        dest.writeInt(commentTime);
        dest.writeString(phoneBrand);
        dest.writeString(phoneDevice);
        dest.writeInt(isShowDevice);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeParcelable(user, flags);
        dest.writeParcelable(app, flags);
        dest.writeString(ipRegion);
    }
}
