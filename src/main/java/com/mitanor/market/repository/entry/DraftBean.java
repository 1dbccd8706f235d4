/*
 * Mutable record of one user's draft: its text, creation and update times, an optional remark and
 * app type, plus details of a referenced app (the tab-prefixed fields) and of that app's user.
 * Equality and hashing use only id and userId, so drafts with the same pair count as one in sets
 * and maps whatever their content. getTabUserName is the only accessor that derives a value; every
 * other getter and setter returns or stores a field unchanged.
 */
package com.mitanor.market.repository.entry;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mitanor.market.utils.BfUtils;

import java.util.Objects;

public class DraftBean {
    /**
     * Together with userId this forms the identity checked by equals and hashCode; changing either
     * while the object sits in a HashSet or serves as a HashMap key leaves it in the wrong bucket.
     */
    private long id;
    private long userId; // 草稿所属用户id
    private String tabId; // tabAppId
    private String tabName; // tabAppName
    private String tabLogo;
    private int tab;
    private String content; // 草稿内容
    private long createTime;
    private long updateTime;
    private String tabWatermarkUrl;
    private float tabScore;
    private String tabDesc;
    private int tabAppSize;
    /**
     * An int, unlike the long userId; getTabUserName builds its fallback name from this value's
     * decimal text.
     */
    private int tabUserId;
    private String tabUserName;
    private String tabUserAvatar;
    private int tabUserFavNum;
    private int tabUserFans;

    private String remark;
    private int appType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass() rather than using instanceof, so a subclass instance never equals a
        // plain DraftBean even when id and userId match.
        if (o == null || getClass() != o.getClass()) return false;
        DraftBean test = (DraftBean) o;
        // Example: two drafts with id 7 and userId 42 but different content or times are equal.
        return id == test.id && userId == test.userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal drafts always land in the same
        // hash bucket.
        return Objects.hash(id, userId);
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getTabAppSize() {
        return tabAppSize;
    }

    public void setTabAppSize(int tabAppSize) {
        this.tabAppSize = tabAppSize;
    }

    public String getTabDesc() {
        return tabDesc;
    }

    public void setTabDesc(String tabDesc) {
        this.tabDesc = tabDesc;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTabLogo() {
        return tabLogo;
    }

    public void setTabLogo(String tabLogo) {
        this.tabLogo = tabLogo;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public float getTabScore() {
        return tabScore;
    }

    public void setTabScore(float tabScore) {
        this.tabScore = tabScore;
    }

    public String getTabUserAvatar() {
        return tabUserAvatar;
    }

    public void setTabUserAvatar(String tabUserAvatar) {
        this.tabUserAvatar = tabUserAvatar;
    }

    public int getTabUserFans() {
        return tabUserFans;
    }

    public void setTabUserFans(int tabUserFans) {
        this.tabUserFans = tabUserFans;
    }

    public int getTabUserFavNum() {
        return tabUserFavNum;
    }

    public void setTabUserFavNum(int tabUserFavNum) {
        this.tabUserFavNum = tabUserFavNum;
    }

    public int getTabUserId() {
        return tabUserId;
    }

    public void setTabUserId(int tabUserId) {
        this.tabUserId = tabUserId;
    }

    public String getTabUserName() {
        // A null or empty tabUserName falls back to the fixed prefix plus BfUtils.maskMiddle of
        // tabUserId's decimal text; for example, tabUserId 12345 gives the prefix followed by
        // maskMiddle("12345").
        String name = TextUtils.isEmpty(tabUserName) ? "百友" + BfUtils.maskMiddle(String.valueOf(tabUserId)) : tabUserName;
        // Strips line breaks, any whitespace and U+2800. Example: "Tom Lee" becomes "TomLee".
        String content = name.replaceAll("[\\n\\s\\u2800]", "");
        // This is a second fallback for names made only of stripped characters: tabUserName "  \n"
        // passes the first check, strips to "", and then gets the same prefix-plus-masked-id name.
        if (TextUtils.isEmpty(content)) {
            content = "百友" + BfUtils.maskMiddle(String.valueOf(tabUserId));
        }
        return content;
    }

    /**
     * Stores the raw value; cleanup and fallback happen only when reading through getTabUserName,
     * so toString shows this unprocessed value.
     */
    public void setTabUserName(String tabUserName) {
        this.tabUserName = tabUserName;
    }

    public String getTabWatermarkUrl() {
        return tabWatermarkUrl;
    }

    public void setTabWatermarkUrl(String tabWatermarkUrl) {
        this.tabWatermarkUrl = tabWatermarkUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints content and tabUserName exactly as stored, with no cleanup, and leaves appType
        // out.
        return "DraftBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", tabId='" + tabId + '\'' +
                ", tabName='" + tabName + '\'' +
                ", tabLogo='" + tabLogo + '\'' +
                ", tab=" + tab +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", tabWatermarkUrl='" + tabWatermarkUrl + '\'' +
                ", tabScore=" + tabScore +
                ", tabDesc='" + tabDesc + '\'' +
                ", tabAppSize=" + tabAppSize +
                ", tabUserId=" + tabUserId +
                ", tabUserName='" + tabUserName + '\'' +
                ", tabUserAvatar='" + tabUserAvatar + '\'' +
                ", tabUserFavNum=" + tabUserFavNum +
                ", tabUserFans=" + tabUserFans +
                ", remark=" + remark +
                '}';
    }
}
