/*
 * Holds what a download needs: URL, extension, file id, md5, a package string, vercode and
 * version, byte size, a nested SignatureInfo and a note. Gson fills it from JSON, and as a
 * Parcelable its writeToParcel and Parcel constructor move every field in one shared order. getExt
 * is the only getter that derives a value.
 */
package com.mitanor.market.repository.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * description : 下载用到的信息
 */
public class DownloadFileInfo implements Parcelable {
    private int channel;
    @SerializedName("download_url")
    private String downloadUrl;
    private String ext;
    @SerializedName("file_id")
    private int fileId;
    private String md5;
    /**
     * The JSON key package is a Java reserved word, so the annotation maps it onto the field
     * packge.
     */
    @SerializedName("package")
    private String packge;
    private int vercode;
    private String version;
    /**
     * A long, so sizes beyond the int range fit; it stays 0 when the key is absent.
     */
    private long bytes;
    private SignatureInfo signature;
    @SerializedName("down_note")
    private String downNote;

    public long getBytes() {
        return bytes;
    }

    public int getChannel() {
        return channel;
    }

    public String getDownNote() {
        return downNote;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * When ext is empty, this takes the text after the last dot in the last path segment of
     * downloadUrl, ignoring any query or fragment, and stores it back in ext, so a later
     * writeToParcel carries the derived value. For example, ".../game.xapk" gives "xapk", and a
     * last path segment with no dot gives "apk".
     */
    public String getExt() {
        // Derivation runs only when ext is empty and a URL exists; an ext that is already set is
        // returned as is.
        if (TextUtils.isEmpty(ext) && !TextUtils.isEmpty(downloadUrl)) {
            // Setting the default first means every path that finds no dot keeps apk.
            ext = "apk";//默认格式为apk
            String path = Uri.parse(downloadUrl).getLastPathSegment();
            int dotIndex = path != null ? path.lastIndexOf(".") : -1;
            if (dotIndex >= 0) {
                // A segment ending in a dot, such as file., stores an empty ext, so each later
                // call repeats the derivation; a name like a.tar.gz gives gz.
                ext = path.substring(dotIndex + 1);
            }
        }
        // Covers an empty ext left by a trailing dot and the case with no URL at all; that apk is
        // returned but not stored.
        return TextUtils.isEmpty(ext) ? "apk":ext;
    }

    public int getFileId() {
        return fileId;
    }

    public String getMd5() {
        return md5;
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

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDownNote(String downNote) {
        this.downNote = downNote;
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

    public void setMd5(String md5) {
        this.md5 = md5;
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

    public DownloadFileInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ext field directly, so if getExt has not run yet, an empty ext is carried and
     * derived again after unparceling. The order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channel);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.ext);
        dest.writeInt(this.fileId);
        dest.writeString(this.md5);
        dest.writeString(this.packge);
        dest.writeInt(this.vercode);
        dest.writeString(this.version);
        dest.writeLong(this.bytes);
        dest.writeParcelable(this.signature, flags);
        dest.writeString(this.downNote);
    }

    public DownloadFileInfo(Parcel in) {
        this.channel = in.readInt();
        this.downloadUrl = in.readString();
        this.ext = in.readString();
        this.fileId = in.readInt();
        this.md5 = in.readString();
        this.packge = in.readString();
        this.vercode = in.readInt();
        this.version = in.readString();
        this.bytes = in.readLong();
        // SignatureInfo comes back as a nested Parcelable read with its own class loader.
        this.signature = in.readParcelable(SignatureInfo.class.getClassLoader());
        this.downNote = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR, and builds arrays through
     * newArray.
     */
    public static final Creator<DownloadFileInfo> CREATOR = new Creator<DownloadFileInfo>() {
        @Override
        public DownloadFileInfo createFromParcel(Parcel source) {
            return new DownloadFileInfo(source);
        }

        @Override
        public DownloadFileInfo[] newArray(int size) {
            return new DownloadFileInfo[size];
        }
    };
}
