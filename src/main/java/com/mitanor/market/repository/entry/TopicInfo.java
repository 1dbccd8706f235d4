/*
 * Holds one topic as it arrives from a JSON API and carries it between Android components as a
 * Parcelable. Gson fills the fields through the @SerializedName keys, and the getters and setters
 * read and change them afterwards. writeToParcel and the Parcel constructor write and read the
 * same fields in the same fixed order, and CREATOR joins them so the platform can rebuild copies.
 * That order differs from the order the fields are declared in.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicInfo implements Parcelable {
    /**
     * Starts at 1, so an instance made by the no-argument constructor keeps 1 rather than 0. That
     * includes one Gson fills from JSON with no release_status key.
     */
    @SerializedName("release_status")
    private int releaseStatus = 1;// 专题发布状态
    private int type;
    @SerializedName("background_image")
    private String cover;        // 背景图 url
    @SerializedName("background_color")
    private String backgroundColor;// 背景颜色
    @SerializedName("discuss_num")
    private int discussNum;// 讨论数量
    @SerializedName("fav_num")
    private int favNum;            // 收藏数量
    @SerializedName("is_fav")
    private boolean isFav;// 是否收藏
    @SerializedName("hot_num")
    private int hotNum;// 热度
    @SerializedName("id")
    private int id;// 专题 ID
    @SerializedName("intro")
    private String intro;// 专题简介
    @SerializedName("is_hot")
    private int isHot;             // 是否热门
    @SerializedName("is_new")
    private int isNew;             // 是否最新
    @SerializedName("logo")
    private String logo;// 图标 url
    @SerializedName("title")
    private String title;// 名称
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("users_fav_logo")
    private List<String> favUserAvatars;// 收藏用户头像
    private List<AnnouncementInfo> notice;// 专题公告信息
    @SerializedName("release_info")
    private String releaseInfo;// 发布信息
    @SerializedName("related_games")
    private List<AppJson> relatedGames;

    /**
     * Gson builds instances through this constructor, which is why the releaseStatus initializer
     * takes effect for parsed topics.
     */
    public TopicInfo() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them, cover first and
     * relatedGames last. It is not the declaration order: releaseStatus and type come near the
     * end. A field added to one method must be added at the same position in the other, or every
     * later value is read from the wrong offset.
     */
    public TopicInfo(Parcel in) {
        cover = in.readString();
        backgroundColor = in.readString();
        discussNum = in.readInt();
        favNum = in.readInt();
        // The flag travels as one byte; any nonzero byte reads back as true, matching the 1 or 0
        // written in writeToParcel.
        isFav = in.readByte() != 0;
        hotNum = in.readInt();
        id = in.readInt();
        intro = in.readString();
        isHot = in.readInt();
        isNew = in.readInt();
        logo = in.readString();
        title = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        // A null list written by writeStringList comes back as null here, and an empty list comes
        // back empty, so both states survive the round trip.
        favUserAvatars = in.createStringArrayList();
        // Each announcement is rebuilt through AnnouncementInfo.CREATOR, so that type must stay
        // Parcelable for this read to work.
        notice = in.createTypedArrayList(AnnouncementInfo.CREATOR);
        releaseInfo = in.readString();
        releaseStatus = in.readInt();
        type = in.readInt();
        relatedGames = in.createTypedArrayList(AppJson.CREATOR);
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, and each field is written unconditionally; null strings and
     * lists are written as null markers that the Parcel constructor restores as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(backgroundColor);
        dest.writeInt(discussNum);
        dest.writeInt(favNum);
        // Encodes true as 1 and false as 0 because the boolean is stored as a single byte.
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeInt(hotNum);
        dest.writeInt(id);
        dest.writeString(intro);
        dest.writeInt(isHot);
        dest.writeInt(isNew);
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeStringList(favUserAvatars);
        dest.writeTypedList(notice);
        dest.writeString(releaseInfo);
        dest.writeInt(releaseStatus);
        dest.writeInt(type);
        // Written last, so it must also be read last with AppJson.CREATOR in the Parcel
        // constructor.
        dest.writeTypedList(relatedGames);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getDiscussNum() {
        return discussNum;
    }

    public void setDiscussNum(int discussNum) {
        this.discussNum = discussNum;
    }

    public int getFavNum() {
        return favNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this topic too; the
     * setters store a caller's list the same way.
     */
    public List<String> getFavUserAvatars() {
        return favUserAvatars;
    }

    public void setFavUserAvatars(List<String> favUserAvatars) {
        this.favUserAvatars = favUserAvatars;
    }

    public int getHotNum() {
        return hotNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<AnnouncementInfo> getNotice() {
        return notice;
    }

    public void setNotice(List<AnnouncementInfo> notice) {
        this.notice = notice;
    }

    public String getReleaseInfo() {
        return releaseInfo;
    }

    public void setReleaseInfo(String releaseInfo) {
        this.releaseInfo = releaseInfo;
    }

    public int getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public List<AppJson> getRelatedGames() {
        return relatedGames;
    }

    public void setRelatedGames(List<AppJson> relatedGames) {
        this.relatedGames = relatedGames;
    }

    /**
     * Prints every field except backgroundColor and relatedGames; lists are printed through their
     * own toString.
     */
    @NonNull
    @Override
    public String toString() {
        return "TopicInfo{" +
                "cover='" + cover + '\'' +
                ", discussNum=" + discussNum +
                ", favNum=" + favNum +
                ", isFav=" + isFav +
                ", hotNum=" + hotNum +
                ", id=" + id +
                ", intro='" + intro + '\'' +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                ", logo='" + logo + '\'' +
                ", title='" + title + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", favUserAvatars=" + favUserAvatars +
                ", notice=" + notice +
                ", releaseInfo='" + releaseInfo + '\'' +
                ", releaseStatus=" + releaseStatus +
                ", type=" + type +
                '}';
    }

    /**
     * The platform uses this to turn parcel data back into TopicInfo objects; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<TopicInfo> CREATOR = new Creator<TopicInfo>() {
        @Override
        public TopicInfo createFromParcel(Parcel in) {
            return new TopicInfo(in);
        }

        @Override
        public TopicInfo[] newArray(int size) {
            return new TopicInfo[size];
        }
    };
}
