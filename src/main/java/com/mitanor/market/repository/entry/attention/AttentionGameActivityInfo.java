/*
 * Carries one followed-game activity update: the game in app, the entry id, its created_at time
 * and the list of AppActivities items. Only createdAt needs SerializedName because the other keys
 * match the field names. A key missing from the JSON leaves its field null or zero, and getList
 * hands back the stored list itself, so changes made through it show up here.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.AppJson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * 我的关注 - 关注游戏，活动有更新；游戏活动
 */

public class AttentionGameActivityInfo {
    private AppJson app;
    private int id;

    @SerializedName("created_at")
    private long createdAt;

    private List<AppActivities> list;

    public AppJson getApp() {
        return app;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public List<AppActivities> getList() {
        return list;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<AppActivities> list) {
        this.list = list;
    }
}
