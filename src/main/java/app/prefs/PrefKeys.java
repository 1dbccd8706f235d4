/*
 * Collects constants shared across the app: small integer flags and type codes, a request code, a
 * download cache size limit, string event codes, and the string keys under which settings and
 * cached data are stored or passed. Every field of an interface is implicitly public, static and
 * final, so any class can read them directly and implementing classes inherit them unqualified.
 * The string values, not the field names, are what reach storage, so changing a value reads a
 * different entry and leaves the old one orphaned; several field names also differ from their
 * values.
 */
package app.prefs;

public interface PrefKeys {
     /**
      * stateEnabled and flagOn both equal 1 and noneFlag equals 0; they are separate names for the
      * same numbers.
      */
     int stateEnabled = 1;

     int noneFlag = 0;

    int flagOn = 1;

    /**
     * Type codes from 5 down to 2; no code 1 is declared here.
     */
    int typeFive = 5;

    int typeFour = 4;

    int typeThree = 3;

    int typeTwo = 2;

    /**
     * Differs from the 10001 and 10002 codes in RequestCodes.
     */
    int adolescentRequestCode = 10301;

    /**
     * Evaluated in int arithmetic, 500 × 1024 × 1024 = 524,288,000, which stays below the int
     * limit of 2,147,483,647 before widening to long; a factor of 2048 or more would overflow
     * before the widening unless a long literal is used.
     */
    long maxDownloadCacheBytes = 500 * 1024 * 1024; // 500MB

    /**
     * Event codes are strings, not ints, so they are compared with equals rather than ==.
     */
    String eventCode100 = "100";
    String eventCode101 = "101";
    String eventCode102 = "102";
    String eventCode103 = "103";
    String eventCode104 = "104";

    /// --------------------------通用模块 --------------------------------

    /**
     * 自动删除安装包
     */
    String installedAutoRemoveKey = "installed_auto_remove";
    /**
     * 客户端静默下载
     */
    String clientSilentDownloadKey = "client_silent_download";
    /**
     * wifi静默下载
     */
    String wifiSilentDownloadKey = "wifi_silent_download";
    /**
     * 解压失败重启
     */
    String unzipFailedRestartKey = "unzip_failed_restart";
    /**
     * 视频播放设置
     */
    String videoPlayKey = "video_play";
    /**
     * 主页通知设置
     */
    String mainNoticeKey = "main_notice";
    /**
     * app通知设置
     */
    String appNotifyKey = "app_notify";
    /**
     * 下载通知设置
     */
    String downloadNotifyKey = "download_notify";
    /**
     * 下载后自动安装设置
     */
    String downloadAutoInstallKey = "download_auto_install";
    /**
     * 存储路径设置
     */
    String storePathKey = "store_path";
    /**
     * isShowMineRemind
     */
    String isShowMineRemindKey = "is_show_mine_remind";

    /**
     * isEnableAudioSimulator
     */
    String isEnableAudioSimulatorKey = "is_enable_audio_simulator";

    /**
     * isEnableRumbleSimulator
     */
    String isEnableRumbleSimulatorKey = "is_enable_rumble_simulator";

    /**
     * isShouldShowPermission
     */
    String isShouldShowPermissionKey = "is_should_show_permission";

    /**
     * Show-once and reminder keys, whose values are snake_case forms of their field names.
     */
    String isFirstShowOnlyScanKey = "is_first_show_only_scan";

    String isShowUpResShareNoticeKey = "is_show_up_res_share_notice";

    String isShowAppRemarkDescKey = "is_show_app_remark_desc";

    String isShowAppTimeDescKey = "is_show_app_time_desc";

    String isShowGoogleRemindKey = "is_show_google_remind";

    /// --------------------------模拟器模块 --------------------------------

    /**
     * simulatorGamePspInternalResolution
     */
    String simulatorGamePspInternalResolutionKey = "simulator_game_psp_internal_resolution";

    /**
     * simulatorGamePcsxRearmedDrc
     */
    String simulatorGamePcsxRearmedDrcKey = "simulator_game_pcsx_rearmed_drc";

    /**
     * simulatorGameAspectRatio
     */
    String simulatorGameAspectRatioKey = "simulator_game_aspect_ratio";

    /**
     * keyCollectionDetailApps
     */
    String keyCollectionDetailAppsKey = "key_COLLECTION_detail_apps";

    /**
     * simulatorGamePspTextureScalingLevel
     */
    String simulatorGamePspTextureScalingLevelKey = "simulator_game_psp_texture_scaling_level";

    /**
     * keyUserAgreement
     */
    String keyUserAgreement = "key_user_agreement";

    /**
     * Values of the simulator per-game keys all share the simulator_game_ prefix.
     */
    String simulatorGamePspCpuCoreKey = "simulator_game_psp_cpu_core";

    /**
     * useTimeLastSubmitTime
     */
    String useTimeLastSubmitTimeKey = "use_time_last_submit_time";
    String simulatorGameTopRightCoreVariableKey = "simulator_game_top_right_core_variable";
    String simulatorGameCoreNameKey = "simulator_game_core_name";
    String simulatorGameCoreSelectedValueKey = "simulator_game_core_selected_value";
    String simulatorGameAutoHidePadKey = "simulator_game_auto_hide_pad";
    String simulatorGameCoreVariableKey = "simulator_game_core_variable";
    String simulatorGameFbneoCpuSpeedAdjustKey = "simulator_game_fbneo_cpu_speed_adjust";
    String simulatorGameNdsSmallScreenTypeKey = "simulator_game_nds_small_screen_type";
    String simulatorGameNdsSmallScreenIsShowBothKey = "simulator_game_nds_small_screen_is_show_both";
    String simulatorGameNdsScreenLayoutKey = "simulator_game_nds_screen_layout";
    String simulatorGameFceummNoSpriteLimitKey = "simulator_game_fceumm_no_sprite_limit";
    String simulatorGameSimulatorHdModeKey = "simulator_game_simulator_hd_mode";
    String simulatorGameGenesisPlusGxNoSpriteLimitKey = "simulator_game_genesis_plus_gx_no_sprite_limit";

    /**
     * 夜间模块的key
     */

    // 是否需要显示自动夜间模式的提醒
    String showNightAutoWarnKey = "show_night_auto_warn";

    // 手动切换日间模式
    String manualSwitchDayModeKey = "manual_switch_day_mode";

    // 是否是夜间模式
    String isNightKey = "isNight";

    // 夜间模式是否手动切换的
    String isNightManualSwitchKey = "isNightManualSwitch";

    // 夜间模式是否自动切换
    String nightAutoSwitchKey = "night_auto_switch";

    // 夜间的时间范围
    String nightTimeRangeKey = "nightTimeRange";

    //夜间是否跟随系统
    String nightFollowSystemKey = "night_follow_system";

    // 夜间模式自动切换的时间范围
    String nightAutoSwitchTimeRangeKey = "night_auto_switch_time_range";

    // 青少年模式
    String adolescentSettingKey = "adolescent_setting";
    String adolescentHitKey = "adolescent_hit";

    String spInstalledSetIdsKey = "sp_installed_set_ids";
    /**
     * This value, like those of spNoticeIdKey and spShowNoticeKey, is upper case; string
     * comparison is case-sensitive, so the case must be kept exactly.
     */
    String spUpdateListKey = "SP_UPDATE_LIST";
    String missAppIdsKey = "miss_app_ids";
    /**
     * The value is spelled miss_packge, unlike the field name; it must stay as written to keep
     * reading entries stored under it.
     */
    String missPackageKey = "miss_packge";
    String spOpenAdolescentTimeKey = "sp_open_adolescent_time";
    String spNoticeIdKey = "SP_NOTICE_ID";
    String spShowNoticeKey = "SP_SHOW_NOTICE";
    String showAdolescentDialogKey = "show_adolescent_dialog";

    String personalRecommendKey = "personal_recommend";

    /**
     * 传递消息数据
     */
    String messageUrlKey = "messageUrl";

    /**
     * 请求码
     */
    String requestCodeKey = "requestCode";
    /**
     * Short unprefixed values, unlike the snake_case preference keys above.
     */
    String classKey = "class";
    String bundleKey = "bundle";

    /**
     * 福利活动key
     */
    String welfareActivitieKey = "welfare_activitie";

    /**
     * 福利活动gly key
     */
    String welfareActivitieGlyKey = "welfare_activitie_gly";

    /**
     * 已安装应用-获取本地已安装应用列表
     */
    String localInstalledAppListKey = "local_installed_app_list";

    /**
     * 用户关注类型key
     */
    String userAttentionTypeKey = "user_attention_type";
}
