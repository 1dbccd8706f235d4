/*
 * Holds one uploaded save archive as received from the server, with Gson mapping JSON keys such as
 * "name", "mark" and "ding" onto the fields, and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same nineteen fields in one
 * fixed order, so any change to one must be mirrored in the other. Identity for equals and
 * hashCode rests on id alone, so two objects with the same id but different likes, status or text
 * count as the same entry in sets and maps.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ArchiveInfo implements Parcelable {
    /**
     * 存档id
     */
    private int id;
    @SerializedName("name")
    private String archiveName;
    /**
     * 存档描述信息
     */
    @SerializedName("mark")
    private String archiveDesc;
    /**
     * 存档提交时间
     */
    @SerializedName("created_at")
    private long archiveTime;
    /**
     * 提交者信息
     */
    private User user;
    /**
     * 存档下载地址
     */
    @SerializedName("path")
    private String archiveDownloadPath;
    /**
     * 存档点赞数
     */
    @SerializedName("ding")
    private int archivelikeNum;
    /**
     * Stored in a parcel as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("is_ding")
    private boolean isArchivelike;
    /**
     * 存档审核状态
     */
    @SerializedName("type")
    private int archiveAuditStatus;
    /**
     * 存档版本号
     */
    @SerializedName("code")
    private String archiveVersionCode;
    /**
     * 游戏版本号
     */
    @SerializedName("version")
    private String archiveVersionName;
    /**
     * 是否有奖励
     */
    @SerializedName("is_m")
    private boolean isReward;
    /**
     * 奖励数量
     */
    @SerializedName("money")
    private String archiveRewardNum;
    /**
     * Kept as a raw String like the reward amount beside it; nothing here parses or checks its
     * value.
     */
    @SerializedName("money_type")
    private String moneyType;
    /**
     * 审核失败原因
     */
    @SerializedName("fail")
    private String auditFailure;
    /**
     * 图片地址
     */
    private List<String> images;
    /**
     * 是否为粉丝
     */
    @SerializedName("is_fans")
    private int isFans;
    /**
     * 存档分享链接
     */
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * 举报类型
     */
    @SerializedName("report_type")
    private int reportType;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public ArchiveInfo() {
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them;
     * reading one out of place would shift every later value. Booleans come back from a byte,
     * where any non-zero value means true.
     */
    public ArchiveInfo(Parcel in) {
        id = in.readInt();
        archiveName = in.readString();
        archiveDesc = in.readString();
        archiveTime = in.readLong();
        // The class loader lets the parcel find the User class when recreating the nested object.
        user = in.readParcelable(User.class.getClassLoader());
        archiveDownloadPath = in.readString();
        archivelikeNum = in.readInt();
        isArchivelike = in.readByte() != 0;
        archiveAuditStatus = in.readInt();
        archiveVersionCode = in.readString();
        archiveVersionName = in.readString();
        isReward = in.readByte() != 0;
        archiveRewardNum = in.readString();
        moneyType = in.readString();
        auditFailure = in.readString();
        // Pairs with writeStringList in writeToParcel.
        images = in.createStringArrayList();
        isFans = in.readInt();
        shareUrl=in.readString();
        reportType=in.readInt();
    }

    /**
     * Android looks up this public static field to rebuild instances; createFromParcel hands off
     * to the Parcel constructor and newArray only allocates an empty array.
     */
    public static final Creator<ArchiveInfo> CREATOR = new Creator<ArchiveInfo>() {
        @Override
        public ArchiveInfo createFromParcel(Parcel in) {
            return new ArchiveInfo(in);
        }

        @Override
        public ArchiveInfo[] newArray(int size) {
            return new ArchiveInfo[size];
        }
    };

    @Override
    public int hashCode() {
        // Built from id only, so equal objects under equals always give equal hashes.
        return Objects.hash(id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof, so an ArchiveManagementInfo with the same id is equal to a plain
        // ArchiveInfo, in either direction.
        if (!(obj instanceof ArchiveInfo)) return false;
        ArchiveInfo archiveInfo = (ArchiveInfo) obj;
        return id == archiveInfo.id;
    }

    public int getArchiveAuditStatus() {
        return archiveAuditStatus;
    }

    public String getArchiveDesc() {
        return archiveDesc;
    }

    public String getArchiveDownloadPath() {
        return archiveDownloadPath;
    }

    public String getArchiveName() {
        return archiveName;
    }

    public String getArchiveRewardNum() {
        return archiveRewardNum;
    }

    public long getArchiveTime() {
        return archiveTime;
    }

    public String getArchiveVersionCode() {
        return archiveVersionCode;
    }

    public String getArchiveVersionName() {
        return archiveVersionName;
    }

    public int getArchivelikeNum() {
        return archivelikeNum;
    }

    public String getAuditFailure() {
        return auditFailure;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getImages() {
        return images;
    }

    public int getIsFans() {
        return isFans;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public int getReportType() {
        return reportType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public User getUser() {
        return user;
    }

    public boolean isArchivelike() {
        return isArchivelike;
    }

    public boolean isReward() {
        return isReward;
    }

    public void setArchiveAuditStatus(int archiveAuditStatus) {
        this.archiveAuditStatus = archiveAuditStatus;
    }

    public void setArchiveDesc(String archiveDesc) {
        this.archiveDesc = archiveDesc;
    }

    public void setArchiveDownloadPath(String archiveDownloadPath) {
        this.archiveDownloadPath = archiveDownloadPath;
    }

    public void setArchiveName(String archiveName) {
        this.archiveName = archiveName;
    }

    public void setArchiveRewardNum(String archiveRewardNum) {
        this.archiveRewardNum = archiveRewardNum;
    }

    public void setArchiveTime(long archiveTime) {
        this.archiveTime = archiveTime;
    }

    public void setArchiveVersionCode(String archiveVersionCode) {
        this.archiveVersionCode = archiveVersionCode;
    }

    public void setArchiveVersionName(String archiveVersionName) {
        this.archiveVersionName = archiveVersionName;
    }

    public void setArchivelike(boolean archivelike) {
        isArchivelike = archivelike;
    }

    public void setArchivelikeNum(int archivelikeNum) {
        this.archivelikeNum = archivelikeNum;
    }

    public void setAuditFailure(String auditFailure) {
        this.auditFailure = auditFailure;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints every field, string fields in single quotes; user and images show through their
        // own toString.
        return "ArchiveInfo{" +
                "id=" + id +
                ", archiveName='" + archiveName + '\'' +
                ", archiveDesc='" + archiveDesc + '\'' +
                ", archiveTime=" + archiveTime +
                ", user=" + user +
                ", archiveDownloadPath='" + archiveDownloadPath + '\'' +
                ", archivelikeNum=" + archivelikeNum +
                ", isArchivelike=" + isArchivelike +
                ", archiveAuditStatus=" + archiveAuditStatus +
                ", archiveVersionCode='" + archiveVersionCode + '\'' +
                ", archiveVersionName='" + archiveVersionName + '\'' +
                ", isReward=" + isReward +
                ", archiveRewardNum='" + archiveRewardNum + '\'' +
                ", moneyType='" + moneyType + '\'' +
                ", auditFailure='" + auditFailure + '\'' +
                ", images=" + images +
                ", isFans=" + isFans +
                ", shareUrl=" + shareUrl +
                ", reportType=" + reportType +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Field order here must match the Parcel constructor exactly; the flags are passed on to
        // the nested User.
        parcel.writeInt(id);
        parcel.writeString(archiveName);
        parcel.writeString(archiveDesc);
        parcel.writeLong(archiveTime);
        parcel.writeParcelable(user,i);
        parcel.writeString(archiveDownloadPath);
        parcel.writeInt(archivelikeNum);
        // A boolean becomes byte 1 or 0, read back in the constructor with != 0.
        parcel.writeByte((byte) (isArchivelike ? 1 : 0));
        parcel.writeInt(archiveAuditStatus);
        parcel.writeString(archiveVersionCode);
        parcel.writeString(archiveVersionName);
        parcel.writeByte((byte) (isReward ? 1 : 0));
        parcel.writeString(archiveRewardNum);
        parcel.writeString(moneyType);
        parcel.writeString(auditFailure);
        parcel.writeStringList(images);
        parcel.writeInt(isFans);
        parcel.writeString(shareUrl);
        parcel.writeInt(reportType);
    }
}
