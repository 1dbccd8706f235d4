/*
 * Holds the endpoint strings for account trading, app details, cloud sharing, welfare, logging,
 * page, search, mall and user-setting requests. Each field of an interface is implicitly public,
 * static and final, and a String literal field is a compile-time constant that the compiler copies
 * into every class that uses it, so changing a value means rebuilding those classes as well. Two
 * forms are mixed: every value ending in _KEY is a bare word, and every other value starts with a
 * slash. The groups exist only as comments and have no effect on how a constant is used.
 */
package app.constants;

/**
 * API 路径常量接口
 */
public interface ApiPaths {


    // ================ Account 账户相关路径 ================
    // 账户销售相关
    String ACCOUNT_SELL_EDIT_KEY = "accout_sell_edit";
    String ACCOUNT_APP_SELLS_PATH = "/account_app_sells";
    String ACCOUNT_SELL_UPDATE_KEY = "accout_sell_update";
    String ACCOUNT_CANCEL_ORDER_KEY = "accout_cancel_order";
    String ACCOUNT_DEL_ORDER_KEY = "accout_del_order";
    String ACCOUNT_GAME_LIST_KEY = "accout_game_list";

    // 账户订单相关
    String ACCOUNT_USER_CAN_REDEEM_PATH = "/account_user_can_redeem";
    /**
     * The redeem, recycle and delete paths in this group are separate strings that share only the
     * "/account_" start.
     */
    String ACCOUNT_ORDER_REDEEM_PATH = "/account_order_redeem";
    String ACCOUNT_ORDER_RECYCLE_PATH = "/account_order_recycle";
    String ACCOUNT_USER_RECYCLE_LIST_PATH = "/account_user_recycle_list";
    String ACCOUNT_USER_REDEEM_LIST_PATH = "/account_user_redeem_list";
    String ACCOUNT_ORDER_DEL_PATH = "/account_order_del";

    // 账户系统相关
    String ACCOUNT_SYS_LIST_PATH = "/account_sys_list";
    String ACCOUNT_SYS_DETAIL_PATH = "/account_sys_detail";
    String PAGE_INDEX_SYS_HOT_PATH = "/page_index_sys_hot";
    String ACCOUNT_PAGE_LIST_PATH = "/account_page_list";


    // ================ Accout 账户信息路径 ================
    // 账户基本信息
    String ACCOUT_SOLD_OUT_KEY = "accout_sold_out";
    String ACCOUT_UPDATE_PRICE_KEY = "accout_update_price";
    String ACCOUT_BASE_KEY = "accout_base";
    String ACCOUT_CHILD_KEY = "accout_child";
    String ACCOUT_SELL_DETAIL_KEY = "accout_sell_detail";

    // 社交相关
    String ACCOUT_FOCUS_SEND_KEY = "accout_focus_send";
    String ACCOUT_MESSAGE_KEY = "accout_message";
    String ACCOUT_SEND_MESSAGE_KEY = "accout_send_message";
    String ACCOUT_REPLY_MESSAGE_KEY = "accout_reply_message";
    String ACCOUT_DONGTAI_KEY = "accout_dongtai";
    String ACCOUT_FOCUS_KEY = "accout_focus";

    // 销售记录
    String ACCOUT_BUY_LOG_KEY = "accout_buy_log";
    String ACCOUT_SELL_LOG_KEY = "accout_sell_log";

    // 删除操作
    String ACCOUT_DEL_BUY_KEY = "accout_del_buy";
    String ACCOUT_DEL_SELL_KEY = "accout_del_sell";

    // ================ App 应用相关路径 ================
    // 应用处理
    String H5_CATEGORY = "/h5_category";
    String GAME_NEW_DETAIL = "/game_new_detail";
    String GAME_NEW_DING = "/game_new_ding";
    /**
     * Ends in '?', so a query is appended with no '?' of its own: GAME_NEW_INDEX_PATH + "page=2"
     * gives "/game_new_index?page=2".
     */
    String GAME_NEW_INDEX_PATH = "/game_new_index?";

    // 应用详情
    String DETAIL_IDS_PATH = "/detail_ids";
    String DETAIL_ID_PATH = "/detail_id";
    /**
     * The value carries a trailing 2 that the name does not show, as does YUN_APP_LIST_PATH; only
     * the string counts at the point of use.
     */
    String DETAIL_ID_LITE_PATH = "/detail_id_lite2";
    String DETAIL_PACKAGES_PATH = "/detail_packges";

    // 应用公告和卡片
    String APP_NOTICES_PATH = "/app_notices";
    String APP_CARDS_PATH = "/app_cards";
    String APP_OPEN_SERVER_PATH = "/app_open_server";
    String APP_USER_PATH = "/app_user";

    // Yun 相关
    String YUN_APP_LIST_PATH = "/yun_app_list2";
    String YUN_SHARE_LIST_PATH = "/yun_share_list";
    String YUN_CREATE_PATH = "/yun_create";
    String YUN_SHARE_PATH = "/yun_share";
    String YUN_DEL_PATH = "/yun_del";
    String YUN_DEL_DOWN_PATH = "/yun_del_down";
    String YUN_MY_YUN_PATH = "/yun_my_yun";
    String YUN_MY_LIST_PATH = "/yun_my_list";
    String YUN_DETAIL_PATH = "/yun_detail";
    /**
     * The value repeats the word as "/yun_yun_img" and must be kept exactly as written.
     */
    String YUN_IMG_PATH = "/yun_yun_img";
    String YUN_DOWN_LIST_PATH = "/yun_down_list";
    String YUN_ADMIN_LIST_PATH = "/yun_admin_list";
    String YUN_DING_PATH = "/yun_ding";
    String YUN_DOWNLOAD_PATH = "/yun_download";
    String YUN_SEND_SIGN_PATH = "/yun_send_sign";
    String YUN_SIGN_NUM_PATH = "/yun_sign_num";
    String YUN_USE_SIGN_PATH = "/yun_use_sign";
    String YUN_SIGN_LOG_PATH = "/yun_sign_log";
    String YUN_SEARCH_APP_LIST_PATH = "/yun_search_app_list";

    // 检测和配置
    String IS_RECOMMEND_PATH = "/is_recommend";
    String CQJ_CONFIG_PATH = "/cqj_config";
    String BUG_ADD_PATH = "/bug_add";
    String BUG_APP_PATH = "/bug_app";
    String NOTICE_PATH = "/notice";

    // 用户相关
    String USER_FAV_PATH = "/user_fav";
    String USER_UNFAV_PATH = "/user_unfav";
    String USER_RECOMMEND_PATH = "/user_recommend";
    /**
     * Holds an upper-case R; wherever paths are compared case-sensitively, "/user_unrecommend"
     * would not match it.
     */
    String USER_UNRECOMMEND_PATH = "/user_unRecommend";
    String USER_COMPANY_LIST_PATH = "/user_company_list";
    String USER_CATEGORY_LIST_NATIVE_PATH = "/user_category_list_native";
    String USER_CATEGORY_ACTION_BATCH_PATH = "/user_category_action_batch";
    String USER_UPLOAD_RES_PATH = "/user_upload_res";
    String USER_RECEIVE_CARD_PATH = "/user_receive_card";
    String USER_REMOVE_PATH = "/user_remove";
    String USER_COMMENT_AT_ME_PATH = "/user_comment_at_me";
    String BIND_SDK_USER_PATH = "/bind_mitanor_sdk_user";

    // 广告相关
    String ADVERT_APP_PATH = "/advert_app";
    String ADVERT_CLICK_APP_PATH = "/advert_click_app";

    // ================ Welfare 福利相关路径 ================
    String WELFARE_PAGE_INDEX_PATH = "/welfare_page_index_v3";
    String USER_DAILY_SIGN_PATH = "/user_daily_sign_v1";
    String WELFARE_BT_TIMELINE_PATH = "/welfare_page_bt_timeline";

    // ================ Log 日志相关路径 ================
    String LOG_OPERATION_PATH = "/log_operation_log";
    String LOG_PRE_DOWNLOAD_PATH = "/log_pre_download";
    String LOG_DOWNLOAD_FINISH_PATH = "/log_download_finish";
    String LOG_INSTALL_PATH = "/log_install";
    String LOG_UNINSTALL_PATH = "/log_uninstall";
    String LOG_APP_SHOW_PATH = "/log_app_show";
    String LOG_APP_DEL_PATH = "/log_app_del";
    String LOG_APP_DOWNLOAD_PATH = "/log_app_download";
    String LOG_DOWNLOAD_DEL_PATH = "/log_download_del";

    // ================ Page 页面相关路径 ================
    String PAGE_SELECTED_INDEX_PATH = "/page_selected_index_v8";
    String PAGE_SPEED_PATH = "/page_speed";
    String DOWNLOAD_LIST_PATH = "/download_list";
    String PAGE_MORE_24HOUR_TITLE_PATH = "/page_more_24hour_title";
    String PAGE_MORE_24HOUR_PATH = "/page_more_24hour";
    String PAGE_INDEX_HOT_PATH = "/page_index_hot";
    String PAGE_INDEX_MONTHLY_PATH = "/page_index_monthly";
    /**
     * These two account purchase paths sit under the page group; since the grouping is only a
     * comment, they behave like any other path.
     */
    String ACCOUNT_USER_BUY_LIST_PATH = "/account_user_buy_list";
    String ACCOUNT_USER_BUY_DEL_PATH = "/account_user_buy_del";
    String BBS_SPECIAL_LIST_PATH = "/bbs_special_list";

    // 分类相关
    String PAGE_INDEX_CN_TYPES_PATH = "/page_index_cn_types";
    String PAGE_INDEX_CN_PATH = "/page_index_cn";

    // ================ Yuyue 预约相关路径 ================
    String RESERVATION_SETTING_PATH = "/is_reservation_setting";
    String PAGE_MORE_YUYUE_PATH = "/page_more_yuyue";
    String USER_RESERVATION_LIST_PATH = "/user_reservation_list";
    String NEW_GAME_YEAR_MONTH_PATH = "/new_game_v1_year_month";
    String USER_YUYUE_PATH = "/user_yuyue";
    String PAGE_APP_COMMENT_BEANS_PATH = "/page_app_comment_beans";
    String NEW_GAME_YEAR_RANK_PATH = "/new_game_v1_year_rank";

    // ================ Mall 商城相关路径 ================
    String NOVICE_GAME_COUPONS_PATH = "/mall_novice_game_coupons";
    String TAKE_NOVICE_COUPONS_PATH = "/mall_take_novice_game_coupons";
    String MALL_GAME_COUPONS_PATH = "/mall_game_coupons";
    String MALL_EXCHANGE_ITEM_PATH = "/mall_exchange_item";
    /**
     * Like GAME_NEW_INDEX_PATH, this value ends in '?' so parameters follow directly. It is also
     * the only mall-group value that has no "/mall_" prefix and that uses camelCase.
     */
    String BD_NOTICE_PATH = "/bdNotice?";

    // ================ Net 网游页面相关路径 ================
    String PAGE_NET_INDEX_PATH = "/page_net_index_v1";
    String PAGE_NET_SLIDE_GAME_PATH = "/page_net_slide_game";
    String PAGE_NET_BIG_EVENT_PATH = "/page_net_big_event";
    String PAGE_NET_GIFT_GAME_PATH = "/page_net_gift_game";
    String PAGE_NET_SPEED_ADVICE_PATH = "/page_net_speed_advice";
    String PAGE_NET_RANKING_PATH = "/page_net_ranking";

    // 用户设置与认证
    String USER_SETTING_EDIT_PATH = "/user_setting_edit";
    String AUTH_MAIL_SEND_CODE_PATH = "/auth_mail_send_code";
    /**
     * The value "/auth_xbindmail" differs in form from its auth_ neighbours and has to be copied
     * exactly.
     */
    String AUTH_BIND_MAIL_PATH = "/auth_xbindmail";
    String AUTH_SEND_CODE_PATH = "/auth_send_code";
    String APP_BBS_SPECIAL_LIST_PATH = "/app_bbs_special_list";

    // ================ Crack 相关路径 ================
    String PAGE_CRACK_PATH = "/page_crack";

    // ================ Label 标签相关路径 ================
    String PAGE_LABEL_LIST_PATH = "/page_label_list";

    // ================ Search 搜索相关路径 ================
    String PAGE_NEW_SEARCH_PATH = "/page_new_search_page";
    String PAGE_SEARCH_AUTOCOMPLETE_PATH = "/page_search_autocomple";
    String PAGE_SEARCH_RESULT_PATH = "/page_search_result";

    // ================ Online 开服页面相关路径 ================
    String OPEN_SERVER_PATH = "/open_server";

    // ================ New 新游页面相关路径 ================
    String NEW_MORE_UPDATES_PATH = "/new_more_updates";
    String NEW_MORE_BT_PATH = "/new_more_bt";
    String NEW_MORE_BIG_PATH = "/new_more_big";
    String NEW_MORE_GUAN_PATH = "/new_more_guan";
    String NEW_MORE_FUFEI_PATH = "/new_more_fufei";

    // ================ Concern 关注页面相关路径 ================
    String CONCERN_INDEX_PATH = "/concern_index";
    String CONCERN_USER_LOG_PATH = "/concern_user_log";
    String CONCERN_APP_UPDATE_PATH = "/concern_app_update";

    // ================ Accout 相关路径 ================
    String ACCOUT_SELL_PATH = "/accout_sell";
    String ACCOUT_SELL_COUNT_PATH = "/accout_sellCount";
    /**
     * A key, so it has no leading slash; it is the only key outside the account groups.
     */
    String CONFIG_KEY = "config";


}
