/*
 * Holds one recommendation row as a DBFlow BaseModel: its own ids, source, score, content and
 * remark, plus a flattened copy of the recommended app's fields. toAppJson and updateFrom convert
 * between this flat form and an AppJson, storing tag and label lists as comma-joined strings and
 * categories as a Gson JSON string. Attached LocalMedia2 images are fetched separately: loadImages
 * or loadItems queries them and keeps the result in the images field. Round trips through these
 * two methods preserve list contents only when no tag or label contains a comma.
 */
package com.mitanor.market.dao;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 推荐信息实体
 */
public class RecommendDao extends BaseModel {
    public static final String TAG = "RecommendDao";

    /**
     * id
     */
    public long id;
    /**
     * 数据来源
     */
    public int source;
    /**
     * 用户id
     */
    public long userId;
    /**
     * 应用id
     */
    public long appId;
    /**
     * 推荐信息id
     */
    public long remarkId;
    /**
     * 评语
     */
    public String remark;
    /**
     * 推荐内容
     */
    public String content;
    /**
     * 用户评分
     */
    public float score;
    /**
     * 应用包名
     */
    public String appPackage;
    /**
     * 文件大小
     */
    public long appBytes;
    /**
     * 应用名
     */
    public String appName;
    /**
     * logo
     */
    public String appLogo;
    /**
     * 应用类型
     */
    public int appType;
    /**
     * 应用评分
     */
    public float appScore;
    /**
     * app版本
     */
    public String appVersion;
    /**
     * 应用状态
     */
    public int appState;
    /**
     * 应用备注
     */
    public String appRemark;
    /**
     * app水印链接
     */
    public String appWatermarkUrl;
    /**
     * 应用标签，逗号分隔
     */
    public String appTag;
    /**
     * 应用标签，逗号分隔
     */
    public String label;
    /**
     * 应用分类 json 字符串
     */
    public String appCategories;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 更新时间
     */
    public long updateTime;

    /**
     * Replaced wholesale on every loadImages call; setImages can also assign it directly.
     */
    public List<LocalMedia2> images;


    public List<LocalMedia2> getImages() {
        return images;
    }

    public void setImages(List<LocalMedia2> images) {
        this.images = images;
    }

    public int getSource() {
        return source;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getAppName() {
        return appName;
    }

    public long getAppId() {
        return appId;
    }

    public long getRemarkId() {
        return remarkId;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public int getAppType() {
        return appType;
    }

    public float getAppScore() {
        return appScore;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppState() {
        return appState;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public float getScore() {
        return score;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setRemarkId(long remarkId) {
        this.remarkId = remarkId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppScore(float appScore) {
        this.appScore = appScore;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getAppTag() {
        return appTag;
    }

    public long getAppBytes() {
        return appBytes;
    }

    public void setAppBytes(long appBytes) {
        this.appBytes = appBytes;
    }

    public String getAppWatermarkUrl() {
        return appWatermarkUrl;
    }

    public void setAppWatermarkUrl(String appWatermarkUrl) {
        this.appWatermarkUrl = appWatermarkUrl;
    }

    public String getAppCategories() {
        return appCategories;
    }

    public void setAppCategories(String appCategories) {
        this.appCategories = appCategories;
    }

    public String getLabel() {
        return label;
    }

    public void setAppTag(String appTag) {
        this.appTag = appTag;
    }

    public void setLabel(String appLabel) {
        this.label = appLabel;
    }

    /**
     * getLabel and getAppLabel, like setLabel and setAppLabel, read and write the same label
     * field.
     */
    public String getAppLabel() {
        return label;
    }

    public void setAppLabel(String appLabel) {
        this.label = appLabel;
    }

    /**
     * Called by RecommendNewAdapter after a row is loaded; same as loadImages.
     */
    public void loadItems() {
        // The query result lands in images and its return value is dropped here, so callers read
        // it afterwards through getImages.
        loadImages();
    }

    public List<LocalMedia2> loadImages() {
        // Runs on the calling thread and matches LocalMedia2 rows whose remarkId column equals
        // this record's id, not its remarkId field.
        images = SQLite.select().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(id)).queryList();
        return images;
    }

    public AppJson toAppJson() {
        // Only a positive appId produces an AppJson; zero or negative returns null, so callers
        // must check. appId is narrowed to int for setId, so values beyond the int range lose
        // their high bits.
        if (appId > 0) {
            AppJson j = new AppJson();
            j.setId((int) appId);
            j.setPackge(appPackage);
            j.setBytes(appBytes);
            j.setName(appName);
            j.setLogo(appLogo);
            j.setScore(appScore);
            j.setVersion(appVersion);
            j.setState(appState);
            j.setRemark(appRemark);
            j.setWatermarkUrl(appWatermarkUrl);
            // Null or empty appTag gives a new empty ArrayList; otherwise it is split on commas,
            // so "game,rpg" becomes [game, rpg] and "a,," becomes [a]. Arrays.asList returns a
            // fixed-size list, so adding to or removing from that list throws.
            j.setTag(TextUtils.isEmpty(appTag) ? new ArrayList<>() : Arrays.asList(appTag.split(",")));
            j.setLabel(TextUtils.isEmpty(label) ? new ArrayList<>() : Arrays.asList(label.split(",")));
            // The stored string is parsed as a JSON array of ClassifyInfo, the format updateFrom
            // writes; malformed text makes Gson throw.
            j.setCategories(TextUtils.isEmpty(appCategories) ? new ArrayList<>() : GsonUtils.fromJson(appCategories, new TypeToken<List<ClassifyInfo>>() {
            }.getType()));
            return j;
        }
        return null;
    }

    public void updateFrom(AppJson app) {
        // A null app leaves every field as it was.
        if (app == null) {
            return;
        }
        // Copies app fields only; appType and the recommendation's own fields such as id, userId,
        // score and content stay unchanged.
        this.appId = app.getId();
        this.appPackage = app.getPackge();
        this.appBytes = app.getBytes();
        this.appName = app.getName();
        this.appLogo = app.getLogo();
        this.appScore = app.getScore();
        this.appVersion = app.getVersion();
        this.appState = app.getState();
        this.appRemark = app.getRemark();
        this.appWatermarkUrl = app.getWatermarkUrl();
        // Null or empty lists are stored as "", which toAppJson turns back into empty lists; other
        // lists are comma-joined, so [game, rpg] becomes "game,rpg".
        String tag = app.getTag() == null || app.getTag().size() == 0 ? "" : TextUtils.join(",", app.getTag());
        String label = app.getLabel() == null || app.getLabel().size() == 0 ? "" : TextUtils.join(",", app.getLabel());
        String categories = app.getCategories() == null || app.getCategories().size() == 0 ? "" : GsonUtils.toJson(app.getCategories());
        this.appTag = tag;
        this.label = label;
        this.appCategories = categories;
    }

    /**
     * Prints every field except remark and images.
     */
    @Override
    public String toString() {
        return "RecommendDao{" +
                "id=" + id +
                ", source=" + source +
                ", userId=" + userId +
                ", appId=" + appId +
                ", remarkId=" + remarkId +
                ", content='" + content + '\'' +
                ", score=" + score +
                ", appPackage='" + appPackage + '\'' +
                ", appBytes=" + appBytes +
                ", appName='" + appName + '\'' +
                ", appLogo='" + appLogo + '\'' +
                ", appType=" + appType +
                ", appScore=" + appScore +
                ", appVersion='" + appVersion + '\'' +
                ", appState=" + appState +
                ", appRemark='" + appRemark + '\'' +
                ", appWatermarkUrl='" + appWatermarkUrl + '\'' +
                ", appTag='" + appTag + '\'' +
                ", appLabel='" + label + '\'' +
                ", appCategories='" + appCategories + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
