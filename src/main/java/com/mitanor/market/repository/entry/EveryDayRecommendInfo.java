package com.mitanor.market.repository.entry;

/**
 * An every-day recommendation: a cover picture or a video of an app.
 */
public class EveryDayRecommendInfo {
    private int id;
    private String cover;
    private String video;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
