/*
 * Holds an app-wide configuration tree that Gson fills from JSON, where each @SerializedName ties
 * a field to its JSON key, and that Android's Parcel can carry between components. BfConfig is the
 * root, and its nested static classes model the nested JSON objects, some of them nested again
 * inside one another. Every Parcelable type here pairs a writeToParcel with a Parcel constructor
 * that reads values back in the same order with the matching Parcel methods. Each also exposes a
 * static CREATOR that the framework calls to rebuild instances. Outside those pairs the classes
 * only store and return values, apart from a few toString methods and one provideText.
 */
package com.mitanor.market.repository.entry;

import wheel.listener.TextProvider;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root configuration object. Parceling depends only on the fixed sequence in writeToParcel and the
 * Parcel constructor, not on the order the fields are declared in, so a new field must be added at
 * the same position in both methods.
 */
public class BfConfig implements Parcelable {
    private UserBean user;
    private TypeBean type;
    /**
     * Each nested object field stays null when its key is missing from the JSON, and
     * writeParcelable and readParcelable carry that null through a Parcel round trip.
     */
    @SerializedName("bbs")
    private BbsBean bbs;
    @SerializedName("system")
    private SystemBean system;
    /**
     * Filled from the JSON array "hot_keywords". writeStringList and createStringArrayList keep a
     * null list as null rather than turning it into an empty one.
     */
    @SerializedName("hot_keywords")
    private List<String> hotKeywords;
    @SerializedName("bootstrap")
    private BootstrapBean bootstrap;
    private Common common;
    /**
     * Filled from the JSON key "is_share" as an int array; writeIntArray and createIntArray keep
     * both null and the element order.
     */
    @SerializedName("is_share")
    private int[] archiveAdministrator;
    /**
     * Filled from the JSON key "level"; parceled as a typed list, so the reader must rebuild its
     * elements with UserLevelBean.CREATOR.
     */
    @SerializedName("level")
    private List<UserLevelBean> userLevel;
    /**
     * Parceled with writeTypedList and read back with AppQQGroup.CREATOR, so AppQQGroup has to
     * stay Parcelable and keep that static field.
     */
    @SerializedName("qq_group")
    private List<AppQQGroup> qqGroup;

    /**
     * Strings from "holiday_periods"; their format is not checked here.
     */
    @SerializedName("holiday_periods")
    private List<String> holidayPeriods;

    /**
     * When "game_range_time" is absent, the field keeps the 0 it gets when Gson creates the object
     * through the no-arg constructor.
     */
    @SerializedName("game_range_time")
    private int gameRangeTime;

    /**
     * isActivity, oneRecommend and isBall share the IsActivityDTO shape but come from three
     * separate JSON keys: "is_activity2", "one_recommend" and "is_ball".
     */
    @SerializedName("is_activity2")
    private IsActivityDTO isActivity;

    @SerializedName("one_recommend")
    private IsActivityDTO oneRecommend;

    @SerializedName("is_ball")
    private IsActivityDTO isBall;

    // 加速器客服QQ
    @SerializedName("x20_qq")
    private SpeedQQInfo speedQq;

    /**
     * Plain string from "company_qq_url"; it is stored as given, with no check that it is a usable
     * link.
     */
    @SerializedName("company_qq_url")
    private String companyQQUrl;

    /**
     * Unannotated string, carried through the Parcel between the search-ad flag and upSearchShow.
     */
    private String birthdayRole;

    // 推荐专题
    @SerializedName("recommend_topic")
    private RecommendTopic recommendTopic;

    /**
     * zxBusid, zxScene, zxSearchScene and zxSoftwareScene are read straight from their "zx_" keys;
     * the three ints default to 0 when their keys are missing.
     */
    @SerializedName("zx_busid")
    private String zxBusid;

    @SerializedName("zx_scene")
    private int zxScene;

    @SerializedName("zx_search_scene")
    private int zxSearchScene;

    @SerializedName("zx_software_scene")
    private int zxSoftwareScene;

    // 软件是否广告广告展示
    @SerializedName("is_ad_show_software")
    private boolean isAdShowSoftware;

    /**
     * String from "wx_busi_appid", carried unchanged through the Parcel.
     */
    @SerializedName("wx_busi_appid")
    private String wxBusiAppid;

    /**
     * Public, so callers can read or replace it directly as well as through getH5Code and
     * setH5Code; appVideoCourse below is public in the same way.
     */
    @SerializedName("h5_code")
    public String h5Code;

    @SerializedName("app_video_course")
    public String appVideoCourse;

    /**
     * The JSON key "local_import_game_doc_url" differs from the field name, so renaming the field
     * does not affect parsing as long as the annotation stays.
     */
    @SerializedName("local_import_game_doc_url")
    private String localImportGameUrl;

    /**
     * String from "up_res_upload_course_url", stored as given.
     */
    @SerializedName("up_res_upload_course_url")
    private String upResUploadCourseUrl;

    // 广告是 否展示
    @SerializedName("is_ad_show")
    private boolean isShowAd;

    // 广告详情是否展示
    @SerializedName("is_ad_show_detail")
    private boolean isDetailShowAd;

    // 广告搜索页是否展示
    @SerializedName("is_ad_show_search")
    private boolean isSearchShowAd;

    /**
     * Boolean from "search_is_show_up"; it is false when the key is missing.
     */
    @SerializedName("search_is_show_up")
    private boolean upSearchShow;

    // 审核时长
    @SerializedName("up_shenhe_time")
    private long notReviewDifferTime;

    /**
     * Object from "emu_download_pop_up"; see SimulatorDownloadDialogGameSource for its three
     * values.
     */
    @SerializedName("emu_download_pop_up")
    private SimulatorDownloadDialogGameSource gameSource;

    /**
     * Keyword strings from "emoji_filter_keywords"; this class does nothing with them beyond
     * storing and parceling.
     */
    @SerializedName("emoji_filter_keywords")
    private List<String> emojiFilterKeywords;

    /**
     * downloadAdShow and isShowListAdGame are each parceled as a single byte, 1 for true and 0 for
     * false.
     */
    @SerializedName("download_ad_show")
    private boolean downloadAdShow;

    @SerializedName("is_show_list_ad_game")
    private boolean isShowListAdGame;

    /**
     * A long from "simulator_ad_expire_time"; its unit is not fixed by this class, which only
     * stores and parcels it.
     */
    @SerializedName("simulator_ad_expire_time")
    private long simulatorAdExpireTime;

    /**
     * Holds a single HomeRecommendAdInfo object from "zx_ad_home_recommend", not a list.
     */
    @SerializedName(value = "zx_ad_home_recommend")
    private HomeRecommendAdInfo homeRecommendAdInfos;

    /**
     * Maps the JSON key "is_show_gly" at the root, while RecommendTopic.isDisplay maps the same
     * key one level down inside "recommend_topic"; the two are separate values.
     */
    @SerializedName(value = "is_show_gly")
    private GlyConfig glyConfig;

    /**
     * Object from "gly_activity", parceled last in writeToParcel and so read last in the Parcel
     * constructor.
     */
    @SerializedName(value = "gly_activity")
    private WelfareActivitie glyActivity;

    public String getAppVideoCourse() {
        return appVideoCourse;
    }

    /**
     * Returns the stored array itself, so writing into it changes this configuration's copy too;
     * the list getters below likewise return the live lists.
     */
    public int[] getArchiveAdministrator() {
        return archiveAdministrator;
    }

    public BbsBean getBbs() {
        return bbs;
    }

    public String getBirthdayRole() {
        return birthdayRole;
    }

    public BootstrapBean getBootstrap() {
        return bootstrap;
    }

    public Common getCommon() {
        return common;
    }

    public String getCompanyQQUrl() {
        return companyQQUrl;
    }

    public List<String> getEmojiFilterKeywords() {
        return emojiFilterKeywords;
    }

    public int getGameRangeTime() {
        return gameRangeTime;
    }

    public SimulatorDownloadDialogGameSource getGameSource() {
        return gameSource;
    }

    public WelfareActivitie getGlyActivity() {
        return glyActivity;
    }

    public GlyConfig getGlyConfig() {
        return glyConfig;
    }

    public String getH5Code() {
        return h5Code;
    }

    public List<String> getHolidayPeriods() {
        return holidayPeriods;
    }

    public HomeRecommendAdInfo getHomeRecommendAdInfos() {
        return homeRecommendAdInfos;
    }

    public List<String> getHotKeywords() {
        return hotKeywords;
    }

    public IsActivityDTO getIsActivity() {
        return isActivity;
    }

    public IsActivityDTO getIsBall() {
        return isBall;
    }

    public String getLocalImportGameUrl() {
        return localImportGameUrl;
    }

    /**
     * Returns the value from "up_shenhe_time" exactly as parsed, with no unit conversion.
     */
    public long getNotReviewDifferTime() {
        return notReviewDifferTime;
    }

    public IsActivityDTO getOneRecommend() {
        return oneRecommend;
    }

    public List<AppQQGroup> getQqGroup() {
        return qqGroup;
    }

    public RecommendTopic getRecommendTopic() {
        return recommendTopic;
    }

    public long getSimulatorAdExpireTime() {
        return simulatorAdExpireTime;
    }

    public SpeedQQInfo getSpeedQq() {
        return speedQq;
    }

    public SystemBean getSystem() {
        return system;
    }

    public TypeBean getType() {
        return type;
    }

    public String getUpResUploadCourseUrl() {
        return upResUploadCourseUrl;
    }

    public UserBean getUser() {
        return user;
    }

    public List<UserLevelBean> getUserLevel() {
        return userLevel;
    }

    public String getWxBusiAppid() {
        return wxBusiAppid;
    }

    public String getZxBusid() {
        return zxBusid;
    }

    public int getZxScene() {
        return zxScene;
    }

    public int getZxSearchScene() {
        return zxSearchScene;
    }

    public int getZxSoftwareScene() {
        return zxSoftwareScene;
    }

    public boolean isAdShowSoftware() {
        return isAdShowSoftware;
    }

    public boolean isDetailShowAd() {
        return isDetailShowAd;
    }

    public boolean isDownloadAdShow() {
        return downloadAdShow;
    }

    public boolean isSearchShowAd() {
        return isSearchShowAd;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public boolean isShowListAdGame() {
        return isShowListAdGame;
    }

    public boolean isUpSearchShow() {
        return upSearchShow;
    }

    /**
     * Boolean setters drop the "is" prefix of their fields, for example setShowAd writes isShowAd.
     */
    public void setAdShowSoftware(boolean adShowSoftware) {
        isAdShowSoftware = adShowSoftware;
    }

    public void setAppVideoCourse(String appVideoCourse) {
        this.appVideoCourse = appVideoCourse;
    }

    public void setArchiveAdministrator(int[] archiveAdministrator) {
        this.archiveAdministrator = archiveAdministrator;
    }

    public void setBbs(BbsBean bbs) {
        this.bbs = bbs;
    }

    public void setBirthdayRole(String birthdayRole) {
        this.birthdayRole = birthdayRole;
    }

    public void setBootstrap(BootstrapBean bootstrap) {
        this.bootstrap = bootstrap;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public void setCompanyQQUrl(String companyQQUrl) {
        this.companyQQUrl = companyQQUrl;
    }

    public void setDetailShowAd(boolean detailShowAd) {
        isDetailShowAd = detailShowAd;
    }

    public void setDownloadAdShow(boolean downloadAdShow) {
        this.downloadAdShow = downloadAdShow;
    }

    public void setEmojiFilterKeywords(List<String> emojiFilterKeywords) {
        this.emojiFilterKeywords = emojiFilterKeywords;
    }

    public void setGameRangeTime(int gameRangeTime) {
        this.gameRangeTime = gameRangeTime;
    }

    public void setGameSource(SimulatorDownloadDialogGameSource gameSource) {
        this.gameSource = gameSource;
    }

    public void setGlyActivity(WelfareActivitie glyActivity) {
        this.glyActivity = glyActivity;
    }

    public void setGlyConfig(GlyConfig glyConfig) {
        this.glyConfig = glyConfig;
    }

    public void setH5Code(String h5Code) {
        this.h5Code = h5Code;
    }

    public void setHolidayPeriods(List<String> holidayPeriods) {
        this.holidayPeriods = holidayPeriods;
    }

    public void setHomeRecommendAdInfos(HomeRecommendAdInfo homeRecommendAdInfos) {
        this.homeRecommendAdInfos = homeRecommendAdInfos;
    }

    public void setHotKeywords(List<String> hotKeywords) {
        this.hotKeywords = hotKeywords;
    }

    public void setIsActivity(IsActivityDTO isActivity) {
        this.isActivity = isActivity;
    }

    public void setIsBall(IsActivityDTO isBall) {
        this.isBall = isBall;
    }

    public void setLocalImportGameUrl(String localImportGameUrl) {
        this.localImportGameUrl = localImportGameUrl;
    }

    public void setNotReviewDifferTime(long notReviewDifferTime) {
        this.notReviewDifferTime = notReviewDifferTime;
    }

    public void setOneRecommend(IsActivityDTO oneRecommend) {
        this.oneRecommend = oneRecommend;
    }

    public void setQqGroup(List<AppQQGroup> qqGroup) {
        this.qqGroup = qqGroup;
    }

    public void setRecommendTopic(RecommendTopic recommendTopic) {
        this.recommendTopic = recommendTopic;
    }

    public void setSearchShowAd(boolean searchShowAd) {
        isSearchShowAd = searchShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public void setShowListAdGame(boolean showListAdGame) {
        isShowListAdGame = showListAdGame;
    }

    public void setSimulatorAdExpireTime(long simulatorAdExpireTime) {
        this.simulatorAdExpireTime = simulatorAdExpireTime;
    }

    public void setSpeedQq(SpeedQQInfo speedQq) {
        this.speedQq = speedQq;
    }

    public void setSystem(SystemBean system) {
        this.system = system;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    public void setUpResUploadCourseUrl(String upResUploadCourseUrl) {
        this.upResUploadCourseUrl = upResUploadCourseUrl;
    }

    public void setUpSearchShow(boolean upSearchShow) {
        this.upSearchShow = upSearchShow;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserLevel(List<UserLevelBean> userLevel) {
        this.userLevel = userLevel;
    }

    public void setWxBusiAppid(String wxBusiAppid) {
        this.wxBusiAppid = wxBusiAppid;
    }

    public void setZxBusid(String zxBusid) {
        this.zxBusid = zxBusid;
    }

    public void setZxScene(int zxScene) {
        this.zxScene = zxScene;
    }

    public void setZxSearchScene(int zxSearchScene) {
        this.zxSearchScene = zxSearchScene;
    }

    public void setZxSoftwareScene(int zxSoftwareScene) {
        this.zxSoftwareScene = zxSoftwareScene;
    }

    /**
     * Prints only the user field under the label "Config{", so log output shows none of the other
     * settings.
     */
    @Override
    public String toString() {
        return "Config{" +
                "user=" + user +
                '}';
    }

    /**
     * Gson uses this no-arg constructor to create the object before it assigns the parsed fields;
     * the Parcel constructor below is only for unparceling.
     */
    public BfConfig() {
    }

    /**
     * Writes every field of BfConfig in a fixed order that the BfConfig(Parcel) constructor reads
     * back one for one. Moving, adding or removing a write without making the same change there
     * shifts every later read, so values land in the wrong fields or the read fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable first records the object's class name, or a null marker, and then its
        // own writeToParcel output; readParcelable uses that name to find the class's CREATOR.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.bbs, flags);
        dest.writeParcelable(this.system, flags);
        // A string list is written as a count followed by the strings, with a special count when
        // the list is null.
        dest.writeStringList(this.hotKeywords);
        dest.writeParcelable(this.bootstrap, flags);
        dest.writeParcelable(this.common, flags);
        // Written as its length followed by each int, so an array of 3 becomes 3 and then the
        // three values.
        dest.writeIntArray(this.archiveAdministrator);
        // writeTypedList stores no class names, which is why the matching reads pass
        // UserLevelBean.CREATOR and AppQQGroup.CREATOR explicitly.
        dest.writeTypedList(this.userLevel);
        dest.writeTypedList(this.qqGroup);
        dest.writeStringList(this.holidayPeriods);
        dest.writeInt(this.gameRangeTime);
        dest.writeParcelable(this.isActivity, flags);
        dest.writeParcelable(this.oneRecommend, flags);
        dest.writeParcelable(this.isBall, flags);
        dest.writeParcelable(this.speedQq, flags);
        dest.writeString(this.companyQQUrl);
        dest.writeParcelable(this.recommendTopic, flags);
        dest.writeString(this.zxBusid);
        dest.writeInt(this.zxScene);
        dest.writeInt(this.zxSearchScene);
        dest.writeInt(this.zxSoftwareScene);
        // Parcel has no boolean-field write used here, so each boolean goes out as byte 1 for true
        // and 0 for false.
        dest.writeByte(this.isAdShowSoftware ? (byte) 1 : (byte) 0);
        dest.writeString(this.wxBusiAppid);
        dest.writeString(this.h5Code);
        dest.writeString(this.appVideoCourse);
        // A long goes out as one 64-bit value and must be read back with readLong, not readInt.
        dest.writeLong(this.notReviewDifferTime);
        dest.writeString(this.upResUploadCourseUrl);
        dest.writeString(this.localImportGameUrl);
        dest.writeByte(this.isShowAd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDetailShowAd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSearchShowAd ? (byte) 1 : (byte) 0);
        dest.writeString(this.birthdayRole);
        dest.writeByte(this.upSearchShow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.gameSource, flags);
        dest.writeLong(this.simulatorAdExpireTime);
        dest.writeStringList(this.emojiFilterKeywords);
        dest.writeByte(this.downloadAdShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowListAdGame ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.homeRecommendAdInfos, flags);
        dest.writeParcelable(this.glyConfig, flags);
        dest.writeParcelable(this.glyActivity, flags);
    }

    /**
     * Rebuilds a BfConfig by reading values in exactly the order writeToParcel wrote them. Each
     * nested object is resolved through its class's loader and CREATOR, and each boolean comes
     * back from a single byte.
     */
    public BfConfig(Parcel in) {
        // The class loader passed here is what lets readParcelable turn the stored class name back
        // into UserBean and reach its CREATOR.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.type = in.readParcelable(TypeBean.class.getClassLoader());
        this.bbs = in.readParcelable(BbsBean.class.getClassLoader());
        this.system = in.readParcelable(SystemBean.class.getClassLoader());
        // Returns null when the writer stored a null list, and otherwise a new ArrayList holding
        // the strings.
        this.hotKeywords = in.createStringArrayList();
        this.bootstrap = in.readParcelable(BootstrapBean.class.getClassLoader());
        this.common = in.readParcelable(Common.class.getClassLoader());
        this.archiveAdministrator = in.createIntArray();
        // Builds a new list and fills it element by element through the given CREATOR, matching
        // the writeTypedList call in writeToParcel.
        this.userLevel = in.createTypedArrayList(UserLevelBean.CREATOR);
        this.qqGroup = in.createTypedArrayList(AppQQGroup.CREATOR);
        this.holidayPeriods = in.createStringArrayList();
        this.gameRangeTime = in.readInt();
        this.isActivity = in.readParcelable(IsActivityDTO.class.getClassLoader());
        this.oneRecommend = in.readParcelable(IsActivityDTO.class.getClassLoader());
        this.isBall = in.readParcelable(IsActivityDTO.class.getClassLoader());
        this.speedQq = in.readParcelable(SpeedQQInfo.class.getClassLoader());
        this.companyQQUrl = in.readString();
        this.recommendTopic = in.readParcelable(RecommendTopic.class.getClassLoader());
        this.zxBusid = in.readString();
        this.zxScene = in.readInt();
        this.zxSearchScene = in.readInt();
        this.zxSoftwareScene = in.readInt();
        // Any non-zero byte becomes true, so the stored 1 reads back as true and 0 as false.
        this.isAdShowSoftware = in.readByte() != 0;
        this.wxBusiAppid = in.readString();
        this.h5Code = in.readString();
        this.appVideoCourse = in.readString();
        this.notReviewDifferTime = in.readLong();
        this.upResUploadCourseUrl = in.readString();
        this.localImportGameUrl = in.readString();
        this.isShowAd = in.readByte() != 0;
        this.isDetailShowAd = in.readByte() != 0;
        this.isSearchShowAd = in.readByte() != 0;
        this.birthdayRole = in.readString();
        this.upSearchShow = in.readByte() != 0;
        this.gameSource = in.readParcelable(RecommendTopic.class.getClassLoader());
        this.simulatorAdExpireTime = in.readLong();
        this.emojiFilterKeywords = in.createStringArrayList();
        this.downloadAdShow = in.readByte() != 0;
        this.isShowListAdGame = in.readByte() != 0;
        this.homeRecommendAdInfos = in.readParcelable(HomeRecommendAdInfo.class.getClassLoader());
        this.glyConfig = in.readParcelable(GlyConfig.class.getClassLoader());
        this.glyActivity = in.readParcelable(WelfareActivitie.class.getClassLoader());
    }

    /**
     * The Android framework finds this static field by the name CREATOR when unparceling a
     * BfConfig; createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<BfConfig> CREATOR = new Creator<BfConfig>() {
        @Override
        public BfConfig createFromParcel(Parcel source) {
            return new BfConfig(source);
        }

        @Override
        public BfConfig[] newArray(int size) {
            return new BfConfig[size];
        }
    };

    /**
     * Returns 0 because none of the values written are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Display flags plus activity link data from the root key "is_show_gly".
     */
    public static class GlyConfig implements Parcelable {
        /**
         * isShowGly comes from "is_home" and isShowGlyRank from "is_rank"; both are false when
         * their keys are missing.
         */
        @SerializedName(value = "is_home")
        private boolean isShowGly;

        @SerializedName(value = "is_rank")
        private boolean isShowGlyRank;

        @SerializedName(value = "activity_open")
        private boolean activityOpen;

        @SerializedName(value = "activity_img_url")
        private String activityImgUrl;

        @SerializedName(value = "activity_jump_url")
        private String activityJumpUrl;

        /**
         * Reads the two flag bytes in the order writeToParcel writes them, isShowGly first and
         * then isShowGlyRank, treating any non-zero byte as true.
         */
        public GlyConfig(Parcel in) {
            this.isShowGly = in.readByte() != 0;
            this.isShowGlyRank = in.readByte() != 0;
        }

        /**
         * Lets the framework and readParcelable in BfConfig rebuild a GlyConfig from its class
         * name.
         */
        public static final Creator<GlyConfig> CREATOR = new Creator<GlyConfig>() {
            @Override
            public GlyConfig createFromParcel(Parcel in) {
                return new GlyConfig(in);
            }

            @Override
            public GlyConfig[] newArray(int size) {
                return new GlyConfig[size];
            }
        };

        public boolean isShowGly() {
            return isShowGly;
        }

        public boolean isShowGlyRank() {
            return isShowGlyRank;
        }

        public void setShowGly(boolean showGly) {
            isShowGly = showGly;
        }

        public void setShowGlyRank(boolean showGlyRank) {
            isShowGlyRank = showGlyRank;
        }

        /**
         * Writes isShowGly and then isShowGlyRank as one byte each, 1 or 0; swapping these two
         * lines without changing the constructor would swap the flags.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeByte((byte) (isShowGly ? 1 : 0));
            dest.writeByte((byte) (isShowGlyRank ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Groups two nested objects, "lang" and "web", and parcels them with writeParcelable so each
     * can be null.
     */
    public static class SystemBean implements Parcelable {
        public SystemBean() {
        }

        @SerializedName("lang")
        private LangBean lang;
        @SerializedName("web")
        private BfConfig.SystemBean.WebBean web;

        public LangBean getLang() {
            return lang;
        }

        public BfConfig.SystemBean.WebBean getWeb() {
            return web;
        }

        public void setLang(LangBean lang) {
            this.lang = lang;
        }

        public void setWeb(BfConfig.SystemBean.WebBean web) {
            this.web = web;
        }

        /**
         * lang is written before web, and the SystemBean(Parcel) constructor reads them in that
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.lang, flags);
            dest.writeParcelable(this.web, flags);
        }

        /**
         * Each readParcelable names the class whose loader resolves the stored class name; a null
         * written by writeToParcel comes back as null.
         */
        public SystemBean(Parcel in) {
            this.lang = in.readParcelable(LangBean.class.getClassLoader());
            this.web = in.readParcelable(WebBean.class.getClassLoader());
        }

        public static final Creator<SystemBean> CREATOR = new Creator<SystemBean>() {
            @Override
            public SystemBean createFromParcel(Parcel source) {
                return new SystemBean(source);
            }

            @Override
            public SystemBean[] newArray(int size) {
                return new SystemBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three strings from the "lang" object, carried as given.
         */
        public static class LangBean implements Parcelable {

            public LangBean() {

            }


            @SerializedName("add_comment_placeholder")
            private String addCommentPlaceholder;
            @SerializedName("bbs_refuse_link")
            private String bbsRefuseLink;
            @SerializedName("refuser_comment")
            private String refuserComment;

            public String getAddCommentPlaceholder() {
                return addCommentPlaceholder;
            }

            public String getBbsRefuseLink() {
                return bbsRefuseLink;
            }

            public String getRefuserComment() {
                return refuserComment;
            }

            public void setAddCommentPlaceholder(String addCommentPlaceholder) {
                this.addCommentPlaceholder = addCommentPlaceholder;
            }

            public void setBbsRefuseLink(String bbsRefuseLink) {
                this.bbsRefuseLink = bbsRefuseLink;
            }

            public void setRefuserComment(String refuserComment) {
                this.refuserComment = refuserComment;
            }

            /**
             * Writes the three strings in declared order; the LangBean(Parcel) constructor reads
             * them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.addCommentPlaceholder);
                dest.writeString(this.bbsRefuseLink);
                dest.writeString(this.refuserComment);
            }

            public LangBean(Parcel in) {
                this.addCommentPlaceholder = in.readString();
                this.bbsRefuseLink = in.readString();
                this.refuserComment = in.readString();
            }

            public static final Creator<LangBean> CREATOR = new Creator<LangBean>() {
                @Override
                public LangBean createFromParcel(Parcel source) {
                    return new LangBean(source);
                }

                @Override
                public LangBean[] newArray(int size) {
                    return new LangBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Holds two strings and two nested objects from the "web" object.
         */
        public static class WebBean implements Parcelable {

            public WebBean() {

            }


            @SerializedName("coupon")
            private String coupon;
            @SerializedName("play_card")
            private String playCard;
            @SerializedName("mitanor_share")
            private BfConfig.SystemBean.WebBean.MitanorShareBean mitanorShare;
            /**
             * Maps the JSON key "level" inside "web"; this is a different object from the root
             * BfConfig list that also reads a key named "level".
             */
            @SerializedName("level")
            private BfConfig.SystemBean.WebBean.LevelBean level;

            public String getCoupon() {
                return coupon;
            }

            public String getPlayCard() {
                return playCard;
            }

            public WebBean.MitanorShareBean getMitanorShare() {
                return mitanorShare;
            }

            public WebBean.LevelBean getLevel() {
                return level;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public void setPlayCard(String playCard) {
                this.playCard = playCard;
            }

            public void setMitanorShare(WebBean.MitanorShareBean mitanorShare) {
                this.mitanorShare = mitanorShare;
            }

            public void setLevel(WebBean.LevelBean level) {
                this.level = level;
            }

            /**
             * Writes the two nested objects first and the strings after them, unlike the
             * declaration order. The WebBean(Parcel) constructor mirrors this sequence exactly.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.mitanorShare, flags);
                dest.writeParcelable(this.level, flags);
                dest.writeString(this.coupon);
                dest.writeString(this.playCard);
            }

            /**
             * Reads mitanorShare, level, coupon and playCard in that order; a change to either
             * sequence must be made to both.
             */
            public WebBean(Parcel in) {
                this.mitanorShare = in.readParcelable(MitanorShareBean.class.getClassLoader());
                this.level = in.readParcelable(LevelBean.class.getClassLoader());
                this.coupon = in.readString();
                this.playCard = in.readString();
            }

            public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
                @Override
                public WebBean createFromParcel(Parcel source) {
                    return new WebBean(source);
                }

                @Override
                public WebBean[] newArray(int size) {
                    return new WebBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Four strings from "mitanor_share", each parceled with writeString so nulls survive.
             */
            public static class MitanorShareBean implements Parcelable {

                public MitanorShareBean() {

                }


                @SerializedName("content")
                private String content;
                @SerializedName("image")
                private String image;
                @SerializedName("title")
                private String title;
                @SerializedName("url")
                private String url;

                public String getContent() {
                    return content;
                }

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.content);
                    dest.writeString(this.image);
                    dest.writeString(this.title);
                    dest.writeString(this.url);
                }

                /**
                 * Reads content, image, title and url in the same order writeToParcel writes them.
                 */
                public MitanorShareBean(Parcel in) {
                    this.content = in.readString();
                    this.image = in.readString();
                    this.title = in.readString();
                    this.url = in.readString();
                }

                public static final Creator<MitanorShareBean> CREATOR = new Creator<MitanorShareBean>() {
                    @Override
                    public MitanorShareBean createFromParcel(Parcel source) {
                        return new MitanorShareBean(source);
                    }

                    @Override
                    public MitanorShareBean[] newArray(int size) {
                        return new MitanorShareBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }

            /**
             * Two string values from the "level" object inside "web".
             */
            public static class LevelBean implements Parcelable {

                public LevelBean() {

                }


                @SerializedName("id")
                private String id;
                /**
                 * Maps the JSON key "type"; the field is named typeX, and its getter and setter
                 * follow that name.
                 */
                @SerializedName("type")
                private String typeX;

                public String getId() {
                    return id;
                }

                public String getTypeX() {
                    return typeX;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTypeX(String typeX) {
                    this.typeX = typeX;
                }

                /**
                 * id is written before typeX and read back in that order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.typeX);
                }

                public LevelBean(Parcel in) {
                    this.id = in.readString();
                    this.typeX = in.readString();
                }

                public static final Creator<LevelBean> CREATOR = new Creator<LevelBean>() {
                    @Override
                    public LevelBean createFromParcel(Parcel source) {
                        return new LevelBean(source);
                    }

                    @Override
                    public LevelBean[] newArray(int size) {
                        return new LevelBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }

    /**
     * Uses boxed Integer and Long so that a missing or null JSON value stays null instead of
     * becoming 0.
     */
    public static class BootstrapBean implements Parcelable {
        private String image;
        private String schema;
        private Integer type;
        @SerializedName("target_id")
        private Integer targetId;
        @SerializedName("updated_at")
        private Long updatedAt;

        public BootstrapBean() {
        }

        public String getImage() {
            return image;
        }

        public String getSchema() {
            return schema;
        }

        public Integer getTargetId() {
            return targetId;
        }

        public Integer getType() {
            return type;
        }

        public Long getUpdatedAt() {
            return updatedAt;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public void setTargetId(Integer targetId) {
            this.targetId = targetId;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdatedAt(Long updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Prints all five fields; a null image or schema shows as the text null between the
         * quotes.
         */
        @Override
        public String toString() {
            return "BootstrapBean{" +
                    "image='" + image + '\'' +
                    ", schema='" + schema + '\'' +
                    ", type=" + type +
                    ", targetId=" + targetId +
                    ", updatedAt=" + updatedAt +
                    '}';
        }

        /**
         * Each nullable number goes out as a presence byte followed by the value only when it is
         * present. For example, type null, targetId 5 and updatedAt null produce the sequence 0;
         * 1, 5; 0 after the two strings. image and schema rely on writeString, which handles null
         * itself.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.schema);
            // Calling writeInt on a null Integer would throw NullPointerException during unboxing,
            // so the byte records whether a value follows.
            if (this.type == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.type);
            }
            if (this.targetId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.targetId);
            }
            if (this.updatedAt == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(this.updatedAt);
            }
        }

        /**
         * Reads the two strings, then for each number a presence byte: 0 means null and nothing
         * more is read, and any other byte means an int or long follows.
         */
        public BootstrapBean(Parcel in) {
            this.image = in.readString();
            this.schema = in.readString();
            if (in.readByte() == 0) {
                this.type = null;
            } else {
                this.type = in.readInt();
            }
            if (in.readByte() == 0) {
                this.targetId = null;
            } else {
                this.targetId = in.readInt();
            }
            if (in.readByte() == 0) {
                this.updatedAt = null;
            } else {
                this.updatedAt = in.readLong();
            }
        }

        public static final Creator<BootstrapBean> CREATOR = new Creator<BootstrapBean>() {
            @Override
            public BootstrapBean createFromParcel(Parcel source) {
                return new BootstrapBean(source);
            }

            @Override
            public BootstrapBean[] newArray(int size) {
                return new BootstrapBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds two lists from "game_type" and "soft_type".
     */
    public static class TypeBean implements Parcelable {

        @SerializedName("game_type")
        private List<GameType> gameType;

        @SerializedName("soft_type")
        private List<TypeJson> softType;

        /**
         * Reads gameType then softType as typed lists, the same order writeToParcel writes them.
         */
        public TypeBean(Parcel in) {
            gameType = in.createTypedArrayList(GameType.CREATOR);
            softType = in.createTypedArrayList(TypeJson.CREATOR);
        }

        public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
            @Override
            public TypeBean createFromParcel(Parcel in) {
                return new TypeBean(in);
            }

            @Override
            public TypeBean[] newArray(int size) {
                return new TypeBean[size];
            }
        };

        public List<GameType> getGameType() {
            return gameType;
        }

        public List<TypeJson> getSoftType() {
            return softType;
        }

        public void setGameType(List<GameType> gameType) {
            this.gameType = gameType;
        }

        public void setSoftType(List<TypeJson> softType) {
            this.softType = softType;
        }

        /**
         * Writes gameType then softType as typed lists; a null list becomes a length marker that
         * reads back as null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(gameType);
            parcel.writeTypedList(softType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One game category with an id, a name, an icon string, a text colour number and child
         * entries.
         */
        public static class GameType implements Parcelable {

            private int id;
            private String name;
            private String icon;
            /**
             * Held as a long, so JSON numbers above Integer.MAX_VALUE (2147483647), such as
             * 4294967295, fit without overflowing.
             */
            @SerializedName("text_color")
            private long textColor;
            private List<TypeJson> child;

            /**
             * Reads id, name, icon, textColor and child in the order writeToParcel writes them;
             * textColor must be read with readLong to match writeLong.
             */
            public GameType(Parcel in) {
                id = in.readInt();
                name = in.readString();
                icon = in.readString();
                textColor = in.readLong();
                child = in.createTypedArrayList(TypeJson.CREATOR);
            }

            public static final Creator<GameType> CREATOR = new Creator<GameType>() {
                @Override
                public GameType createFromParcel(Parcel in) {
                    return new GameType(in);
                }

                @Override
                public GameType[] newArray(int size) {
                    return new GameType[size];
                }
            };

            public List<TypeJson> getChild() {
                return child;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public long getTextColor() {
                return textColor;
            }

            public void setChild(List<TypeJson> child) {
                this.child = child;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTextColor(long textColor) {
                this.textColor = textColor;
            }

            /**
             * Writes the five fields in constructor order, ending with the child list as a typed
             * list.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(id);
                parcel.writeString(name);
                parcel.writeString(icon);
                parcel.writeLong(textColor);
                parcel.writeTypedList(child);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    // 用户年龄列表
    public static class UserBean implements Parcelable {

        /**
         * Age options as key/value pairs.
         */
        private List<AgeBean> age;

        public List<AgeBean> getAge() {
            return age;
        }

        public void setAge(List<AgeBean> age) {
            this.age = age;
        }

        /**
         * Includes the whole age list, so each AgeBean's own toString appears in the output.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "age=" + age +
                    '}';
        }

        public UserBean(Parcel in) {
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * A key/value pair. BbsBean reuses this type for its threadState and threadType lists as
         * well.
         */
        public static class AgeBean implements TextProvider, Parcelable {

            private int key;
            private String value;

            /**
             * Reads key then value, the same order writeToParcel writes them.
             */
            public AgeBean(Parcel in) {
                key = in.readInt();
                value = in.readString();
            }

            public static final Creator<AgeBean> CREATOR = new Creator<AgeBean>() {
                @Override
                public AgeBean createFromParcel(Parcel in) {
                    return new AgeBean(in);
                }

                @Override
                public AgeBean[] newArray(int size) {
                    return new AgeBean[size];
                }
            };

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            /**
             * Implements TextProvider by returning value, so a null value yields null text.
             */
            @Override
            public String provideText() {
                return value;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Shows both key and value, with value quoted.
             */
            @Override
            public String toString() {
                return "AgeBean{" +
                        "key=" + key +
                        ", value='" + value + '\'' +
                        '}';
            }

            /**
             * Writes key then value; the AgeBean(Parcel) constructor reads in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(key);
                dest.writeString(value);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * Forum settings from "bbs": five int thresholds and counts, four option lists and one notice
     * object.
     */
    public static class BbsBean implements Parcelable {

        @SerializedName("bbsapp_need_gold")
        private int bbsappNeedGold;
        @SerializedName("bbsapp_need_level")
        private int bbsappNeedLevel;
        @SerializedName("special_min_app_count")
        private int specialMinAppCount;
        @SerializedName("special_max_app_count")
        private int specialMaxAppCount;
        @SerializedName("special_need_level")
        private int specialNeedLevel;

        /**
         * threadState and threadType reuse UserBean.AgeBean, so each entry is an int key with a
         * string value.
         */
        @SerializedName("thread_state")
        private List<UserBean.AgeBean> threadState;
        @SerializedName("thread_type")
        private List<UserBean.AgeBean> threadType;

        @SerializedName("bbsapp_status")
        private List<BbsappStatusBean> bbsappStatus;

        @SerializedName("special_status")
        private List<SpecialStatusBean> specialStatus;

        @SerializedName("bbsapp_add_notice")
        private BbsappAddNoticeBean bbsappAddNotice;

        public BbsBean() {
        }

        /**
         * Reads specialMaxAppCount before specialMinAppCount, mirroring writeToParcel rather than
         * the field declarations. If max is 9 and min is 1, they are written as 9 then 1 and read
         * back into the same fields; changing only one side would swap the two counts.
         */
        public BbsBean(Parcel in) {
            bbsappNeedGold = in.readInt();
            bbsappNeedLevel = in.readInt();
            specialMaxAppCount = in.readInt();
            specialMinAppCount = in.readInt();
            specialNeedLevel = in.readInt();
            // The lists must be read with the same CREATOR types writeToParcel wrote them with, in
            // the same order: threadState, threadType, bbsappStatus, specialStatus.
            threadState = in.createTypedArrayList(UserBean.AgeBean.CREATOR);
            threadType = in.createTypedArrayList(UserBean.AgeBean.CREATOR);
            bbsappStatus = in.createTypedArrayList(BbsappStatusBean.CREATOR);
            specialStatus = in.createTypedArrayList(SpecialStatusBean.CREATOR);
            bbsappAddNotice = in.readParcelable(BbsappAddNoticeBean.class.getClassLoader());
        }

        public static final Creator<BbsBean> CREATOR = new Creator<BbsBean>() {
            @Override
            public BbsBean createFromParcel(Parcel in) {
                return new BbsBean(in);
            }

            @Override
            public BbsBean[] newArray(int size) {
                return new BbsBean[size];
            }
        };

        public BbsappAddNoticeBean getBbsappAddNotice() {
            return bbsappAddNotice;
        }

        public int getBbsappNeedGold() {
            return bbsappNeedGold;
        }

        public int getBbsappNeedLevel() {
            return bbsappNeedLevel;
        }

        public List<BbsappStatusBean> getBbsappStatus() {
            return bbsappStatus;
        }

        public int getSpecialMaxAppCount() {
            return specialMaxAppCount;
        }

        public int getSpecialMinAppCount() {
            return specialMinAppCount;
        }

        public int getSpecialNeedLevel() {
            return specialNeedLevel;
        }

        public List<SpecialStatusBean> getSpecialStatus() {
            return specialStatus;
        }

        public List<UserBean.AgeBean> getThreadState() {
            return threadState;
        }

        public List<UserBean.AgeBean> getThreadType() {
            return threadType;
        }

        public void setBbsappAddNotice(BbsappAddNoticeBean bbsappAddNotice) {
            this.bbsappAddNotice = bbsappAddNotice;
        }

        public void setBbsappNeedGold(int bbsappNeedGold) {
            this.bbsappNeedGold = bbsappNeedGold;
        }

        public void setBbsappNeedLevel(int bbsappNeedLevel) {
            this.bbsappNeedLevel = bbsappNeedLevel;
        }

        public void setBbsappStatus(List<BbsappStatusBean> bbsappStatus) {
            this.bbsappStatus = bbsappStatus;
        }

        public void setSpecialMaxAppCount(int specialMaxAppCount) {
            this.specialMaxAppCount = specialMaxAppCount;
        }

        public void setSpecialMinAppCount(int specialMinAppCount) {
            this.specialMinAppCount = specialMinAppCount;
        }

        public void setSpecialNeedLevel(int specialNeedLevel) {
            this.specialNeedLevel = specialNeedLevel;
        }

        public void setSpecialStatus(List<SpecialStatusBean> specialStatus) {
            this.specialStatus = specialStatus;
        }

        public void setThreadState(List<UserBean.AgeBean> threadState) {
            this.threadState = threadState;
        }

        public void setThreadType(List<UserBean.AgeBean> threadType) {
            this.threadType = threadType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five ints, then the four typed lists, then the notice object with
         * writeParcelable; the BbsBean(Parcel) constructor reads in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bbsappNeedGold);
            dest.writeInt(bbsappNeedLevel);
            dest.writeInt(specialMaxAppCount);
            dest.writeInt(specialMinAppCount);
            dest.writeInt(specialNeedLevel);
            dest.writeTypedList(threadState);
            dest.writeTypedList(threadType);
            dest.writeTypedList(bbsappStatus);
            dest.writeTypedList(specialStatus);
            dest.writeParcelable(bbsappAddNotice, flags);
        }


        /**
         * An entry with a key, a display value and a colour number, all from JSON keys of the same
         * names.
         */
        public static class SpecialStatusBean implements Parcelable {

            @SerializedName("key")
            private int key;
            @SerializedName("value")
            private String value;
            @SerializedName("color")
            private long color;

            public SpecialStatusBean() {
            }

            /**
             * Reads color first, then key, then value, matching writeToParcel rather than the
             * declaration order.
             */
            public SpecialStatusBean(Parcel in) {
                color = in.readLong();
                key = in.readInt();
                value = in.readString();
            }

            public long getColor() {
                return color;
            }

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setColor(long color) {
                this.color = color;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes color, key and value in the order the SpecialStatusBean(Parcel) constructor
             * reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(color);
                dest.writeInt(key);
                dest.writeString(value);
            }

            public static final Creator<SpecialStatusBean> CREATOR = new Creator<SpecialStatusBean>() {
                @Override
                public SpecialStatusBean createFromParcel(Parcel source) {
                    return new SpecialStatusBean(source);
                }

                @Override
                public SpecialStatusBean[] newArray(int size) {
                    return new SpecialStatusBean[size];
                }
            };
        }

        /**
         * Has the same three fields and parcel layout as SpecialStatusBean but is a separate type
         * with its own CREATOR, used for the "bbsapp_status" list.
         */
        public static class BbsappStatusBean implements Parcelable {

            @SerializedName("key")
            private int key;
            @SerializedName("value")
            private String value;
            @SerializedName("color")
            private long color;

            public BbsappStatusBean() {
            }

            /**
             * Reads color, key and value in the order writeToParcel writes them.
             */
            public BbsappStatusBean(Parcel in) {
                color = in.readLong();
                key = in.readInt();
                value = in.readString();
            }

            public long getColor() {
                return color;
            }

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setColor(long color) {
                this.color = color;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(color);
                dest.writeInt(key);
                dest.writeString(value);
            }

            public static final Creator<BbsappStatusBean> CREATOR = new Creator<BbsappStatusBean>() {
                @Override
                public BbsappStatusBean createFromParcel(Parcel source) {
                    return new BbsappStatusBean(source);
                }

                @Override
                public BbsappStatusBean[] newArray(int size) {
                    return new BbsappStatusBean[size];
                }
            };
        }

        /**
         * Title and content strings from "bbsapp_add_notice".
         */
        public static class BbsappAddNoticeBean implements Parcelable {

            @SerializedName("content")
            private String content;
            @SerializedName("title")
            private String title;

            public BbsappAddNoticeBean() {
            }

            /**
             * Reads content before title; writeToParcel uses the same order.
             */
            public BbsappAddNoticeBean(Parcel in) {
                content = in.readString();
                title = in.readString();
            }

            public static final Creator<BbsappAddNoticeBean> CREATOR = new Creator<BbsappAddNoticeBean>() {
                @Override
                public BbsappAddNoticeBean createFromParcel(Parcel in) {
                    return new BbsappAddNoticeBean(in);
                }

                @Override
                public BbsappAddNoticeBean[] newArray(int size) {
                    return new BbsappAddNoticeBean[size];
                }
            };

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(content);
                dest.writeString(title);
            }
        }
    }

    /**
     * Two general settings from the root configuration, carried as an int and a boolean.
     */
    public static class Common implements Parcelable {

        // 用户分类关注个数-最大值
        @SerializedName("user_category_count_max")
        private int attentionClassifymaxNum;

        /**
         * Boolean from "can_teen_download_app"; it is parceled as one byte after the int.
         */
        @SerializedName("can_teen_download_app")
        private boolean canTeenDownloadApp;

        /**
         * Reads the int then the flag byte, where any non-zero byte means true.
         */
        public Common(Parcel in) {
            attentionClassifymaxNum = in.readInt();
            canTeenDownloadApp = in.readByte() != 0;
        }

        public int getAttentionClassifymaxNum() {
            return attentionClassifymaxNum;
        }

        public boolean isCanTeenDownloadApp() {
            return canTeenDownloadApp;
        }

        public void setAttentionClassifymaxNum(int attentionClassifymaxNum) {
            this.attentionClassifymaxNum = attentionClassifymaxNum;
        }

        public void setCanTeenDownloadApp(boolean canTeenDownloadApp) {
            this.canTeenDownloadApp = canTeenDownloadApp;
        }

        public static final Creator<Common> CREATOR = new Creator<Common>() {
            @Override
            public Common createFromParcel(Parcel in) {
                return new Common(in);
            }

            @Override
            public Common[] newArray(int size) {
                return new Common[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes attentionClassifymaxNum and then the flag as byte 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(attentionClassifymaxNum);
            dest.writeByte((byte) (canTeenDownloadApp ? 1 : 0));
        }
    }

    /**
     * One entry of the root "level" list, with boxed numbers so that missing values stay null.
     */
    public static class UserLevelBean implements Parcelable {

        public UserLevelBean() {
        }

        private Integer exp;
        private String img;
        private Integer index;
        private Integer level;
        private String name;

        public Integer getExp() {
            return exp;
        }

        public String getImg() {
            return img;
        }

        public Integer getIndex() {
            return index;
        }

        public Integer getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public void setExp(Integer exp) {
            this.exp = exp;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Lists all five fields; numbers that are null print as null.
         */
        @NonNull
        @Override
        public String toString() {
            return "UserLevelBean{" +
                    "exp=" + exp +
                    ", img='" + img + '\'' +
                    ", index=" + index +
                    ", level=" + level +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Writes exp, img, index, level and name in that order, each Integer preceded by a
         * presence byte. For example, exp 120, img null, index null, level 3 and name "A" give 1,
         * 120; null string; 0; 1, 3; "A".
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (this.exp == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.exp);
            }
            dest.writeString(this.img);
            if (this.index == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.index);
            }
            if (this.level == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.level);
            }
            dest.writeString(this.name);
        }

        /**
         * Mirrors writeToParcel: a presence byte of 0 sets the Integer to null without reading
         * further, and otherwise the int that follows is read.
         */
        public UserLevelBean(Parcel in) {
            if (in.readByte() == 0) {
                this.exp = null;
            } else {
                this.exp = in.readInt();
            }
            this.img = in.readString();
            if (in.readByte() == 0) {
                this.index = null;
            } else {
                this.index = in.readInt();
            }
            if (in.readByte() == 0) {
                this.level = null;
            } else {
                this.level = in.readInt();
            }
            this.name = in.readString();
        }

        public static final Creator<UserLevelBean> CREATOR = new Creator<UserLevelBean>() {
            @Override
            public UserLevelBean createFromParcel(Parcel source) {
                return new UserLevelBean(source);
            }

            @Override
            public UserLevelBean[] newArray(int size) {
                return new UserLevelBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }


    // 推荐专题
    public static class RecommendTopic implements Parcelable {

        /**
         * Maps "is_show_gly" inside "recommend_topic" into a primitive boolean, which is false
         * when the key is missing.
         */
        @SerializedName("is_show_gly")
        private boolean isDisplay;
        @SerializedName("recommend_icon")
        private String recommendIcon;
        @SerializedName("topic")
        private TopicInfo topic;

        /**
         * Autoboxes the primitive field, so it returns Boolean.TRUE or Boolean.FALSE and never
         * null.
         */
        public Boolean getIsDisplay() {
            return isDisplay;
        }

        public String getRecommendIcon() {
            return recommendIcon;
        }

        public TopicInfo getTopic() {
            return topic;
        }

        /**
         * Unboxes the argument into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setIsDisplay(Boolean isDisplay) {
            this.isDisplay = isDisplay;
        }

        public void setRecommendIcon(String recommendIcon) {
            this.recommendIcon = recommendIcon;
        }

        public void setTopic(TopicInfo topic) {
            this.topic = topic;
        }

        @NonNull
        @Override
        public String toString() {
            return "RecommendTopic{" +
                    "isDisplay=" + isDisplay +
                    ", recommendIcon='" + recommendIcon + '\'' +
                    ", topic=" + topic +
                    '}';
        }

        /**
         * Writes the flag as byte 1 or 0, then the icon string, then the nested topic with
         * writeParcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.isDisplay ? 1 : 0));
            dest.writeString(this.recommendIcon);
            dest.writeParcelable(this.topic, flags);
        }

        /**
         * Reads the flag, icon and topic in the order writeToParcel writes them; the topic's class
         * loader resolves its stored class name.
         */
        public RecommendTopic(Parcel in) {
            this.isDisplay = in.readByte() != 0;
            this.recommendIcon = in.readString();
            this.topic = in.readParcelable(TopicInfo.class.getClassLoader());
        }

        public static final Creator<RecommendTopic> CREATOR = new Creator<RecommendTopic>() {
            @Override
            public RecommendTopic createFromParcel(Parcel source) {
                return new RecommendTopic(source);
            }

            @Override
            public RecommendTopic[] newArray(int size) {
                return new RecommendTopic[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Shape shared by the isActivity, oneRecommend and isBall settings on the root object.
     */
    public static class IsActivityDTO implements Parcelable {

        @SerializedName("activity_url")
        private String activityUrl;

        /**
         * Boxed Boolean so that three states survive parsing: true, false, or null when "is_open"
         * is missing or null.
         */
        @SerializedName("is_open")
        private Boolean isOpen;

        private String title;

        /**
         * A list of strings from "title_color"; it is parceled with writeStringList, so a null
         * list stays null.
         */
        @SerializedName("title_color")
        private List<String> titleColor;

        @SerializedName("title_size")
        private String titleSize;

        private int type;

        /**
         * Maps the JSON key "url"; activityUrl comes from "activity_url" and is a separate value.
         */
        @SerializedName("url")
        private String imageUrl;

        public IsActivityDTO() {
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Boolean getOpen() {
            return isOpen;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTitleColor() {
            return titleColor;
        }

        public String getTitleSize() {
            return titleSize;
        }

        public int getType() {
            return type;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setOpen(Boolean open) {
            isOpen = open;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(List<String> titleColor) {
            this.titleColor = titleColor;
        }

        public void setTitleSize(String titleSize) {
            this.titleSize = titleSize;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes activityUrl, the open state byte, title, imageUrl, titleSize, titleColor and type
         * in that order, which differs from the declaration order. The IsActivityDTO(Parcel)
         * constructor mirrors this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activityUrl);
            // 0 = null, 1 = true, 2 = false
            dest.writeByte((byte) (this.isOpen == null ? 0 : this.isOpen ? 1 : 2));
            dest.writeString(this.title);
            dest.writeString(this.imageUrl);
            dest.writeString(this.titleSize);
            dest.writeStringList(this.titleColor);
            dest.writeInt(this.type);
        }


        public IsActivityDTO(Parcel in) {
            this.activityUrl = in.readString();
            byte tmpOpen = in.readByte();
            // Byte 0 gives null and byte 1 gives true; any other value, including the 2 written
            // for false, gives false.
            this.isOpen = tmpOpen == 0 ? null : tmpOpen == 1;
            this.title = in.readString();
            this.imageUrl = in.readString();
            this.titleSize = in.readString();
            this.titleColor = in.createStringArrayList();
            this.type = in.readInt();
        }

        /**
         * The static CREATOR that readParcelable in BfConfig reaches through IsActivityDTO's class
         * loader for all three activity fields.
         */
        public static final Creator<IsActivityDTO> CREATOR = new Creator<IsActivityDTO>() {
            @Override
            public IsActivityDTO createFromParcel(Parcel in) {
                return new IsActivityDTO(in);
            }

            @Override
            public IsActivityDTO[] newArray(int size) {
                return new IsActivityDTO[size];
            }
        };
    }

    /**
     * A QQ number string and a key string, parceled as two strings.
     */
    public static class SpeedQQInfo implements Parcelable {
        public SpeedQQInfo() {

        }

        public String getKey() {
            return key;
        }

        public String getQqNum() {
            return qqNum;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setQqNum(String qqNum) {
            this.qqNum = qqNum;
        }

        /**
         * Maps the JSON key "qq" into qqNum; key has no annotation and follows Gson's field-naming
         * policy.
         */
        @SerializedName("qq")
        private String qqNum;

        private String key;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes qqNum before key; the SpeedQQInfo(Parcel) constructor reads them in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.qqNum);
            dest.writeString(this.key);
        }

        public SpeedQQInfo(Parcel in) {
            this.qqNum = in.readString();
            this.key = in.readString();
        }

        public static final Parcelable.Creator<SpeedQQInfo> CREATOR = new Parcelable.Creator<SpeedQQInfo>() {
            @Override
            public SpeedQQInfo createFromParcel(Parcel in) {
                return new SpeedQQInfo(in);
            }

            @Override
            public SpeedQQInfo[] newArray(int size) {
                return new SpeedQQInfo[size];
            }
        };
    }

    /**
     * A title, an int type and a URL string; the URL comes from the JSON key "url" but is stored
     * as apiUrl.
     */
    public static class SimulatorDownloadDialogGameSource implements Parcelable {
        private String title;
        private int type;
        @SerializedName("url")
        private String apiUrl;

        /**
         * Reads title, type and apiUrl in the order writeToParcel writes them.
         */
        public SimulatorDownloadDialogGameSource(Parcel in) {
            title = in.readString();
            type = in.readInt();
            apiUrl = in.readString();
        }

        public static final Creator<SimulatorDownloadDialogGameSource> CREATOR = new Creator<SimulatorDownloadDialogGameSource>() {
            @Override
            public SimulatorDownloadDialogGameSource createFromParcel(Parcel in) {
                return new SimulatorDownloadDialogGameSource(in);
            }

            @Override
            public SimulatorDownloadDialogGameSource[] newArray(int size) {
                return new SimulatorDownloadDialogGameSource[size];
            }
        };

        public String getApiUrl() {
            return apiUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Writes the string, int and string in constructor order, with nulls handled by
         * writeString.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeInt(type);
            parcel.writeString(apiUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
