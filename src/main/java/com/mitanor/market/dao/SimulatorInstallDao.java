/*
 * Holds one record as public fields with matching getters and setters, on top of DBFlow's
 * BaseModel; the class adds no logic beyond storage and a readable string form.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SimulatorInstallDao extends BaseModel {
    public String coreType;
    public int appId;
    public int id;
    public long userId;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    public String appJsonStr;
    public String gameSerial;

    public String getCoreType() {
        return coreType;
    }

    public int getAppId() {
        return appId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppJsonStr() {
        return appJsonStr;
    }

    public int getId() {
        return id;
    }

    public String getGameSerial() {
        return gameSerial;
    }

    public void setAppJsonStr(String appJsonStr) {
        this.appJsonStr = appJsonStr;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Joins id, userId, appId, coreType and appJsonStr into one line, wrapping only appJsonStr in
     * single quotes.
     */
    @NonNull
    @Override
    public String toString() {
        return "SimulatorInstallDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", appId=" + appId +
                ", coreType=" + coreType +
                ", appJsonStr='" + appJsonStr + '\'' +
                '}';
    }

    public void setGameSerial(String gameSerial) {
        this.gameSerial = gameSerial;
    }
}
