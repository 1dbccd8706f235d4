/*
 * Holds one feedback entry, filled from JSON by Gson. Annotated fields rename keys such as "show",
 * "image" and "up", and the rest (contact, content, id, ip, option, status, type) match keys by
 * field name. It nests two User objects and a UpResInfo, and every field has a plain getter and
 * setter.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpResFeedbackInfo {
    private String contact;

    private String content;
    /**
     * Kept as a raw long number. Nothing here converts it to a date or interprets its unit.
     */
    @SerializedName("created_at")
    private long createdAt;

    private int id;
    /**
     * The JSON key is singular "image", but it maps to a list of strings. getImages returns the
     * stored list object itself.
     */
    @SerializedName("image")
    private List<String> images;

    private String ip;
    @SerializedName("ip_region")
    private String ipRegion;
    /**
     * Named isShow here but read from the "show" key as an int. This class gives no meaning to its
     * values.
     */
    @SerializedName("show")
    private int isShow;
    @SerializedName("map_id")
    private int mapId;
    @SerializedName("map_type")
    private int mapType;

    private String option;

    private int status;

    private int type;
    /**
     * The "up" key holds a nested object, not an id, so it becomes a full UpResInfo.
     */
    @SerializedName("up")
    private UpResInfo upResInfo;
    /**
     * The entry carries two user pairs: up_user and up_user_id here, user and user_id below. Each
     * pairs a nested User with a separate numeric id, and nothing here checks that the two match.
     */
    @SerializedName("up_user")
    private User upUser;
    @SerializedName("up_user_id")
    private int upUserId;
    @SerializedName("user")
    private User user;
    @SerializedName("user_id")
    private int userId;


    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UpResInfo getUpResInfo() {
        return upResInfo;
    }

    public void setUpResInfo(UpResInfo upResInfo) {
        this.upResInfo = upResInfo;
    }

    public User getUpUser() {
        return upUser;
    }

    public void setUpUser(User upUser) {
        this.upUser = upUser;
    }

    public int getUpUserId() {
        return upUserId;
    }

    public void setUpUserId(int upUserId) {
        this.upUserId = upUserId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
