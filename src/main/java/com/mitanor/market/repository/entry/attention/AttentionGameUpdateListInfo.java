/*
 * Describes a version update of a followed game: the app, when the entry was created, the previous
 * size and version name, and the update history records. Every field except app is bound to a
 * snake_case JSON key through SerializedName. The getters return the stored objects as they are.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppUpdateRecord;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * 我的关注 - 关注游戏，版本有更新；游戏更新公告列表
 */

public class AttentionGameUpdateListInfo {
    private AppJson app;

    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("old_size")
    private long oldSize;

    @SerializedName("old_version")
    private String oldVersion;

    /**
     * The JSON key update_list differs from the Java name, so the field and its accessors can be
     * renamed freely, but the annotation must keep this key for Gson to fill the list; without it
     * the list stays null.
     */
    @SerializedName("update_list")
    private List<AppUpdateRecord> updateHistoryList;

    public AppJson getApp() {
        return app;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getOldSize() {
        return oldSize;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public List<AppUpdateRecord> getUpdateHistoryList() {
        return updateHistoryList;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setOldSize(long oldSize) {
        this.oldSize = oldSize;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setUpdateHistoryList(List<AppUpdateRecord> updateHistoryList) {
        this.updateHistoryList = updateHistoryList;
    }
}
