/*
 * Holds one remark as Gson reads it from JSON and as Android passes it between components through
 * a Parcel. The Parcel constructor and writeToParcel move the same fields in the same order, and
 * CREATOR is the entry point Android uses to rebuild an instance. Nested objects (app, thread, up
 * resource, user) travel as parcelables, and replies travel as a typed list of RemarkReply, which
 * can itself carry a Remark. The like flag is the one piece of shared state: when appId is
 * positive, isIsDing replaces the stored value with what ResourceCache reports for this id.
 * Equality and hashing depend on id alone.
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

public class Remark implements Parcelable {
    private AppJson app;
    private CollectionInfo thread;
    @SerializedName("up")
    private UpResInfo upResInfo;
    @SerializedName("app_id")
    private int appId;
    private String company;
    @SerializedName("up_id")
    private int upResId;
    private String content;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("edit_at")
    private long editAt;
    @SerializedName("app_time")
    private long appTime;
    @SerializedName("ding")
    private int dingNum;
    private int id;
    @SerializedName("is_ding")
    private boolean isDing;
    @SerializedName("is_good")
    private boolean isGood;
    @SerializedName("is_refuse")
    private boolean isRefuse;
    @SerializedName("is_top")
    private int isTop;
    /**
     * Boxed so that an absent count can stay null; the parcel code writes a presence byte before
     * it, and getReplysCount turns null into 0.
     */
    @SerializedName("replys_count")
    private Integer replysCount;
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("is_fans")
    private int isFans;
    private int score;
    private int state;
    private User user;
    private int vercode;
    private int youzhi;
    private int beans;
    private String version;
    @SerializedName("ip_region")
    private String ipRegion;
    @Expose
    private List<RemarkReply> replys;
    @Expose
    private List<String> images;

    public Remark() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so adding, removing or moving a field means changing both methods together, or every later
     * value is read from the wrong position.
     */
    public Remark(Parcel in) {
        app = in.readParcelable(AppJson.class.getClassLoader());
        thread = in.readParcelable(CollectionInfo.class.getClassLoader());
        upResInfo = in.readParcelable(UpResInfo.class.getClassLoader());
        appId = in.readInt();
        company = in.readString();
        upResId = in.readInt();
        content = in.readString();
        createdAt = in.readLong();
        editAt = in.readLong();
        appTime = in.readLong();
        dingNum = in.readInt();
        id = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isDing = in.readByte() != 0;
        isGood = in.readByte() != 0;
        isRefuse = in.readByte() != 0;
        isTop = in.readInt();
        // A 0 marker means replysCount was null on the writing side and no int follows; otherwise
        // the count is the next int.
        if (in.readByte() == 0) {
            replysCount = null;
        } else {
            replysCount = in.readInt();
        }
        reportType = in.readInt();
        isFans = in.readInt();
        score = in.readInt();
        state = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        vercode = in.readInt();
        youzhi = in.readInt();
        beans = in.readInt();
        version = in.readString();
        ipRegion = in.readString();
        // A list written as null by writeTypedList or writeStringList comes back as null here, so
        // callers of getReplys and getImages must allow for null.
        replys = in.createTypedArrayList(RemarkReply.CREATOR);
        images = in.createStringArrayList();
    }

    /**
     * Android calls createFromParcel to rebuild a Remark; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<Remark> CREATOR = new Creator<Remark>() {
        @Override
        public Remark createFromParcel(Parcel in) {
            return new Remark(in);
        }

        @Override
        public Remark[] newArray(int size) {
            return new Remark[size];
        }
    };

    public AppJson getApp() {
        return app;
    }

    public CollectionInfo getThread() {
        return thread;
    }

    public void setThread(CollectionInfo thread) {
        this.thread = thread;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getUpResId() {
        return upResId;
    }

    public void setUpResId(int upResId) {
        this.upResId = upResId;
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

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public long getEditAt() {
        return editAt;
    }

    public void setEditAt(long editAt) {
        this.editAt = editAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * When appId is positive, the stored flag is overwritten with ResourceCache's answer for this
     * id, so the result follows the cache rather than the JSON value. The overwrite also changes
     * what isDing() and writeToParcel see afterwards. When appId is 0 or less, the stored flag is
     * returned unchanged.
     */
    public boolean isIsDing() {
        if (appId > 0) {
            isDing = ResourceCache.getInstance().containsRemarkId(id);
        }

        return isDing;
    }

    public int getDingNum() {
        return dingNum;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public void setIsDing(boolean ding) {
        isDing = ding;
    }

    public boolean isGood() {
        return isGood;
    }

    public void setGood(boolean good) {
        isGood = good;
    }

    public boolean isRefuse() {
        return isRefuse;
    }

    public void setRefuse(boolean refuse) {
        isRefuse = refuse;
    }

    /**
     * A null count reads as 0, so callers never unbox null.
     */
    public int getReplysCount() {
        return replysCount == null ? 0 : replysCount;
    }

    /**
     * The int overload always stores a value; only the Integer overload can set the count back to
     * null.
     */
    public void setReplysCount(int replysCount) {
        this.replysCount = replysCount;
    }

    public void setReplysCount(Integer replysCount) {
        this.replysCount = replysCount;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public void setYouzhi(int youzhi) {
        this.youzhi = youzhi;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException.
     */
    public void setBeans(Integer beans) {
        this.beans = beans;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<RemarkReply> getReplys() {
        return replys;
    }

    public void setReplys(List<RemarkReply> replys) {
        this.replys = replys;
    }

    public int getYouzhi() {
        return youzhi;
    }

    /**
     * Boxes the int field, so the result is never null, and an unset value reads as 0.
     */
    public Integer getBeans() {
        return beans;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public UpResInfo getUpResInfo() {
        return upResInfo;
    }

    public void setUpResInfo(UpResInfo upResInfo) {
        this.upResInfo = upResInfo;
    }

    /**
     * Reads the same field as isRefuse(), and setRefuse and setIsRefuse both write it.
     */
    public boolean isIsRefuse() {
        return isRefuse;
    }

    public void setIsRefuse(boolean isRefuse) {
        this.isRefuse = isRefuse;
    }

    /**
     * Returns the stored flag without asking ResourceCache, so it can differ from isIsDing until
     * isIsDing has run.
     */
    public boolean isDing() {
        return isDing;
    }

    public void setDing(boolean ding) {
        isDing = ding;
    }

    public boolean isIsGood() {
        return isGood;
    }

    public void setIsGood(boolean good) {
        isGood = good;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    @NonNull
    @Override
    public String toString() {
        return "Remark{" +
                "app=" + app +
                ", thread=" + thread +
                ", upResInfo=" + upResInfo +
                ", appId=" + appId +
                ", company='" + company + '\'' +
                ", upResId=" + upResId +
                ", content='" + content + '\'' +
                ", createdAt=" + createdAt +
                ", editAt=" + editAt +
                ", appTime=" + appTime +
                ", dingNum=" + dingNum +
                ", id=" + id +
                ", isDing=" + isDing +
                ", isGood=" + isGood +
                ", isRefuse=" + isRefuse +
                ", isTop=" + isTop +
                ", replysCount=" + replysCount +
                ", reportType=" + reportType +
                ", isFans=" + isFans +
                ", score=" + score +
                ", state=" + state +
                ", user=" + user +
                ", vercode=" + vercode +
                ", youzhi=" + youzhi +
                ", beans=" + beans +
                ", version='" + version + '\'' +
                ", ipRegion='" + ipRegion + '\'' +
                ", replys=" + replys +
                ", images=" + images +
                '}';
    }

    /**
     * Hash and equality use id alone, so two remarks with the same id count as one in sets and
     * maps even if their content differs, and all remarks with an unset id of 0 are equal to each
     * other.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Remark.
        if (o == null || getClass() != o.getClass()) return false;
        Remark comment = (Remark) o;
        return id == comment.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and records it, so absent nested objects come back as null.
        dest.writeParcelable(app, flags);
        dest.writeParcelable(thread, flags);
        dest.writeParcelable(upResInfo, flags);
        dest.writeInt(appId);
        dest.writeString(company);
        dest.writeInt(upResId);
        dest.writeString(content);
        dest.writeLong(createdAt);
        dest.writeLong(editAt);
        dest.writeLong(appTime);
        dest.writeInt(dingNum);
        dest.writeInt(id);
        dest.writeByte((byte) (isDing ? 1 : 0));
        dest.writeByte((byte) (isGood ? 1 : 0));
        dest.writeByte((byte) (isRefuse ? 1 : 0));
        dest.writeInt(isTop);
        // The presence byte goes first so the reader can tell null apart from a real count of 0.
        if (replysCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(replysCount);
        }
        dest.writeInt(reportType);
        dest.writeInt(isFans);
        dest.writeInt(score);
        dest.writeInt(state);
        dest.writeParcelable(user, flags);
        dest.writeInt(vercode);
        dest.writeInt(youzhi);
        dest.writeInt(beans);
        dest.writeString(version);
        dest.writeString(ipRegion);
        dest.writeTypedList(replys);
        dest.writeStringList(images);
    }
}
