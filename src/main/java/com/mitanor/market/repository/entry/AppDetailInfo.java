/*
 * Extends the base AppJson record with the data an app detail view needs: a set of state_is_*
 * flags, warning text, gallery images, related app lists, servers, notices, gifts, per-star score
 * counts, permissions, privacy fields, history and event lists, cloud-play fields and a nested
 * AppDetailActiviyInfo. @SerializedName maps snake_case JSON keys to fields whose names often
 * differ, while unannotated fields use their own names. writeToParcel lets AppJson write first and
 * then appends these fields. The Parcel constructor calls super(in) and then reads the same fields
 * in the same order, so the superclass pair and these two methods form one wire format.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDetailInfo extends AppJson implements Parcelable {
    /**
     * Parcelled with writeTypedList and rebuilt with VipTableJson.CREATOR. A null list is written
     * as a -1 length and comes back as null, not as an empty list.
     */
    @SerializedName("bt_vip_table")
    private List<VipTableJson> btVipTable;
    @SerializedName("bt_vip_tip")
    private String btVipTip;
    @SerializedName("comment_tip")
    private String commentTip;
    /**
     * Each of the ten state_is_* flags travels as a single byte (1 or 0), in declaration order
     * from isBigGame to isVpn, on both the write and the read side.
     */
    @SerializedName("state_is_big_game")
    private boolean isBigGame;
    @SerializedName("state_is_free_change")
    private boolean isFreeChange;
    @SerializedName("state_is_cn")
    private boolean isCN;
    @SerializedName("state_is_not_google")
    private boolean isNotGoogle;
    @SerializedName("state_is_not_advert")
    private boolean isNotAdvert;
    @SerializedName("state_is_need_network")
    private boolean isNeedNetork;
    @SerializedName("state_is_speed")
    private boolean isSpeed;
    @SerializedName("state_is_full_vip")
    private boolean isFullVip;
    @SerializedName("state_is_gm")
    private boolean isGm;
    @SerializedName("state_is_vpn")
    private boolean isVpn;
    private String warn;
    /**
     * warn and warnHtml are stored and parcelled independently. Nothing here derives one from the
     * other, so a caller may find either one set and the other null.
     */
    @SerializedName("warn_html")
    private String warnHtml;
    private String fettle;
    private List<String> gallery;
    @SerializedName("asks")
    private List<CommunityPosts> asks;//评论
    /**
     * These three lists, and historyVersions, hold AppJson elements and are all rebuilt with
     * AppJson.CREATOR.
     */
    @SerializedName("company_apps")
    private List<AppJson> companyApps;//同开发者
    @SerializedName("recommend_apps")
    private List<AppJson> recommendApps;//推荐应用
    @SerializedName("same")
    private List<AppJson> sameApps;//类似
    private List<AppServerJson> servers;//服务器
    private List<AppActivities> notices;// 开服公告
    private List<AppGift> gift;

    /**
     * A plain count written with writeInt. The code keeps it separate from hasGameCoupons, so the
     * two are not checked against each other.
     */
    @SerializedName("coupon_num")
    private int couponNum;//领取优惠券数量
    @SerializedName("qq_group")
    private AppQQGroup qqGroup;//QQ群
    /**
     * Only the five per-star counts are stored; there is no total or average field. A caller works
     * those out itself, e.g. counts 10, 5, 2, 0 and 3 for five to one stars give 20 ratings and an
     * average of (50+20+6+0+3)/20 = 3.95.
     */
    @SerializedName("score_five_num")
    private int scoreFiveNum;// 5分个数
    @SerializedName("score_four_num")
    private int scoreFourNum;// 4分个数
    @SerializedName("score_one_num")
    private int scoreOneNum;// 1分个数
    @SerializedName("score_three_num")
    private int scoreThreeNum;// 3分个数
    @SerializedName("score_two_num")
    private int scoreTwoNum;// 2分个数
    @SerializedName("has_game_coupons")
    private boolean hasGameCoupons;//是否有优惠券
    private List<String> permissions; // 应用权限
    @SerializedName("is_jiaoyi")
    private boolean isJiaoYi; // 是否有交易cps
    @SerializedName("is_game_new")
    private boolean isGameNew; // 是否有最新动态

    @SerializedName("privacy_url")
    private String privacyUrl; // 隐私政策链接地址
    private String privacy; // 隐私政策
    /**
     * A single nested object, parcelled with writeParcelable, unlike the companyApps list, which
     * is a typed list.
     */
    private BrandRankDetail companys;//同开发者
    /**
     * The JSON key bbs fills a field named collection, so searching the JSON for collection will
     * not find it.
     */
    @SerializedName("bbs")
    private List<CollectionInfo> collection;
    private String email;//邮箱

    /**
     * Filled from the JSON key dsc_history.
     */
    @SerializedName("dsc_history")
    private List<AppUpdateRecord> updateHistoryList;
    private List<EventInfo> events;//按事件查找
    /**
     * Filled from the JSON key experiment_title.
     */
    @SerializedName("experiment_title")
    private String notOnlineTitle;//未上线游戏标题
    @SerializedName("  ")
    private String notOnlineDesc;//未上线游戏简介
    @SerializedName("app_activity")
    private List<GameActivitieInfo> appActivity;//游戏活动
    @SerializedName("speed_other_ver")
    private List<SpeedDlFileInfo> speedOtherVer;//加速包其他版本
    @SerializedName("game_new_top")
    private List<GuidelineInfo> gameNewTop;//游戏动态的头部标签
    @SerializedName("topic_info")
    private TopicInfo topicInfo;//包含游戏详情里面的游戏话题和话题下面所发的帖子
    @SerializedName("is_show_comment")
    private boolean isShowComment; // 是否有评论区域
    @SerializedName("history_versions")
    private List<AppJson> historyVersions;
    @SerializedName("ad_show_title")
    private String adShowTitle;

    // 以下为游戏上云增加
    @SerializedName("yun_channel")
    private int yunChannel; // 游戏上云可用性
    @SerializedName("yun_op_type")
    private List<String> yunOpType;

    @SerializedName("start_url")
    private String startUrl;//启动器下载链接

    /**
     * No annotation, so the JSON key is expand. It is parcelled as a nested Parcelable and is the
     * last item in both writeToParcel and the Parcel constructor.
     */
    private AppDetailActiviyInfo expand;// 游戏详情页广告


    /**
     * Leaves every field at its default. Until JSON or setters fill them, each list and string
     * getter returns null rather than an empty value, so callers must check for null.
     */
    public AppDetailInfo() {

    }

    public String getAdShowTitle() {
        return adShowTitle;
    }

    /**
     * The getters hand back the stored list itself, so changes a caller makes to it change this
     * object's state.
     */
    public List<GameActivitieInfo> getAppActivity() {
        return appActivity;
    }

    public List<CommunityPosts> getAsks() {
        return asks;
    }

    public List<VipTableJson> getBtVipTable() {
        return btVipTable;
    }

    public String getBtVipTip() {
        return btVipTip;
    }

    public List<CollectionInfo> getCollection() {
        return collection;
    }

    public String getCommentTip() {
        return commentTip;
    }

    public List<AppJson> getCompanyApps() {
        return companyApps;
    }

    public BrandRankDetail getCompanys() {
        return companys;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public String getEmail() {
        return email;
    }

    public List<EventInfo> getEvents() {
        return events;
    }

    public AppDetailActiviyInfo getExpand() {
        return expand;
    }

    public String getFettle() {
        return fettle;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public List<GuidelineInfo> getGameNewTop() {
        return gameNewTop;
    }

    public List<AppJson> getHistoryVersions() {
        return historyVersions;
    }

    public String getNotOnlineDesc() {
        return notOnlineDesc;
    }

    public String getNotOnlineTitle() {
        return notOnlineTitle;
    }

    public List<AppActivities> getNotices() {
        return notices;
    }

    public List<AppGift> getGift() {
        return gift;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public AppQQGroup getQqGroup() {
        return qqGroup;
    }

    public List<AppJson> getRecommendApps() {
        return recommendApps;
    }

    public List<AppJson> getSameApps() {
        return sameApps;
    }

    public int getScoreFiveNum() {
        return scoreFiveNum;
    }

    public int getScoreFourNum() {
        return scoreFourNum;
    }

    public int getScoreOneNum() {
        return scoreOneNum;
    }

    public int getScoreThreeNum() {
        return scoreThreeNum;
    }

    public int getScoreTwoNum() {
        return scoreTwoNum;
    }

    public List<AppServerJson> getServers() {
        return servers;
    }

    public List<SpeedDlFileInfo> getSpeedOtherVer() {
        return speedOtherVer;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public List<AppUpdateRecord> getUpdateHistoryList() {
        return updateHistoryList;
    }

    public String getWarn() {
        return warn;
    }

    public String getWarnHtml() {
        return warnHtml;
    }

    public int getYunChannel() {
        return yunChannel;
    }

    public List<String> getYunOpType() {
        return yunOpType;
    }

    public boolean isBigGame() {
        return isBigGame;
    }

    public boolean isCN() {
        return isCN;
    }

    public boolean isFreeChange() {
        return isFreeChange;
    }

    public boolean isFullVip() {
        return isFullVip;
    }

    public boolean isGameNew() {
        return isGameNew;
    }

    public boolean isGm() {
        return isGm;
    }

    /**
     * Reports only the has_game_coupons flag. It is not computed from couponNum.
     */
    public boolean isHasGameCoupons() {
        return hasGameCoupons;
    }

    public boolean isJiaoYi() {
        return isJiaoYi;
    }

    public boolean isNeedNetork() {
        return isNeedNetork;
    }

    public boolean isNotAdvert() {
        return isNotAdvert;
    }

    public boolean isNotGoogle() {
        return isNotGoogle;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public boolean isSpeed() {
        return isSpeed;
    }

    public boolean isVpn() {
        return isVpn;
    }

    public void setAdShowTitle(String adShowTitle) {
        this.adShowTitle = adShowTitle;
    }

    public void setAppActivity(List<GameActivitieInfo> appActivity) {
        this.appActivity = appActivity;
    }

    public void setAsks(List<CommunityPosts> asks) {
        this.asks = asks;
    }

    public void setBigGame(boolean bigGame) {
        isBigGame = bigGame;
    }

    public void setBtVipTable(List<VipTableJson> btVipTable) {
        this.btVipTable = btVipTable;
    }

    public void setBtVipTip(String btVipTip) {
        this.btVipTip = btVipTip;
    }

    public void setCN(boolean CN) {
        isCN = CN;
    }

    public void setCollection(List<CollectionInfo> collection) {
        this.collection = collection;
    }

    public void setCommentTip(String commentTip) {
        this.commentTip = commentTip;
    }

    public void setCompanyApps(List<AppJson> companyApps) {
        this.companyApps = companyApps;
    }

    public void setCompanys(BrandRankDetail companys) {
        this.companys = companys;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEvents(List<EventInfo> events) {
        this.events = events;
    }

    public void setExpand(AppDetailActiviyInfo expand) {
        this.expand = expand;
    }

    public void setFettle(String fettle) {
        this.fettle = fettle;
    }

    public void setFreeChange(boolean freeChange) {
        isFreeChange = freeChange;
    }

    public void setFullVip(boolean fullVip) {
        isFullVip = fullVip;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public void setGameNew(boolean gameNew) {
        isGameNew = gameNew;
    }

    public void setGameNewTop(List<GuidelineInfo> gameNewTop) {
        this.gameNewTop = gameNewTop;
    }

    public void setGm(boolean gm) {
        isGm = gm;
    }

    public void setHasGameCoupons(boolean hasGameCoupons) {
        this.hasGameCoupons = hasGameCoupons;
    }

    public void setHistoryVersions(List<AppJson> historyVersions) {
        this.historyVersions = historyVersions;
    }

    public void setJiaoYi(boolean jiaoYi) {
        isJiaoYi = jiaoYi;
    }

    public void setNeedNetork(boolean needNetork) {
        isNeedNetork = needNetork;
    }

    public void setNotAdvert(boolean notAdvert) {
        isNotAdvert = notAdvert;
    }

    public void setNotGoogle(boolean notGoogle) {
        isNotGoogle = notGoogle;
    }

    public void setNotOnlineDesc(String notOnlineDesc) {
        this.notOnlineDesc = notOnlineDesc;
    }

    public void setNotOnlineTitle(String notOnlineTitle) {
        this.notOnlineTitle = notOnlineTitle;
    }

    public void setNotices(List<AppActivities> notices) {
        this.notices = notices;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setQqGroup(AppQQGroup qqGroup) {
        this.qqGroup = qqGroup;
    }

    public void setRecommendApps(List<AppJson> recommendApps) {
        this.recommendApps = recommendApps;
    }

    public void setSameApps(List<AppJson> sameApps) {
        this.sameApps = sameApps;
    }

    public void setScoreFiveNum(int scoreFiveNum) {
        this.scoreFiveNum = scoreFiveNum;
    }

    public void setScoreFourNum(int scoreFourNum) {
        this.scoreFourNum = scoreFourNum;
    }

    public void setScoreOneNum(int scoreOneNum) {
        this.scoreOneNum = scoreOneNum;
    }

    public void setScoreThreeNum(int scoreThreeNum) {
        this.scoreThreeNum = scoreThreeNum;
    }

    public void setScoreTwoNum(int scoreTwoNum) {
        this.scoreTwoNum = scoreTwoNum;
    }

    public void setServers(List<AppServerJson> servers) {
        this.servers = servers;
    }

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
    }

    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }

    public void setSpeedOtherVer(List<SpeedDlFileInfo> speedOtherVer) {
        this.speedOtherVer = speedOtherVer;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public void setUpdateHistoryList(List<AppUpdateRecord> updateHistoryList) {
        this.updateHistoryList = updateHistoryList;
    }

    public void setVpn(boolean vpn) {
        isVpn = vpn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public void setWarnHtml(String warnHtml) {
        this.warnHtml = warnHtml;
    }

    public void setYunChannel(int yunChannel) {
        this.yunChannel = yunChannel;
    }

    public void setYunOpType(List<String> yunOpType) {
        this.yunOpType = yunOpType;
    }

    /**
     * The order of writes here is the contract the Parcel constructor reads by. Inserting,
     * removing or reordering one line without the matching change there corrupts every field after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // AppJson's fields must go first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element through its own writeToParcel, after a length that is
        // -1 for a null list.
        dest.writeTypedList(btVipTable);
        dest.writeString(btVipTip);
        dest.writeString(commentTip);
        // Booleans are encoded as one byte each: 1 for true, 0 for false.
        dest.writeByte(isBigGame ? (byte) 1 : 0);
        dest.writeByte(isFreeChange ? (byte) 1 : 0);
        dest.writeByte(isCN ? (byte) 1 : 0);
        dest.writeByte(isNotGoogle ? (byte) 1 : 0);
        dest.writeByte(isNotAdvert ? (byte) 1 : 0);
        dest.writeByte(isNeedNetork ? (byte) 1 : 0);
        dest.writeByte(isSpeed ? (byte) 1 : 0);
        dest.writeByte(isFullVip ? (byte) 1 : 0);
        dest.writeByte(isGm ? (byte) 1 : 0);
        dest.writeByte(isVpn ? (byte) 1 : 0);
        dest.writeString(warn);
        dest.writeString(warnHtml);
        dest.writeString(fettle);
        // String lists use writeStringList, and createStringArrayList must read them on the other
        // side.
        dest.writeStringList(gallery);
        dest.writeTypedList(asks);
        dest.writeTypedList(companyApps);
        dest.writeTypedList(recommendApps);
        dest.writeTypedList(sameApps);
        dest.writeTypedList(servers);
        dest.writeTypedList(notices);
        dest.writeTypedList(gift);
        dest.writeInt(couponNum);
        // Writes the nested object's class name before its contents, so the reader needs a class
        // loader that can find AppQQGroup.
        dest.writeParcelable(qqGroup, flags);
        dest.writeInt(scoreFiveNum);
        dest.writeInt(scoreFourNum);
        dest.writeInt(scoreOneNum);
        dest.writeInt(scoreThreeNum);
        dest.writeInt(scoreTwoNum);
        dest.writeByte(hasGameCoupons ? (byte) 1 : 0);
        dest.writeStringList(permissions);
        dest.writeByte(isJiaoYi ? (byte) 1 : 0);
        dest.writeByte(isGameNew ? (byte) 1 : 0);
        dest.writeString(privacyUrl);
        dest.writeString(privacy);
        dest.writeParcelable(companys, flags);
        dest.writeTypedList(collection);
        dest.writeString(email);
        dest.writeTypedList(updateHistoryList);
        dest.writeTypedList(events);
        dest.writeString(notOnlineTitle);
        dest.writeString(notOnlineDesc);
        dest.writeTypedList(appActivity);
        dest.writeTypedList(speedOtherVer);
        dest.writeTypedList(gameNewTop);
        dest.writeParcelable(topicInfo, flags);
        dest.writeByte(isShowComment ? (byte) 1 : 0);
        dest.writeTypedList(historyVersions);
        dest.writeString(adShowTitle);
        dest.writeInt(yunChannel);
        dest.writeStringList(yunOpType);
        dest.writeString(startUrl);
        dest.writeParcelable(expand, flags);
    }


    /**
     * Used only through CREATOR. It must consume exactly what writeToParcel produced, starting
     * with the superclass part.
     */
    public AppDetailInfo(Parcel in) {
        // Lets AppJson read its own fields first, leaving the Parcel positioned at btVipTable.
        super(in);
        btVipTable = in.createTypedArrayList(VipTableJson.CREATOR);
        btVipTip = in.readString();
        commentTip = in.readString();
        // Any nonzero byte reads as true. Given the 1/0 encoding, a written true comes back true
        // and a written false comes back false.
        isBigGame = in.readByte() != 0;
        isFreeChange = in.readByte() != 0;
        isCN = in.readByte() != 0;
        isNotGoogle = in.readByte() != 0;
        isNotAdvert = in.readByte() != 0;
        isNeedNetork = in.readByte() != 0;
        isSpeed = in.readByte() != 0;
        isFullVip = in.readByte() != 0;
        isGm = in.readByte() != 0;
        isVpn = in.readByte() != 0;
        warn = in.readString();
        warnHtml = in.readString();
        fettle = in.readString();
        gallery = in.createStringArrayList();
        asks = in.createTypedArrayList(CommunityPosts.CREATOR);
        // Elements are rebuilt as AppJson through the base class's Creator.
        companyApps = in.createTypedArrayList(AppJson.CREATOR);
        recommendApps = in.createTypedArrayList(AppJson.CREATOR);
        sameApps = in.createTypedArrayList(AppJson.CREATOR);
        servers = in.createTypedArrayList(AppServerJson.CREATOR);
        notices = in.createTypedArrayList(AppActivities.CREATOR);
        gift = in.createTypedArrayList(AppGift.CREATOR);
        couponNum = in.readInt();
        // The class loader lets readParcelable find AppQQGroup. A null written by writeParcelable
        // comes back as null.
        qqGroup = in.readParcelable(AppQQGroup.class.getClassLoader());
        scoreFiveNum = in.readInt();
        scoreFourNum = in.readInt();
        scoreOneNum = in.readInt();
        scoreThreeNum = in.readInt();
        scoreTwoNum = in.readInt();
        hasGameCoupons = in.readByte() != 0;
        permissions = in.createStringArrayList();
        isJiaoYi = in.readByte() != 0;
        isGameNew = in.readByte() != 0;
        privacyUrl = in.readString();
        privacy = in.readString();
        companys = in.readParcelable(BrandRankDetail.class.getClassLoader());
        collection = in.createTypedArrayList(CollectionInfo.CREATOR);
        email = in.readString();
        updateHistoryList = in.createTypedArrayList(AppUpdateRecord.CREATOR);
        events = in.createTypedArrayList(EventInfo.CREATOR);
        notOnlineTitle = in.readString();
        notOnlineDesc = in.readString();
        appActivity = in.createTypedArrayList(GameActivitieInfo.CREATOR);
        speedOtherVer = in.createTypedArrayList(SpeedDlFileInfo.CREATOR);
        gameNewTop = in.createTypedArrayList(GuidelineInfo.CREATOR);
        topicInfo = in.readParcelable(TopicInfo.class.getClassLoader());
        isShowComment = in.readByte() != 0;
        historyVersions = in.createTypedArrayList(AppJson.CREATOR);
        adShowTitle = in.readString();
        yunChannel = in.readInt();
        yunOpType = in.createStringArrayList();
        startUrl = in.readString();
        // Final read, matching the final write of expand. Reading fewer or more items than were
        // written leaves the Parcel misaligned for whatever follows.
        expand = in.readParcelable(AppDetailActiviyInfo.class.getClassLoader());
    }

    /**
     * Declared here so unparcelling through this Creator runs the constructor above and keeps
     * every detail field. A Creator typed to AppJson, like the one used for the related lists,
     * yields AppJson objects instead.
     */
    public static final Creator<AppDetailInfo> CREATOR = new Creator<AppDetailInfo>() {
        @Override
        public AppDetailInfo createFromParcel(Parcel in) {
            return new AppDetailInfo(in);
        }

        @Override
        public AppDetailInfo[] newArray(int size) {
            return new AppDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written contents, nested objects included, is declared here as a
        // file descriptor.
        return 0;
    }
}
