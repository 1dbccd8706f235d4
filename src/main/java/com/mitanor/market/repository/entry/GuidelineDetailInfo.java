/*
 * Gson model for one guideline's detail view: id, cover, title, author, source, remark, category
 * id and name, app id, label id, ding count and flag, creation time, share and content URLs, a
 * User object, and a list of other guidelines. The other_list entries are GuidelineInfo objects,
 * so each can be passed on as a Parcelable even though this class itself is not Parcelable. All
 * members store or return fields unchanged.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuidelineDetailInfo {
    private int id;
    private String cover;
    private String title;
    private String author;
    private String source;
    private String remark;
    @SerializedName("cate_id")
    private int cateId;
    @SerializedName("cate_name")
    private String cateName;
    @SerializedName("app_id")
    private int appId;
    @SerializedName("label_id")
    private int labelId;
    @SerializedName("ding_num")
    private int dingNum;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("content_url")
    private String contentUrl;
    /**
     * The field is named isDing and is accessed through isDing() and setDing(); Gson binds it by
     * the JSON key is_ding, not by these accessor names.
     */
    @SerializedName("is_ding")
    private boolean isDing;
    private User user;
    /**
     * Null when the key is absent; otherwise the getter hands out the list Gson filled, so changes
     * made through that reference alter this object's list.
     */
    @SerializedName("other_list")
    private List<GuidelineInfo> otherList;

    public int getAppId() {
        return appId;
    }

    public String getAuthor() {
        return author;
    }

    public int getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCover() {
        return cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDingNum() {
        return dingNum;
    }

    public int getId() {
        return id;
    }

    public int getLabelId() {
        return labelId;
    }

    public List<GuidelineInfo> getOtherList() {
        return otherList;
    }

    public String getRemark() {
        return remark;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public boolean isDing() {
        return isDing;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Sets only the flag and leaves dingNum unchanged, so a caller that toggles the state must
     * update the count itself.
     */
    public void setDing(boolean ding) {
        isDing = ding;
    }

    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setOtherList(List<GuidelineInfo> otherList) {
        this.otherList = otherList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
