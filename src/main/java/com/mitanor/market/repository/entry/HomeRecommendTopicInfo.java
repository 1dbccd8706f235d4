/*
 * Holds a titled section of TopicInfo items as Gson maps it from JSON, with one flag for whether
 * the section is displayed and one for whether a show-more control applies.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeRecommendTopicInfo {
    private String title;
    /**
     * Mapped from the JSON key is_display; the field stays false when the key is absent.
     */
    @SerializedName("is_display")
    private boolean isDisplay;
    @SerializedName("is_more")
    private boolean isShowMore;
    /**
     * Filled from the JSON array under the key list, and null if that key is missing.
     */
    @SerializedName("list")
    private List<TopicInfo> topicInfoList;

    public String getTitle() {
        return title;
    }

    public List<TopicInfo> getTopicInfoList() {
        return topicInfoList;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicInfoList(List<TopicInfo> topicInfoList) {
        this.topicInfoList = topicInfoList;
    }
}
