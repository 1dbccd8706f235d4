/*
 * Carries one followed-game server-opening update: the game in app, the entry id, the created_at
 * time and the list of AppServerJson entries. Keys other than created_at match the field names. A
 * missing key leaves its field null or zero, and getList returns the stored list itself rather
 * than a copy, so changes made through it reach this object.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppServerJson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * 我的关注 - 关注游戏，手游开服有变化；游戏开服详情
 */

public class AttentionGameServiceInfo {
    private AppJson app;
    private int id;

    @SerializedName("created_at")
    private long createdAt;

    private List<AppServerJson> list;

    public AppJson getApp() {
        return app;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public List<AppServerJson> getList() {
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

    public void setList(List<AppServerJson> list) {
        this.list = list;
    }
}
