/*
 * Holds one official notice as Gson maps it from JSON: an id, title and cover, separate Android
 * and H5 content strings plus a plain content string, a type, a mapped id and type, the read
 * state, two timestamps and an attached AppJson. SerializedName binds the snake_case JSON keys.
 * Every field has a getter and setter, and toString prints them all.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class OfficialNoticeInfo {

    private int id;
    private String title;
    private String cover;
    /**
     * Gson fills androidContent, h5Content and content from three separate keys, and nothing in
     * this class chooses between them.
     */
    @SerializedName("android_content")
    private String androidContent;
    @SerializedName("h5_content")
    private String h5Content;
    private int type;
    private String content;
    /**
     * map_id is read as a long and map_type as an int; both stay 0 when their keys are absent.
     */
    @SerializedName("map_id")
    private long mapId;
    @SerializedName("map_type")
    private int mapType;
    /**
     * The getter is isRead and the setter is setRead, while Gson binds the JSON key is_read
     * straight to this field.
     */
    @SerializedName("is_read")
    private boolean isRead;
    /**
     * Both timestamps are kept as long values exactly as the JSON gives them, with no unit
     * conversion here.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    /**
     * The JSON key is apps, but it maps to a single AppJson object rather than a list.
     */
    @SerializedName("apps")
    private AppJson app;

    public String getAndroidContent() {
        return this.androidContent;
    }

    public AppJson getApp() {
        return this.app;
    }

    public String getContent() {
        return this.content;
    }

    public String getCover() {
        return this.cover;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getH5Content() {
        return this.h5Content;
    }

    public int getId() {
        return this.id;
    }

    public long getMapId() {
        return this.mapId;
    }

    public int getMapType() {
        return this.mapType;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setAndroidContent(String androidContent) {
        this.androidContent = androidContent;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setH5Content(String h5Content) {
        this.h5Content = h5Content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMapId(long mapId) {
        this.mapId = mapId;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "OfficialMessageDetailsInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", androidContent='" + androidContent + '\'' +
                ", h5Content='" + h5Content + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", mapId=" + mapId +
                ", mapType=" + mapType +
                ", isRead=" + isRead +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt=" + updatedAt +
                ", app=" + app +
                '}';
    }
}
