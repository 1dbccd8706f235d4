/*
 * Holds absolute web addresses, app deep links and one relative path as string constants. Several
 * values end with an empty query value so that a caller can append one. Interface fields are
 * implicitly public static final, so each string is compiled into the code that uses it.
 */
package app.constants;

public interface UrlConstants {
    String siteHomeUrl = "https://www.market.example";
    String privacyPolicyUrl = "https://www.market.example/agreement/privacy.html";
    String agreementUrl = "https://www.market.example/agreement/agreement.html";
    String upShareUrl = "https://www.market.example/agreement/up-share.html";
    String upShareDialogUrl = "https://www.market.example/agreement/up-share-dialog.html";
    String shilingAgreementUrl = "https://www.market.example/agreement/shiling.html";
    String permissionSceneUrl = "https://www.market.example/agreement/permission-scene.html";
    String accountSellUrl = "https://www.market.example/agreement/accout/sell.html";
    String policyDocumentUrl = "http://www.gov.cn/zhengce/zhengceku/2021-09/01/content_5634661.htm";
    /**
     * The value ends with t= and an empty value. Appending 1700 gives a query ending in &t=1700,
     * and appending nothing leaves t empty.
     */
    String welfareTaskUrl = "https://h5.market.example/apps/welfare/task?type=2&title=1&go=free&t=";
    String svipCenterUrl = "https://h5.market.example/apps/svip/center/?noTitle=1&t=";
    /**
     * This is svipCenterUrl without its query string and trailing slash, for callers that build
     * their own query.
     */
    String svipCenterBaseUrl = "https://h5.market.example/apps/svip/center";
    String beanExchangeUrl = "https://h5.market.example/apps/bean/exchange?from=android&type=1&sdk=1";
    String beanExchangeRecordsUrl = "https://h5.market.example/apps/bean/exchange/records?type=1&isNight=1";
    /**
     * The value ends in appId=. Appending an id of 42 yields a query ending in appId=42, so the
     * caller must add the id.
     */
    String newsUrl = "https://h5.market.example/news?appId=";
    String svipRuleUrl = "https://h5.market.example/apps/svip/rule?form=android&type=1";
    String officialNoticeUrl = "https://h5.market.example/apps/notice/official";
    String icpRecordUrl = "https://beian.miit.gov.cn/#/home";
    String accountRulesUrl = "https://h5.market.example/apps/rules/accout?from=android";
    String customerServiceUrl = "https://h5.market.example/apps/kefu?from=android";
    String commentRulesUrl = "https://h5.market.example/apps/rules/comment?from=android";
    String upResourceUrl = "https://h5.market.example/apps/UpResource?from=android";
    String upCourseUrl = "https://h5.market.example/events/up/course";
    String saleUrl = "https://h5.market.example/apps/sale?from=android";
    String saleSysUrl = "https://h5.market.example/apps/sale/sys?from=android&payfrom=account";
    String saleSysReadUrl = "https://h5.market.example/apps/sale/sys-read";
    String beanExchangeAndroidUrl = "https://h5.market.example/apps/bean/exchange?from=android";
    String specialRemarkUrl="https://h5.market.example/apps/diff/remark/special";
    String companyRemarkUrl="https://h5.market.example/apps/diff/remark/company";
    String appRemarkUrl="https://h5.market.example/apps/diff/remark/app";
    String demandDetailUrl="https://h5.market.example/apps/demand/dtl";
    String mineUrl="https://h5.market.example/h5yun/mine/";
    String parseVideoUrl="https://h5.market.example/events/course/parse-video";

    /**
     * Unlike the prefix entries, this query is already complete with t=now and needs nothing
     * appended.
     */
    String emulatorDisclaimerUrl = "https://h5.market.example/static/pub/app/emulator/disclaimer?t=now";
    String wostoreDisclaimerUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
    String telecomAgreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    String cmccContractUrl = "https://wap.cmpassport.com/resources/html/contract.html";

    String flowUrl = "https://h5.market.example/activity/flow/flow.html";

    /**
     * The paramJson value is raw JSON holding a title, a one-item menu array and h5Url. The
     * backslashes are Java escapes only, so the runtime string contains plain quotes and braces.
     */
    String activityCenterDeepLink = "appmarket://market.example/webview?source=h5&paramJson={\"h5Title\":\"活动中心\",\"menu\":[{\"index\":0,\"showAsAction\":1,\"method\":\"to_my_prize\",\"params\":{},\"title\":\"我的奖励\",\"visible\":true}],\"h5Url\":\"https://h5.market.example/events/game/center\"}";

    String realnameAuthUrl = "https://h5.market.example/apps/auth/realname";

    String emulatorTutorialUrl = "https://h5.market.example//static/pub/jiaocheng/emulator/dz";

    String gameDtlPrivacyUrl = "https://www.market.example/agreement/game-dtl-privacy.html";

    /**
     * The value ends in limit=, so the caller must append the limit, for example 5 to give
     * limit=5.
     */
    String labelEditUrl = "https://h5.market.example/apps/label/edit?limit=";

    String levelMineUrl = "https://h5.market.example/apps/lv/mine";

    String addressListUrl = "https://h5.market.example/apps/mall/address/list";

    String signInUrl = "https://h5.market.example/apps/sign?from=android";

    /**
     * Keep the trailing slash. Text appended here becomes a path segment, not a query value.
     */
    String rechargeCoinUrl = "https://h5.market.example/h5yun/recharge/coin/";
    String welfareCardUrl = "https://h5.market.example/apps/welfare/card";
    String welfareCardRecordsUrl = "https://h5.market.example/apps/welfare/card/records";

    String medalUrl = "https://h5.market.example/apps/lv/medal";

    /**
     * This value has the same paramJson payload as welfareRecordsDeepLink, and the two differ only
     * in the path segment after the host.
     */
    String welfareCardRecordsDeepLink = "appmarket://market.example/webviewNoTl?source=h5&paramJson={\"menu\":[{\"index\":0,\"showAsAction\":1,\"method\":\"open_h5_url\",\"params\":{\"routeUrl\":\"/apps/welfare/card/records\"},\"title\":\"购买记录\",\"visible\":true}],\"h5Url\":\"https://h5.market.example/apps/welfare/card\"}";

    String h5SignUrl = "https://h5.market.example/h5yun/sign/";
    String docDescriptionUrl = "https://h5.market.example/events/yun/doc-des";

    /**
     * These two constants hold identical text, so either one can be used without any visible
     * difference.
     */
    String welfareCouponIndexUrl = "https://h5.market.example/apps/welfare/coupon?index=1";
    String welfareCouponUrl = "https://h5.market.example/apps/welfare/coupon?index=1";

    String welfareRecordsDeepLink = "appmarket://market.example/webview?source=h5&paramJson={\"menu\":[{\"index\":0,\"showAsAction\":1,\"method\":\"open_h5_url\",\"params\":{\"routeUrl\":\"/apps/welfare/card/records\"},\"title\":\"购买记录\",\"visible\":true}],\"h5Url\":\"https://h5.market.example/apps/welfare/card\"}";

    /**
     * This is a path without scheme or host, so it must be resolved against some base before use,
     * unlike the absolute entries.
     */
    String privacyIndexPath="agreement/privacy/index.html";
    String rechargeMemberUrl = "https://h5.market.example/h5yun/recharge/member/";
}
