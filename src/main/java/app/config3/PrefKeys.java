/*
 * Holds string keys and small int constants as implicit public static final fields of an
 * interface, read by name or by implementing it. Values are compile-time constants copied into the
 * classes that read them, so a changed value takes effect there only after those classes are
 * rebuilt. Where a value is used as a stored key, changing its text leaves data saved under the
 * old text unreachable.
 */
package app.config3;

/**
 * Preference anahtarlari ve diger sabitler.
 */
public interface PrefKeys {
    String spShowNotice = "SP_SHOW_NOTICE";
    String spNoticeId = "SP_NOTICE_ID";
    String shouldShowPermission = "is_should_show_permission";
    String showMineRemind = "is_show_mine_remind";
    String mainNotice = "main_notice";
    String welfareActivity = "welfare_activitie";
    String lastSubmitTime = "use_time_last_submit_time";
    String messageUrlKey = "messageUrl";
    String isNight = "isNight";
    String isNightManualSwitch = "isNightManualSwitch";
    String nightTimeRange = "nightTimeRange";
    String localInstalledAppList = "local_installed_app_list";
    String firstShowOnlyScan = "is_first_show_only_scan";
    String showGoogleRemind = "is_show_google_remind";
    /**
     * These type codes are String text, not numbers, so matching one needs String equality rather
     * than ==.
     */
    String typeCode100 = "100";
    String typeCode101 = "101";
    String typeCode102 = "102";
    String typeCode103 = "103";
    String typeCode104 = "104";
    /**
     * Plain int values 1 through 5, with no link in this code to the string codes above.
     */
    int typeOne = 1;
    int typeTwo = 2;
    int typeThree = 3;
    int typeFour = 4;
    int typeFive = 5;
    String userAttentionType = "user_attention_type";
    String unzipFailedRestart = "unzip_failed_restart";
    String classExtra = "class";
    /**
     * zeroValue and oneValue are ints placed among the string keys, holding just 0 and 1.
     */
    int zeroValue = 0;
    int requestCodeMain = 10301;
    int oneValue = 1;
    String bundleExtra = "bundle";
    String showAppRemarkDesc = "is_show_app_remark_desc";
    String requestCodeExtra = "requestCode";
    String showAppTimeDesc = "is_show_app_time_desc";
    String downloadAutoInstall = "download_auto_install";
    String clientSilentDownload = "client_silent_download";
    String wifiSilentDownload = "wifi_silent_download";
    String showUpResShareNotice = "is_show_up_res_share_notice";
    String installedAutoRemove = "installed_auto_remove";
    String nightFollowSystem = "night_follow_system";
    String manualSwitchDayMode = "manual_switch_day_mode";
    String nightAutoSwitch = "night_auto_switch";
    String nightAutoSwitchTimeRange = "night_auto_switch_time_range";
    String showNightAutoWarn = "show_night_auto_warn";
    String installedSetIds = "sp_installed_set_ids";
    String storePath = "store_path";
    String updateList = "SP_UPDATE_LIST";
    String missPackage = "miss_packge";
    String missAppIds = "miss_app_ids";
    String downloadNotify = "download_notify";
    String videoPlay = "video_play";
    String appNotify = "app_notify";
    String adolescentSetting = "adolescent_setting";
    String showAdolescentDialog = "show_adolescent_dialog";
    String openAdolescentTime = "sp_open_adolescent_time";
    String adolescentHit = "adolescent_hit";
    String collectionDetailApps = "key_COLLECTION_detail_apps";
    String userAgreement = "key_user_agreement";
}
