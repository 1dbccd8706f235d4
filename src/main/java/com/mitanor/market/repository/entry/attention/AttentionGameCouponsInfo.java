/*
 * Carries one followed-game coupon update: the game in app, the entry id, the created_at time and
 * the list of AppCouponsInfo items. Keys other than created_at match the field names. An absent
 * key leaves its field null or zero, and getList returns the stored list reference rather than a
 * copy, so callers share it with this object.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.AppCouponsInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * 我的关注 - 关注游戏，代金券有更新；游戏代金券
 */

public class AttentionGameCouponsInfo {
    private AppJson app;
    private int id;

    @SerializedName("created_at")
    private long createdAt;

    private List<AppCouponsInfo> list;

    public AppJson getApp() {
        return app;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public List<AppCouponsInfo> getList() {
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

    public void setList(List<AppCouponsInfo> list) {
        this.list = list;
    }
}
