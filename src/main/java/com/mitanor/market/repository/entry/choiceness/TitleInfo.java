/*
 * Holds the header data for a home-feed section: title and subtitle, a background image address, a
 * has-more flag, and the component style and category ids and names. Most fields take their JSON
 * key from SerializedName, so Java names such as bgUrl, styleId, classId and className can change
 * freely while the keys stay fixed.
 */
package com.mitanor.market.repository.entry.choiceness;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TitleInfo {
  private String title;
  private String subtitle;

  /**
   * Read from the img key; the name bgUrl exists only on the Java side.
   */
  @SerializedName("img")
  private String bgUrl;


  /**
   * Stays false when has_more is missing, because Gson leaves an absent field at its Java default.
   */
  @SerializedName("has_more")
  private boolean hasMore;

  @SerializedName("component_style_id")
  private int styleId;

  @SerializedName("component_name")
  private String componentName;

  /**
   * categories_id and categories_name arrive as a pair; a missing id stays 0, and this class does
   * not treat that value specially.
   */
  @SerializedName("categories_id")
  private int classId;

  @SerializedName("categories_name")
  private String className;

  public String getBgUrl() {
    return bgUrl;
  }

  public int getClassId() {
    return classId;
  }

  public String getClassName() {
    return className;
  }

  public String getComponentName() {
    return componentName;
  }

  public int getStyleId() {
    return styleId;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  public void setBgUrl(String bgUrl) {
    this.bgUrl = bgUrl;
  }

  public void setClassId(int classId) {
    this.classId = classId;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public void setComponentName(String componentName) {
    this.componentName = componentName;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public void setStyleId(int styleId) {
    this.styleId = styleId;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Wraps title, subtitle, bgUrl and className in single quotes and prints the numbers, the flag
   * and componentName bare; a null string shows up as null.
   */
  @NonNull
  @Override
  public String toString() {
    return "TitleInfo{" +
        "title='" + title + '\'' +
        ", subtitle='" + subtitle + '\'' +
        ", bgUrl='" + bgUrl + '\'' +
        ", hasMore=" + hasMore +
        ", styleId=" + styleId +
        ", componentName=" + componentName +
        ", classId=" + classId +
        ", className='" + className + '\'' +
        '}';
  }
}
