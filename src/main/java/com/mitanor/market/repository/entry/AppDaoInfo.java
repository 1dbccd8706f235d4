/*
 * Holds a flat record of thirteen app fields (ids, package, size in bytes, name, extension, logo,
 * version code and name, download URL, download count, file id, minimum supported version and a
 * nested SignatureInfo) and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor reads them back
 * in exactly that order. CREATOR is the hook Android calls to rebuild an instance. The no-argument
 * constructor and the setters let the record be filled field by field instead.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppDaoInfo implements Parcelable {
    private int id;
    private String packge;
    private long bytes;
    private String name;
    private String ext;
    private String logo;
    private int vercode;
    private String version;
    private String downloadUrl;
    private int downNum;
    private int fileId;
    /**
     * Only this field pins its JSON key; the unannotated fields are matched by their own Java
     * names, such as packge and vercode.
     */
    @SerializedName("min_support_ver")
    private int minSupportVer;
    private SignatureInfo signature;

    /**
     * Reads must mirror writeToParcel one for one. Reading bytes with readInt instead of readLong,
     * for example, would leave four bytes unread and shift every later string and int out of
     * place.
     */
    public AppDaoInfo(Parcel in) {
        id = in.readInt();
        packge = in.readString();
        bytes = in.readLong();
        name = in.readString();
        ext = in.readString();
        logo = in.readString();
        vercode = in.readInt();
        version = in.readString();
        downloadUrl = in.readString();
        downNum = in.readInt();
        fileId = in.readInt();
        minSupportVer = in.readInt();
        // The SignatureInfo class loader lets the nested object's class be found. A null signature
        // written by writeParcelable comes back as null.
        signature = in.readParcelable(SignatureInfo.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparcelling. Parcel-based readers call
     * createFromParcel for single objects and newArray when they need a typed array to fill.
     */
    public static final Creator<AppDaoInfo> CREATOR = new Creator<AppDaoInfo>() {
        @Override
        public AppDaoInfo createFromParcel(Parcel in) {
            return new AppDaoInfo(in);
        }

        @Override
        public AppDaoInfo[] newArray(int size) {
            return new AppDaoInfo[size];
        }
    };

    public long getBytes() {
        return bytes;
    }

    public int getDownNum() {
        return downNum;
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

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getMinSupportVer() {
        return minSupportVer;
    }

    public String getName() {
        return name;
    }

    public String getPackge() {
        return packge;
    }

    public SignatureInfo getSignature() {
        return signature;
    }

    public int getVercode() {
        return vercode;
    }

    public String getVersion() {
        return version;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMinSupportVer(int minSupportVer) {
        this.minSupportVer = minSupportVer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackge(String packge) {
        this.packge = packge;
    }

    public void setSignature(SignatureInfo signature) {
        this.signature = signature;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Leaves every field at its default (0 for numbers, null for strings and signature) until
     * setters or a deserializer fill it.
     */
    public AppDaoInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means none of the written contents is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(id);
        parcel.writeString(packge);
        parcel.writeLong(bytes);
        parcel.writeString(name);
        parcel.writeString(ext);
        parcel.writeString(logo);
        parcel.writeInt(vercode);
        parcel.writeString(version);
        parcel.writeString(downloadUrl);
        parcel.writeInt(downNum);
        parcel.writeInt(fileId);
        parcel.writeInt(minSupportVer);
        parcel.writeParcelable(signature, i);
    }
}
