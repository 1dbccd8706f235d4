/*
 * Describes one channel entry on top of AppJson: its name, logo, description, scheme and file
 * type, a nested SpeedDlFileInfo, an optional AdGameInfo and several flags. Gson fills the entry,
 * and it is passed between components as a Parcelable. Equality and hashing add the inherited
 * fileId to the AppJson comparison, so two entries match only when AppJson.equals agrees and their
 * fileId values compare equal with ==. The Parcel layout puts AppJson first and then the fields of
 * this class in the fixed order that writeToParcel uses, and the Parcel constructor must mirror
 * that order exactly.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AppJsonMultiVer extends AppJson implements Parcelable {
    /**
     * 原始顺序
     */
    private int originIndex;
    @SerializedName(value = "channel_name")
    private String channelName;
    @SerializedName(value = "channel_logo")
    private String channelLogo;
    @SerializedName(value = "channel_type_url")
    private String channelTypeUrl;
    @SerializedName(value = "channel_desc")
    private String channelDesc;
    private int channel;
    private int channelFileType;
    private String channelScheme;
    @SerializedName(value = "speed_child_ver")
    private SpeedDlFileInfo speedChildVer;
    @SerializedName(value = "speed_is_recommend")
    private boolean isRecommend;
    private boolean isHasAttachments;
    /**
     * This field starts true. An object made with the no-argument constructor, including one that
     * Gson builds that way, therefore reports true unless the JSON or a setter sets false.
     */
    private boolean isFileDownload = true;
    private AdGameInfo adGameInfo;

    public int getOriginIndex() {
        return originIndex;
    }

    public void setOriginIndex(int originIndex) {
        this.originIndex = originIndex;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public String getChannelTypeUrl() {
        return channelTypeUrl;
    }

    public void setChannelTypeUrl(String channelTypeUrl) {
        this.channelTypeUrl = channelTypeUrl;
    }

    public String getChannelDesc() {
        return channelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        this.channelDesc = channelDesc;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannelFileType() {
        return channelFileType;
    }

    public void setChannelFileType(int channelFileType) {
        this.channelFileType = channelFileType;
    }

    public String getChannelScheme() {
        return channelScheme;
    }

    public void setChannelScheme(String channelScheme) {
        this.channelScheme = channelScheme;
    }

    public SpeedDlFileInfo getSpeedChildVer() {
        return speedChildVer;
    }

    public void setSpeedChildVer(SpeedDlFileInfo speedChildVer) {
        this.speedChildVer = speedChildVer;
    }

    /**
     * Overrides the AppJson accessor, so code that holds this object as an AppJson reads the
     * speed_is_recommend value stored here.
     */
    @Override
    public boolean isRecommend() {
        return isRecommend;
    }

    @Override
    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isHasAttachments() {
        return isHasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        isHasAttachments = hasAttachments;
    }

    public boolean isFileDownload() {
        return isFileDownload;
    }

    public void setFileDownload(boolean fileDownload) {
        isFileDownload = fileDownload;
    }

    public AdGameInfo getAdGameInfo() {
        return adGameInfo;
    }

    public void setAdGameInfo(AdGameInfo adGameInfo) {
        this.adGameInfo = adGameInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an AppJsonMultiVer never equals
        // a plain AppJson or another subclass, even when the data is identical.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AppJsonMultiVer appJsonMultiVer = (AppJsonMultiVer) o;
        return fileId == appJsonMultiVer.fileId;
    }

    @Override
    public int hashCode() {
        // Mixes fileId into the AppJson hash so that objects which are equal under equals, which
        // also compares fileId, get the same hash.
        return Objects.hash(super.hashCode(), fileId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // isFileDownload is written first, ahead of originIndex, which differs from the
        // declaration order. AppJsonMultiVer(Parcel) also reads it first, and both sides must keep
        // this sequence. Each boolean travels as one byte: 1 for true and 0 for false.
        dest.writeByte(this.isFileDownload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.originIndex);
        dest.writeString(this.channelName);
        dest.writeString(this.channelLogo);
        dest.writeString(this.channelTypeUrl);
        dest.writeString(this.channelDesc);
        dest.writeInt(this.channel);
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.channelFileType);
        dest.writeString(this.channelScheme);
        // writeParcelable stores the class name along with a nested object, so reading needs a
        // class loader that can resolve SpeedDlFileInfo and AdGameInfo. Either object may be null.
        dest.writeParcelable(this.speedChildVer, flags);
        dest.writeByte(this.isHasAttachments ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.adGameInfo, flags);
    }

    public AppJsonMultiVer() {
    }

    public AppJsonMultiVer(Parcel in) {
        // Reads the AppJson portion first, to match writeToParcel. Every byte flag reads back as
        // true for any nonzero value.
        super(in);
        this.isFileDownload = in.readByte() != 0;
        this.originIndex = in.readInt();
        this.channelName = in.readString();
        this.channelLogo = in.readString();
        this.channelTypeUrl = in.readString();
        this.channelDesc = in.readString();
        this.channel = in.readInt();
        this.isRecommend = in.readByte() != 0;
        this.channelFileType = in.readInt();
        this.channelScheme = in.readString();
        this.speedChildVer = in.readParcelable(SpeedDlFileInfo.class.getClassLoader());
        this.isHasAttachments = in.readByte() != 0;
        this.adGameInfo = in.readParcelable(AdGameInfo.class.getClassLoader());
    }

    public static final Creator<AppJsonMultiVer> CREATOR = new Creator<AppJsonMultiVer>() {
        @Override
        public AppJsonMultiVer createFromParcel(Parcel source) {
            return new AppJsonMultiVer(source);
        }

        @Override
        public AppJsonMultiVer[] newArray(int size) {
            return new AppJsonMultiVer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
