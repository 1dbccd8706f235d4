package com.mitanor.market.simulator.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.mitanor.market.repository.entry.AppJsonSimulator;

/**
 * A game resource (bios, textures or dlc): fileExist, fileLocalPath and selected are local state.
 */
public class SimulatorResourceInfo implements Parcelable {
    @SerializedName("app_id")
    private int appId;
    @SerializedName("file_info")
    private AppJsonSimulator.SimulatorGameFileInfo fileInfo;
    private int id;
    private String remark;
    private String type;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;
    private boolean fileExist;
    private String fileLocalPath;
    private boolean selected;

    public SimulatorResourceInfo() {
    }

    public SimulatorResourceInfo(int appId, AppJsonSimulator.SimulatorGameFileInfo fileInfo, int id, String remark, String type, int versionCode, String versionName, boolean fileExist, String fileLocalPath, boolean selected) {
        this.appId = appId;
        this.fileInfo = fileInfo;
        this.id = id;
        this.remark = remark;
        this.type = type;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.fileExist = fileExist;
        this.fileLocalPath = fileLocalPath;
        this.selected = selected;
    }

    protected SimulatorResourceInfo(Parcel in) {
        appId = in.readInt();
        fileInfo = in.readParcelable(AppJsonSimulator.SimulatorGameFileInfo.class.getClassLoader());
        id = in.readInt();
        remark = in.readString();
        type = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        fileExist = in.readByte() != 0;
        fileLocalPath = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<SimulatorResourceInfo> CREATOR = new Creator<SimulatorResourceInfo>() {
        @Override
        public SimulatorResourceInfo createFromParcel(Parcel in) {
            return new SimulatorResourceInfo(in);
        }

        @Override
        public SimulatorResourceInfo[] newArray(int size) {
            return new SimulatorResourceInfo[size];
        }
    };

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public AppJsonSimulator.SimulatorGameFileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(AppJsonSimulator.SimulatorGameFileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isFileExist() {
        return fileExist;
    }

    public void setFileExist(boolean fileExist) {
        this.fileExist = fileExist;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeParcelable(fileInfo, flags);
        dest.writeInt(id);
        dest.writeString(remark);
        dest.writeString(type);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeByte((byte) (fileExist ? 1 : 0));
        dest.writeString(fileLocalPath);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
