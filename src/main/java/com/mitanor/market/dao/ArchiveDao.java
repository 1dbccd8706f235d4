/*
 * Stores one app record as a DBFlow table row keyed by id, together with the owning userId, a
 * content text and the app's own fields, and converts between that row and an AppJson. The list
 * fields of AppJson are flattened for storage: tag and label become comma-joined strings and
 * categories becomes a JSON array, and toAppJson reverses this. fromAppJson and toAppJson touch
 * only the app fields, so id, userId, content, type and images must be set separately through the
 * setters. The images list is filled only by setImages or loadImages, which looks up related
 * LocalMedia2 rows by this row's id.
 */
package com.mitanor.market.dao;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d4.DbMigrations;

@Table(database = DbMigrations.class,
        orderedCursorLookUp = true,
        allFields = true)
public class ArchiveDao extends BaseModel {
    public static final String TAG = "ArchiveDao";
    /**
     * Row key; loadImages matches LocalMedia2.remarkId against this value.
     */
    @PrimaryKey
    public long id;
    @Column
    public long appId;
    @Column
    public String packageName;
    @Column
    public long bytes;
    @Column
    public String name;
    @Column
    public String logo;
    @Column
    public int type;
    @Column
    public float score;
    @Column
    public String version;
    @Column
    public int state;
    @Column
    public String remark;
    @Column
    public String watermarkUrl;
    /**
     * Comma-joined tag list, e.g. "hot,new"; an empty string means no tags.
     */
    @Column
    public String tag;
    /**
     * Same comma-joined encoding as tag.
     */
    @Column
    public String label;
    /**
     * JSON array of ClassifyInfo objects as written by GsonUtils.toJson, or an empty string when
     * there are none.
     */
    @Column
    public String categories;
    /**
     * Not touched by the AppJson conversions; filled by setImages or loadImages.
     */
    public List<LocalMedia2> images;

    /**
     * Rebuilds an AppJson from the stored columns, or returns null when appId is zero or negative,
     * so callers must check for null.
     */
    public AppJson toAppJson() {
        if (appId > 0) {
            AppJson a = new AppJson();
            a.setId((int) appId);
            a.setPackge(packageName);
            a.setBytes(bytes);
            a.setName(name);
            a.setLogo(logo);
            a.setScore(score);
            a.setVersion(version);
            a.setState(state);
            a.setRemark(remark);
            a.setWatermarkUrl(watermarkUrl);
            // A null or empty string gives a new empty list; otherwise the string is split on
            // commas, e.g. "hot,new" gives [hot, new] as a fixed-size Arrays.asList view, so
            // adding to that list throws UnsupportedOperationException.
            a.setTag(TextUtils.isEmpty(tag) ? new ArrayList<>() : Arrays.asList(tag.split(",")));
            a.setLabel(TextUtils.isEmpty(label) ? new ArrayList<>() : Arrays.asList(label.split(",")));
            a.setCategories(TextUtils.isEmpty(categories) ? new ArrayList<>()
                    : GsonUtils.fromJson(categories, new TypeToken<List<ClassifyInfo>>() {
            }.getType()));
            return a;
        } else {
            return null;
        }
    }

    /**
     * Copies the app fields of a into this row, leaving id, userId, content, type and images
     * unchanged; a null argument changes nothing.
     */
    public void fromAppJson(AppJson a) {
        if (a == null) return;
        appId = a.getId();
        packageName = a.getPackge();
        bytes = a.getBytes();
        name = a.getName();
        logo = a.getLogo();
        score = a.getScore();
        version = a.getVersion();
        state = a.getState();
        remark = a.getRemark();
        watermarkUrl = a.getWatermarkUrl();
        // Null or empty lists are stored as "" so that toAppJson gives back an empty list;
        // otherwise entries are joined with commas, e.g. [hot, new] becomes "hot,new", which
        // splits back to the same list only while no entry itself contains a comma.
        tag = a.getTag() == null || a.getTag().size() == 0 ? "" : TextUtils.join(",", a.getTag());
        label = a.getLabel() == null || a.getLabel().size() == 0 ? "" : TextUtils.join(",", a.getLabel());
        categories = a.getCategories() == null || a.getCategories().size() == 0 ? "" : GsonUtils.toJson(a.getCategories());
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public long getAppId() {
        return appId;
    }

    public long getBytes() {
        return bytes;
    }

    public int getState() {
        return state;
    }

    public String getCategories() {
        return categories;
    }

    public String getVersion() {
        return version;
    }

    public String getLabel() {
        return label;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackage() {
        return packageName;
    }

    public void setScore(float appScore) {
        this.score = appScore;
    }

    public void setImages(List<LocalMedia2> images) {
        this.images = images;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public String getContent() {
        return content;
    }

    @Column
    public String content;


    public String getTag() {
        return tag;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Selects every LocalMedia2 row whose remarkId equals this row's id, caches the result in
     * images and returns it; with id still at 0 the query looks for rows whose remarkId is 0.
     */
    public List<LocalMedia2> loadImages() {
        return images = SQLite.select().from(LocalMedia2.class).where(LocalMedia2_Table.remarkId.eq(id)).queryList();
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    @Column
    public long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getType2() {
        return type;
    }

    public void setPackage(String packageName) {
        this.packageName = packageName;
    }

    public List<LocalMedia2> getImages() {
        return images;
    }

    public void setType(int type) {
        this.type = type;
    }


    public long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Debug text of the columns; the images list is not included.
     */
    @Override
    public String toString() {
        return "RecommendDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", appId=" + appId +
                ", content='" + content + '\'' +
                ", appPackage='" + packageName + '\'' +
                ", appBytes=" + bytes +
                ", appName='" + name + '\'' +
                ", appLogo='" + logo + '\'' +
                ", appType=" + type +
                ", appScore=" + score +
                ", appVersion='" + version + '\'' +
                ", appState=" + state +
                ", appRemark='" + remark + '\'' +
                ", appWatermarkUrl='" + watermarkUrl + '\'' +
                ", appTag='" + tag + '\'' +
                ", appLabel='" + label + '\'' +
                ", appCategories='" + categories + '\'' +
                '}';
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


}
