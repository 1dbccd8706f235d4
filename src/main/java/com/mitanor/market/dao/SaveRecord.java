/*
 * Plain data holder for one row of the table that GsonUtils2 maps: public fields with getters and
 * setters, which the adapter calls to bind values into SQL and to fill a new instance from a
 * cursor.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Extends BaseModel so an instance can be saved, updated, deleted and checked for existence
 * through the adapter registered for this class.
 */
public class SaveRecord extends BaseModel {


    /**
     * Primary key, 0 on a new instance until the adapter writes back the generated id after
     * insert; exists treats 0 as not yet stored.
     */
    public int id;
    public int userId;
    public int appId;
    public String gameName;
    public String coreName;
    public String filePath;

    public String mapFilePath;


    public String originalFileName;

    // 槽位
    public int slot;
    public int importSlot;
    /**
     * These longs map to INTEGER columns and are read back with getLongOrDefault, so values beyond
     * int range survive the round trip.
     */
    public long fileSize;
    public long createdAt;


    public void setSlot(int slot)
    {
        this.slot = slot;
    }
    public void setMapFilePath(String mapFilePath)
    {
        this.mapFilePath = mapFilePath;
    }
    public long getCreatedAt()
    {
        return this.createdAt;
    }

    public int getAppId()
    {
        return this.appId;
    }
    public int getSlot()
    {
        return this.slot;
    }
    public String getCoreName()
    {
        return this.coreName;
    }
    public void setCoreName(String coreName)
    {
        this.coreName = coreName;
    }
    public long getFileSize()
    {
        return this.fileSize;
    }
    public String getFilePath()
    {
        return this.filePath;
    }
    public int getImportSlot()
    {
        return this.importSlot;
    }
    public void setCreatedAt(long createdAt)
    {
        this.createdAt = createdAt;
    }


    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public int getUserId()
    {
        return this.userId;
    }
    public String getMapFilePath()
    {
        return this.mapFilePath;
    }

    public void setId(int id)
    {
        this.id = id;
    }
    public void setImportSlot(int importSlot)
    {
        this.importSlot = importSlot;
    }
    public int getId()
    {
        return this.id;
    }
    public void setAppId(int appId)
    {
        this.appId = appId;
    }
    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }
    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }
    public String getGameName()
    {
        return this.gameName;
    }
    /**
     * Prints only id, userId, appId, coreName, filePath, slot, importSlot and createdAt; gameName,
     * mapFilePath, originalFileName and fileSize do not appear in the text.
     */
    @NonNull
    @Override
    public String toString() {
        return "SimulatorImportStateDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", appId=" + appId +
                ", coreName='" + coreName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", slot=" + slot +
                ", importSlot=" + importSlot +
                ", createdAt=" + createdAt +
                '}';
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }
}
