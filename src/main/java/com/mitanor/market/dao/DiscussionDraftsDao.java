/*
 * Holds one locally saved discussion draft as a DBFlow table row: plain and JSON content, quote
 * payloads as JSON strings, the attached app's id, name and logo, timestamps and an images JSON
 * string. The class stores and returns these strings as given; its only decoding is in
 * getImageUrls and getImageList, which read the same images column either as a list of ImageUrl
 * objects or as a list of plain strings. Both decoders catch any parse exception and then return
 * an empty list instead of throwing.
 */
package com.mitanor.market.dao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.repository.entry.ImageUrl;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import d4.DbMigrations;

/*讨论草稿*/
@Table(database = DbMigrations.class,
        orderedCursorLookUp = true,
        allFields = true)
public class DiscussionDraftsDao extends BaseModel {
    @PrimaryKey
    public int id;
    /**
     * discussionId and discussionType both start at 0 and keep that value until their setters are
     * called.
     */
    @Column
    public int discussionId = 0;
    @Column
    public int discussionType = 0;
    public String title;
    @Column
    public String content;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    @Column
    public String jsonContent;
    /**
     * Each quote JSON column holds text written by callers through its setter; this class never
     * decodes any of them.
     */
    @Column
    public String sourceTopicJson;
    @Column
    public String quoteCollectionJson;

    @Column
    public String quoteArchiveJson;

    @Column
    public String quoteUpResJson;

    @Column
    public String quoteLinkJson;
    @Column
    public int userId;
    /**
     * Filled only through setCreateTime and setUpdateTime; nothing here sets them automatically,
     * so a draft saved without them stores 0.
     */
    @Column
    public long createTime;
    @Column
    public long updateTime;
    @Column
            public String appName;
    @Column
        public String logo;
    @Column
    public int appId;
    /**
     * JSON array text read by getImageUrls and getImageList; which of the two yields entries
     * depends on whether the array holds objects or strings.
     */
    @Column
    public String images;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppId() {
        return appId;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public String getLogo() {
        return logo;
    }

    public String getQuoteCollectionJson() {
        return quoteCollectionJson;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getQuoteLinkJson() {
        return quoteLinkJson;
    }

    public String getQuoteUpResJson() {
        return quoteUpResJson;
    }

    /**
     * Null, empty or "[]" return a fresh empty list without parsing; otherwise Gson parses the
     * text, and any exception leaves the initial empty list as the result. For example images =
     * ["a.png"] fails here, because Gson expects an object for each element, so the result is an
     * empty list.
     */
    public List<ImageUrl> getImageUrls() {
        List<ImageUrl> imageUrls = new ArrayList<>();
        try {
            imageUrls = (TextUtils.isEmpty(images) || TextUtils.equals("[]",images)) ? new ArrayList<>() : GsonUtils.fromJson(images, new TypeToken<List<ImageUrl>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return imageUrls;
    }

    public void setSourceTopicJson(String sourceTopicJson) {
        this.sourceTopicJson = sourceTopicJson;
    }

    /**
     * Same rules as getImageUrls but reads the elements as strings, so ["a.png"] gives [a.png],
     * while an array of objects fails to parse and gives an empty list.
     */
    public List<String> getImageList() {
        List<String> imageUrls = new ArrayList<>();
        try {
            imageUrls = (TextUtils.isEmpty(images) || TextUtils.equals("[]",images)) ? new ArrayList<>() : GsonUtils.fromJson(images, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return imageUrls;
    }

    public void setDiscussionType(int discussionType) {
        this.discussionType = discussionType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getDiscussionType() {
        return discussionType;
    }

    public void setQuoteUpResJson(String quoteUpResJson) {
        this.quoteUpResJson = quoteUpResJson;
    }

    public String getQuoteArchiveJson() {
        return quoteArchiveJson;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setQuoteLinkJson(String quoteLinkJson) {
        this.quoteLinkJson = quoteLinkJson;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceTopicJson() {
        return sourceTopicJson;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setQuoteCollectionJson(String quoteCollectionJson) {
        this.quoteCollectionJson = quoteCollectionJson;
    }

    public void setQuoteArchiveJson(String quoteArchiveJson) {
        this.quoteArchiveJson = quoteArchiveJson;
    }

    public void setDiscussionId(int discussionId) {
        this.discussionId = discussionId;
    }

    /**
     * Debug text of the row; quoteUpResJson is not printed.
     */
    @NonNull
    @Override
    public String toString() {
        return "DiscussionDraftsDao{" +
                "id=" + id +
                ", discussionId=" + discussionId +
                ", discussionType=" + discussionType +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                ", sourceTopicJson='" + sourceTopicJson + '\'' +
                ", quoteCollectionJson='" + quoteCollectionJson + '\'' +
                ", quoteArchiveJson='" + quoteArchiveJson + '\'' +
                ", quoteLinkJson='" + quoteLinkJson + '\'' +
                ", userId=" + userId +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", appId=" + appId +
                ", appName=" + appName +
                ", appLogo=" + logo +
                ", images=" + images +
                '}';
    }
}
