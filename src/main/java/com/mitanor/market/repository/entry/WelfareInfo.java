/*
 * Holds the content of the welfare page in one plain container: coupon games, tabs, weekly themes,
 * activities, a five-item recommendation group, banners, categories, four sections typed
 * WelfareZeroCouponInfo, a new-player gift block and ten sections typed WelfareItemInfo. Each of
 * the 22 fields has one getter that returns it and one setter that replaces it. There are no
 * checks and no copying, so a list passed to a setter is the same object the getter later returns,
 * and any caller holding it can change it. A field that is never set stays null.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;

import java.util.List;

public class WelfareInfo{
    /**
     * A single coupon block, unlike the list-valued sections that follow it; it is null until
     * setCouponGames is called.
     */
    private WelfareGameCouponsInfo couponGames;
    private List<TabInfo> tabs;
    private List<WeekGameInfo> theme;//本周主题推荐
    private List<WelfareActivitie> activities;//游戏福利推荐
    private List<WelfareGroupFive> recommendGroupFive;
    private List<AppJsonOfficial> banner;
    private List<ClassifyInfo> categories;
    /**
     * zeroCoupon, sVip, sVip2 and qiangHao share the WelfareZeroCouponInfo type, so one reader or
     * view for that type can serve all four; only the field that holds each one tells them apart.
     */
    private WelfareZeroCouponInfo zeroCoupon;
    private WelfareZeroCouponInfo sVip;
    private WelfareZeroCouponInfo sVip2;
    private WelfareZeroCouponInfo qiangHao;
    private WelfareNewGiftInfo welfareNewGiftInfo;//新手有礼

    /**
     * The fields from here through newGameTimeline all use WelfareItemInfo, so each section is
     * read the same way and is told apart only by its field.
     */
    private WelfareItemInfo bestSelected;//精选好游
    private WelfareItemInfo hotRecommend;//热门推荐
    private WelfareItemInfo discountDot1;//0.1折
    private WelfareItemInfo categoryKeepOnline;//养成挂机
    private WelfareItemInfo categoryRound;
    private WelfareItemInfo categoryLegend;//传奇手游
    private WelfareItemInfo categoryCard;//回合卡牌
    private WelfareItemInfo categoryX20Speed;
    private WelfareItemInfo netFlag;//网游名片

    //新游先知
    private WelfareItemInfo newGameTimeline;

    public WelfareItemInfo getDiscountDot1() {
        return discountDot1;
    }

    public WelfareItemInfo getNetFlag() {
        return netFlag;
    }

    public WelfareItemInfo getNewGameTimeline() {
        return newGameTimeline;
    }

    public WelfareItemInfo getCategoryKeepOnline() {
        return categoryKeepOnline;
    }

    public WelfareItemInfo getCategoryRound() {
        return categoryRound;
    }

    public WelfareItemInfo getCategoryLegend() {
        return categoryLegend;
    }

    public WelfareItemInfo getCategoryCard() {
        return categoryCard;
    }



    public WelfareItemInfo getCategoryX20Speed() {
        return categoryX20Speed;
    }

    public WelfareItemInfo getHotRecommend() {
        return hotRecommend;
    }


    public WelfareItemInfo getBestSelected() {
        return bestSelected;
    }

    public List<ClassifyInfo> getCategories() {
        return categories;
    }

    public List<WelfareActivitie> getActivities() {
        return activities;
    }

    public List<WelfareGroupFive> getRecommendGroupFive() {
        return recommendGroupFive;
    }

    public WelfareZeroCouponInfo getZeroCoupon() {
        return zeroCoupon;
    }

    /**
     * The accessor names for sVip and sVip2 keep the lowercase s after get and set, so the method
     * to call is getsVip, not getSVip; renaming them changes every caller.
     */
    public WelfareZeroCouponInfo getsVip() {
        return sVip;
    }

    public WelfareZeroCouponInfo getsVip2() {
        return sVip2;
    }

    public WelfareZeroCouponInfo getQiangHao() {
        return qiangHao;
    }

    public WelfareNewGiftInfo getWelfareNewGiftInfo() {
        return welfareNewGiftInfo;
    }

    /**
     * Returns the stored banner list itself, not a copy, so changes made through it show in this
     * object.
     */
    public List<AppJsonOfficial> getBanner() {
        return banner;
    }

    public WelfareGameCouponsInfo getCouponGames() {
        return couponGames;
    }

    /**
     * Setters accept null and store it as is; the matching getter then returns null, so readers of
     * any section must handle a missing value.
     */
    public void setCouponGames(WelfareGameCouponsInfo couponGames) {
        this.couponGames = couponGames;
    }

    public List<TabInfo> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabInfo> tabs) {
        this.tabs = tabs;
    }

    public List<WeekGameInfo> getTheme() {
        return theme;
    }

    public void setTheme(List<WeekGameInfo> theme) {
        this.theme = theme;
    }

    public void setRecommendGroupFive(List<WelfareGroupFive> recommendGroupFive) {
        this.recommendGroupFive = recommendGroupFive;
    }

    /**
     * Replaces the whole activities reference; nothing is merged with a list that was set earlier.
     */
    public void setActivities(List<WelfareActivitie> activities) {
        this.activities = activities;
    }

    public void setBanner(List<AppJsonOfficial> banner) {
        this.banner = banner;
    }


    public void setCategories(List<ClassifyInfo> categories) {
        this.categories = categories;
    }

    public void setDiscountDot1(WelfareItemInfo discountDot1) {
        this.discountDot1 = discountDot1;
    }

    public void setHotRecommend(WelfareItemInfo hotRecommend) {
        this.hotRecommend = hotRecommend;
    }

    public void setZeroCoupon(WelfareZeroCouponInfo zeroCoupon) {
        this.zeroCoupon = zeroCoupon;
    }

    public void setWelfareNewGiftInfo(WelfareNewGiftInfo welfareNewGiftInfo) {
        this.welfareNewGiftInfo = welfareNewGiftInfo;
    }

    public void setBestSelected(WelfareItemInfo bestSelected) {
        this.bestSelected = bestSelected;
    }

    public void setsVip(WelfareZeroCouponInfo sVip) {
        this.sVip = sVip;
    }

    public void setsVip2(WelfareZeroCouponInfo sVip2) {
        this.sVip2 = sVip2;
    }

    public void setCategoryX20Speed(WelfareItemInfo categoryX20Speed) {
        this.categoryX20Speed = categoryX20Speed;
    }

    public void setCategoryKeepOnline(WelfareItemInfo categoryKeepOnline) {
        this.categoryKeepOnline = categoryKeepOnline;
    }

    public void setCategoryRound(WelfareItemInfo categoryRound) {
        this.categoryRound = categoryRound;
    }

    public void setCategoryLegend(WelfareItemInfo categoryLegend) {
        this.categoryLegend = categoryLegend;
    }

    public void setCategoryCard(WelfareItemInfo categoryCard) {
        this.categoryCard = categoryCard;
    }


    public void setNetFlag(WelfareItemInfo netFlag) {
        this.netFlag = netFlag;
    }

    public void setNewGameTimeline(WelfareItemInfo newGameTimeline) {
        this.newGameTimeline = newGameTimeline;
    }

    public void setQiangHao(WelfareZeroCouponInfo qiangHao) {
        this.qiangHao = qiangHao;
    }
}
