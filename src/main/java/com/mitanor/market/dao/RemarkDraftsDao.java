/*
 * Holds one draft entry in memory: its text, score and flags, the creation and update times,
 * copies of app and user details shown with it, and its images. Images come in two forms. One is a
 * list of LocalMedia2 rows that loadImages fetches only when the list is missing or empty. The
 * other is a JSON string array in imagesJson that getImageList parses on every call. Extending
 * DBFlow's BaseModel lets an instance be saved and loaded through a model adapter.
 */
package com.mitanor.market.dao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class RemarkDraftsDao extends BaseModel {
    public long id;
    public String tabId;
    public int tab;
    public String content;
    public boolean youZhi;
    public float score;
    public long userId;
    public long createTime;
    public long updateTime;
    // appInfo
    public String tabName;
    public String logo;
    public int appType;
    public String watermarkUrl;
    public float tabScore;
    public String desc;
    public int appSize;
    // user
    public int tabUserId;
    public String userName;
    public String userAvatar;
    public int userFavNum;
    public int fans;
    /**
     * Null until setImages or loadImages fills it; loadImages treats null and empty the same way.
     */
    public List<LocalMedia2> images;
    public String remark;
    public long remarkId;

    public long getId() {
        return id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LocalMedia2> getImages() {
        return images;
    }

    public long getRemarkId() {
        return remarkId;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String getRemark() {
        return remark;
    }

    public float getScore() {
        return score;
    }

    public void setRemarkId(long remarkId) {
        this.remarkId = remarkId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Returns the raw JSON text; getImageList is the parsed form of the same value.
     */
    public String getImagesJson() {
        return imagesJson;
    }

    public float getTabScore() {
        return tabScore;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean isYouZhi() {
        return youZhi;
    }

    public String getDesc() {
        return desc;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setImages(List<LocalMedia2> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public String toString() {
        // Some labels differ from the field names, for example logo prints as tabLogo and fans as
        // tabUserFans; remarkId is not printed, and images prints through the list's own toString.
        return "RemarkDraftsDao{" +
                "id=" + id +
                ", tabId='" + tabId + '\'' +
                ", tab=" + tab +
                ", content='" + content + '\'' +
                ", youZhi=" + youZhi +
                ", score=" + score +
                ", userId=" + userId +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", tabName='" + tabName + '\'' +
                ", tabLogo='" + logo + '\'' +
                ", tabAppType=" + appType +
                ", tabWatermarkUrl='" + watermarkUrl + '\'' +
                ", tabScore=" + tabScore +
                ", tabDesc='" + desc + '\'' +
                ", tabAppSize=" + appSize +
                ", tabUserId=" + tabUserId +
                ", tabUserName='" + userName + '\'' +
                ", tabUserAvatar='" + userAvatar + '\'' +
                ", tabUserFavNum=" + userFavNum +
                ", tabUserFans=" + fans +
                ", images=" + images +
                ", remark=" + remark +
                ", imagesJson=" + imagesJson +
                '}';
    }

    /**
     * Declared after toString, but as a field it exists before any method runs; it stays null
     * until setImagesJson is called.
     */
    public String imagesJson;

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public int getAppSize() {
        return appSize;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public void setTabScore(float tabScore) {
        this.tabScore = tabScore;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }


    public String getTabId() {
        return tabId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    /**
     * Loads the draft's images from the database when none are held yet.
     */
    public List<LocalMedia2> loadImages() {
        // Only queries when nothing is held; a draft with no stored images gets an empty result,
        // so the next call queries again.
        if (images == null || images.isEmpty()) {
            // Matches LocalMedia2 rows whose remarkId column equals this draft's id field, not its
            // remarkId field.
            images = SQLite.select().
                    from(LocalMedia2.class).
                    where(LocalMediaAdapter.remarkId.eq(id)).queryList();
        }
        // Returns the held list itself, so changes a caller makes to it are seen by later calls
        // and by getImages.
        return images;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads the same field as isYouZhi.
     */
    public boolean isYouZhiChecked() {
        return youZhi;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTab() {
        return tab;
    }

    public void setTabUserId(int tabUserId) {
        this.tabUserId = tabUserId;
    }

    public void setYouZhi(boolean youZhi) {
        this.youZhi = youZhi;
    }

    /**
     * The setter name carries a tab prefix but writes userFavNum, which getTabUserFavNum reads
     * back.
     */
    public void setTabUserFavNum(int tabUserFavNum) {
        this.userFavNum = tabUserFavNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAppType() {
        return appType;
    }

    public String getTabUserName() {
        return userName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Writes userAvatar, the field that getTabUserAvatar returns.
     */
    public void setTabUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setImagesJson(String imagesJson) {
        this.imagesJson = imagesJson;
    }

    public int getTabUserId() {
        return tabUserId;
    }

    /**
     * Parses {@link #imagesJson} into a list of image entries.
     */
    public List<String> getImageList() {
        // A null or empty string skips parsing and returns a new empty list; otherwise Gson builds
        // a new List of strings from the JSON on each call, so the result is not cached.
        if (!TextUtils.isEmpty(imagesJson))
            return GsonUtils.fromJson(imagesJson, new TypeToken<List<String>>() {
                    }.getType()
            );
        return new ArrayList<>();
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getTabUserAvatar() {
        return userAvatar;
    }

    public int getTabUserFavNum() {
        return userFavNum;
    }
}
