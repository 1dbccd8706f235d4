/*
 * Holds the ad configuration that Gson parses from JSON: an ad network app id, three ad slot ids
 * and an id and vercode. Only the string fields carry @SerializedName, while id and vercode use
 * their own names as JSON keys. The getters and setters do no checks, and toString prints every
 * field for logging.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class AdConfig {

    private int id;
    @SerializedName("ad_app_id")
    private String adAppId; // 广告联盟appId
    @SerializedName("ad_splash_id")
    private String adSplashId; // 闪屏广告位
    @SerializedName("ad_reward_video_id")
    private String adRewardVideoId; // 激励广告位
    @SerializedName("ad_download_manager_id")
    private String adDownloadManagerId; // 下载管理广告位
    /**
     * No annotation, so Gson reads it from a JSON key with the same name, and it stays 0 when the
     * key is absent.
     */
    private int vercode;

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdDownloadManagerId() {
        return adDownloadManagerId;
    }

    public String getAdRewardVideoId() {
        return adRewardVideoId;
    }

    public String getAdSplashId() {
        return adSplashId;
    }

    public int getId() {
        return id;
    }

    public int getVercode() {
        return vercode;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public void setAdDownloadManagerId(String adDownloadManagerId) {
        this.adDownloadManagerId = adDownloadManagerId;
    }

    public void setAdRewardVideoId(String adRewardVideoId) {
        this.adRewardVideoId = adRewardVideoId;
    }

    public void setAdSplashId(String adSplashId) {
        this.adSplashId = adSplashId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes, so a null id shows as 'null' and can be told
        // apart from a missing field.
        return "AdConfig{" +
                "id=" + id +
                ", adAppId='" + adAppId + '\'' +
                ", adSplashId='" + adSplashId + '\'' +
                ", adRewardVideoId='" + adRewardVideoId + '\'' +
                ", adDownloadManagerId='" + adDownloadManagerId + '\'' +
                ", vercode=" + vercode +
                '}';
    }
}
