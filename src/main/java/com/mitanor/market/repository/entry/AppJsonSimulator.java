/*
 * Holds the detail data for a game that runs in an emulator, filled by Gson from the JSON keys
 * named in each @SerializedName, and lets the whole object tree pass between Android components as
 * a Parcel. AppJsonSimulator adds emulator fields on top of the inherited AppJson data and holds
 * one SimulatorGameBean. That bean in turn holds the core (SimulatorCoreBean with its apk info,
 * core variables, BIOS files and key combinations), the menu entries, the download files and the
 * texture and DLC resource lists. Every class here pairs a Parcel constructor with writeToParcel,
 * and each pair must read exactly the fields, types and order the other writes, because a Parcel
 * stores no field names. Apart from two null-safe list getters, the game-name fallback and the
 * file-path join in SimulatorGameFileInfo, the getters and setters only read or replace fields.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mitanor.market.simulator.bean.SimulatorResourceInfo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 本地模拟器应用详情页数据类
 */

public class AppJsonSimulator extends AppJson implements Parcelable {
    /**
     * Starts as true for objects made with the no-arg constructor. It has no getter or setter in
     * this class, yet writeToParcel writes it right after the AppJson data and the Parcel
     * constructor reads it back, so it travels with the object.
     */
    private boolean isSimulatorDownload = true;
    /**
     * The nested game record from the "emulator_game" key. The core, game files, resource lists
     * and menus all hang off this object. Gson leaves it null when the JSON has no such key, so
     * callers must check it before going deeper.
     */
    @SerializedName("emulator_game")
    private SimulatorGameBean simulatorGameBean;
    private List<SimulatorGameFileInfo> downloadFileList;
    /**
     * Like downloadFileList, this has no JSON key annotation and is normally filled through its
     * setter. writeStringList and createStringArrayList carry a null list as null and an empty
     * list as an empty ArrayList.
     */
    private List<String> downloadUrls;
    /**
     * A plain flag set through setDownloadCore. In the Parcel it sits as a single byte between
     * downloadUrls and topicInfo, so it must keep that position in both directions.
     */
    private boolean isDownloadCore;
    /**
     * Nested topic data from "topic_info". It is parceled with writeParcelable, so a null value is
     * written as null and read back as null.
     */
    @SerializedName("topic_info")
    private TopicInfo topicInfo;
    private List<String> gallery;
    @SerializedName("privacy_url")
    private String privacyUrl;
    @SerializedName("is_show_comment")
    private boolean isShowComment;
    /**
     * The five star counters are kept as separate raw counts. Parcel I/O handles them in the order
     * five, four, one, three, two, not in star order, so any change must keep that same sequence
     * in both writeToParcel and the Parcel constructor.
     */
    @SerializedName("score_five_num")
    private int scoreFiveNum;
    @SerializedName("score_four_num")
    private int scoreFourNum;
    @SerializedName("score_one_num")
    private int scoreOneNum;
    @SerializedName("score_three_num")
    private int scoreThreeNum;
    @SerializedName("score_two_num")
    private int scoreTwoNum;
    @SerializedName("language_text")
    private String languageDesc;
    /**
     * The "warn_html" value kept as an unparsed String. Nothing in this class reads or checks its
     * markup.
     */
    @SerializedName("warn_html")
    private String warnHtml;
    @SerializedName("game_download_url")
    private String gameDownloadUrl;
    @SerializedName("game_source_website")
    private String gameSourceWebsite;
    @SerializedName("room_count")
    private int roomCount;
    /**
     * An int, not a boolean, taken from "state_is_online_game". The value is stored and returned
     * unchanged, so callers decide which numbers count as online.
     */
    @SerializedName("state_is_online_game")
    private int isOnlineGame;

    /**
     * Rebuilds the object from a Parcel produced by writeToParcel. super(in) must run first
     * because writeToParcel writes the AppJson fields before its own. The reads below then follow
     * the exact write order. A boolean comes back true for any non-zero byte. Reordering or
     * retyping one read without the matching write shifts every later field and silently corrupts
     * the rest.
     */
    public AppJsonSimulator(Parcel in) {
        super(in);
        isSimulatorDownload = in.readByte() != 0;
        // Passes the nested class's loader so the Parcel can resolve SimulatorGameBean. A bean
        // written as null comes back as null.
        simulatorGameBean = in.readParcelable(SimulatorGameBean.class.getClassLoader());
        // Builds each element with SimulatorGameFileInfo.CREATOR. The matching write is
        // writeTypedList in writeToParcel, which must stay at this same position.
        downloadFileList = in.createTypedArrayList(SimulatorGameFileInfo.CREATOR);
        downloadUrls = in.createStringArrayList();
        isDownloadCore = in.readByte() != 0;
        // Resolves TopicInfo through its own class loader. It sits between the isDownloadCore byte
        // and the gallery list in the stream.
        topicInfo = in.readParcelable(TopicInfo.class.getClassLoader());
        gallery = in.createStringArrayList();
        privacyUrl = in.readString();
        isShowComment = in.readByte() != 0;
        // The five score ints are read in the same five, four, one, three, two order used by
        // writeToParcel.
        scoreFiveNum = in.readInt();
        scoreFourNum = in.readInt();
        scoreOneNum = in.readInt();
        scoreThreeNum = in.readInt();
        scoreTwoNum = in.readInt();
        languageDesc = in.readString();
        warnHtml = in.readString();
        gameDownloadUrl = in.readString();
        gameSourceWebsite = in.readString();
        // roomCount and isOnlineGame are the last two ints in the stream, matching the last two
        // writes.
        roomCount = in.readInt();
        isOnlineGame = in.readInt();
    }

    /**
     * Used by Gson and by code that fills the object through setters. Fields keep their defaults:
     * isSimulatorDownload starts true, every reference starts null and every number starts at 0.
     */
    public AppJsonSimulator() {

    }

    /**
     * Android finds this public static CREATOR field to unparcel the type. createFromParcel hands
     * the Parcel to the constructor above, and newArray supplies typed arrays for array reads.
     */
    public static final Creator<AppJsonSimulator> CREATOR = new Creator<AppJsonSimulator>() {
        @Override
        public AppJsonSimulator createFromParcel(Parcel in) {
            return new AppJsonSimulator(in);
        }

        @Override
        public AppJsonSimulator[] newArray(int size) {
            return new AppJsonSimulator[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller affect this
     * object.
     */
    public List<SimulatorGameFileInfo> getDownloadFileList() {
        return downloadFileList;
    }

    public List<String> getDownloadUrls() {
        return downloadUrls;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public String getGameDownloadUrl() {
        return gameDownloadUrl;
    }

    public String getGameSourceWebsite() {
        return gameSourceWebsite;
    }

    public int getIsOnlineGame() {
        return isOnlineGame;
    }

    public String getLanguageDesc() {
        return languageDesc;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public int getRoomCount() {
        return roomCount;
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

    /**
     * May return null when the JSON had no "emulator_game" object and no setter call filled it.
     */
    public SimulatorGameBean getSimulatorGameBean() {
        return simulatorGameBean;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public String getWarnHtml() {
        return warnHtml;
    }

    /**
     * Reads the flag set by setDownloadCore. Nothing in this class sets it otherwise.
     */
    public boolean isDownloadCore() {
        return isDownloadCore;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public void setDownloadCore(boolean downloadCore) {
        isDownloadCore = downloadCore;
    }

    public void setDownloadFileList(List<SimulatorGameFileInfo> downloadFileList) {
        this.downloadFileList = downloadFileList;
    }

    public void setDownloadUrls(List<String> downloadUrls) {
        this.downloadUrls = downloadUrls;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public void setGameDownloadUrl(String gameDownloadUrl) {
        this.gameDownloadUrl = gameDownloadUrl;
    }

    public void setGameSourceWebsite(String gameSourceWebsite) {
        this.gameSourceWebsite = gameSourceWebsite;
    }

    /**
     * Stores the raw int as given. No range check is done here.
     */
    public void setIsOnlineGame(int isOnlineGame) {
        this.isOnlineGame = isOnlineGame;
    }

    public void setLanguageDesc(String languageDesc) {
        this.languageDesc = languageDesc;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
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

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
    }

    public void setSimulatorGameBean(SimulatorGameBean simulatorGameBean) {
        this.simulatorGameBean = simulatorGameBean;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public void setWarnHtml(String warnHtml) {
        this.warnHtml = warnHtml;
    }

    /**
     * Covers fields declared in this class only and does not call super.toString, so the inherited
     * AppJson data is not printed. Nested objects and lists print through their own toString.
     */
    @NonNull
    @Override
    public String toString() {
        return "AppJsonSimulator{" +
                "isSimulatorDownload=" + isSimulatorDownload +
                ", simulatorGameBean=" + simulatorGameBean +
                ", downloadFileList=" + downloadFileList +
                ", downloadUrls=" + downloadUrls +
                ", isDownloadCore=" + isDownloadCore +
                ", topicInfo=" + topicInfo +
                ", gallery=" + gallery +
                ", privacyUrl='" + privacyUrl + '\'' +
                ", isShowComment=" + isShowComment +
                ", scoreFiveNum=" + scoreFiveNum +
                ", scoreFourNum=" + scoreFourNum +
                ", scoreOneNum=" + scoreOneNum +
                ", scoreThreeNum=" + scoreThreeNum +
                ", scoreTwoNum=" + scoreTwoNum +
                ", languageDesc=" + languageDesc +
                ", warnHtml=" + warnHtml +
                ", gameDownloadUrl=" + gameDownloadUrl +
                ", gameSourceWebsite=" + gameSourceWebsite +
                '}';
    }

    /**
     * Returns 0 because none of the parceled fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The exact mirror of the Parcel constructor. super.writeToParcel must stay first, booleans
     * become a byte of 1 or 0, and flags are passed on to the nested writeParcelable calls. Any
     * new field has to be added at the same position here and in the constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isSimulatorDownload ? 1 : 0));
        // writeParcelable records the concrete class name before the bean's data, which lets
        // readParcelable on the other side pick SimulatorGameBean's CREATOR.
        dest.writeParcelable(simulatorGameBean, flags);
        dest.writeTypedList(downloadFileList);
        dest.writeStringList(downloadUrls);
        dest.writeByte((byte) (isDownloadCore ? 1 : 0));
        dest.writeParcelable(topicInfo, flags);
        dest.writeStringList(gallery);
        dest.writeString(privacyUrl);
        dest.writeByte((byte) (isShowComment ? 1 : 0));
        dest.writeInt(scoreFiveNum);
        dest.writeInt(scoreFourNum);
        dest.writeInt(scoreOneNum);
        dest.writeInt(scoreThreeNum);
        dest.writeInt(scoreTwoNum);
        dest.writeString(languageDesc);
        dest.writeString(warnHtml);
        dest.writeString(gameDownloadUrl);
        dest.writeString(gameSourceWebsite);
        dest.writeInt(roomCount);
        dest.writeInt(isOnlineGame);
    }

    /**
     * 模拟器游戏实体类
     */
    public static class SimulatorGameBean implements Parcelable {
        /**
         * Reads the game record in the order writeToParcel writes it, which is not the order the
         * fields are declared. playerNum and seriesKey are declared first but come last in the
         * stream. Booleans are single bytes where non-zero means true.
         */
        public SimulatorGameBean(Parcel in) {
            id = in.readInt();
            appId = in.readInt();
            isEnableCreate = in.readInt();
            isEnableShare = in.readInt();
            coreType = in.readString();
            // The core is nested through readParcelable with SimulatorCoreBean's loader. A null
            // core stays null.
            simulatorCore = in.readParcelable(SimulatorCoreBean.class.getClassLoader());
            gameName = in.readString();
            gameFiles = in.createTypedArrayList(SimulatorGameFileInfo.CREATOR);
            versionCode = in.readInt();
            versionName = in.readString();
            gamePadConfig = in.readString();
            allowSaveSharing = in.readInt();
            orientation = in.readInt();
            // Menu entries are rebuilt with SimulatorMenuBean.CREATOR and placed between the
            // orientation int and the three boolean bytes.
            gameMenuList = in.createTypedArrayList(SimulatorMenuBean.CREATOR);
            isHasStates = in.readByte() != 0;
            isHasIps = in.readByte() != 0;
            isHasCheat = in.readByte() != 0;
            otherGameVersions = in.readString();
            gameSerial = in.readString();
            gameRegion = in.readString();
            // Textures and DLC share the element type SimulatorResourceInfo. Swapping these two
            // lines, or their writes, would silently exchange the lists instead of failing.
            gameTexturesList = in.createTypedArrayList(SimulatorResourceInfo.CREATOR);
            gameDlcList = in.createTypedArrayList(SimulatorResourceInfo.CREATOR);
            isAd = in.readByte() != 0;
            coreTypeName = in.readString();
            romType = in.readString();
            playerNum = in.readInt();
            seriesKey = in.readInt();
        }

        /**
         * Used by Gson and by manual building. All lists start null until JSON or a setter fills
         * them.
         */
        public SimulatorGameBean() {

        }

        /**
         * Parcel entry point for the nested game record. It is used when readParcelable resolves
         * this class, for example from AppJsonSimulator's constructor.
         */
        public static final Creator<SimulatorGameBean> CREATOR = new Creator<SimulatorGameBean>() {
            @Override
            public SimulatorGameBean createFromParcel(Parcel in) {
                return new SimulatorGameBean(in);
            }

            @Override
            public SimulatorGameBean[] newArray(int size) {
                return new SimulatorGameBean[size];
            }
        };

        public int getAllowSaveSharing() {
            return allowSaveSharing;
        }

        public int getAppId() {
            return appId;
        }

        public String getCoreType() {
            return coreType;
        }

        public String getCoreTypeName() {
            return coreTypeName;
        }

        /**
         * Returns a new empty ArrayList when the field is null, so callers can loop without a null
         * check. Items added to that fresh list are not stored back, so attach a list with
         * setGameDlcList.
         */
        public List<SimulatorResourceInfo> getGameDlcList() {
            return gameDlcList == null ? new ArrayList<>() : gameDlcList;
        }

        /**
         * Unlike the resource lists, this returns the raw field, which may be null.
         */
        public List<SimulatorGameFileInfo> getGameFiles() {
            return gameFiles;
        }

        public List<SimulatorMenuBean> getGameMenuList() {
            return gameMenuList;
        }

        /**
         * Falls back to the app id as text when gameName is null or empty. For example, gameName
         * "" with appId 1024 returns "1024". The stored field is not changed.
         */
        public String getGameName() {
            return TextUtils.isEmpty(gameName) ? String.valueOf(appId) : gameName;
        }

        public String getGamePadConfig() {
            return gamePadConfig;
        }

        public String getGameRegion() {
            return gameRegion;
        }

        public String getGameSerial() {
            return gameSerial;
        }

        /**
         * Same null-to-empty rule as getGameDlcList: a null field yields a new, unattached empty
         * list.
         */
        public List<SimulatorResourceInfo> getGameTexturesList() {
            return gameTexturesList == null ? new ArrayList<>() : gameTexturesList;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the int read from the "cheat_is_add" key. No mapping to a boolean is done here.
         */
        public int getIsEnableCreate() {
            return isEnableCreate;
        }

        /**
         * Returns the int read from the "cheat_is_public" key.
         */
        public int getIsEnableShare() {
            return isEnableShare;
        }

        public int getOrientation() {
            return orientation;
        }

        /**
         * Despite its name, this holds the "base_game_name" string from the server.
         */
        public String getOtherGameVersions() {
            return otherGameVersions;
        }

        public int getPlayerNum() {
            return playerNum;
        }

        public String getRomType() {
            return romType;
        }

        public int getSeriesKey() {
            return seriesKey;
        }

        public SimulatorCoreBean getSimulatorCore() {
            return simulatorCore;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isAd() {
            return isAd;
        }

        public boolean isHasCheat() {
            return isHasCheat;
        }

        public boolean isHasIps() {
            return isHasIps;
        }

        /**
         * Backed by the "is_save" key.
         */
        public boolean isHasStates() {
            return isHasStates;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }

        public void setAllowSaveSharing(int allowSaveSharing) {
            this.allowSaveSharing = allowSaveSharing;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setCoreType(String coreType) {
            this.coreType = coreType;
        }

        public void setCoreTypeName(String coreTypeName) {
            this.coreTypeName = coreTypeName;
        }

        public void setGameDlcList(List<SimulatorResourceInfo> gameDlcList) {
            this.gameDlcList = gameDlcList;
        }

        public void setGameFiles(List<SimulatorGameFileInfo> gameFiles) {
            this.gameFiles = gameFiles;
        }

        public void setGameMenuList(List<SimulatorMenuBean> gameMenuList) {
            this.gameMenuList = gameMenuList;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGamePadConfig(String gamePadConfig) {
            this.gamePadConfig = gamePadConfig;
        }

        public void setGameRegion(String gameRegion) {
            this.gameRegion = gameRegion;
        }

        public void setGameSerial(String gameSerial) {
            this.gameSerial = gameSerial;
        }

        public void setGameTexturesList(List<SimulatorResourceInfo> gameTexturesList) {
            this.gameTexturesList = gameTexturesList;
        }

        public void setHasCheat(boolean hasCheat) {
            isHasCheat = hasCheat;
        }

        public void setHasIps(boolean hasIps) {
            isHasIps = hasIps;
        }

        public void setHasStates(boolean hasStates) {
            isHasStates = hasStates;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsEnableCreate(int isEnableCreate) {
            this.isEnableCreate = isEnableCreate;
        }

        public void setIsEnableShare(int isEnableShare) {
            this.isEnableShare = isEnableShare;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setOtherGameVersions(String otherGameVersions) {
            this.otherGameVersions = otherGameVersions;
        }

        public void setPlayerNum(int playerNum) {
            this.playerNum = playerNum;
        }

        public void setRomType(String romType) {
            this.romType = romType;
        }

        public void setSeriesKey(int seriesKey) {
            this.seriesKey = seriesKey;
        }

        public void setSimulatorCore(SimulatorCoreBean simulatorCore) {
            this.simulatorCore = simulatorCore;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Declared first but written and read last in the Parcel stream. Declaration order has no
         * effect on parceling.
         */
        @SerializedName("player_num")
        private int playerNum;
        @SerializedName("series_key")
        private int seriesKey;
        @SerializedName("id")
        private int id;
        @SerializedName("app_id")
        private int appId;
        /**
         * Filled from "cheat_is_add", not from a key named after the field.
         */
        @SerializedName("cheat_is_add")
        private int isEnableCreate;
        /**
         * Filled from "cheat_is_public".
         */
        @SerializedName("cheat_is_public")
        private int isEnableShare;
        @SerializedName("core_type")
        private String coreType;
        /**
         * The nested core object from the "core" key. Its getter returns null if the key was
         * absent.
         */
        @SerializedName("core")
        private SimulatorCoreBean simulatorCore;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("game_files")
        private List<SimulatorGameFileInfo> gameFiles;


        @SerializedName("version_code")
        private int versionCode;
        @SerializedName("version_name")
        private String versionName;
        /**
         * Holds the "key_mapping" value as a plain String. Nothing here parses it.
         */
        @SerializedName("key_mapping")
        private String gamePadConfig;
        @SerializedName("allow_save_sharing")
        private int allowSaveSharing;
        private int orientation;
        @SerializedName("menus")
        private List<SimulatorMenuBean> gameMenuList;
        /**
         * is_save, is_ips and is_cheat map onto the isHas... booleans. Each one is parceled as one
         * byte.
         */
        @SerializedName("is_save")
        private boolean isHasStates;
        @SerializedName("is_ips")
        private boolean isHasIps;
        @SerializedName("is_cheat")
        private boolean isHasCheat;
        /**
         * Mapped from "base_game_name".
         */
        @SerializedName("base_game_name")
        private String otherGameVersions;
        @SerializedName("game_serial")
        private String gameSerial;
        @SerializedName("game_region")
        private String gameRegion;
        @SerializedName("resources_textures")
        private List<SimulatorResourceInfo> gameTexturesList;//game resource 材质
        @SerializedName("resources_dlc")
        private List<SimulatorResourceInfo> gameDlcList;//game resource dlc
        @SerializedName("is_ad")
        private boolean isAd;
        @SerializedName("core_type_name")
        private String coreTypeName;
        @SerializedName("rom_type")
        private String romType;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor. The order is id, appId, the two cheat ints, core type,
         * core, name, files, version, key mapping, sharing, orientation, menus, three flags,
         * strings, the two resource lists, isAd, names, and then playerNum and seriesKey. Both
         * sides must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(appId);
            dest.writeInt(isEnableCreate);
            dest.writeInt(isEnableShare);
            dest.writeString(coreType);
            dest.writeParcelable(simulatorCore, flags);
            dest.writeString(gameName);
            dest.writeTypedList(gameFiles);
            dest.writeInt(versionCode);
            dest.writeString(versionName);
            dest.writeString(gamePadConfig);
            dest.writeInt(allowSaveSharing);
            dest.writeInt(orientation);
            dest.writeTypedList(gameMenuList);
            dest.writeByte((byte) (isHasStates ? 1 : 0));
            dest.writeByte((byte) (isHasIps ? 1 : 0));
            dest.writeByte((byte) (isHasCheat ? 1 : 0));
            dest.writeString(otherGameVersions);
            dest.writeString(gameSerial);
            dest.writeString(gameRegion);
            // writeTypedList writes the raw fields, not the getters, so a null list is sent as
            // null and read back as null. The getters still turn that null into an empty list.
            dest.writeTypedList(gameTexturesList);
            dest.writeTypedList(gameDlcList);
            dest.writeByte((byte) (isAd ? 1 : 0));
            dest.writeString(coreTypeName);
            dest.writeString(romType);
            dest.writeInt(playerNum);
            dest.writeInt(seriesKey);
        }

        /**
         * Prints the raw gameName field, not the appId fallback from getGameName. Nested core and
         * list entries use their own toString output.
         */
        @NonNull
        @Override
        public String toString() {
            return "SimulatorGameBean{" +
                    "id=" + id +
                    ", appId=" + appId +
                    ", isEnableCreate=" + isEnableCreate +
                    ", isEnableShare=" + isEnableShare +
                    ", coreType='" + coreType + '\'' +
                    ", simulatorCore=" + simulatorCore +
                    ", gameName='" + gameName + '\'' +
                    ", gameFiles=" + gameFiles +
                    ", versionCode=" + versionCode +
                    ", gamePadConfig='" + gamePadConfig + '\'' +
                    ", allowSaveSharing=" + allowSaveSharing +
                    ", orientation=" + orientation +
                    ", gameMenuList=" + gameMenuList +
                    ", isHasStates=" + isHasStates +
                    ", isHasIps=" + isHasIps +
                    ", isHasCheat=" + isHasCheat +
                    ", otherGameVersions=" + otherGameVersions +
                    ", gameSerial=" + gameSerial +
                    ", gameRegion=" + gameRegion +
                    ", coreTypeName=" + coreTypeName +
                    ", romType=" + romType +
                    '}';
        }
    }

    /**
     * 模拟器核心信息实体类
     */
    public static class SimulatorCoreBean implements Parcelable, Serializable {
        /**
         * Several keys are renamed on the way in: logo becomes coreLogo, desc becomes coreDesc,
         * sys_dir becomes coreDirName, sys_path becomes systemDir and down_url becomes coreUrl.
         */
        @SerializedName("core_name")
        private String coreName;
        private String title;
        @SerializedName("logo")
        private String coreLogo;
        @SerializedName("desc")
        private String coreDesc;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("sys_dir")
        private String coreDirName;
        @SerializedName("sys_path")
        private String systemDir;
        @SerializedName("down_url")
        private String coreUrl;
        private int type;
        /**
         * Apk details from "apkinfo", parceled as a nested SimulatorApkInfo.
         */
        @SerializedName("apkinfo")
        private SimulatorApkInfo apkInfo;
        @SerializedName("core_variables")
        private List<SimulatorCoreVariable> coreVariables;
        /**
         * A long from "size". It is parceled with writeLong and readLong, so the two must stay
         * long on both sides.
         */
        @SerializedName("size")
        private long coreSize;
        @SerializedName("bios")
        private List<SimulatorBiosBean> simulatorBiosList;
        /**
         * Key combinations from "composite_key", rebuilt with CombinationkeyInfo.CREATOR.
         */
        @SerializedName("composite_key")
        private List<CombinationkeyInfo> keyComposite;
        @SerializedName("version_name")
        private String versionName;
        @SerializedName("version_code")
        private int versionCode;
        @SerializedName("core_type")
        private String coreType;
        @SerializedName("cheat_title_prompt")
        private String cheatTitleHint;
        @SerializedName("cheat_data_prompt")
        private String cheatDataHint;
        @SerializedName("cheat_type")
        private int cheatType;
        @SerializedName("cheat_path")
        private String cheatPath;
        /**
         * The "is_default" boolean, sent through the Parcel as a single byte.
         */
        @SerializedName("is_default")
        private boolean isDefault;
        /**
         * createdAt and updatedAt are longs copied as given. No unit or conversion is applied
         * here.
         */
        @SerializedName("created_at")
        private long createdAt;
        @SerializedName("updated_at")
        private long updatedAt;
        @SerializedName("game_num")
        private int gameNum;
        private int id;//核心 id
        @SerializedName("skl_id")
        private int sklId;
        @SerializedName("cheat_course_url")
        private String cheatCourseUrl;//游戏秘籍教程网页
        @SerializedName("cheat_course_title")
        private String cheatCourseTitle;//游戏秘籍教程标题
        @SerializedName("is_hidden")
        private int isHidden;

        /**
         * The only constructor this class declares. It reads title before coreName even though
         * coreName is declared first, because the order follows writeToParcel. Three typed lists
         * come in sequence: core variables, BIOS files and key combinations, each with its own
         * CREATOR.
         */
        public SimulatorCoreBean(Parcel in) {
            title = in.readString();
            coreName = in.readString();
            coreLogo = in.readString();
            coreDesc = in.readString();
            fileName = in.readString();
            coreDirName = in.readString();
            systemDir = in.readString();
            coreUrl = in.readString();
            type = in.readInt();
            // Resolves the nested apk info through SimulatorApkInfo's loader. A null value written
            // by writeParcelable comes back null.
            apkInfo = in.readParcelable(SimulatorApkInfo.class.getClassLoader());
            coreVariables = in.createTypedArrayList(SimulatorCoreVariable.CREATOR);
            coreSize = in.readLong();
            // The BIOS list is read after coreSize and before keyComposite, matching the write
            // sequence.
            simulatorBiosList = in.createTypedArrayList(SimulatorBiosBean.CREATOR);
            keyComposite = in.createTypedArrayList(CombinationkeyInfo.CREATOR);
            versionName = in.readString();
            versionCode = in.readInt();
            coreType = in.readString();
            cheatTitleHint = in.readString();
            cheatDataHint = in.readString();
            cheatType = in.readInt();
            cheatPath = in.readString();
            // isDefault is read as a byte where any non-zero value is true. createdAt and
            // updatedAt follow as longs.
            isDefault = in.readByte() != 0;
            createdAt = in.readLong();
            updatedAt = in.readLong();
            gameNum = in.readInt();
            id = in.readInt();
            sklId = in.readInt();
            cheatCourseUrl = in.readString();
            cheatCourseTitle = in.readString();
            // isHidden is the last int in the stream, so fields added after it must also be
            // written last.
            isHidden = in.readInt();
        }

        /**
         * Used by SimulatorGameBean when it reads its core with readParcelable.
         */
        public static final Creator<SimulatorCoreBean> CREATOR = new Creator<SimulatorCoreBean>() {
            @Override
            public SimulatorCoreBean createFromParcel(Parcel in) {
                return new SimulatorCoreBean(in);
            }

            @Override
            public SimulatorCoreBean[] newArray(int size) {
                return new SimulatorCoreBean[size];
            }
        };

        public SimulatorApkInfo getApkInfo() {
            return apkInfo;
        }

        public String getCheatCourseTitle() {
            return cheatCourseTitle;
        }

        public String getCheatCourseUrl() {
            return cheatCourseUrl;
        }

        public String getCheatDataHint() {
            return cheatDataHint;
        }

        public String getCheatPath() {
            return cheatPath;
        }

        public String getCheatTitleHint() {
            return cheatTitleHint;
        }

        public int getCheatType() {
            return cheatType;
        }

        public String getCoreDesc() {
            return coreDesc;
        }

        public String getCoreDirName() {
            return coreDirName;
        }

        public String getCoreLogo() {
            return coreLogo;
        }

        public String getCoreName() {
            return coreName;
        }

        public long getCoreSize() {
            return coreSize;
        }

        public String getCoreType() {
            return coreType;
        }

        public String getCoreUrl() {
            return coreUrl;
        }

        /**
         * Returns the stored list, which may be null when the JSON had no "core_variables" key.
         */
        public List<SimulatorCoreVariable> getCoreVariables() {
            return coreVariables;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getFileName() {
            return fileName;
        }

        public int getGameNum() {
            return gameNum;
        }

        public int getId() {
            return id;
        }

        public int getIsHidden() {
            return isHidden;
        }

        public List<CombinationkeyInfo> getKeyComposite() {
            return keyComposite;
        }

        /**
         * Returns the BIOS entries as stored. A null list from JSON or Parcel is passed through
         * unchanged.
         */
        public List<SimulatorBiosBean> getSimulatorBiosList() {
            return simulatorBiosList;
        }

        public int getSklId() {
            return sklId;
        }

        public String getSystemDir() {
            return systemDir;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setApkInfo(SimulatorApkInfo apkInfo) {
            this.apkInfo = apkInfo;
        }

        public void setCheatCourseTitle(String cheatCourseTitle) {
            this.cheatCourseTitle = cheatCourseTitle;
        }

        public void setCheatCourseUrl(String cheatCourseUrl) {
            this.cheatCourseUrl = cheatCourseUrl;
        }

        public void setCheatDataHint(String cheatDataHint) {
            this.cheatDataHint = cheatDataHint;
        }

        public void setCheatPath(String cheatPath) {
            this.cheatPath = cheatPath;
        }

        public void setCheatTitleHint(String cheatTitleHint) {
            this.cheatTitleHint = cheatTitleHint;
        }

        public void setCheatType(int cheatType) {
            this.cheatType = cheatType;
        }

        public void setCoreDesc(String coreDesc) {
            this.coreDesc = coreDesc;
        }

        public void setCoreDirName(String coreDirName) {
            this.coreDirName = coreDirName;
        }

        public void setCoreLogo(String coreLogo) {
            this.coreLogo = coreLogo;
        }

        public void setCoreName(String coreName) {
            this.coreName = coreName;
        }

        public void setCoreSize(long coreSize) {
            this.coreSize = coreSize;
        }

        public void setCoreType(String coreType) {
            this.coreType = coreType;
        }

        public void setCoreUrl(String coreUrl) {
            this.coreUrl = coreUrl;
        }

        public void setCoreVariables(List<SimulatorCoreVariable> coreVariables) {
            this.coreVariables = coreVariables;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setGameNum(int gameNum) {
            this.gameNum = gameNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHidden(int isHidden) {
            this.isHidden = isHidden;
        }

        public void setKeyComposite(List<CombinationkeyInfo> keyComposite) {
            this.keyComposite = keyComposite;
        }

        public void setSimulatorBiosList(List<SimulatorBiosBean> simulatorBiosList) {
            this.simulatorBiosList = simulatorBiosList;
        }

        public void setSklId(int sklId) {
            this.sklId = sklId;
        }

        public void setSystemDir(String systemDir) {
            this.systemDir = systemDir;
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

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Prints every field as stored. The nested apkInfo and the lists appear through their own
         * toString.
         */
        @NonNull
        @Override
        public String toString() {
            return "SimulatorCoreBean{" +
                    "title='" + title + '\'' +
                    ", coreName='" + coreName + '\'' +
                    ", coreLogo='" + coreLogo + '\'' +
                    ", coreDesc='" + coreDesc + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", coreDirName='" + coreDirName + '\'' +
                    ", systemDir='" + systemDir + '\'' +
                    ", coreUrl='" + coreUrl + '\'' +
                    ", type=" + type +
                    ", apkInfo=" + apkInfo +
                    ", coreVariables=" + coreVariables +
                    ", coreSize=" + coreSize +
                    ", simulatorBiosList=" + simulatorBiosList +
                    ", keyComposite=" + keyComposite +
                    ", versionName='" + versionName + '\'' +
                    ", versionCode=" + versionCode +
                    ", coreType='" + coreType + '\'' +
                    ", cheatTitleHint='" + cheatTitleHint + '\'' +
                    ", cheatDataHint='" + cheatDataHint + '\'' +
                    ", cheatType=" + cheatType +
                    ", cheatPath='" + cheatPath + '\'' +
                    ", isDefault=" + isDefault +
                    ", createdAt=" + createdAt +
                    ", updatedAt=" + updatedAt +
                    ", gameNum=" + gameNum +
                    ", cheatCourseUrl=" + cheatCourseUrl +
                    ", cheatCourseTitle=" + cheatCourseTitle +
                    ", isHidden=" + isHidden +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor, starting with title. The types must line up one to
         * one: writeInt with readInt, writeLong with readLong and so on. For example, writing
         * coreSize with writeInt would make every read after it misaligned.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(coreName);
            dest.writeString(coreLogo);
            dest.writeString(coreDesc);
            dest.writeString(fileName);
            dest.writeString(coreDirName);
            dest.writeString(systemDir);
            dest.writeString(coreUrl);
            dest.writeInt(type);
            dest.writeParcelable(apkInfo, flags);
            dest.writeTypedList(coreVariables);
            dest.writeLong(coreSize);
            dest.writeTypedList(simulatorBiosList);
            dest.writeTypedList(keyComposite);
            dest.writeString(versionName);
            dest.writeInt(versionCode);
            dest.writeString(coreType);
            dest.writeString(cheatTitleHint);
            dest.writeString(cheatDataHint);
            dest.writeInt(cheatType);
            dest.writeString(cheatPath);
            dest.writeByte((byte) (isDefault ? 1 : 0));
            dest.writeLong(createdAt);
            dest.writeLong(updatedAt);
            dest.writeInt(gameNum);
            dest.writeInt(id);
            dest.writeInt(sklId);
            dest.writeString(cheatCourseUrl);
            dest.writeString(cheatCourseTitle);
            dest.writeInt(isHidden);
        }
    }

    /**
     * 游戏版本实体
     */
    public static class SimulatorApkInfo implements Parcelable {
        /**
         * A long here, unlike the int version codes in the other classes, so this class uses
         * writeLong and readLong for it.
         */
        @SerializedName("version_code")
        private long versionCode;
        @SerializedName("version_name")
        private String versionName;
        @SerializedName("package_name")
        private String packageName;
        @SerializedName("launch_class")
        private String launchClass;
        /**
         * The "bundle_json" value kept as a String. It is not parsed in this class.
         */
        @SerializedName("bundle_json")
        private String bundleJson;
        private long size;
        /**
         * The nested signature object from the "signature" key, parceled through SignatureDTO's
         * CREATOR.
         */
        @SerializedName("signature")
        private SignatureDTO signature;

        /**
         * Reads versionCode as a long first and the nested signature last, in the same order
         * writeToParcel uses.
         */
        public SimulatorApkInfo(Parcel in) {
            versionCode = in.readLong();
            versionName = in.readString();
            packageName = in.readString();
            launchClass = in.readString();
            bundleJson = in.readString();
            size = in.readLong();
            // Passes SignatureDTO's class loader so the nested type can be resolved. A null
            // signature stays null.
            signature = in.readParcelable(SignatureDTO.class.getClassLoader());
        }

        /**
         * Looked up whenever a SimulatorApkInfo is read with readParcelable, for example from
         * SimulatorCoreBean and SimulatorGameFileInfo.
         */
        public static final Creator<SimulatorApkInfo> CREATOR = new Creator<SimulatorApkInfo>() {
            @Override
            public SimulatorApkInfo createFromParcel(Parcel in) {
                return new SimulatorApkInfo(in);
            }

            @Override
            public SimulatorApkInfo[] newArray(int size) {
                return new SimulatorApkInfo[size];
            }
        };

        public String getBundleJson() {
            return bundleJson;
        }

        public String getLaunchClass() {
            return launchClass;
        }

        public String getPackageName() {
            return packageName;
        }

        public SignatureDTO getSignature() {
            return signature;
        }

        public long getSize() {
            return size;
        }

        public long getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setBundleJson(String bundleJson) {
            this.bundleJson = bundleJson;
        }

        public void setLaunchClass(String launchClass) {
            this.launchClass = launchClass;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setSignature(SignatureDTO signature) {
            this.signature = signature;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setVersionCode(long versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Includes the nested signature through its default Object toString, since SignatureDTO
         * does not override it.
         */
        @NonNull
        @Override
        public String toString() {
            return "SimulatorApkInfo{" +
                    "versionCode=" + versionCode +
                    ", versionName='" + versionName + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", launchClass='" + launchClass + '\'' +
                    ", bundleJson='" + bundleJson + '\'' +
                    ", size=" + size +
                    ", signature=" + signature +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes versionCode, the four strings, size and the signature in the order the Parcel
         * constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(versionCode);
            dest.writeString(versionName);
            dest.writeString(packageName);
            dest.writeString(launchClass);
            dest.writeString(bundleJson);
            dest.writeLong(size);
            dest.writeParcelable(signature, flags);
        }

        /**
         * Holds the "method" and "signature" strings of the apk signature. They are parceled in
         * the order method, then signature.
         */
        public static class SignatureDTO implements Parcelable {
            /**
             * Reads method and then signature, mirroring writeToParcel. This class declares no
             * no-arg constructor.
             */
            public SignatureDTO(Parcel in) {
                method = in.readString();
                signature = in.readString();
            }

            /**
             * Resolved by readParcelable in SimulatorApkInfo's Parcel constructor.
             */
            public static final Creator<SignatureDTO> CREATOR = new Creator<SignatureDTO>() {
                @Override
                public SignatureDTO createFromParcel(Parcel in) {
                    return new SignatureDTO(in);
                }

                @Override
                public SignatureDTO[] newArray(int size) {
                    return new SignatureDTO[size];
                }
            };

            public String getMethod() {
                return method;
            }

            public String getSignature() {
                return signature;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            @SerializedName("method")
            private String method;
            @SerializedName("signature")
            private String signature;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order must match the constructor: method first, then signature.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(method);
                dest.writeString(signature);
            }
        }
    }

    /**
     * game 菜单实体
     */
    public static class SimulatorMenuBean implements Parcelable {
        /**
         * The menu id is a String from the "id" key, unlike the int ids in the game and core
         * classes.
         */
        @SerializedName("id")
        private String menuItemId;
        @SerializedName("label")
        private String menuItemTitle;
        private boolean isSelected;

        /**
         * Used by Gson and manual building. isSelected starts false.
         */
        public SimulatorMenuBean() {

        }

        /**
         * Reads id, title and the selection byte in the order writeToParcel writes them.
         */
        public SimulatorMenuBean(Parcel in) {
            menuItemId = in.readString();
            menuItemTitle = in.readString();
            isSelected = in.readByte() != 0;
        }

        public static final Creator<SimulatorMenuBean> CREATOR = new Creator<SimulatorMenuBean>() {
            @Override
            public SimulatorMenuBean createFromParcel(Parcel in) {
                return new SimulatorMenuBean(in);
            }

            @Override
            public SimulatorMenuBean[] newArray(int size) {
                return new SimulatorMenuBean[size];
            }
        };

        public String getMenuItemId() {
            return menuItemId;
        }

        public String getMenuItemTitle() {
            return menuItemTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setMenuItemId(String menuItemId) {
            this.menuItemId = menuItemId;
        }

        public void setMenuItemTitle(String menuItemTitle) {
            this.menuItemTitle = menuItemTitle;
        }

        /**
         * Only changes this entry. No other menu entry is cleared here.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @NonNull
        @Override
        public String toString() {
            return "SimulatorMenuBean{" +
                    "menuItemId='" + menuItemId + '\'' +
                    ", menuItemTitle='" + menuItemTitle + '\'' +
                    ", isSelected=" + isSelected +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, title and then isSelected as 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(menuItemId);
            dest.writeString(menuItemTitle);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }
    }

    /**
     * game 关联的下载文件实体
     */
    public static class SimulatorGameFileInfo implements Parcelable {
        /**
         * state and key have no JSON annotation and are normally set through their setters. Both
         * are parceled first, ahead of the server-provided fields.
         */
        private int state;
        private String key;
        /**
         * Holds the folder for ROM and texture files, since getFilePath joins fileName onto it for
         * those types. For other types it is returned as the full path.
         */
        @SerializedName("file_path")
        private String filePath;
        @SerializedName("file_url")
        private String fileUrl;
        @SerializedName("file_type")
        private String fileType;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("file_size")
        private long fileSize;
        @SerializedName("version_code")
        private int versionCode;
        @SerializedName("version_name")
        private String versionName;
        private SimulatorApkInfo apkInfo;
        /**
         * The "is_unzip" flag, parceled as a single byte.
         */
        @SerializedName("is_unzip")
        private boolean isUnzip;
        @SerializedName("main_file_name")
        private String mainGameFileName;

        public SimulatorGameFileInfo() {

        }

        /**
         * Reads state, key, the five path and type strings, size, version, apk info, the unzip
         * byte and the main file name in that order. This matches writeToParcel exactly.
         */
        public SimulatorGameFileInfo(Parcel in) {
            state = in.readInt();
            key = in.readString();
            filePath = in.readString();
            fileUrl = in.readString();
            fileType = in.readString();
            fileName = in.readString();
            fileSize = in.readLong();
            versionCode = in.readInt();
            versionName = in.readString();
            // Uses SimulatorApkInfo's class loader. A null apk info written by writeParcelable
            // reads back as null.
            apkInfo = in.readParcelable(SimulatorApkInfo.class.getClassLoader());
            isUnzip = in.readByte() != 0;
            mainGameFileName = in.readString();
        }

        public static final Creator<SimulatorGameFileInfo> CREATOR = new Creator<SimulatorGameFileInfo>() {
            @Override
            public SimulatorGameFileInfo createFromParcel(Parcel in) {
                return new SimulatorGameFileInfo(in);
            }

            @Override
            public SimulatorGameFileInfo[] newArray(int size) {
                return new SimulatorGameFileInfo[size];
            }
        };

        public SimulatorApkInfo getApkInfo() {
            return apkInfo;
        }

        /**
         * Always returns the stored filePath unchanged, whatever the file type. For ROM and
         * texture files that is the folder that getFilePath builds on.
         */
        public String getFileDir() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * Joins folder and name only when fileType equals the value of GameProperty.ROM or
         * GameProperty.TEXTURES. For example, with filePath "/data/games", fileName "a.zip" and a
         * ROM fileType, the result is "/data/games/a.zip" (File.separator is "/" on Android). For
         * any other type it returns filePath as stored. TextUtils.equals tolerates a null
         * fileType.
         */
        public String getFilePath() {
            return (TextUtils.equals(GameConfigFactory.GameProperty.ROM.getValue(), fileType) || TextUtils.equals(GameConfigFactory.GameProperty.TEXTURES.getValue(), fileType)) ? filePath + File.separator + fileName : filePath;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getKey() {
            return key;
        }

        public String getMainGameFileName() {
            return mainGameFileName;
        }

        public int getState() {
            return state;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isUnzip() {
            return isUnzip;
        }

        public void setApkInfo(SimulatorApkInfo apkInfo) {
            this.apkInfo = apkInfo;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * For ROM and texture types, store only the folder here, because getFilePath appends
         * fileName itself. Storing "/a/b.zip" with fileName "b.zip" would give "/a/b.zip/b.zip".
         */
        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMainGameFileName(String mainGameFileName) {
            this.mainGameFileName = mainGameFileName;
        }

        /**
         * state is not read from JSON under an annotated key. It is set here and carried through
         * the Parcel as the first int.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setUnzip(boolean unzip) {
            isUnzip = unzip;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Prints the raw filePath field, not the joined result of getFilePath.
         */
        @NonNull
        @Override
        public String toString() {
            return "SimulatorGameFileInfo{" +
                    ", state='" + state + '\'' +
                    ", key='" + key + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", fileType='" + fileType + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", fileSize=" + fileSize +
                    ", versionCode=" + versionCode +
                    ", versionName=" + versionName +
                    ", apkInfo=" + apkInfo +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor: state first, then key, the strings, size, version, the
         * nested apk info, the unzip byte and finally mainGameFileName.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(state);
            dest.writeString(key);
            dest.writeString(filePath);
            dest.writeString(fileUrl);
            dest.writeString(fileType);
            dest.writeString(fileName);
            dest.writeLong(fileSize);
            dest.writeInt(versionCode);
            dest.writeString(versionName);
            dest.writeParcelable(apkInfo, flags);
            dest.writeByte((byte) (isUnzip ? 1 : 0));
            dest.writeString(mainGameFileName);
        }
    }

    /**
     * One entry from "core_variables": a description, key and value, all Strings. They are
     * parceled in the order description, key, value.
     */
    public static class SimulatorCoreVariable implements android.os.Parcelable {
        @SerializedName("description")
        private String description;
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;

        /**
         * Reads the three strings in write order. This class declares no no-arg constructor.
         */
        public SimulatorCoreVariable(Parcel in) {
            description = in.readString();
            key = in.readString();
            value = in.readString();
        }

        /**
         * Used by createTypedArrayList in SimulatorCoreBean to rebuild each entry of
         * coreVariables.
         */
        public static final Creator<SimulatorCoreVariable> CREATOR = new Creator<SimulatorCoreVariable>() {
            @Override
            public SimulatorCoreVariable createFromParcel(Parcel in) {
                return new SimulatorCoreVariable(in);
            }

            @Override
            public SimulatorCoreVariable[] newArray(int size) {
                return new SimulatorCoreVariable[size];
            }
        };

        public String getDescription() {
            return description;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @NonNull
        @Override
        public String toString() {
            return "SimulatorCoreVariables{" +
                    "description='" + description + '\'' +
                    ", key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same order as the constructor: description, key, value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeString(key);
            dest.writeString(value);
        }
    }

    /**
     * @description: bios实体类
     */
    public static class SimulatorBiosBean implements Parcelable {
        /**
         * Uses the same JSON key names as the core for the matching data: name, desc, file_name,
         * down_url, sys_path and size map to the bios-prefixed fields.
         */
        @SerializedName("name")
        private String biosName;
        @SerializedName("desc")
        private String biosDesc;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("down_url")
        private String biosUrl;
        @SerializedName("sys_path")
        private String biosPath;
        /**
         * A long from "size", parceled with writeLong and read back with readLong.
         */
        @SerializedName("size")
        private long biosSize;
        @SerializedName("version_name")
        private String versionName;
        @SerializedName("version_code")
        private int versionCode;

        /**
         * Reads six values up to biosSize, then versionName and versionCode, matching the write
         * order. An int read in place of the long would misalign the final two fields.
         */
        public SimulatorBiosBean(Parcel in) {
            biosName = in.readString();
            biosDesc = in.readString();
            fileName = in.readString();
            biosUrl = in.readString();
            biosPath = in.readString();
            biosSize = in.readLong();
            versionName = in.readString();
            versionCode = in.readInt();
        }

        /**
         * Used by createTypedArrayList in SimulatorCoreBean to rebuild each BIOS entry.
         */
        public static final Creator<SimulatorBiosBean> CREATOR = new Creator<SimulatorBiosBean>() {
            @Override
            public SimulatorBiosBean createFromParcel(Parcel in) {
                return new SimulatorBiosBean(in);
            }

            @Override
            public SimulatorBiosBean[] newArray(int size) {
                return new SimulatorBiosBean[size];
            }
        };

        public String getBiosDesc() {
            return biosDesc;
        }

        public String getBiosName() {
            return biosName;
        }

        public String getBiosPath() {
            return biosPath;
        }

        public long getBiosSize() {
            return biosSize;
        }

        public String getBiosUrl() {
            return biosUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setBiosDesc(String biosDesc) {
            this.biosDesc = biosDesc;
        }

        public void setBiosName(String biosName) {
            this.biosName = biosName;
        }

        public void setBiosPath(String biosPath) {
            this.biosPath = biosPath;
        }

        public void setBiosSize(long biosSize) {
            this.biosSize = biosSize;
        }

        public void setBiosUrl(String biosUrl) {
            this.biosUrl = biosUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Prints every stored field. Strings that were never set appear as null.
         */
        @NonNull
        @Override
        public String toString() {
            return "SimulatorBiosBean{" +
                    ", biosName='" + biosName + '\'' +
                    ", biosDesc='" + biosDesc + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", biosUrl='" + biosUrl + '\'' +
                    ", biosPath='" + biosPath + '\'' +
                    ", biosSize=" + biosSize +
                    ", versionName=" + versionName +
                    ", versionCode=" + versionCode +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor, ending with versionName and then versionCode. New
         * fields must be added at the same place on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(biosName);
            dest.writeString(biosDesc);
            dest.writeString(fileName);
            dest.writeString(biosUrl);
            dest.writeString(biosPath);
            dest.writeLong(biosSize);
            dest.writeString(versionName);
            dest.writeInt(versionCode);
        }
    }
}
