package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

/** DBFlow model for one save state imported into a simulator slot. */
public class SimulatorImportState extends BaseModel {

    public int id;
    public int userId;
    public int appId;
    public String gameName;
    public String coreName;
    public String filePath;
    public String mapFilePath;
    public String originalFileName;
    public int slot;
    public int importSlot;
    public long fileSize;
    public long createdAt;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setCoreName(String coreName) {
        this.coreName = coreName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMapFilePath(String mapFilePath) {
        this.mapFilePath = mapFilePath;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setImportSlot(int importSlot) {
        this.importSlot = importSlot;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
