/*
 * Extends the fields of AppReplyInfo with a remark's image list, reply count, thumb count,
 * is_thumb flag and integer score, each parsed by Gson from the key named in its annotation.
 * Inherited fields keep the parent's own mappings.
 */
package com.mitanor.market.repository.entry.dynamic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppRemarkInfo extends AppReplyInfo {
    private List<String> images;
    @SerializedName("replys_num")
    private int replysNum;
    @SerializedName("thumb_num")
    private int thumbNum;
    /**
     * Gson keys this boolean by is_thumb; the accessors are isThumb and setThumb.
     */
    @SerializedName("is_thumb")
    private boolean isThumb;
    private int score;

    public List<String> getImages() {
        return images;
    }

    public int getReplysNum() {
        return replysNum;
    }

    public int getScore() {
        return score;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public boolean isThumb() {
        return isThumb;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReplysNum(int replysNum) {
        this.replysNum = replysNum;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }
}
