/*
 * Holds one app browse record as four public long fields: a row id, a user id, an app id and a
 * browse time. DBFlow's BaseModel supplies the save and load calls, and AppBrowseDaoAdapter reads
 * and writes these fields, sometimes directly and sometimes through the accessors.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Browse record of an app by a user, stored in the tb_app_browse table.
 */
public class AppBrowseDao extends BaseModel {
    /**
     * Zero means not yet inserted, because the adapter's exists check requires a positive id;
     * after an insert, the adapter writes the generated key back here.
     */
    public long id;

    public long userId;

    public long appId;

    public long browseTime;

    /**
     * Method to generate no prams constructor
     */
    public AppBrowseDao() {
    }

    public long getId() {
        return id;
    }

    public long getAppId() {
        return appId;
    }

    public long getBrowseTime() {
        return browseTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setBrowseTime(long browseTime) {
        this.browseTime = browseTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppBrowseDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", appId=" + appId +
                ", browseTime=" + browseTime +
                '}';
    }

}
