package com.mitanor.market.repository.entry.attention;

import com.google.gson.annotations.SerializedName;

/**
 * Fields shared by the attention feed entries; createdAt is in seconds.
 */
public class AttentionBaseInfo {
    @SerializedName("created_at")
    private long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
