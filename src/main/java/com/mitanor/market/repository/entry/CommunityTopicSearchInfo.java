/*
 * Carries two lists that Gson fills from the JSON keys hot_topic and hot_entry, with plain
 * getters, setters and a toString that prints both.
 */
package com.mitanor.market.repository.entry;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityTopicSearchInfo {
    /**
     * Getters hand back the stored list itself, so a caller that changes it changes this object.
     * With no initializer, a missing key leaves the list null.
     */
    @SerializedName("hot_topic")
    private List<TopicInfo> hotTopics;

    @SerializedName("hot_entry")
    private List<String> hotEntries;

    public List<String> getHotEntries() {
        return hotEntries;
    }

    public List<TopicInfo> getHotTopics() {
        return hotTopics;
    }

    public void setHotEntries(List<String> hotEntries) {
        this.hotEntries = hotEntries;
    }

    public void setHotTopics(List<TopicInfo> hotTopics) {
        this.hotTopics = hotTopics;
    }

    @NonNull
    @Override
    public String toString() {
        return "CommunityTopicSearchInfo{" +
                "hotTopics=" + hotTopics +
                ", hotEntries=" + hotEntries +
                '}';
    }
}
