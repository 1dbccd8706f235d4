/*
 * Carries one followed-game gift update: the game in app, the entry id, the created_at time and
 * the list of AppGift items. Keys other than created_at match the field names directly. Missing
 * keys leave null or zero, and getList returns the same list object that setList or Gson stored,
 * so edits through it change this instance.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.AppJson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * 我的关注 - 关注游戏，礼包有更新；游戏礼包
 */

public class AttentionGameGiftInfo {
    private AppJson app;
    private int id;

    @SerializedName("created_at")
    private long createdAt;

    private List<AppGift> list;

    public AppJson getApp() {
        return app;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public List<AppGift> getList() {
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

    public void setList(List<AppGift> list) {
        this.list = list;
    }
}
