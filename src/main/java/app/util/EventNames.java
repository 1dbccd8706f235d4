/*
 * String constants for event names and the keys that go with them, declared in an interface so
 * every field is implicitly public, static and final. Most values start with event_, then name a
 * screen or area, then an action, so related events share a common stem. Callers see only the
 * string value, never the constant name. Renaming a constant therefore leaves what callers pass on
 * unchanged, while editing a value changes it everywhere the constant is used.
 */
package app.util;

public interface EventNames {
    /**
     * These three identifier keys carry no event_ prefix, unlike most constants here.
     */
    String WIDEVINE_ID = "widevine_id";
    String OAID = "oaid";
    String UNIQUE_DEVICE_ID = "unique_device_id";
    /**
     * These values also lack the event_ prefix, which sets them apart from the event constants
     * that start below.
     */
    String TAB = "tab";
    String SEARCH_CONTENT = "search_content";
    String GAME_ID = "game_id";
    String GAME_NAME = "game_name";
    /**
     * Top-level screens use a bare event_ plus the screen name. The more specific constants
     * further down extend these stems.
     */
    String EVENT_MAIN = "event_main";
    String EVENT_HOME = "event_home";
    String EVENT_SEARCH = "event_search";
    /**
     * This search constant has no event_ prefix, although it sits among the top-level events.
     */
    String SEARCH_CLICK_RESULT = "search_click_result";
    String EVENT_RANKING = "event_ranking";
    String EVENT_MESSAGE = "event_message";
    String EVENT_DOWNLOAD_MANAGEMENT = "event_download_management";

    // home
    String EVENT_HOME_CHOICENESS = "event_home_choiceness";
    /**
     * This one sits in the home group but has no home_ segment, so its value is just
     * event_download.
     */
    String EVENT_DOWNLOAD = "event_download";
    String EVENT_HOME_ONLINE = "event_home_online";
    String EVENT_HOME_RECOMMEND = "event_home_recommend";
    /**
     * Choiceness sections extend event_home_choiceness with the name of the section.
     */
    String EVENT_HOME_CHOICENESS_CLASSIFY = "event_home_choiceness_classify";
    String EVENT_HOME_CHOICENESS_BANNER = "event_home_choiceness_banner";
    String EVENT_HOME_CHOICENESS_ONLINE_GAME = "event_home_choiceness_online_game";
    /**
     * This new-game title event shares the event_home_title_ stem with the menu entries below.
     */
    String EVENT_HOME_TITLE_NEW_GAME = "event_home_title_new_game";
    String EVENT_HOME_CHOICENESS_LITTLE_GAME = "event_home_choiceness_little_game";
    String EVENT_HOME_CHOICENESS_MOD = "event_home_choiceness_mod";

    // home title
    String EVENT_HOME_TITLE_MENU_LEFT = "event_home_title_menu_left";
    /**
     * Each title menu entry adds menu_ and its target to the home title stem.
     */
    String EVENT_HOME_TITLE_MENU_MESSAGE = "event_home_title_menu_message";
    String EVENT_HOME_TITLE_MENU_DOWNLOAD = "event_home_title_menu_download";
    String EVENT_HOME_TITLE_MENU_SIGN_IN = "event_home_title_menu_sign_in";
    String EVENT_HOME_TITLE_MENU_SETTING = "event_home_title_menu_setting";
    String EVENT_HOME_TITLE_MENU_SEARCH = "event_home_title_menu_search";

    /**
     * The community search entry has no title or menu segment in its value.
     */
    String EVENT_HOME_COMMUNITY_SEARCH = "event_home_community_search";

    // new game
    String EVENT_NEW_GAME_UPDATE = "event_new_game_update";
    /**
     * The new-game update and create events share the event_new_game_ stem.
     */
    String EVENT_NEW_GAME_CREATE = "event_new_game_create";

    /**
     * App detail events share the event_app_detail_ stem. The share entries below add share_ and a
     * destination.
     */
    String EVENT_APP_DETAIL_TITLE_KEFU = "event_app_detail_title_kefu";
    String EVENT_APP_DETAIL_SHARE_PIC = "EVENT_APP_DETAIL_SHARE_PIC";
    String EVENT_APP_DETAIL_SHARE_QQ = "event_app_detail_share_qq";
    String EVENT_APP_DETAIL_SHARE_WEIXIN = "event_app_detail_share_weixin";
    String EVENT_APP_DETAIL_SHARE_FRIENDS = "event_app_detail_share_friends";
    String EVENT_APP_DETAIL_SHARE_QQ_ZONE = "event_app_detail_share_qq_zone";
    String EVENT_APP_DETAIL_SHARE_OTHER = "event_app_detail_share_other";
    String EVENT_APP_DETAIL_FEEDBACK = "event_app_detail_feedback";
    String EVENT_APP_DETAIL_UPDATE_RECORD = "event_app_detail_update_record";
    String EVENT_APP_DETAIL_REQUEST_UPDATE = "event_app_detail_request_update";
    String EVENT_APP_DETAIL_PRIVACY_AGREEMENT = "event_app_detail_privacy_Agreement";
    String EVENT_APP_DETAIL_PERMISSIONS = "event_app_detail_permissions";
    String EVENT_APP_DETAIL_COOPERATION = "event_app_detail_cooperation";
    String EVENT_APP_DETAIL_ATTENTION = "event_app_detail_attention";
    String EVENT_APP_DETAIL_COMMENT = "event_app_detail_comment";
    String EVENT_APP_DETAIL_DOWNLOAD_AGAIN = "event_app_detail_download_again";
    String EVENT_APP_DETAIL_JOIN_QQ_GROUP = "event_app_detail_join_qq_group";

    // my
    String EVENT_MY_DYNAMIC = "event_my_dynamic";
    /**
     * Profile entries use the event_my_ stem followed by the item name.
     */
    String EVENT_MY_FOCUS = "event_my_focus";
    String EVENT_MY_FANS = "event_my_fans";
    String EVENT_MY_DAILY_TASK = "event_my_daily_task";

    /**
     * These four profile entries follow the same event_my_ pattern.
     */
    String EVENT_MY_GAME = "event_my_game";
    String EVENT_MY_BEAN = "event_my_bean";
    String EVENT_MY_CARD_VOUCHER = "event_my_card_voucher";
    String EVENT_MY_MALL = "event_my_mall";

    /**
     * Demand, collection and application management entries also extend event_my_.
     */
    String EVENT_MY_GAME_DEMAND = "event_my_game_demand";
    String EVENT_MY_COLLECTION = "event_my_collection";
    String EVENT_MY_APPLICATION_MANAGEMENT = "event_my_application_management";

    /**
     * About, permissions, service and feedback entries close the profile list.
     */
    String EVENT_MY_ABOUT = "event_my_about";
    String EVENT_MY_PERMISSIONS = "event_my_permissions";
    String EVENT_MY_SERVICE = "event_my_service";
    String EVENT_MY_FEEDBACK = "event_my_feedback";

    /**
     * The two display modes have separate constants instead of one value with a flag.
     */
    String EVENT_MY_DARK_MODE = "event_my_dark_mode";
    String EVENT_MY_DAYTIME_MODE = "event_my_daytime_mode";
    String EVENT_UPDATE_HEAD_PORTRAIT = "event_udapte_head_portrait";
    String EVENT_UPDATE_BACKGROUND = "event_udapte_background";

    // setting
    String EVENT_SETTING_AUTOPLAY = "event_setting_autoplay";
    /**
     * Settings toggles use the event_setting_ stem followed by the option name.
     */
    String EVENT_SETTING_MESSAGE = "event_setting_message";
    String EVENT_SETTING_DOWNLOAD_MESSAGE = "event_setting_download_message";
    String EVENT_SETTING_INSTALL_MESSAGE = "event_setting_install_message";
    String EVENT_SETTING_WIFI_SILENT_DOWNLOAD = "event_setting_wifi_silent_download";
    String EVENT_SETTING_AUTO_DELETE = "event_setting_auto_delete";

    /**
     * Night-mode options extend event_setting_night_ with the switching behaviour.
     */
    String EVENT_SETTING_NIGHT_FOLLOW_SYSTEM = "event_setting_night_follow_system";
    String EVENT_SETTING_NIGHT_AUTO_SWITCH = "event_setting_night_auto_switch";
    String EVENT_SETTING_NIGHT_AUTO_SWITCH_TIME_RANGE = "event_setting_night_auto_switch_time_range";

    /**
     * The install mode setting stands alone under the same settings stem.
     */
    String EVENT_SETTING_INSTALL_MODE = "event_setting_install_mode";

    /**
     * Permission and cleanup actions also use the event_setting_ stem.
     */
    String EVENT_SETTING_PERMISSIONS = "event_setting_permissions";
    String EVENT_SETTING_CLEAR_CACHE = "event_setting_clear_cache";
    String EVENT_SETTING_CLEAR_DOWNLOADED_FILES = "event_setting_clear_downloaded_files";

    // 备注
    String EVENT_REMARK_OPEN_GAME_TIME = "event_remark_opne_game_time";

    // welfare
    String EVENT_WELFARE_BANNER = "event_welfare_banner";
    /**
     * Welfare tabs use event_welfare_tab_ plus the tab name. Coupons, dialog and ball entries
     * below have no tab_ segment.
     */
    String EVENT_WELFARE_TAB_GM = "event_welfare_tab_gm";
    String EVENT_WELFARE_TAB_ZERO = "event_welfare_tab_zero";
    String EVENT_WELFARE_TAB_MONTH_CARD = "event_welfare_tab_month_card";
    String EVENT_WELFARE_TAB_SPEED = "event_welfare_tab_speed";
    String EVENT_WELFARE_TAB_TRADING = "event_welfare_tab_trading";
    String EVENT_WELFARE_TAB_ACTIVITY = "event_welfare_tab_activity";
    String EVENT_WELFARE_GAME_COUPONS = "event_welfare_game_coupons";
    String EVENT_WELFARE_ACTIVITY_DIALOG = "event_welfare_activitie_dialog";
    String EVENT_WELFARE_ACTIVITY_BALL = "event_welfare_activitie_ball";
    String EVENT_WELFARE_TAB_COUPON = "event_welfare_tab_coupon";
    String EVENT_WELFARE_TAB_TASK = "event_welfare_tab_task";
    String EVENT_WELFARE_TAB_OPEN_TAKE_TABLE = "event_welfare_tab_open_take_table";


    // archive
    String EVENT_ARCHIVE_TAB = "event_archive_tab";
    /**
     * Archive share events add the share type before the _share suffix.
     */
    String EVENT_ARCHIVE_PUBLIC_SHARE = "event_archive_public_share";
    String EVENT_ARCHIVE_PRIVATE_SHARE = "event_archive_private_share";
    String EVENT_ARCHIVE_EXCHANGE_SHARE = "event_archive_exchange_share";
    String EVENT_ARCHIVE_UPLOAD_SHARE = "event_archive_upload_share";

    // message settings
    String MSG_SETTINGS_CLASSIFY = "msg_settings_classify";
    /**
     * Message settings keys use a msg_settings_ prefix instead of event_.
     */
    String MSG_SETTINGS_VENDOR = "msg_settings_vendor";
    String MSG_SETTINGS_ATTENTION = "msg_settings_attention";
    String MSG_SETTINGS_REPLY = "msg_settings_reply";

    // speed download
    String EVENT_HOME_SPEED_DOWNLOAD = "event_home_speed_download";
    /**
     * Speed download has two constants under different stems, one on the home screen and one in an
     * app detail dialog.
     */
    String EVENT_APP_DETAIL_DIALOG_SPEED_DOWNLOAD = "event_app_detail_dialog_speed_download";
}
