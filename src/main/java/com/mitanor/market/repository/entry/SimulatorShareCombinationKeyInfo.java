/*
 * Represents one shared combination-key entry, read from JSON: the sharing user, the hotkey object
 * as SimulatorCoreKeyboardInfo, an id and a created_at time.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

/**
 * 模拟器combination
 */

public class SimulatorShareCombinationKeyInfo {

    private User user;
    /**
     * The field is hotKey, while the JSON key is the all-lowercase hotkey.
     */
    @SerializedName("hotkey")
    private SimulatorCoreKeyboardInfo hotKey;

    private int id;
    @SerializedName("created_at")
    private long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public SimulatorCoreKeyboardInfo getHotKey() {
        return hotKey;
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setHotKey(SimulatorCoreKeyboardInfo hotKey) {
        this.hotKey = hotKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints only user and hotKey, relying on their own toString; id and createdAt are left
        // out.
        return "SimulatorShareCombinationKeyInfo{" +
                "user=" + user +
                ", hotKey=" + hotKey +
                '}';
    }
}
