/*
 * Holds one download record: task, app and file identifiers, a state code, the app's AppJson, and
 * the URL and local path strings. It is Parcelable so it can travel through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Equality and hashing use only appId and fileId, so
 * records for the same app file match even when their task id, state or paths differ.
 */
package com.mitanor.market.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitanor.market.repository.entry.AppJson;

import java.util.Objects;

public class AppDownloadEntity implements Parcelable {
    /**
     * A long, so it must stay paired with writeLong and readLong; changing its type on one side
     * only would misalign every later read.
     */
    private long taskId;
    private int appId;
    private int fileId;
    private int appState;

    private AppJson appJson;
    private String downloadUrl;
    private String downloadPath;

    /**
     * Leaves every field at its default (0 or null) for callers that fill it through the setters.
     */
    public AppDownloadEntity() {
    }

    public AppDownloadEntity(long taskId, int appId, int fileId, int appState, AppJson appJson, String downloadUrl, String downloadPath) {
        this.taskId = taskId;
        this.appId = appId;
        this.fileId = fileId;
        this.appState = appState;
        this.appJson = appJson;
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
    }

    /**
     * Reads must mirror writeToParcel field for field, and reordering either side shifts every
     * later value. AppJson's class loader is passed so the nested parcelable can be recreated.
     */
    public AppDownloadEntity(Parcel in) {
        taskId = in.readLong();
        appId = in.readInt();
        fileId = in.readInt();
        appState = in.readInt();
        appJson = in.readParcelable(AppJson.class.getClassLoader());
        downloadUrl = in.readString();
        downloadPath = in.readString();
    }

    public static final Creator<AppDownloadEntity> CREATOR = new Creator<AppDownloadEntity>() {
        @Override
        public AppDownloadEntity createFromParcel(Parcel in) {
            return new AppDownloadEntity(in);
        }

        @Override
        public AppDownloadEntity[] newArray(int size) {
            return new AppDownloadEntity[size];
        }
    };

    public int getAppId() {
        return appId;
    }

    public AppJson getAppJson() {
        return appJson;
    }

    public int getAppState() {
        return appState;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getFileId() {
        return fileId;
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * appId and fileId feed hashCode, so changing either on an instance held in a HashSet, or used
     * as a HashMap key, leaves it in the wrong bucket.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppJson(AppJson appJson) {
        this.appJson = appJson;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(taskId);
        dest.writeInt(appId);
        dest.writeInt(fileId);
        dest.writeInt(appState);
        // appJson must be a Parcelable for this call; a null value is written as a null marker and
        // read back as null.
        dest.writeParcelable(appJson, flags);
        dest.writeString(downloadUrl);
        dest.writeString(downloadPath);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AppDownloadEntity dex = (AppDownloadEntity) obj;
        // For example, two records with appId 7 and fileId 2 are equal even if one has taskId 10
        // and the other taskId 11.
        return appId == dex.appId && fileId == dex.fileId;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal records always produce the same hash.
        return Objects.hash(appId, fileId);
    }

    @Override
    public String toString() {
        return "AppDownloadEntity{" +
                "taskId=" + taskId +
                ", appId=" + appId +
                ", fileId=" + fileId +
                ", appState=" + appState +
                ", appJson=" + appJson +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", downloadPath='" + downloadPath + '\'' +
                '}';
    }
}
