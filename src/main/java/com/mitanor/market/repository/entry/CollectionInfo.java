/*
 * Holds one collection entry, with its author, counts, star tallies, status codes and type codes,
 * filled by Gson from JSON and passed between Android components as a Parcelable. Identity rests
 * on the integer id alone. equals and hashCode ignore every other field, so lists and hash sets
 * treat two copies with the same id as one entry even when their counts differ. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order and types. That order ends
 * with tab, state, type, which differs from the declaration order. The author is a nested User
 * parceled with its class name.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

public class CollectionInfo implements Parcelable {
    private int id;
    /**
     * Filled from the nested user object in the JSON; parceled through writeParcelable, and a null
     * user comes back as null.
     */
    private User user;
    /**
     * Timestamps are held as long, so values past the int range fit; this class neither converts
     * nor compares them.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    private String title;
    @SerializedName("fav_num")
    private int favNum;
    @SerializedName("ding_num")
    private int dingNum;
    @SerializedName("comment_num")
    private int commentNum;
    /**
     * Unlike the star counts, score is a string, and nothing here parses it into a number.
     */
    private String score;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("score_five_num")
    private int scoreFiveNum;
    @SerializedName("score_four_num")
    private int scoreFourNum;
    @SerializedName("score_three_num")
    private int scoreThreeNum;
    @SerializedName("score_two_num")
    private int scoreTwoNum;
    @SerializedName("score_one_num")
    private int scoreOneNum;

    /**
     * Each boolean flag takes one byte in the parcel, written as 1 or 0.
     */
    @SerializedName("is_lock")
    private boolean lock;
    @SerializedName("is_not_reply")
    private boolean notReply;

    @SerializedName("is_hide")
    private boolean hide;
    /**
     * is_show is held as an int rather than a boolean, so it is parceled with writeInt, not as a
     * byte.
     */
    @SerializedName("is_show")
    private int isShow;
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("specials_count")
    private int specialsCount;//合集下合辑数 0 没有加入合辑
    private String cover;
    private int status;// 合辑状态 0=>待审核 1=>审核未通过 2=>审核通过
    private String desc;
    @SerializedName("reject_remark")
    private String rejectRemark;
    @SerializedName("play_count")
    private int playCount;//播放量

    private int state;//0或1为组合视频中普通视频, 2组合视频中包含转码视频
    private int type; //0视频  1图集

    /**
     * tab has no annotation, so under Gson's default naming it reads the key tab; in the parcel it
     * comes before state and type.
     */
    private int tab;

    public CollectionInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a field added or moved on one
     * side only shifts every later value into the wrong field.
     */
    public CollectionInfo(Parcel in) {
        id = in.readInt();
        // The User class loader lets the class recorded in the parcel be found and instantiated; a
        // null written by writeParcelable reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
        createdAt = in.readLong();
        updatedAt = in.readLong();
        title = in.readString();
        favNum = in.readInt();
        dingNum = in.readInt();
        commentNum = in.readInt();
        score = in.readString();
        shareUrl = in.readString();
        scoreFiveNum = in.readInt();
        scoreFourNum = in.readInt();
        scoreThreeNum = in.readInt();
        scoreTwoNum = in.readInt();
        scoreOneNum = in.readInt();
        // A byte of 0 becomes false and any other value true.
        lock = in.readByte() != 0;
        notReply = in.readByte() != 0;
        hide = in.readByte() != 0;
        isShow = in.readInt();
        reportType = in.readInt();
        specialsCount = in.readInt();
        cover = in.readString();
        status = in.readInt();
        desc = in.readString();
        rejectRemark = in.readString();
        playCount = in.readInt();
        // tab is read before state and type to mirror writeToParcel; reading state first would
        // give state the value of tab.
        tab = in.readInt();
        state = in.readInt();
        type = in.readInt();
    }

    /**
     * The framework finds this field by the name CREATOR; createFromParcel delegates to the Parcel
     * constructor and newArray returns an array of nulls.
     */
    public static final Creator<CollectionInfo> CREATOR = new Creator<CollectionInfo>() {
        @Override
        public CollectionInfo createFromParcel(Parcel in) {
            return new CollectionInfo(in);
        }

        @Override
        public CollectionInfo[] newArray(int size) {
            return new CollectionInfo[size];
        }
    };

    /**
     * Two entries are equal when both are CollectionInfo with the same id, for example id 12 with
     * favNum 3 and id 12 with favNum 5; null or any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CollectionInfo ? ((CollectionInfo) obj).id == id : false;
    }

    @Override
    public int hashCode() {
        // Returns id as the hash, so equal ids give equal hashes as equals requires; id 12 hashes
        // to 12.
        return this.id;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCover() {
        return cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public int getDingNum() {
        return dingNum;
    }

    public int getFavNum() {
        return favNum;
    }

    /**
     * The id is the only field that equals and hashCode consult.
     */
    public int getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public int getReportType() {
        return reportType;
    }

    public String getScore() {
        return score;
    }

    public int getScoreFiveNum() {
        return scoreFiveNum;
    }

    public int getScoreFourNum() {
        return scoreFourNum;
    }

    public int getScoreOneNum() {
        return scoreOneNum;
    }

    public int getScoreThreeNum() {
        return scoreThreeNum;
    }

    public int getScoreTwoNum() {
        return scoreTwoNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSpecialsCount() {
        return specialsCount;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Null when nothing set it, such as JSON without a user object.
     */
    public User getUser() {
        return user;
    }

    public boolean isHide() {
        return hide;
    }

    public boolean isLock() {
        return lock;
    }

    public boolean isNotReply() {
        return notReply;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    /**
     * Changing id changes equality and hash, so an instance stored in a HashSet or as a HashMap
     * key must be removed before its id changes and re-added after.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setNotReply(boolean notReply) {
        this.notReply = notReply;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreFiveNum(int scoreFiveNum) {
        this.scoreFiveNum = scoreFiveNum;
    }

    public void setScoreFourNum(int scoreFourNum) {
        this.scoreFourNum = scoreFourNum;
    }

    public void setScoreOneNum(int scoreOneNum) {
        this.scoreOneNum = scoreOneNum;
    }

    public void setScoreThreeNum(int scoreThreeNum) {
        this.scoreThreeNum = scoreThreeNum;
    }

    public void setScoreTwoNum(int scoreTwoNum) {
        this.scoreTwoNum = scoreTwoNum;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSpecialsCount(int specialsCount) {
        this.specialsCount = specialsCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Lists every field, with user shown through User's own toString.
     */
    @Override
    public String toString() {
        return "CollectionInfo{" +
                "id=" + id +
                ", user=" + user +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", title='" + title + '\'' +
                ", favNum=" + favNum +
                ", dingNum=" + dingNum +
                ", commentNum=" + commentNum +
                ", score='" + score + '\'' +
                ", scoreFiveNum=" + scoreFiveNum +
                ", scoreFourNum=" + scoreFourNum +
                ", scoreThreeNum=" + scoreThreeNum +
                ", scoreTwoNum=" + scoreTwoNum +
                ", scoreOneNum=" + scoreOneNum +
                ", lock=" + lock +
                ", notReply=" + notReply +
                ", hide=" + hide +
                ", isShow=" + isShow +
                ", shareUrl=" + shareUrl +
                ", reportType=" + reportType +
                ", specialsCount=" + specialsCount +
                ", cover='" + cover + '\'' +
                ", status=" + status +
                ", desc='" + desc + '\'' +
                ", rejectRemark='" + rejectRemark + '\'' +
                ", playCount=" + playCount +
                ", state=" + state +
                ", type=" + type +
                ", tab=" + tab +
                '}';
    }

    /**
     * 0 tells the framework the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field once in the order the Parcel constructor reads it; flags is passed on only
     * to the nested User.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(user, flags);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(title);
        dest.writeInt(favNum);
        dest.writeInt(dingNum);
        dest.writeInt(commentNum);
        dest.writeString(score);
        dest.writeString(shareUrl);
        dest.writeInt(scoreFiveNum);
        dest.writeInt(scoreFourNum);
        dest.writeInt(scoreThreeNum);
        dest.writeInt(scoreTwoNum);
        dest.writeInt(scoreOneNum);
        // Booleans go out as single bytes, 1 for true and 0 for false, matching the readByte
        // checks.
        dest.writeByte((byte) (lock ? 1 : 0));
        dest.writeByte((byte) (notReply ? 1 : 0));
        dest.writeByte((byte) (hide ? 1 : 0));
        dest.writeInt(isShow);
        dest.writeInt(reportType);
        dest.writeInt(specialsCount);
        dest.writeString(cover);
        dest.writeInt(status);
        dest.writeString(desc);
        dest.writeString(rejectRemark);
        dest.writeInt(playCount);
        // tab, state, type is the parcel order; keep it identical in the Parcel constructor.
        dest.writeInt(tab);
        dest.writeInt(state);
        dest.writeInt(type);
    }
}
