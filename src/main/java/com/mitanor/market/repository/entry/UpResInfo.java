/*
 * Holds one uploaded resource record. Gson fills it from server JSON, and it travels between
 * Android components as a Parcel. Equality and hashing look only at id. The collect and fav flags
 * are read from the ResourceCache singleton: the getters query it and keep the answer in the
 * field, and the setters write changes back to it. writeToParcel and the Parcel constructor handle
 * the fields in one shared order, and UpResReviewInfo appends its own data after the last of them.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.base.repository.User;
import com.mitanor.market.utils.ResourceCache;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class UpResInfo implements Parcelable {

    private String logo;
    private List<String> images;
    private String md5;
    /**
     * Kept as a long so file sizes above the int range survive, and it is parcelled with
     * writeLong/readLong to match.
     */
    private long bytes;
    private String path;
    private String name;// 应用名
    private String title;
    private int lang;// 语言
    private int kind;// 资源性质
    private int type;// 应用类型
    @SerializedName(value = "type_name")
    private String typeName;// 应用类型名称
    @SerializedName(value = "remark")
    private String remark;// 简介
    @SerializedName(value = "user_id")
    private int userId;
    @SerializedName(value = "is_network")
    private int isNetwork;// 是否允许联网
    @SerializedName(value = "status")
    private int status;// 资源状态
    @SerializedName(value = "created_at")
    private long createdAt;// 创建时间
    /**
     * The only field equals and hashCode look at, so two records with the same id count as the
     * same resource even if every other field differs; a new instance has id 0.
     */
    private int id;
    /**
     * Nested Parcelable, written with writeParcelable and read back with User's class loader.
     */
    private User user;// 用户信息
    @SerializedName(value = "download_url")
    private String downloadUrl;
    @SerializedName(value = "fail")
    private String fail;
    /**
     * Filled from the JSON key "out_fail", not from a key named after the field.
     */
    @SerializedName(value = "out_fail")
    private String outDesc;
    @SerializedName(value = "fav_num")
    private int favNum;// 收藏数
    @SerializedName(value = "comment_num")
    private int commentNum;// 评论数
    @SerializedName(value = "reply_num")
    private int replyNum;// 回复数
    @SerializedName(value = "share_num")
    private int shareNum;// 分享数
    /**
     * Has no annotation, so its JSON key is the camel-case "minSupportVer", unlike its snake_case
     * neighbours.
     */
    private int minSupportVer;// 最小支持Android版本
    /**
     * The JSON key is matched as spelled here; changing the annotation value would leave
     * packageName null after parsing.
     */
    @SerializedName(value = "packge")
    private String packageName;
    @SerializedName(value = "permissions")
    private List<String> permissions;// 权限
    @SerializedName(value = "vercode")
    private int verCode;
    @SerializedName(value = "version")
    private String verName;
    @SerializedName(value = "share_url")
    private String shareUrl;// 分享链接
    private String ext;// 应用扩展名
    @SerializedName(value = "updated_at")
    private long updatedAt;
    @SerializedName(value = "fileName")
    private String fileName;
    @SerializedName(value = "file_id")
    private int fileId;
    /**
     * Stored and parcelled as a long.
     */
    @SerializedName(value = "ip")
    private long ip;
    @SerializedName(value = "is_fav")
    private boolean isFav;// 由缓存中是否存在该用户id决定
    /**
     * The parsed JSON value holds only until isCollect() runs, because that getter replaces it
     * with the cache's answer.
     */
    @SerializedName(value = "is_collect")
    private boolean isCollect;// 是否收藏
    @SerializedName(value = "privacy_url")
    private String privacyUrl;// 隐私政策url
    @SerializedName(value = "total_down_num")
    private int totalDownNum;// 总下载数
    @SerializedName(value = "day_down_num")
    private int dayDownNum;// 今天的下载数
    @SerializedName(value = "year_day_down_num")
    private int yearDayDownNum;// 昨天的下载数
    @SerializedName(value = "week_down_num")
    private int weekDownNum;// 本周的下载数
    @SerializedName(value = "month_down_num")
    private int monthDownNum;// 本月的下载数

    /**
     * Gson uses this constructor before setting fields from JSON, so anything missing from the
     * JSON keeps its Java default (null, 0 or false). It must be declared because the class also
     * declares a Parcel constructor.
     */
    public UpResInfo() {
    }

    /**
     * The getClass comparison means an UpResReviewInfo and a plain UpResInfo with the same id are
     * not equal, even though both compare only id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UpResInfo upResInfo = (UpResInfo) obj;
        return id == upResInfo.id;
    }

    public long getBytes() {
        return bytes;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDayDownNum() {
        return dayDownNum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getExt() {
        return ext;
    }

    public String getFail() {
        return fail;
    }

    public int getFavNum() {
        return favNum;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public long getIp() {
        return ip;
    }

    public int getIsNetwork() {
        return isNetwork;
    }

    public int getKind() {
        return kind;
    }

    public int getLang() {
        return lang;
    }

    public String getLogo() {
        return logo;
    }

    public String getMd5() {
        return md5;
    }

    public int getMinSupportVer() {
        return minSupportVer;
    }

    public int getMonthDownNum() {
        return monthDownNum;
    }

    public String getName() {
        return name;
    }

    public String getOutDesc() {
        return outDesc;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalDownNum() {
        return totalDownNum;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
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

    public int getVerCode() {
        return verCode;
    }

    public String getVerName() {
        return verName;
    }

    public int getWeekDownNum() {
        return weekDownNum;
    }

    public int getYearDayDownNum() {
        return yearDayDownNum;
    }

    /**
     * Matches equals by hashing id alone: Objects.hash(id) is 31 + id, so id 5 gives 36.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Asks the cache whether this resource's id is present and stores the answer in isCollect
     * before returning it. Each call goes to the singleton, and the field matches the cache only
     * right after such a call.
     */
    public boolean isCollect() {
        return isCollect = ResourceCache.getInstance().containsUpResId(id);
    }

    /**
     * Looks up userId rather than id, so every record with the same userId reports the same value.
     * Like isCollect(), it overwrites the field with the cache's answer.
     */
    public boolean isFav() {
        return isFav = ResourceCache.getInstance().containsUserId(userId);
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    /**
     * The early return compares with the field, not the cache. The field holds whatever JSON, the
     * parcel, isCollect() or an earlier setCollect left there, so calling isCollect() first makes
     * the check match the cache.
     */
    public void setCollect(boolean collect) {
        if (isCollect == collect) {
            return;
        }
        // Adds the id only if it is absent and collecting is requested, and removes it on any
        // uncollect. Collecting when the id is already cached just updates the field.
        if (!ResourceCache.getInstance().containsUpResId(id) && collect) {
            ResourceCache.getInstance().addUpResId(id);
        } else if (!collect) {
            ResourceCache.getInstance().removeUpResId(id);
        }
        isCollect = collect;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDayDownNum(int dayDownNum) {
        this.dayDownNum = dayDownNum;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    /**
     * Same pattern as setCollect, but keyed by userId, so a change here affects every record that
     * shares that userId.
     */
    public void setFav(boolean fav) {
        if (isFav == fav) {
            return;
        }
        // Adds userId only when it is missing and fav is true; a false fav removes it whether or
        // not it was present.
        if (!ResourceCache.getInstance().containsUserId(userId) && fav) {
            ResourceCache.getInstance().addUserId(userId);
        } else if (!fav) {
            ResourceCache.getInstance().removeUserId(userId);
        }
        isFav = fav;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIp(long ip) {
        this.ip = ip;
    }

    public void setIsNetwork(int isNetwork) {
        this.isNetwork = isNetwork;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMinSupportVer(int minSupportVer) {
        this.minSupportVer = minSupportVer;
    }

    public void setMonthDownNum(int monthDownNum) {
        this.monthDownNum = monthDownNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutDesc(String outDesc) {
        this.outDesc = outDesc;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalDownNum(int totalDownNum) {
        this.totalDownNum = totalDownNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public void setWeekDownNum(int weekDownNum) {
        this.weekDownNum = weekDownNum;
    }

    public void setYearDayDownNum(int yearDayDownNum) {
        this.yearDayDownNum = yearDayDownNum;
    }

    /**
     * Prints the isFav and isCollect fields as they stand, which can differ from the cache until
     * isFav() or isCollect() has been called.
     */
    @Override
    @NonNull
    public String toString() {
        return "UpResInfo{" +
                "logo='" + logo + '\'' +
                ", images=" + images +
                ", md5='" + md5 + '\'' +
                ", bytes=" + bytes +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", lang=" + lang +
                ", kind=" + kind +
                ", type=" + type +
                ", typeName='" + typeName + '\'' +
                ", remark='" + remark + '\'' +
                ", userId=" + userId +
                ", isNetwork=" + isNetwork +
                ", status=" + status +
                ", createdAt=" + createdAt +
                ", id=" + id +
                ", user=" + user +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", fail='" + fail + '\'' +
                ", outDesc='" + outDesc + '\'' +
                ", favNum=" + favNum +
                ", commentNum=" + commentNum +
                ", replyNum=" + replyNum +
                ", shareNum=" + shareNum +
                ", minSupportVer=" + minSupportVer +
                ", packageName='" + packageName + '\'' +
                ", permissions=" + permissions +
                ", verCode=" + verCode +
                ", verName='" + verName + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", ext='" + ext + '\'' +
                ", updatedAt=" + updatedAt +
                ", fileName='" + fileName + '\'' +
                ", fileId=" + fileId +
                ", ip=" + ip +
                ", isFav=" + isFav +
                ", isCollect=" + isCollect +
                ", privacyUrl='" + privacyUrl + '\'' +
                ", totalDownNum=" + totalDownNum +
                ", dayDownNum=" + dayDownNum +
                ", yearDayDownNum=" + yearDayDownNum +
                ", weekDownNum=" + weekDownNum +
                ", monthDownNum=" + monthDownNum +
                '}';
    }

    /**
     * Returning 0 tells the framework the flattened contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field. A new field needs a write
     * and a read at the same position, or every later value is read into the wrong field.
     * UpResReviewInfo writes its own data after the final int here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo);
        // A null list goes through writeStringList and comes back from createStringArrayList as
        // null, not as an empty list.
        dest.writeStringList(this.images);
        dest.writeString(this.md5);
        dest.writeLong(this.bytes);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeInt(this.lang);
        dest.writeInt(this.kind);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeString(this.remark);
        dest.writeInt(this.userId);
        dest.writeInt(this.isNetwork);
        dest.writeInt(this.status);
        dest.writeLong(this.createdAt);
        dest.writeInt(this.id);
        // writeParcelable records the concrete class name along with the data, and it accepts a
        // null user.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.fail);
        dest.writeString(this.outDesc);
        dest.writeInt(this.favNum);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.replyNum);
        dest.writeInt(this.shareNum);
        dest.writeInt(this.minSupportVer);
        dest.writeString(this.packageName);
        dest.writeStringList(this.permissions);
        dest.writeInt(this.verCode);
        dest.writeString(this.verName);
        dest.writeString(this.shareUrl);
        dest.writeString(this.ext);
        dest.writeLong(this.updatedAt);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileId);
        dest.writeLong(this.ip);
        // Booleans go out as one byte each, 1 or 0, because the two fields are parcelled as bytes.
        dest.writeByte(this.isFav ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        dest.writeString(this.privacyUrl);
        dest.writeInt(this.totalDownNum);
        dest.writeInt(this.dayDownNum);
        dest.writeInt(this.yearDayDownNum);
        dest.writeInt(this.weekDownNum);
        dest.writeInt(this.monthDownNum);
    }

    /**
     * Reads exactly in the order writeToParcel writes. It is public so UpResReviewInfo can call it
     * first and then read its own trailing values.
     */
    public UpResInfo(Parcel in) {
        this.logo = in.readString();
        this.images = in.createStringArrayList();
        this.md5 = in.readString();
        this.bytes = in.readLong();
        this.path = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.lang = in.readInt();
        this.kind = in.readInt();
        this.type = in.readInt();
        this.typeName = in.readString();
        this.remark = in.readString();
        this.userId = in.readInt();
        this.isNetwork = in.readInt();
        this.status = in.readInt();
        this.createdAt = in.readLong();
        this.id = in.readInt();
        // User's class loader lets the stored class name be resolved when the User object is
        // rebuilt.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.downloadUrl = in.readString();
        this.fail = in.readString();
        this.outDesc = in.readString();
        this.favNum = in.readInt();
        this.commentNum = in.readInt();
        this.replyNum = in.readInt();
        this.shareNum = in.readInt();
        this.minSupportVer = in.readInt();
        this.packageName = in.readString();
        this.permissions = in.createStringArrayList();
        this.verCode = in.readInt();
        this.verName = in.readString();
        this.shareUrl = in.readString();
        this.ext = in.readString();
        this.updatedAt = in.readLong();
        this.fileName = in.readString();
        this.fileId = in.readInt();
        this.ip = in.readLong();
        // Any non-zero byte reads as true, which matches the 1/0 bytes written above.
        this.isFav = in.readByte() != 0;
        this.isCollect = in.readByte() != 0;
        this.privacyUrl = in.readString();
        this.totalDownNum = in.readInt();
        this.dayDownNum = in.readInt();
        this.yearDayDownNum = in.readInt();
        this.weekDownNum = in.readInt();
        this.monthDownNum = in.readInt();
    }

    /**
     * The Android framework rebuilds instances from a Parcel through this public static field
     * named CREATOR.
     */
    public static final Creator<UpResInfo> CREATOR = new Creator<UpResInfo>() {
        @Override
        public UpResInfo createFromParcel(Parcel source) {
            return new UpResInfo(source);
        }

        @Override
        public UpResInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new UpResInfo[size];
        }
    };
}
