/*
 * Holds one stored cheat row as a DBFlow BaseModel: a numeric id, the owning userId and appId, two
 * core strings, coreType and coreName, and a cheatTitle with its cheatData text. Every field is
 * public and also has a plain getter and setter; nothing here validates or derives values.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SimulatorLocalCheatDao extends BaseModel {
    public int id;

    public int userId;

    public int appId;

    public String coreType;

    public String coreName;

    public String cheatTitle;
    public String cheatData;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getAppId() {
        return appId;
    }

    public String getCoreName() {
        return coreName;
    }

    public String getCoreType() {
        return coreType;
    }

    public String getCheatData() {
        return cheatData;
    }

    public String getCheatTitle() {
        return cheatTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public void setCoreName(String coreName) {
        this.coreName = coreName;
    }

    public void setCheatTitle(String cheatTitle) {
        this.cheatTitle = cheatTitle;
    }

    public void setCheatData(String cheatData) {
        this.cheatData = cheatData;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every field, including the full cheatData text, so output can be long.
        return "SimulatorLocalCheatDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", appId=" + appId +
                ", coreType='" + coreType + '\'' +
                ", coreName='" + coreName + '\'' +
                ", cheatTitle='" + cheatTitle + '\'' +
                ", cheatData='" + cheatData + '\'' +
                '}';
    }
}
