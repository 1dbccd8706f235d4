package com.mitanor.market.repository.entry;

/**
 * Whether the user has recommended the app.
 */
public class RecommendInfo {
    private boolean recommend;

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
