/*
 * Carries lists of integer ids from a server reply, one list per JSON key named in the field
 * annotations. Gson fills each list; a key absent from the JSON leaves its list null, so callers
 * must check for null as well as for empty. There is no parceling or other logic, only getters and
 * setters over the eight lists.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The keys mix two spellings, such as upcommentDingList and comment_ding_ids, so each annotation
 * must match the server text exactly; renaming a field is harmless while its annotation stays.
 */
public class ClientLocalRefreshInfo {

    /*   服务端返回的本地用户的点赞或关注的刷新参数    */
    @SerializedName("fans")
    private List<Integer> favUserIds;
    /**
     * 返回需要更新点赞状态的单条资讯的Id
     */
    @SerializedName("upCollect")
    private List<Integer> favUpResIds;
    /**
     * 返回需要更新点赞状态的单条回复的Id
     */
    @SerializedName("upreplyDingList")
    private List<Integer> upResReplyDingIds;
    /**
     * 返回需要更新点赞状态的单条评论的Id
     */
    @SerializedName("upcommentDingList")
    private List<Integer> upResCommentDingIds;

    /**
     * 返回需要刷新用户有赞的游戏评论Id
     */
    @SerializedName("comment_ding_ids")
    private List<Integer> commentDingIds;
    /**
     * 返回需要刷新点赞状态的单个游戏所对应的appId
     */
    @SerializedName("app_fav_ids")
    private List<Integer> appFavIds;
    /**
     * 返回需要刷新预约状态的单个游戏所对应的appId
     */
    @SerializedName("reservation_ids")
    private List<Integer> reservationIds;

    /**
     * 返回需要刷新点赞状态的单个模拟器所对应的appId
     */
    @SerializedName("emulator_fav_ids")
    private List<Integer> emulatorFavIds;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes are seen by this object
     * and by anyone else holding it.
     */
    public List<Integer> getAppFavIds() {
        return appFavIds;
    }

    public List<Integer> getCommentDingIds() {
        return commentDingIds;
    }

    public List<Integer> getEmulatorFavIds() {
        return emulatorFavIds;
    }

    public List<Integer> getFavUpResIds() {
        return favUpResIds;
    }

    public List<Integer> getFavUserIds() {
        return favUserIds;
    }

    public List<Integer> getReservationIds() {
        return reservationIds;
    }

    public List<Integer> getUpResCommentDingIds() {
        return upResCommentDingIds;
    }

    public List<Integer> getUpResReplyDingIds() {
        return upResReplyDingIds;
    }

    /**
     * Stores the given reference without copying; passing null leaves the field null.
     */
    public void setAppFavIds(List<Integer> appFavIds) {
        this.appFavIds = appFavIds;
    }

    public void setCommentDingIds(List<Integer> commentDingIds) {
        this.commentDingIds = commentDingIds;
    }

    public void setEmulatorFavIds(List<Integer> emulatorFavIds) {
        this.emulatorFavIds = emulatorFavIds;
    }

    public void setFavUpResIds(List<Integer> favUpResIds) {
        this.favUpResIds = favUpResIds;
    }

    public void setFavUserIds(List<Integer> favUserIds) {
        this.favUserIds = favUserIds;
    }

    public void setReservationIds(List<Integer> reservationIds) {
        this.reservationIds = reservationIds;
    }

    public void setUpResCommentDingIds(List<Integer> upResCommentDingIds) {
        this.upResCommentDingIds = upResCommentDingIds;
    }

    public void setUpResReplyDingIds(List<Integer> upResReplyDingIds) {
        this.upResReplyDingIds = upResReplyDingIds;
    }
}
