/*
 * Holds a draft remark as a DBFlow BaseModel: the remark text and score, the item it targets (the
 * tab fields) and that item's author details. Images are kept in two forms. The images list holds
 * LocalMedia2 rows that loadImages fetches lazily by matching their remarkId to draftId. The
 * imagesJson string holds a JSON list of URLs that getImageUrls decodes on each call. setId and
 * getId read and write draftId, which is the link between a draft and its media rows.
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

public class RemarkDraft extends BaseModel {
  /**
   * loadImages filters LocalMedia2 rows on remarkId against this value, so it must be set before
   * images are loaded.
   */
  public long draftId;
  public String tabId;
  public int tab;
  public String content;
  public boolean youZhi;
  public float score;
  public long userId;
  public long createTime;
  public long updateTime;
  public String tabName;
  public String tabLogo;
  public String tabWatermarkUrl;
  public int tabAppType;
  public float tabScore;
  public String tabDesc;
  public int tabAppSize;
  public int tabUserId;
  public String tabUserName;
  public String tabUserAvatar;
  public int tabUserFavNum;
  public int tabUserFans;
  /**
   * A cache that loadImages fills; it stays null until it is set or loaded.
   */
  public List<LocalMedia2> images;
  public String remark;
  /**
   * Expected to be a JSON array of strings; getImageUrls parses it.
   */
  public String imagesJson;

  public int getTabUserId() {
    return tabUserId;
  }

  public String getTabUserName() {
    return tabUserName;
  }

  public String getTabWatermarkUrl() {
    return tabWatermarkUrl;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public long getUserId() {
    return userId;
  }

  public boolean isYouZhi() {
    return youZhi;
  }

  /**
   * Returns the same field as isYouZhi.
   */
  public boolean hasYouZhi() {
    return youZhi;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  /**
   * Writes draftId; there is no separate id field.
   */
  public void setId(long id) {
    this.draftId = id;
  }

  public void setImages(List<LocalMedia2> images) {
    this.images = images;
  }

  public void setImagesJson(String imagesJson) {
    this.imagesJson = imagesJson;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setScore(float score) {
    this.score = score;
  }

  public void setTab(int tab) {
    this.tab = tab;
  }

  public void setTabAppSize(int tabAppSize) {
    this.tabAppSize = tabAppSize;
  }

  public void setTabAppType(int tabAppType) {
    this.tabAppType = tabAppType;
  }

  public void setTabDesc(String tabDesc) {
    this.tabDesc = tabDesc;
  }

  public void setTabId(String tabId) {
    this.tabId = tabId;
  }

  public void setTabLogo(String tabLogo) {
    this.tabLogo = tabLogo;
  }

  public void setTabName(String tabName) {
    this.tabName = tabName;
  }

  public void setTabScore(float tabScore) {
    this.tabScore = tabScore;
  }

  public void setTabUserAvatar(String tabUserAvatar) {
    this.tabUserAvatar = tabUserAvatar;
  }

  public void setTabUserFans(int tabUserFans) {
    this.tabUserFans = tabUserFans;
  }

  public void setTabUserFavNum(int tabUserFavNum) {
    this.tabUserFavNum = tabUserFavNum;
  }

  public void setTabUserId(int tabUserId) {
    this.tabUserId = tabUserId;
  }

  public String getContent() {
    return content;
  }

  public void setTabUserName(String tabUserName) {
    this.tabUserName = tabUserName;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setTabWatermarkUrl(String tabWatermarkUrl) {
    this.tabWatermarkUrl = tabWatermarkUrl;
  }

  public long getId() {
    return draftId;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  /**
   * 获取本地图片url
   */
  public List<String> getImageUrls() {
    // A null or empty string yields a new empty ArrayList. Otherwise the JSON is parsed again on
    // each call, giving a new list every time.
    if (!TextUtils.isEmpty(imagesJson)) {
      return GsonUtils.fromJson(imagesJson, new TypeToken<List<String>>() {
      }.getType());
    }
    return new ArrayList<>();
  }

  public void setYouZhi(boolean youZhi) {
    this.youZhi = youZhi;
  }

  public List<LocalMedia2> getImages() {
    return images;
  }

  public String getImagesJson() {
    return imagesJson;
  }

  public List<LocalMedia2> loadImages() {
    // Queries only when the cache is null or empty. Once a non-empty list is cached, later calls
    // return it without touching the database, so rows added afterwards are not seen. A query that
    // finds nothing leaves an empty list, so the next call queries again.
    if (null == images || images.isEmpty()) {
      images = SQLite.select().from(LocalMedia2.class)
      .where(LocalMedia2_Table.remarkId.eq(draftId)).queryList();
    }
    return images;
  }

  public String getRemark() {
    return remark;
  }

  public float getScore() {
    return score;
  }

  public int getTab() {
    return tab;
  }

  public int getTabAppSize() {
    return tabAppSize;
  }

  public int getTabAppType() {
    return tabAppType;
  }

  public String getTabDesc() {
    return tabDesc;
  }

  public String getTabId() {
    return tabId;
  }

  @NonNull
  @Override
  public String toString() {
    // Prints every field, including images through the list's own toString, under the label
    // "RemarkDraftsDao".
    return "RemarkDraftsDao{" +
      "id=" + draftId +
      ", tabId='" + tabId + '\'' +
      ", tab=" + tab +
      ", content='" + content + '\'' +
      ", youZhi=" + youZhi +
      ", score=" + score +
      ", userId=" + userId +
      ", createTime=" + createTime +
      ", updateTime=" + updateTime +
      ", tabName='" + tabName + '\'' +
      ", tabLogo='" + tabLogo + '\'' +
      ", tabAppType=" + tabAppType +
      ", tabWatermarkUrl='" + tabWatermarkUrl + '\'' +
      ", tabScore=" + tabScore +
      ", tabDesc='" + tabDesc + '\'' +
      ", tabAppSize=" + tabAppSize +
      ", tabUserId=" + tabUserId +
      ", tabUserName='" + tabUserName + '\'' +
      ", tabUserAvatar='" + tabUserAvatar + '\'' +
      ", tabUserFavNum=" + tabUserFavNum +
      ", tabUserFans=" + tabUserFans +
      ", images=" + images +
      ", remark=" + remark +
      ", imagesJson=" + imagesJson +
      '}';
  }

  public String getTabLogo() {
    return tabLogo;
  }

  public String getTabName() {
    return tabName;
  }

  public float getTabScore() {
    return tabScore;
  }

  public String getTabUserAvatar() {
    return tabUserAvatar;
  }

  public int getTabUserFans() {
    return tabUserFans;
  }

  public int getTabUserFavNum() {
    return tabUserFavNum;
  }
}
