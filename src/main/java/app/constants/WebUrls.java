/*
 * Holds full web addresses for agreement, H5, activity and privacy pages, plus three in-app scheme
 * links that carry a JSON page description. Most entries are complete URLs. Some end in an open
 * query parameter waiting for a value, and one is a relative path. Each is a compile-time String
 * constant copied into the classes that use it.
 */
package app.constants;

/**
 * 网页地址常量接口
 */
public interface WebUrls {

    // ================ 协议页面 ================
    String SITE_BASE_URL = "https://www.market.example";
    String PRIVACY_URL = "https://www.market.example/agreement/privacy.html";
    String AGREEMENT_URL = "https://www.market.example/agreement/agreement.html";
    String PERMISSION_SCENE_URL = "https://www.market.example/agreement/permission-scene.html";
    String GAME_DTL_PRIVACY_URL = "https://www.market.example/agreement/game-dtl-privacy.html";
    String ACCOUNT_SELL_AGREEMENT_URL = "https://www.market.example/agreement/accout/sell.html";
    String UP_SHARE_AGREEMENT_URL = "https://www.market.example/agreement/up-share.html";
    String UP_SHARE_DIALOG_URL = "https://www.market.example/agreement/up-share-dialog.html";

    // ================ 特殊页面 ================
    String GOV_POLICY_URL = "http://www.gov.cn/zhengce/zhengceku/2021-09/01/content_5634661.htm";
    /**
     * The value uses a custom scheme whose paramJson parameter carries a raw JSON object. The
     * object holds a title, a one-entry menu (index 0, showAsAction 1, a method name, params, a
     * title and visible true) and the page URL. The JSON is not percent-encoded, so any edit must
     * keep it valid JSON and must not add '&', which would end the parameter.
     */
    String ACTIVITY_CENTER_SCHEME_URL = "appmarket://market.example/webview?source=h5&paramJson=" +
            "{\"h5Title\":\"活动中心\",\"menu\":[{\"index\":0,\"showAsAction\":1,\"method\":\"to_my_prize\",\"params\":{},\"title\":\"我的奖励\",\"visible\":true}],\"h5Url\":\"https://h5.market.example/events/game/center\"}";
    String WELFARE_CARD_SCHEME_URL = "appmarket://market.example/webview?source=h5&paramJson=" +
            "{\"menu\":[{\"index\":0,\"showAsAction\":1,\"method\":\"open_h5_url\",\"params\":{\"routeUrl\":\"/apps/welfare/card/records\"},\"title\":\"购买记录\",\"visible\":true}],\"h5Url\":\"https://h5.market.example/apps/welfare/card\"}";
    /**
     * Carries the same JSON as WELFARE_CARD_SCHEME_URL; only the path segment after the host
     * differs, webviewNoTl instead of webview.
     */
    String WELFARE_CARD_NO_TITLE_SCHEME_URL = "appmarket://market.example/webviewNoTl?source=h5&paramJson=" +
            "{\"menu\":[{\"index\":0,\"showAsAction\":1,\"method\":\"open_h5_url\",\"params\":{\"routeUrl\":\"/apps/welfare/card/records\"},\"title\":\"购买记录\",\"visible\":true}],\"h5Url\":\"https://h5.market.example/apps/welfare/card\"}";
    String COURSE_VIDEO_PARSE_URL = "https://h5.market.example/events/course/parse-video";
    String YUN_DOC_DESC_URL = "https://h5.market.example/events/yun/doc-des";
    String UP_COURSE_URL = "https://h5.market.example/events/up/course";
    String FLOW_ACTIVITY_URL = "https://h5.market.example/activity/flow/flow.html";

    // ================ H5 页面 ================
    String SALE_URL = "https://h5.market.example/apps/sale?from=android";
    String SALE_SYS_URL = "https://h5.market.example/apps/sale/sys?from=android&payfrom=account";
    String ACCOUNT_RULES_URL = "https://h5.market.example/apps/rules/accout?from=android";
    String KEFU_URL = "https://h5.market.example/apps/kefu?from=android";
    String SALE_SYS_READ_URL = "https://h5.market.example/apps/sale/sys-read";
    String SIGN_URL = "https://h5.market.example/apps/sign?from=android";
    String COMMENT_RULES_URL = "https://h5.market.example/apps/rules/comment?from=android";
    String LV_MINE_URL = "https://h5.market.example/apps/lv/mine";
    String LV_MEDAL_URL = "https://h5.market.example/apps/lv/medal";
    String DIFF_REMARK_APP_URL = "https://h5.market.example/apps/diff/remark/app";
    String DIFF_REMARK_COMPANY_URL = "https://h5.market.example/apps/diff/remark/company";
    String DIFF_REMARK_SPECIAL_URL = "https://h5.market.example/apps/diff/remark/special";
    String UP_RESOURCE_URL = "https://h5.market.example/apps/UpResource?from=android";
    String BEAN_EXCHANGE_URL = "https://h5.market.example/apps/bean/exchange?from=android";
    String REALNAME_AUTH_URL = "https://h5.market.example/apps/auth/realname";
    String BEAN_EXCHANGE_SDK_URL = "https://h5.market.example/apps/bean/exchange?from=android&type=1&sdk=1";
    String BEAN_EXCHANGE_RECORDS_URL = "https://h5.market.example/apps/bean/exchange/records?type=1&isNight=1";
    String COUPON_CENTER_URL = "https://h5.market.example/apps/welfare/coupon?index=1";
    /**
     * Holds the same string as COUPON_CENTER_URL, but the two are separate constants, so editing
     * one leaves the other unchanged.
     */
    String WELFARE_COUPON_URL = "https://h5.market.example/apps/welfare/coupon?index=1";
    /**
     * Ends in "limit=" with no value; the caller appends the number, so LABEL_EDIT_URL + 5 ends
     * with "limit=5".
     */
    String LABEL_EDIT_URL = "https://h5.market.example/apps/label/edit?limit=";
    String MALL_ADDRESS_LIST_URL = "https://h5.market.example/apps/mall/address/list";
    String OFFICIAL_NOTICE_URL = "https://h5.market.example/apps/notice/official";
    String DEMAND_DETAIL_URL = "https://h5.market.example/apps/demand/dtl";
    String WELFARE_CARD_URL = "https://h5.market.example/apps/welfare/card";
    String WELFARE_CARD_RECORDS_URL = "https://h5.market.example/apps/welfare/card/records";
    String SVIP_CENTER_PAGE_URL = "https://h5.market.example/apps/svip/center";
    String SVIP_RULE_URL = "https://h5.market.example/apps/svip/rule?form=android&type=1";

    // ================ 特殊页面（带动态参数）================
    String SVIP_CENTER_URL = "https://h5.market.example/apps/svip/center/?noTitle=1&t=";
    String WELFARE_TASK_URL = "https://h5.market.example/apps/welfare/task?type=2&title=1&go=free&t=";

    // ================ 隐私相关页面 ================
    String PRIVACY_AGREEMENT_PATH = "agreement/privacy/index.html";
    /**
     * This and the next two URLs point to hosts outside the site's own domain.
     */
    String CMPASSPORT_CONTRACT_URL = "https://wap.cmpassport.com/resources/html/contract.html";
    String TELECOM_AGREEMENT_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    String WOSTORE_DISCLAIMER_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
    String SHILING_AGREEMENT_URL = "https://www.market.example/agreement/shiling.html";

    // ================ 应用相关页面 ================
    String NEWS_URL = "https://h5.market.example/news?appId=";
}
