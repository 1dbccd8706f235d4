/*
 * Describes one locally imported resource file as a DBFlow BaseModel with public fields. It
 * records ids for the row, user and ownerGameId, the int sourceType and resourceType, a string
 * coreType and resourceKey, the file's name, path and size, a version code and name, a remark and
 * an import time. Every setter stores its value without checks, so null strings and zero ids are
 * kept as given. toString prints all fourteen fields.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Locally imported simulator resource file.
 */
public class SimulatorLocalResourceDao extends BaseModel {
    /**
     * Declared as int, unlike the long ids of AppBrowseDao and FollowedUserDao.
     */
    public int id;

    public int userId;

    public int sourceType;

    public int ownerGameId;

    /**
     * Stored as a String, while sourceType and resourceType are ints.
     */
    public String coreType;

    public int resourceType;

    public String resourceKey;

    public String fileName;

    public String filePath;

    /**
     * Declared as long, so sizes beyond the int range still fit.
     */
    public long fileSize;

    public int versionCode;

    public String versionName;

    public String remark;

    /**
     * Declared as long, like fileSize; this class sets no unit for it.
     */
    public long importTime;

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public void setOwnerGameId(int ownerGameId) {
        this.ownerGameId = ownerGameId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCoreType() {
        return coreType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getId() {
        return id;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getRemark() {
        return remark;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getUserId() {
        return userId;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImportTime(long importTime) {
        this.importTime = importTime;
    }

    public int getOwnerGameId() {
        return ownerGameId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getImportTime() {
        return importTime;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Wraps string fields in single quotes, so a null prints as 'null' and an empty string as '',
     * while numeric fields print without quotes.
     */
    @NonNull
    @Override
    public String toString() {
        return "SimulatorLocalResourceDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", sourceType=" + sourceType +
                ", ownerGameId=" + ownerGameId +
                ", coreType='" + coreType + '\'' +
                ", resourceType=" + resourceType +
                ", resourceKey='" + resourceKey + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", remark='" + remark + '\'' +
                ", importTime=" + importTime +
                '}';
    }

}
