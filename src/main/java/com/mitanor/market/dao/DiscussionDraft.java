/*
 * Holds one saved discussion draft as a DBFlow BaseModel: scalar ids and timestamps, title and
 * body text, several JSON-encoded strings for attached topics, quotes and links, and a JSON array
 * of images. Every field is public and also has a plain getter and setter, so callers may write
 * either way and see the same value. The only logic is in the two image getters and in toString.
 * The getters parse the single images string into either plain strings or ImageUrl objects and
 * fall back to an empty list, and toString renders a one-line debug summary.
 */
package com.mitanor.market.dao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.repository.entry.ImageUrl;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class DiscussionDraft extends BaseModel {
   /**
    * id is only assigned through the field or setId; nothing in this class generates it.
    */
   public int id;
   public int discussionId;
   public int discussionType;
   public String title;
   public String content;
   /**
    * jsonContent and the Json-suffixed fields below are kept as raw strings; this class never
    * parses them, so their encoding is up to whoever writes them.
    */
   public String jsonContent;
   public String sourceTopicJson;
   public String quoteCollectionJson;
   public String quoteArchiveJson;
   public String quoteTopicJson;
   public String quoteLinkJson;
   public int userId;
   /**
    * createTime and updateTime are set only by callers; this class never fills or refreshes them
    * itself.
    */
   public long createTime;
   public long updateTime;
   public int appId;
   public String appName;
   public String appLogo;
   /**
    * images is one JSON array string read by both getImageList and getImageUrls, so the element
    * shape written here decides which of the two can parse it.
    */
   public String images;

   public void setAppId(int appId) {
      this.appId = appId;
   }

   public void setAppLogo(String appLogo) {
      this.appLogo = appLogo;
   }

   public void setAppName(String appName) {
      this.appName = appName;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public void setCreateTime(long createTime) {
      this.createTime = createTime;
   }

   public void setDiscussionId(int discussionId) {
      this.discussionId = discussionId;
   }

   public void setDiscussionType(int discussionType) {
      this.discussionType = discussionType;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setImages(String images) {
      this.images = images;
   }

   public void setJsonContent(String jsonContent) {
      this.jsonContent = jsonContent;
   }

   public void setQuoteArchiveJson(String quoteArchiveJson) {
      this.quoteArchiveJson = quoteArchiveJson;
   }

   public void setQuoteCollectionJson(String quoteCollectionJson) {
      this.quoteCollectionJson = quoteCollectionJson;
   }

   public void setQuoteLinkJson(String quoteLinkJson) {
      this.quoteLinkJson = quoteLinkJson;
   }

   public void setQuoteTopicJson(String quoteTopicJson) {
      this.quoteTopicJson = quoteTopicJson;
   }

   public void setSourceTopicJson(String sourceTopicJson) {
      this.sourceTopicJson = sourceTopicJson;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setUpdateTime(long updateTime) {
      this.updateTime = updateTime;
   }

   public void setUserId(int userId) {
      this.userId = userId;
   }

   public int getAppId() {
      return this.appId;
   }

   public String getAppLogo() {
      return this.appLogo;
   }

   public String getAppName() {
      return this.appName;
   }

   public String getContent() {
      return this.content;
   }

   public long getCreateTime() {
      return this.createTime;
   }

   public int getDiscussionId() {
      return this.discussionId;
   }

   public int getDiscussionType() {
      return this.discussionType;
   }

   public int getId() {
      return this.id;
   }

   public List<String> getImageList() {
      // Starting with an empty list means a caught parse failure still returns an empty list
      // rather than nothing.
      List<String> list = new ArrayList<>();
      try {
         // A null or empty string and the literal "[]" skip Gson entirely; anything else is parsed
         // as a JSON array of strings, so "[\"a.png\",\"b.png\"]" gives a two-element list.
         list = !TextUtils.isEmpty(this.images) && !TextUtils.equals("[]", this.images)
               ? (List<String>)GsonUtils.fromJson(this.images, (new TypeToken<List<String>>() {
               }).getType())
               : new ArrayList<>();
      } catch (Exception e) {
         // malformed json: keep the empty list
      }

      return list;
   }

   public String getImages() {
      return this.images;
   }

   public String getJsonContent() {
      return this.jsonContent;
   }

   public List<ImageUrl> getImageUrls() {
      // Same pattern as getImageList but with ImageUrl elements; if Gson rejects the stored array
      // for that type, the exception is swallowed and the empty list is returned.
      List<ImageUrl> list = new ArrayList<>();
      try {
         list = !TextUtils.isEmpty(this.images) && !TextUtils.equals("[]", this.images)
               ? (List<ImageUrl>)GsonUtils.fromJson(this.images, (new TypeToken<List<ImageUrl>>() {
               }).getType())
               : new ArrayList<>();
      } catch (Exception e) {
         // malformed json: keep the empty list
      }

      return list;
   }

   public String getQuoteArchiveJson() {
      return this.quoteArchiveJson;
   }

   public String getQuoteCollectionJson() {
      return this.quoteCollectionJson;
   }

   @Override
   @NonNull
   public String toString() {
      // Builds a single-line summary where the text fields from title through quoteLinkJson are
      // wrapped in single quotes, while appName, appLogo and images are appended bare, and any
      // null field prints as "null".
      StringBuilder builder = new StringBuilder("DiscussionDraftsDao{id=");
      builder.append(this.id);
      builder.append(", discussionId=");
      builder.append(this.discussionId);
      builder.append(", discussionType=");
      builder.append(this.discussionType);
      builder.append(", title='");
      builder.append(this.title);
      builder.append('\'');
      builder.append(", content='");
      builder.append(this.content);
      builder.append('\'');
      builder.append(", jsonContent='");
      builder.append(this.jsonContent);
      builder.append('\'');
      builder.append(", sourceTopicJson='");
      builder.append(this.sourceTopicJson);
      builder.append('\'');
      builder.append(", quoteCollectionJson='");
      builder.append(this.quoteCollectionJson);
      builder.append('\'');
      builder.append(", quoteArchiveJson='");
      builder.append(this.quoteArchiveJson);
      builder.append('\'');
      builder.append(", quoteLinkJson='");
      builder.append(this.quoteLinkJson);
      builder.append('\'');
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(", createTime=");
      builder.append(this.createTime);
      builder.append(", updateTime=");
      builder.append(this.updateTime);
      builder.append(", appId=");
      builder.append(this.appId);
      builder.append(", appName=");
      builder.append(this.appName);
      builder.append(", appLogo=");
      builder.append(this.appLogo);
      builder.append(", images=");
      builder.append(this.images);
      builder.append('}');
      return builder.toString();
   }

   public String getQuoteLinkJson() {
      return this.quoteLinkJson;
   }

   public String getQuoteTopicJson() {
      return this.quoteTopicJson;
   }

   public String getSourceTopicJson() {
      return this.sourceTopicJson;
   }

   public String getTitle() {
      return this.title;
   }

   public long getUpdateTime() {
      return this.updateTime;
   }

   public int getUserId() {
      return this.userId;
   }
}
