/*
 * Holds one long expiry value read from the expire_at key, which reads 0 when never set; toString
 * prints it.
 */
package com.mitanor.market.repository.entry.simulaotr;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 模拟器广告 Info
 */
public class SimulatorAdInfo {
    @SerializedName("expire_at")
    private long expireAt;

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    @Override
    public @NonNull String toString() {
        return "SimulatorAdInfo{" +
                "expireAt=" + expireAt +
                '}';
    }
}
