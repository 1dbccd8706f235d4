/*
 * Extends DownloadFileInfo with the data of a speed-download channel: name, logo, description and
 * watermark URL, a recommendation flag, minimum versions, update time, type, scheme, H5 link and
 * content, and an attachments flag. Gson fills it from the SerializedName keys. As a Parcelable it
 * writes the parent's fields first through super.writeToParcel and then its own, and the Parcel
 * constructor reads them in the same sequence after super(in). Any field added here must go in the
 * same slot on both sides.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * @Describe: 极速下载文件信息
 */
public class SpeedDlFileInfo extends DownloadFileInfo implements Parcelable {

  @SerializedName("channel_logo")
  private String channelLogo;
  @SerializedName("channel_name")
  private String channelName;
  @SerializedName("channel_desc")
  private String channelDesc;
  /**
   * Bound to the key channel_watermark_url, not to a key named after the field.
   */
  @SerializedName("channel_watermark_url")
  private String channelTypeUrl;
  @SerializedName("speed_is_recommend")
  private boolean isRecommend;
  /**
   * minSupportVer is an int while minSdkVersion is kept as a string, so the two cannot be compared
   * without converting one of them.
   */
  @SerializedName("min_support_ver")
  private int minSupportVer;
  @SerializedName("min_sdk_version")
  private String minSdkVersion;//最小sdk版本
  /**
   * A boxed Long, so a missing updated_at can stay null; the parcel code below keeps that null
   * distinct from 0.
   */
  @SerializedName("updated_at")
  private Long updatedAt;
  @SerializedName("channel_type")
  private int channelType;
  private String scheme;
  //h5地址
  @SerializedName("h5_url")
  private String h5Url;
  //h5文本内容
  @SerializedName("h5_content")
  private String h5Content;
  @SerializedName("is_has_attachments")
  private boolean isHasAttachments;

  /**
   * No-argument constructor, used when the object is not rebuilt from a Parcel.
   */
  public SpeedDlFileInfo() {
  }

  public String getChannelDesc() {
    return channelDesc;
  }

  public String getChannelLogo() {
    return channelLogo;
  }

  public String getChannelName() {
    return channelName;
  }

  public int getChannelType() {
    return channelType;
  }

  public String getChannelTypeUrl() {
    return channelTypeUrl;
  }

  public String getH5Content() {
    return h5Content;
  }

  public String getH5Url() {
    return h5Url;
  }

  public String getMinSdkVersion() {
    return minSdkVersion;
  }

  public int getMinSupportVer() {
    return minSupportVer;
  }

  public String getScheme() {
    return scheme;
  }

  public Long getUpdatedAt() {
    return updatedAt;
  }

  public boolean isHasAttachments() {
    return isHasAttachments;
  }

  public boolean isRecommend() {
    return isRecommend;
  }

  public void setChannelDesc(String channelDesc) {
    this.channelDesc = channelDesc;
  }

  public void setChannelLogo(String channelLogo) {
    this.channelLogo = channelLogo;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setChannelType(int type) {
    this.channelType = type;
  }

  public void setChannelTypeUrl(String channelTypeUrl) {
    this.channelTypeUrl = channelTypeUrl;
  }

  public void setH5Content(String h5Content) {
    this.h5Content = h5Content;
  }

  public void setH5Url(String h5Url) {
    this.h5Url = h5Url;
  }

  public void setHasAttachments(boolean hasAttachments) {
    isHasAttachments = hasAttachments;
  }

  public void setMinSdkVersion(String minSdkVersion) {
    this.minSdkVersion = minSdkVersion;
  }

  public void setMinSupportVer(int minSupportVer) {
    this.minSupportVer = minSupportVer;
  }

  public void setRecommend(boolean recommend) {
    isRecommend = recommend;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public void setUpdatedAt(Long updatedAt) {
    this.updatedAt = updatedAt;
  }

  @NonNull
  @Override
  public String toString() {
    // Lists this class's own fields only; channelTypeUrl and the DownloadFileInfo fields do not
    // appear.
    return "SpeedDlFileInfo{" +
        "channelLogo='" + channelLogo + '\'' +
        ", channelName='" + channelName + '\'' +
        ", channelDesc='" + channelDesc + '\'' +
        ", isRecommend=" + isRecommend +
        ", minSupportVer=" + minSupportVer +
        ", minSdkVersion='" + minSdkVersion + '\'' +
        ", updatedAt=" + updatedAt +
        ", channelType=" + channelType +
        ", scheme='" + scheme + '\'' +
        ", h5Url='" + h5Url + '\'' +
        ", h5Content='" + h5Content + '\'' +
        ", isHasAttachments=" + isHasAttachments +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parent fields must be written first because the Parcel constructor calls super(in) before
    // reading any of its own fields.
    super.writeToParcel(dest, flags);
    dest.writeString(this.channelLogo);
    dest.writeString(this.channelName);
    dest.writeString(this.channelDesc);
    dest.writeString(this.channelTypeUrl);
    // Booleans are written as one byte, 1 for true and 0 for false; the reader treats any non-zero
    // byte as true.
    dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
    dest.writeInt(this.minSupportVer);
    dest.writeString(this.minSdkVersion);
    // A marker byte comes before the long: null writes only 0, while updatedAt 5 writes 1 and then
    // 5, so the reader knows whether a long follows.
    if (this.updatedAt == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(this.updatedAt);
    }
    dest.writeInt(this.channelType);
    dest.writeString(this.scheme);
    dest.writeString(this.h5Url);
    dest.writeString(this.h5Content);
    dest.writeByte(this.isHasAttachments ? (byte) 1 : (byte) 0);
  }

  public SpeedDlFileInfo(Parcel in) {
    super(in);
    this.channelLogo = in.readString();
    this.channelName = in.readString();
    this.channelDesc = in.readString();
    this.channelTypeUrl = in.readString();
    this.isRecommend = in.readByte() != 0;
    this.minSupportVer = in.readInt();
    this.minSdkVersion = in.readString();
    // Reads the marker written above; on 0 no long is consumed, which keeps the following
    // channelType read aligned.
    if (in.readByte() == 0) {
      this.updatedAt = null;
    } else {
      this.updatedAt = in.readLong();
    }
    this.channelType = in.readInt();
    this.scheme = in.readString();
    this.h5Url = in.readString();
    this.h5Content = in.readString();
    this.isHasAttachments = in.readByte() != 0;
  }

  /**
   * Returns SpeedDlFileInfo, so a parcel written by this class has to be unpacked with this
   * creator for its extra fields to be read.
   */
  public static final Creator<SpeedDlFileInfo> CREATOR = new Creator<SpeedDlFileInfo>() {
    @Override
    public SpeedDlFileInfo createFromParcel(Parcel source) {
      return new SpeedDlFileInfo(source);
    }

    @Override
    public SpeedDlFileInfo[] newArray(int size) {
      return new SpeedDlFileInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}
