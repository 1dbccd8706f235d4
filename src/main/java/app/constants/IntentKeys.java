/*
 * Holds the shared key names for Intent extras and stored values, plus int values for the type,
 * state, tab, filter, category and level options those keys carry. As interface fields they are
 * public static final compile-time constants, copied into every class that uses them. Keys mix
 * snake_case, camelCase and upper-case spellings, and lookups match the exact text, so each key
 * must be used as written. A few fields hold data values rather than keys.
 */
package app.constants;

/**
 * 键值常量
 */
public interface IntentKeys {


    /**
     * A sender and a reader must both use the same constant, because a key spelled any other way
     * is a different key and reads back as absent.
     */
    String HISTORY_TYPE_KEY = "historyType";
    String ARCHIVE_KEY = "archive";
    String SHARE_APP_ARCHIVE_KEY = "share_app_archive";
    String ARCHIVE_TYPE_KEY = "archive_type";
    String ARCHIVE_ID_KEY = "archive_id";
    String BRAND_NAME_KEY = "brand_name";
    String BRAND_FILTER_KEY = "brand_filter";
    String BRAND_ID_KEY = "brand_id";
    String AUTH_OAUTH_PARAMS_KEY = "authOauthParams";

    // 其他常用页面参数常量
    String WONDERFUL_SET_TYPE_KEY = "wonderful_set_type";
    String HOME_NEW_GAME_CHILD_TYPE_KEY = "home_new_game_child_type";
    String APP_ARCHIVE_MARK_KEY = "app_archive_mark";
    String APP_ARCHIVE_PATH_KEY = "app_archive_path";
    String ADOLESCENT_PASSWORD_KEY = "adolescent_password";
    String SINGLE_IGNORE_KEY = "single_ignore";
    String INIT_IGNORE_KEY = "init_ignore";
    String BLACK_LIST_KEY = "black_list";
    String BLACK_TIPS_KEY = "black_tips";
    String APP_SPEED_MULTI_VER_KEY = "app_speed_multi_ver";
    String COMPANY_DETAIL_KEY = "company_detail";
    String COMPANY_DETAIL_NAME_KEY = "company_detail_name";
    String COMPANY_RANK_POSITION_KEY = "company_rank_position";
    String REMARK_REPLY_DETAIL_KEY = "remark_reply_detail";
    String REMARK_DETAIL_KEY = "remark_detail";
    String REMARK_TYPE_KEY = "remark_type";
    String REMARK_POSITION_KEY = "remark_position";
    String REPLY_POSITION_KEY = "reply_position";
    String REMARK_BG_COLOR_KEY = "remark_bg_color";
    String REMARK_ID_KEY = "remark_id";
    String SPECIAL_NAME_KEY = "specialName";
    String SPECIAL_DETAIL_ID_KEY = "special_detail_id";
    String UPDATE_HISTORY_LIST_KEY = "update_history_list";
    String RECOMMEND_APP_SOURCE_KEY = "recommend_app_source";
    /**
     * The doubled backslashes are Java escapes, so at run time the string holds single backslashes
     * between its four segments; APP_COMMENT_REPLY_MODEL_CLASS below follows the same rule.
     */
    String APP_COMMENT_MODEL_CLASS = "App\\Model\\App\\AppComment";
    /**
     * The value is spelled "one_doscount_game_classify", and the label key below uses the same
     * spelling; anything that matches these keys by text must use it exactly.
     */
    String ONE_DISCOUNT_GAME_CLASSIFY_KEY = "one_doscount_game_classify";
    String ONE_DISCOUNT_GAME_CLASSIFY_LABEL_KEY = "one_doscount_game_classify_label";
    String DEFAULT_SEARCH_KEY = "default_search";
    String IS_AUTO_SEARCH_KEY = "is_auto_search";
    String REMARK_TWO_REPLY_KEY = "remark_two_reply";
    /**
     * The webView keys in this interface use camelCase; a snake_case spelling would be a different
     * key.
     */
    String WEBVIEW_LOAD_URL_KEY = "webViewLoadUrl";
    String APP_COMMENT_REPLY_MODEL_CLASS = "App\\Model\\App\\AppCommentReply";
    String POSTS_REMARK_CONTENT_JSON_KEY = "posts_remark_content_json";
    /**
     * CACHE_BF_MALL_CONFIG_KEY and CACHE_MALL_CONFIG_KEY further down are different strings and
     * therefore different keys.
     */
    String CACHE_BF_MALL_CONFIG_KEY = "cache_bf_mall_config";
    String CACHE_ADD_BBS_KEY = "cache_add_bbs";
    String BF_AD_CONFIG_KEY = "bfAdConfig";
    String APP_BOTTOM_VERSION_TYPE_KEY = "app_bottom_version_type";
    String BF_CLIENT_UPDATE_HINT_KEY = "bf_client_update_hint";
    /**
     * Ends in an underscore because it is a prefix and not a whole key: the full key is built by
     * appending text, so the prefix plus "abc" gives "bf_client_ignore_update_abc".
     */
    String BF_CLIENT_IGNORE_UPDATE_PREFIX = "bf_client_ignore_update_";
    String MY_FOLLOWS_TYPE_KEY = "my_follows_type";
    String MY_APP_REMARKS_TYPE_KEY = "my_app_remarks_type";
    String APP_LIST_TYPE_ID_KEY = "app_list_type_id";
    String ONLINE_APP_LIST_TYPE_ID_KEY = "online_app_list_type_id";
    String ONLINE_APP_TYPE_KEY = "online_app_type";
    String UP_CLASSIFY_ID_KEY = "up_classify_id";
    String UP_INFO_KEY = "up_info";
    String USER_ID_KEY = "user_id";
    String UPLOADER_CARD_INFO_KEY = "uploader_card_info";
    String UP_AUDIT_TAB_INDEX_KEY = "up_audit_tab_index";
    String RANK_LIST_TYPE_KEY = "rank_list_type";
    String APP_QUESTION_TITLE_KEY = "app_question_title";
    String APP_QUESTION_ID_KEY = "app_question_id";
    String APP_QUESTION_ANSWER_ID_KEY = "app_question_answer_id";
    String APP_QUESTION_ANSWER_DRAFT_TYPE_KEY = "app_question_answer_draft_type";
    String LOGIN_SOURCE_KEY = "login_source";
    String USER_PHONE_CODE_KEY = "user_phone_code";
    String APP_UPLOAD_KEY = "app_upload";
    String UP_APP_DETAIL_KEY = "up_app_detail";
    String IS_SHOW_UP_RES_DEL_KEY = "isShowUpResDel";
    String IS_FAV_APP_KEY = "isFavApp";
    String APP_FILE_PATH_KEY = "app_file_path";
    String APP_REMARK_STR_KEY = "app_remark_str";
    String APP_REMARK_SOURCE_KEY = "app_remark_source";
    String APP_QUESTION_SOURCE_KEY = "app_question_source";
    String RECOMMEND_SELECTED_APP_KEY = "recommend_selected_app";
    String RECOMMEND_RANK_TYPE_KEY = "recommend_rank_type";
    String NEW_GAME_ANNUAL_KEY = "new_game_annual";
    String MODEL_ID_KEY = "model_id";
    String USER_PHONE_KEY = "user_phone";
    String TOPIC_ID_KEY = "topic_id";
    String MESSAGE_TYPE_KEY = "messageType";
    String NEWS_ID_KEY = "newsId";
    /**
     * A plain int placed among the keys, not a key name; classes that use it hold 10000 inline.
     */
    int TEN_THOUSAND = 10000;
    String WEBVIEW_TRADING_GOODS_DATA_KEY = "webViewTradingGoodsData";
    String ARCHIVE_INFO_KEY = "archive_info";
    /**
     * The value "app_packge" is a separate key from APP_PACKAGE_NAME_KEY's "packageName"; a value
     * written under one cannot be read under the other.
     */
    String APP_PACKAGE_KEY = "app_packge";
    String DATA_KEY = "data";
    String VER_NAME_KEY = "ver_name";
    String VER_CODE_KEY = "ver_code";
    String APP_SPEED_MULTI_VER_DATA_KEY = "app_speed_multi_ver_data";
    String APP_NAME_KEY = "app_name";
    String LABEL_TITLE_KEY = "label_title";
    /**
     * Starts with a capital T, so it differs from ViewTypes.TYPE_KEY, which is "type".
     */
    String TYPE_KEY = "Type";
    String SHARE_URL_KEY = "share_url";
    String SHARE_TITLE_KEY = "share_title";
    String PERMISSION_TIP_KEY = "permission_tip";
    String TOPIC_TITLE_KEY = "topic_title";
    String TOPIC_ACTION_TYPE_KEY = "topic_action_type";
    String MINI_GAME_CLASSIFY_NAME_KEY = "mini_game_classify_name";
    String REPLY_KEY = "reply";
    String POST_KEY = "post";
    String COMMENT_KEY = "comment";
    String EMOTICON_INFO_KEY = "emoticon_info";
    String TOPIC_KEY = "topic";
    String DRAFT_ID_KEY = "draft_id";
    String ACCOUNT_KEY = "account";
    String PWD_KEY = "pwd";
    String SAVE_PWD_KEY = "savePwd";
    String DISCUSSION_ID_KEY = "discussion_id";
    String TYPE_OFFICIAL_GAME_KEY = "type_official_game";
    String IS_SHOW_REMARK_POST_KEY = "is_show_remark_post";
    String HOUR_GAME_TYPE_ID_KEY = "hour_game_type_id";
    String COLLECTION_DETAIL_KEY = "collection_detail";
    String COLLECTION_NAME_KEY = "collection_name";
    String COLLECTION_REMARK_DRAFT_ID_KEY = "collection_remark_draft_id";
    String COLLECTION_ID_KEY = "collection_id";
    String POSTS_ID_KEY = "posts_id";
    String POSTS_SOURCE_KEY = "posts_source";
    String USER_NICKNAME_MODIFIED_KEY = "user_nickname_is_modified";
    String NORMAL_ACTIVITY_KEY = "normal_activity";
    String SQLITE_ID_KEY = "sqliteId";
    String TAB_INDEX_KEY = "tab_index";
    String SEARCH_EDIT_KEY_KEY = "search_edit_key";
    String POSTS_REMARK_REPLY_CONTENT_JSON_KEY = "posts_remark_reply_content_json";
    /**
     * The value is upper case, unlike its snake_case neighbours, and key lookups match case, so
     * "posts_detail_expanded" would not find it.
     */
    String POSTS_DETAIL_EXPANDED_KEY = "POSTS_DETAIL_EXPANDED";
    /**
     * Another plain int, 5, not a key name.
     */
    int FIVE_VALUE = 5;
    String WEBVIEW_BG_COLOR_KEY = "webViewBgColor";
    String DISCUSSION_INDEX_KEY = "discussion_index";
    String USER_AVATAR_KEY = "user_avatar";
    String USER_NAME_KEY = "user_name";
    String IN_BLACK_KEY = "in_black";
    String USER_PINNED_KEY = "user_pinned";
    String COLLECTION_INFO_KEY = "collection_info";
    String COLLECTION_TYPE_KEY = "collection_type";
    String COLLECTION_DETAIL_LOCAL_KEY = "collection_detail_local";
    String COLLECTION_DETAIL_COVER_KEY = "collection_detail_cover";
    String COLLECTION_SELECTED_APPS_KEY = "collection_selected_apps";
    String COLLECTION_TWO_REPLY_KEY = "collection_two_reply";
    String COLLECTION_REMARK_ID_KEY = "collection_remark_id";
    String UPLOADER_ID_KEY = "uploader_id";
    String POSTS_DETAIL_KEY = "posts_detail";
    String TOPIC_NAME_KEY = "topic_name";
    String POSTS_REMARK_IS_FORWARD_KEY = "posts_remark_is_forward";
    String WELFARE_CLASSIFY_ID_KEY = "welfare_online_game_classify_id";
    String WELFARE_SORT_KEY = "welfare_online_game_sort";
    String USER_NOT_LOGIN_PLAY_TIME_KEY = "user_not_login_play_time";
    String PERSONAL_FOLLOW_TYPE_KEY = "personal_follow_type";
    String PERSONAL_TAB_INDEX_KEY = "personal_tab_index";
    String PERSONAL_SPACE_USER_KEY = "personal_space_user";
    String PERSONAL_SPACE_USER_ID_KEY = "personal_space_user_id";
    String ACCOUNT_RECYCLE_KEY = "account_recycle";
    String FILE_ID_KEY = "file_id";
    String WEBVIEW_TITLE_KEY = "webViewTitle";
    String WEBVIEW_DISCOUNT_ACCOUNT_ORDER_KEY = "webviewDiscountAccountOrder";
    String APP_PERMISSIONS_KEY = "app_permissions";
    String IS_NEED_LOGIN_KEY = "is_need_login";
    String APPOINT_WARN_INFO_KEY = "appoint_warn_info";
    String APPOINT_WARN_BIND_TYPE_KEY = "appoint_warn_bind_type";
    String WEBVIEW_APP_PRIVACY_CONTENT_KEY = "webViewAppPrivacyContent";
    String WEBVIEW_DISCOUNT_ACCOUNT_DATA_KEY = "webviewDiscountAccountData";
    /**
     * The value is itself a package name, not a key under which one is stored.
     */
    String APP_PACKAGE_NAME = "com.mitanor.market";
    String CACHE_MALL_CONFIG_KEY = "cache_mall_config";
    String CACHE_RED_PACKET_KEY = "cache_red_packet";
    String VIDEO_VOLUME_OPEN_KEY = "video_volume_open";
    String APP_ICON_KEY = "app_icon";
    String VIDEO_URL_KEY = "video_url";
    String APP_NOTICE_KEY = "app_notice";
    /**
     * Both base strings end in '/', so a relative path with no leading slash, such as the
     * community paths below, joins them with a single separator.
     */
    String ALI_RS_BASE_URL = "http://ali-rs.market.example/";
    String ALI_VIDEO_BASE_URL = "http://ali-video.market.example/";
    String APP_DESC_KEY = "app_desc";
    String APP_WATERMARK_URL_KEY = "appWatermarkUrl";
    String APP_EVENT_KEY = "app_event";
    String REPLY_ID_KEY = "reply_id";
    String IS_SHOW_REPLY_KEY = "is_show_reply";
    String APP_DETAIL_KEY = "app_detail";
    String APP_DETAIL_GIFT_KEY = "app_detail_gift";

    String APP_ID_KEY = "appId";

    String BF_CONFIG_KEY = "bfConfig";

    String APP_PACKAGE_NAME_KEY = "packageName";

    // 社区资源路径
    String COMMUNITY_POST_PATH = "community/post/";
    String COMMUNITY_EMOJI_PATH = "community/emoji/";
    String COMMUNITY_VIDEO_POST_PATH = "community/video/post/";

    String MY_GAME_INSTALLED_PLAYED_TYPE_KEY = "my_game_installed_played_type";
    String BROWSER_INSTALL_PROMPT_KEY = "browser_install_prompt";
    String RANK_LIST_AD_ID_KEY = "rank_list_ad_id";
    String HOME_RANK_TYPE_KEY = "home_rank_type";
    String GAME_DEMAND_NOTE_VISIBLE_KEY = "game_demand_note_isvisi";
    String OFFICIAL_GAME_FILTER_KEY = "official_game_filter";
    /**
     * The camelCase names aspectX, aspectY, outputX and outputY must stay exactly as written for
     * any reader that looks them up by text.
     */
    String ASPECT_X_KEY = "aspectX";
    String ASPECT_Y_KEY = "aspectY";
    String OUTPUT_X_KEY = "outputX";
    String OUTPUT_Y_KEY = "outputY";
    String NEW_GAME_PAGE_INDEX_KEY = "new_game_page_index";
    String RECOMMEND_RANK_TOP_DESC_KEY = "recommend_rank_top_desc";
    String APP_LIST_WITH_TYPE_KEY = "app_list_with_type";
    String APP_LIST_WITH_GAME_TYPE_KEY = "app_list_with_game_type";
    String ONLINE_APP_LIST_TYPE_NAME_KEY = "online_app_list_type_name";
    String GAME_ARCHIVE_KEY = "game_archive";
    String IS_SHARE_KEY = "is_share";
    String PROCESS_ID_KEY = "processId";
    String MAIN_TAB_INDEX_KEY = "main_tab_index";
    String APP_QUESTION_ANSWER_TWO_REPLY_KEY = "app_question_answer_two_reply";
    String APP_QUESTION_KEY = "app_question";
    String APP_QUESTION_ANSWER_KEY = "app_question_answer";
    String APP_QUESTION_ANSWER_REPLY_KEY = "app_question_answer_reply";
    String APP_QUESTION_FAV_KEY = "app_question_fav";
    String SHOW_DOWNLOAD_MANAGER_AD_KEY = "show_download_manager_ad";
    String SHARE_IMAGE_URL_KEY = "share_image_url";
    String SHARE_CONTENT_KEY = "share_content";
    String SHARE_TYPE_KEY = "share_type";
    String ARCHIVE_TAB_INDEX_KEY = "archive_tab_index";
    String LOGIN_TYPE_KEY = "login_type";
    String UP_RES_STATUS_KEY = "up_res_status";
    /**
     * "upResId" is camelCase, while UP_RES_STATUS_KEY just above is snake_case; each must be used
     * as written.
     */
    String UP_RES_ID_KEY = "upResId";
    String SAME_APP_LIST_KEY = "same_app_list";
    String TOPIC_INFO_KEY = "topic_info";
    String POSTS_REMARK_IMAGE_JSON_KEY = "posts_remark_image_json";
    String LOCAL_MEDIA_KEY = "local_media";
    String SOURCE_TYPE_KEY = "source_type";
    String UP_RES_DOWNLOAD_TOP_PADDING_KEY = "up_res_download_top_padding";

    // 类型取值
    int SPECIAL_DETAIL_TYPE_100 = 100;
    int SPECIAL_DETAIL_TYPE_101 = 101;
    int HOME_RANK_TYPE_DEFAULT = 1;
    int PERSONAL_FOLLOW_TYPE_100 = 100;
    int PERSONAL_FOLLOW_TYPE_101 = 101;
    int APP_LIST_TYPE_1 = 1;
    int APP_LIST_TYPE_2 = 2;
    int APP_LIST_TYPE_3 = 3;
    int ONLINE_APP_LIST_TYPE_0 = 0;
    int ONLINE_APP_LIST_TYPE_1 = 1;
    int ONLINE_APP_LIST_TYPE_2 = 2;
    int ONLINE_APP_LIST_TYPE_3 = 3;
    int ONLINE_APP_STATE_1 = 1;
    int ONLINE_APP_STATE_2 = 2;
    int ONLINE_APP_STATE_3 = 3;
    int ONLINE_APP_STATE_4 = 4;
    /**
     * -1 lies outside the 1 to 4 range of the other states, so it can never equal one of them.
     */
    int ONLINE_APP_STATE_NONE = -1;
    int ONLINE_APP_TAB_0 = 0;
    int ONLINE_APP_TAB_1 = 1;
    int ONLINE_APP_TAB_2 = 2;
    int ONLINE_APP_FILTER_0 = 0;
    int ONLINE_APP_FILTER_1 = 1;
    int ONLINE_APP_FILTER_2 = 2;
    int ONLINE_APP_CATEGORY_2 = 2;
    int ONLINE_APP_CATEGORY_3 = 3;
    int ONLINE_APP_CATEGORY_4 = 4;
    int ONLINE_APP_LEVEL_1 = 1;
    int ONLINE_APP_LEVEL_2 = 2;
    int ONLINE_APP_LEVEL_3 = 3;
    int ONLINE_APP_LEVEL_4 = 4;
    int ARCHIVE_TYPE_0 = 0;
    int ARCHIVE_TYPE_1 = 1;
    int ADOLESCENT_CODE = 11;
    /**
     * Both invalid ids are -1000, the int form of AppConstants.CODE_NEG_1000, so a test for either
     * compares with -1000.
     */
    int INVALID_ID = -1000;
    int INVALID_UP_RES_ID = -1000;

}
