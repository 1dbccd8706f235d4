package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppUpdateRecord implements Parcelable {

    public static final Creator<AppUpdateRecord> CREATOR = new Creator<AppUpdateRecord>() {
        @Override
        public AppUpdateRecord createFromParcel(Parcel in) {
            return new AppUpdateRecord(in);
        }

        @Override
        public AppUpdateRecord[] newArray(int size) {
            return new AppUpdateRecord[size];
        }
    };
    /**
     * The Integer fields stay null when their key is absent. The parcel format keeps that null
     * instead of turning it into 0.
     */
    private Integer id;
    private String content;// 更新的详细内容
    @SerializedName("file_id")
    private Integer fileId;// 文件ID
    /**
     * Stored from the JSON key created_at. Being a long, it is 0 when the key is absent.
     */
    @SerializedName("created_at")
    private long updateDate;// 更新日期的时间戳
    @SerializedName("app_id")
    private Integer appId;// app的id
    @SerializedName("code")
    private Integer versionCode;// 版本code
    @SerializedName("version")
    private String versionName;// 版本号
    private long size;// 文件大小
    @SerializedName("old_size")
    private long oldSize;// 老文件大小

    public AppUpdateRecord() {
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public long getOldSize() {
        return oldSize;
    }

    public void setOldSize(long oldSize) {
        this.oldSize = oldSize;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Lists every field, including nulls, which appear as "null".
     */
    @Override
    public String toString() {
        return "AppUpdateRecord{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", fileId=" + fileId +
                ", updateDate=" + updateDate +
                ", appId=" + appId +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", size=" + size +
                ", oldSize=" + oldSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable Integer is written as a presence byte (0 for null, 1 for present), followed by
     * the int only when present. For example, id null and fileId 5 write 0, then content, then 1,
     * 5. Strings and longs are written directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.content);
        if (this.fileId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.fileId);
        }
        dest.writeLong(this.updateDate);
        if (this.appId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.appId);
        }
        if (this.versionCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.versionCode);
        }
        dest.writeString(this.versionName);
        dest.writeLong(this.size);
        dest.writeLong(this.oldSize);
    }

    /**
     * Reads in write order. A presence byte of 0 means no int follows, so the next read starts on
     * the following field.
     */
    public AppUpdateRecord(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.content = in.readString();
        if (in.readByte() == 0) {
            this.fileId = null;
        } else {
            this.fileId = in.readInt();
        }
        this.updateDate = in.readLong();
        if (in.readByte() == 0) {
            this.appId = null;
        } else {
            this.appId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.versionCode = null;
        } else {
            this.versionCode = in.readInt();
        }
        this.versionName = in.readString();
        this.size = in.readLong();
        this.oldSize = in.readLong();
    }

}
