/*
 * Carries one mini-game card as a flat set of mutable values, with matching getters and setters
 * and a toString covering all 13 fields. Nothing is derived or checked; each getter returns
 * exactly what was last set, or the Java default if nothing was.
 */
package com.mitanor.market.repository.entry.minigame;

public class ChoicenessMiniGameInfo {

    private String appID;
    private String userName;
    private String appName;
    private String briefIntro;
    private String logo;
    /**
     * logo and logoSquare are two independent Strings; setting one does not fill the other.
     */
    private String logoSquare;
    /**
     * score is a float and reads 0.0 when never set, which cannot be told apart from a real zero
     * score.
     */
    private float score;
    /**
     * actInfo is the only int among the descriptive fields and defaults to 0 when unset.
     */
    private int actInfo;
    private String wechatAppPath;
    private String extData;
    private String recommendID;
    private String categoryName;
    private String subcategoryName;

    public int getActInfo() {
        return actInfo;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppName() {
        return appName;
    }

    public String getBriefIntro() {
        return briefIntro;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getExtData() {
        return extData;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoSquare() {
        return logoSquare;
    }

    public String getRecommendID() {
        return recommendID;
    }

    public float getScore() {
        return score;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getUserName() {
        return userName;
    }

    public String getWechatAppPath() {
        return wechatAppPath;
    }

    public void setActInfo(int actInfo) {
        this.actInfo = actInfo;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoSquare(String logoSquare) {
        this.logoSquare = logoSquare;
    }

    public void setRecommendID(String recommendID) {
        this.recommendID = recommendID;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWechatAppPath(String wechatAppPath) {
        this.wechatAppPath = wechatAppPath;
    }

    /**
     * Each String is wrapped in single quotes, so a null value prints as 'null'; score uses float
     * formatting, so 4.5f prints as score=4.5.
     */
    @Override
    public String toString() {
        return "ChoicenessMiniGameInfo{" +
                "appID='" + appID + '\'' +
                ", userName='" + userName + '\'' +
                ", appName='" + appName + '\'' +
                ", briefIntro='" + briefIntro + '\'' +
                ", logo='" + logo + '\'' +
                ", logoSquare='" + logoSquare + '\'' +
                ", score=" + score +
                ", actInfo=" + actInfo +
                ", wechatAppPath='" + wechatAppPath + '\'' +
                ", extData='" + extData + '\'' +
                ", recommendID='" + recommendID + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", subcategoryName='" + subcategoryName + '\'' +
                '}';
    }
}
