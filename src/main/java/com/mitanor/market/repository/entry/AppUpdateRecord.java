/*
 * Models one version update of an app, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. The @SerializedName annotations map the JSON's snake_case keys onto
 * the camelCase fields. The record's writeToParcel and its Parcel constructor must write and read
 * the fields in the same order. Each nullable Integer is preceded by a presence byte. The nested
 * AppFile, which may be null, goes last and itself nests a SignatureInfo.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppUpdateRecord implements Parcelable {

    /**
     * Android rebuilds records from a Parcel through this CREATOR, which delegates to the Parcel
     * constructor; newArray only allocates an array whose slots are all null.
     */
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
     * The boxed Integer fields stay null when their JSON key is absent, while the primitive long
     * fields fall back to 0, so callers must null-check the Integer getters before unboxing.
     */
    private Integer id;
    private String content;// 更新的详细内容
    @SerializedName("file_id")
    private Integer fileId;// 文件ID
    /**
     * Filled from the JSON key created_at, so its value is whatever creation time the server
     * reports for this record.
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
    @SerializedName("app_file")
    private AppFile appFile;// 该版本的安装文件，没有时为 null

    /**
     * Gson and the setters use this no-argument constructor; every field starts null or 0.
     */
    public AppUpdateRecord() {
    }

    public Integer getAppId() {
        return appId;
    }

    public AppFile getAppFile() {
        return appFile;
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

    @Override
    public String toString() {
        // appFile is left out of this text, so a logged record shows only the outer fields.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer is written as a flag byte and then, only if present, its int, because
        // a bare int could not carry null; for example a null id writes just byte 0, and an id of
        // 7 writes byte 1 and then int 7.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // writeString accepts null, so content and versionName need no flag byte.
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
        // writeParcelable records null as a marker that readParcelable turns back into null, so a
        // record with no install file survives the round trip.
        dest.writeParcelable(this.appFile, flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field on
     * only one side shifts every later read and corrupts the object.
     */
    public AppUpdateRecord(Parcel in) {
        // A flag of 0 means the writer stored null and skipped the int, so nothing more is read
        // for this field.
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
        // AppFile's class loader lets the Parcel find the nested class's CREATOR when it rebuilds
        // the object.
        this.appFile = in.readParcelable(AppFile.class.getClassLoader());
    }

    /**
     * The downloadable file of one version: the same keys as an app's own file fields.
     */
    public static class AppFile implements Parcelable {

        /**
         * Same role as the outer CREATOR, delegating to the AppFile Parcel constructor.
         */
        public static final Creator<AppFile> CREATOR = new Creator<AppFile>() {
            @Override
            public AppFile createFromParcel(Parcel in) {
                return new AppFile(in);
            }

            @Override
            public AppFile[] newArray(int size) {
                return new AppFile[size];
            }
        };
        @SerializedName("download_url")
        private String downloadUrl;
        private String ext;
        /**
         * Unlike the outer record's Integer fields, AppFile keeps int and long primitives, so a
         * missing key reads as 0 and cannot be told apart from a real 0.
         */
        @SerializedName("file_id")
        private int fileId;
        private String md5;
        @SerializedName("package")
        private String packageName;
        /**
         * Filled from the JSON key vercode and exposed through getVerCode.
         */
        private int vercode;
        /**
         * Filled from the JSON key version and exposed through getVersionName.
         */
        private String version;
        private long bytes;
        /**
         * A nested Parcelable that is parceled after bytes; it stays null if the JSON has no
         * signature object.
         */
        private SignatureInfo signature;
        @SerializedName("min_support_ver")
        private int minSupportVer;
        @SerializedName("updated_at")
        private long updatedAt;

        public AppFile() {
        }

        /**
         * Must match writeToParcel below field for field, since Parcel reads are purely
         * positional.
         */
        public AppFile(Parcel in) {
            this.downloadUrl = in.readString();
            this.ext = in.readString();
            this.fileId = in.readInt();
            this.md5 = in.readString();
            this.packageName = in.readString();
            this.vercode = in.readInt();
            this.version = in.readString();
            this.bytes = in.readLong();
            // Passing SignatureInfo's class loader lets the nested CREATOR be found; a null
            // written on the other side comes back as null.
            this.signature = in.readParcelable(SignatureInfo.class.getClassLoader());
            this.minSupportVer = in.readInt();
            this.updatedAt = in.readLong();
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getExt() {
            return ext;
        }

        public int getFileId() {
            return fileId;
        }

        public String getMd5() {
            return md5;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getVerCode() {
            return vercode;
        }

        public String getVersionName() {
            return version;
        }

        public long getBytes() {
            return bytes;
        }

        public SignatureInfo getSignature() {
            return signature;
        }

        public int getMinSupportVer() {
            return minSupportVer;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Primitives are written without flag bytes because they cannot be null, and strings go
         * through writeString, which handles null itself.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.downloadUrl);
            dest.writeString(this.ext);
            dest.writeInt(this.fileId);
            dest.writeString(this.md5);
            dest.writeString(this.packageName);
            dest.writeInt(this.vercode);
            dest.writeString(this.version);
            dest.writeLong(this.bytes);
            dest.writeParcelable(this.signature, flags);
            dest.writeInt(this.minSupportVer);
            dest.writeLong(this.updatedAt);
        }
    }

}
