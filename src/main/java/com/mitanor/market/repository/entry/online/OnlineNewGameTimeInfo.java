/*
 * Holds one start time with its display text, an app count and a selection flag, mapping the
 * start_at and start_at_text keys through Gson.
 */
package com.mitanor.market.repository.entry.online;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class OnlineNewGameTimeInfo {
    private int appSize;
    private boolean isSelect;
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("start_at_text")
    private String startAtText;

    /**
     * Equality depends on startAt alone, so two entries with startAt 1000 are equal even when
     * their text, count or selection differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineNewGameTimeInfo)) return false;
        OnlineNewGameTimeInfo that = (OnlineNewGameTimeInfo) o;
        return startAt == that.startAt;
    }

    public int getAppSize() {
        return appSize;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getStartAtText() {
        return startAtText;
    }

    /**
     * Hashes startAt only, matching equals; changing startAt while the entry sits in a hash set or
     * map leaves it under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(startAt);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStartAtText(String startAtText) {
        this.startAtText = startAtText;
    }
}
