/*
 * Holds app-wide values shared as interface constants: web bridge method names, a URL-matching
 * regex, numeric codes, package names, text placeholders, file extensions, channel names and event
 * names.
 */
package app.constants;

/**
 * 应用常量接口
 */
public interface AppConstants {

    // ================ 网页方法常量 ================
    String H5_GO_LOGIN_METHOD = "h5_go_login";
    String GET_USER_INFO_CALLBACK = "cb_get_user_info";

    // ================ 正则表达式常量 ================
    String URL_REGEX_PATTERN = "(http|https|HTTP|HTTPS|Http|Https)?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";

    // ================ 状态码 ================
    int CODE_100 = 100;
    int CODE_101 = 101;
    int CODE_102 = 102;
    int CODE_103 = 103;
    int CODE_104 = 104;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;
    int CODE_108 = 108;
    int CODE_201 = 201;
    int CODE_202 = 202;
    int CODE_300 = 300;
    int CODE_301 = 301;
    int CODE_302 = 302;

    int CODE_4 = 4;
    int CODE_6 = 6;
    /**
     * Has the same value as CODE_104, so a switch cannot list both as case labels.
     */
    int CODE_104_ALT = 104;
    int CODE_75979 = 75979;

    // ================ 网页方法常量 ================
    String IMPROVE_USER_INFO_METHOD = "improve_user_information";
    String SET_WEB_TITLE_METHOD = "set_web_title";
    String H5_LOGOUT_METHOD = "h5_method_logout";
    String BF_REFRESH_METHOD = "bf_method_refresh";

    // ================ 应用包名常量 ================
    String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    String TIM_PACKAGE_NAME = "com.tencent.tim";
    String GSF_PACKAGE_NAME = "com.google.android.gsf";
    String GMS_PACKAGE_NAME = "com.google.android.gms";
    String GSF_LOGIN_PACKAGE_NAME = "com.google.android.gsf.login";
    String PLAY_GAMES_PACKAGE_NAME = "com.google.android.play.games";
    String VENDING_PACKAGE_NAME = "com.android.vending"; // GP商店应用包名

    // URL 相关常量
    String QQ_WPA_URL = "https://q.url.cn/ab4oow?_type=wpa&qidian=true";

    /**
     * Holds the String "-1000", not an int, so compare it with equals; it equals
     * IntentKeys.INVALID_ID only once converted with Integer.parseInt.
     */
    String CODE_NEG_1000 = "-1000";

    // ================ 默认值常量 ================
    String EMPTY_INLINE_STYLE_JSON = "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]";
    String IMAGE_PLACEHOLDER = "[IMAGE]";
    String VIDEO_PLACEHOLDER = "[VIDEO]";
    /**
     * Unlike the image and video markers, these two carry a space on each side, so joining them to
     * text needs no added spacing.
     */
    String OUTSITE_PLACEHOLDER = " [OUTSITE] ";
    String LINKTYPE_PLACEHOLDER = " [LINKTYPE] ";
    String VIEW_LINK_TEXT = "查看链接 ";

    // ================ APK文件扩展名 ================
    String[] APK_EXTENSIONS = {".apks", ".xapk", ".sapk", ".apk"};

    // ================ 频道名称常量 ================
    String[] CHANNEL_NAMES = {"net", "newgame", "online", "crack", "yuyue", "hot", "download", "good", "brand"};

    // ================ 代码数组常量 ================
    int[] CODE_ARRAY_4100 = {4100, 4101, 4102, 4103};
    int[] CODE_ARRAY_4200 = {4200, 4201, 4202, 4203, 4204, 4205, 4206, 4207, 4208, 4209};
    /**
     * Boxed, so Arrays.asList gives a List<Integer>; on the int[] arrays above, Arrays.asList
     * would give a one-element List<int[]>.
     */
    Integer[] CODE_ARRAY_BOXED = {4001, 4007, 4008, 4002, 4009, 4003, 4004, 4005, 4006};

    String OPPO_JRXCS_URL = "https://h5.market.example/static/pub/oppojrxcs";

    String STATUS_ONE = "1";
    String STATUS_TWO = "2";

    String STATUS_TEN = "10";
    String STATUS_ELEVEN = "11";

    // ================ 事件名常量 ================
    String REFRESH_DOWNLOAD_TASK_EVENT = "refreshDownloadTask";
    String REFRESH_UPDATE_EVENT = "refreshUpdate";
    String REFED_LOCAL_LIST_EVENT = "refedLocalList";
    String REFED_LOCAL_MULTI_LIST_EVENT = "refedLocalMultiList";

}
