/*
 * Gson-mapped holder for the home page payload, where each public field receives one JSON array
 * under the key named in its @SerializedName annotation. The getters and setters only read and
 * replace those lists, and toString prints them all. A key missing from the JSON leaves its field
 * null rather than an empty list, so callers must check before iterating.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeInfo {
    /**
     * Gson matches on the annotation value, not the field name, so a field can be renamed freely
     * but changing the quoted key breaks the mapping for that list.
     */
    @SerializedName("images")
    public List<BannerInfo> banner;
    @SerializedName("jingpin")
    public List<AppJson> recommend;
    @SerializedName("updates")
    public List<AppJson> newGame;
    @SerializedName("oneday")
    public List<AppJson> oneDay;
    @SerializedName("hostnewgame")
    public List<AppJson> hostGame;
    /**
     * Unlike the AppJson sections, this key holds CollectionInfo elements.
     */
    @SerializedName("heji")
    public List<CollectionInfo> collection;
    @SerializedName("mod")
    public List<AppJson> mod;
    @SerializedName("guanfu")
    public List<AppJson> official;
    @SerializedName("daxing")
    public List<AppJson> bigGame;
    /**
     * The key is kept as it stands and only the Java side is named googleGame.
     */
    @SerializedName("fufei")
    public List<AppJson> googleGame;
    /**
     * Elements are ChinesizationInfo, a separate shape from the AppJson lists above.
     */
    @SerializedName("hanhua")
    public List<ChinesizationInfo> chinesization;

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }

    public List<AppJson> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<AppJson> recommend) {
        this.recommend = recommend;
    }

    public List<AppJson> getNewGame() {
        return newGame;
    }

    public void setNewGame(List<AppJson> newGame) {
        this.newGame = newGame;
    }

    public List<AppJson> getOneDay() {
        return oneDay;
    }

    public void setOneDay(List<AppJson> oneDay) {
        this.oneDay = oneDay;
    }

    public List<AppJson> getHostGame() {
        return hostGame;
    }

    public void setHostGame(List<AppJson> hostGame) {
        this.hostGame = hostGame;
    }

    public List<CollectionInfo> getCollection() {
        return collection;
    }

    public void setCollection(List<CollectionInfo> collection) {
        this.collection = collection;
    }

    public List<AppJson> getMod() {
        return mod;
    }

    public void setMod(List<AppJson> mod) {
        this.mod = mod;
    }

    public List<AppJson> getOfficial() {
        return official;
    }

    public void setOfficial(List<AppJson> official) {
        this.official = official;
    }

    public List<AppJson> getBigGame() {
        return bigGame;
    }

    public void setBigGame(List<AppJson> bigGame) {
        this.bigGame = bigGame;
    }

    public List<AppJson> getGoogleGame() {
        return googleGame;
    }

    public void setGoogleGame(List<AppJson> googleGame) {
        this.googleGame = googleGame;
    }

    public List<ChinesizationInfo> getChinesization() {
        return chinesization;
    }

    public void setChinesization(List<ChinesizationInfo> chinesization) {
        this.chinesization = chinesization;
    }

    /**
     * Each list is concatenated through its own toString, so an absent section prints as "null"
     * and a present one lists its elements' toString output.
     */
    @Override
    public String toString() {
        return "HomeInfo{" +
                "banner=" + banner +
                ", recommend=" + recommend +
                ", newGame=" + newGame +
                ", oneDay=" + oneDay +
                ", hostGame=" + hostGame +
                ", collection=" + collection +
                ", mod=" + mod +
                ", official=" + official +
                ", bigGame=" + bigGame +
                ", googleGame=" + googleGame +
                ", chinesization=" + chinesization +
                '}';
    }


}
