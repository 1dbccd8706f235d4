/*
 * Bridges JavaScript in an AgentWeb page to native actions. The page calls activeNative with an
 * action name, a parameter string and the name of a JS function to answer. A switch maps each name
 * to a payment, a share, an event-bus post, a screen launch or a data lookup whose result goes
 * back through quickCallJs to that function. Payment shares payCallbackName between activeNative
 * and payListener, so only the most recent pay request is answered. Usage-time submission chains a
 * server lookup of a start time, a local usage-stats query and an upload that records the submit
 * time in system preferences.
 */
package com.mitanor.market.webview;

import app.util.core.PermissionUtils2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import annotation.NotNull;

import app.callback2.MediaFilter;

import app.http.callback.ApiSubscriber;

import app.prefs.PrefFileNames;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.H5ImagePreviewinfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.SplashRepo;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.GuidelineDetailBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.utils.UseTimeDataManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import pay.PayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidInterfaceWeb {
    public String TAG = "AndroidInterfaceWeb";
    /**
     * Host hook used only by the WX_PAY action; activeNative checks it for null before use.
     */
    public InterfaceCallback callback;
    /**
     * Target of every reply to the page; most replies are skipped silently when it is null.
     */
    public AgentWeb agentWeb;
    /**
     * Used to launch and finish screens, reach the UI thread and read host-specific data by
     * instanceof checks on the concrete activity type.
     */
    public Activity activity;

    /**
     * Each constant is the exact, case-sensitive string the page must pass as methodName for the
     * matching case in activeNative.
     */
    public static final String GO_LOGIN = "goLogin";
    public static final String GO_PAY = "goPay";
    public static final String ALI_PAY = "aliPay";
    public static final String WX_PAY = "wxPay";
    public static final String REFRESH_GOLDEN = "refreshGolden";
    public static final String BIND_WX = "bindWx";
    public static final String WX_BIND_STATE = "wxBindState";
    public static final String GO_BACK = "goBack";
    public static final String GO_QQ_SERVICER = "goQQServicer";
    public static final String ACTIVE_SHARE = "activeShare";
    public static final String SET_HEIGHT = "setHeight";
    public static final String H5_LOG = "h5Log";//h5打印日志
    public static final String H5_BF_SHARE = "h5BfShare";
    public static final String REMARK_COMPLAIN = "remarkComplain";
    public static final String TO_APP_SCHEME = "toAppScheme";
    public static final String IMAGE_PREVIEW = "ImagePreview";//图片预览界面跳转
    public static final String OFFICIAL_GUIDE_SHARE_POPUP_WINDOW = "officialGuideSharePopupWindow";//浮窗分享
    public static final String BF_CONFIG = "bfConfig";//获取配置信息
    public static final String BF_APP_INFO = "bfAppInfo";//获取app信息
    public static final String GET_USER_INFO = "getUserInfo";//获取用户信息
    public static final String BF_METHOD = "bfMethod";//通用方法，传入 method 和 params
    public static final String BF_MARKET_SHARE = "bfMarketShare";//获取byfen市场分享
    public static final String SET_WEB_TITLE = "setWebTitle";//设置web界面标题
    public static final String ADD_CLASSIFY = "addClassify";//添加分类
    public static final String RESTART_BF_CLIENT = "restartBfClient";//重启客户端
    public static final String BF_MINE_REFRESH = "bfMineRefresh";//刷新市场我的页面
    public static final String DISCOUNT_PAY_SUCCESS = "discountPaySuccess";//折扣支付成功
    public static final String DISCOUNT_ACCOUNT_DATA = "discountAccountData";//获取折扣账号数据
    public static final String DISCOUNT_ORDER = "discountOrder";//获取折扣交易订单数据
    public static final String REFRESH_UP_RES = "refreshUpRes";//刷新上传资源审核列表
    public static final String OPEN_PHONE_BROWSER = "openPhoneBrowser";//使用手机浏览器
    public static final String SET_WEB_MENU_ICON = "setWebMenuIcon";//设置web界面菜单图标
    public static final String MAIN_IS_SCROLL = "mainIsScroll";
    public static final String TO_WEB_VIEW = "toWebView";//跳转web界面
    public static final String SET_STATUS_BAR_DARK_FONT = "setStatusBarDarkFont";//设置状态栏是否是黑色字体，参数为1时为黑色字体
    public static final String APP_PRIVACY_CONTENT = "appPrivacyContent";//获取隐私说明内容
    public static final String GET_CLIENT_CHANNEL = "getClientChannel";//获取渠道
    public static final String GET_GLY_TOKEN = "getGlyToken";//获取gly token
    public static final String GET_USER_PLAY_TIME = "getUserPlayTime";
    public static final String SUBMIT_USE_TIME_LIST = "submitUseTimeList";//提交用户使用时长
    public static final String TRADING_PAY_DATA = "tradingPayData";//获取游戏交易支付数据
    public static final String IS_OPEN_USE_TIME = "isOpenUseTime";
    public static final String TO_USE_TIME = "toUseTime";//打开手机使用时长权限
    public static final String CLOSE_DIALOG = "closeDialog";//关闭弹窗
    public static final String SIGN_IN = "signIn";//签到
    public static final String SIGN_IN_CALLBACK = "signInCallback";//签到状态
    public static final String NOTICE_REFRESH = "noticeRefresh";//刷新官方通告和消息
    public static final String CHAN_SIGN = "chan_sign";
    public static final String LOAD_AD = "loadAd";//webview广告加载
    /**
     * Set by each GO_PAY or ALI_PAY request just before paying, so a later request replaces the
     * name an earlier one would be answered on.
     */
    public String payCallbackName;
    /**
     * Registered with PayManager on every pay request; it answers the page with the literal
     * "succeed" or "error", while processing and cancel send nothing back.
     */
    public PayManager.PayCallback payListener = new PayManager.PayCallback() {
        @Override
        public void onSuccess(int channelType) {
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs(payCallbackName, "succeed");
            }
        }

        @Override
        public void onProcessing() {
        }

        @Override
        public void onFailure(int code, String msg) {
            agentWeb.getJsAccessEntrace().quickCallJs(payCallbackName, "error");
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Keeps the three references as given; nothing is copied, so the bridge lives as long as the
     * page and activity it serves.
     */
    public AndroidInterfaceWeb(AgentWeb agentWeb, Activity activity, InterfaceCallback callback) {
        this.agentWeb = agentWeb;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Sends data to a page function, doing nothing while agentWeb is null; used for the market
     * share result.
     */
    private void callJs(String methodName, String data) {
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs(methodName, data);
        }
    }

    /**
     * Also skips a null or empty function name, since the share popup may be opened without a
     * callback from the page.
     */
    private void callJsIfNotEmpty(String methodName, String data) {
        if (agentWeb != null && !TextUtils.isEmpty(methodName)) {
            agentWeb.getJsAccessEntrace().quickCallJs(methodName, data);
        }
    }

    /**
     * Same null guard as callJs; used for the page-supplied share result.
     */
    private void callJsNow(String methodName, String data) {
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs(methodName, data);
        }
    }

    /**
     * Forwards to the host's callJs; callers must check callback for null first.
     */
    private void notifyCallback(String methodName, String methodParam) {
        callback.callJs(methodName, methodParam);
    }

    /**
     * JavascriptInterface calls arrive off the main thread, so the layout change is posted to the
     * UI thread.
     */
    public final void setViewHeight(final float size) {
        activity.runOnUiThread(() -> setWebHeight(size));
    }

    private void setWebHeight(float size) {
        // Converts the page's height from dp to pixels. For example, 200 at density 2.5 gives 500
        // px, and width is set to the full screen width in pixels.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, (int) (size * activity.getResources().getDisplayMetrics().density));
        // 获取 AgentWeb 下面的 WebView.
        agentWeb.getWebCreator().getWebView().setLayoutParams(layoutParams);
    }

    /**
     * A null or empty methodName and any name without a case do nothing. Replies use callbackName,
     * and no reply is sent when a lookup finds nothing.
     */
    @JavascriptInterface
    public void activeNative(String methodName, String methodParam, String callbackName) {
        if (!TextUtils.isEmpty(methodName)) {
            switch (methodName) {
                // Both names take the same path, and methodParam goes to PayManager unchanged as
                // the order data.
                case GO_PAY:
                case ALI_PAY:
                    payCallbackName = callbackName;
                    PayManager.setCallback(payListener);
                    PayManager.pay(activity, methodParam);
                    break;
                // The host receives methodParam in its methodName slot and callbackName as its
                // value, on the UI thread.
                case WX_PAY:
                    if (callback != null && activity != null) {
                        activity.runOnUiThread(() -> notifyCallback(methodParam, callbackName));
                    }
                    break;
                case REFRESH_GOLDEN:
                    // Event-bus tag strings here must match the subscribers' tags exactly; a
                    // mismatch drops the event without error.
                    BusUtils.post("bfRefreshGoldenTag", methodParam);
                    break;
                case BIND_WX:
                    UMShareAPI mShareAPI = UMShareAPI.get(activity);
                    // Without WeChat installed only a toast is shown, and the page is never
                    // answered.
                    boolean isWXAppInstalled = mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);
                    if (isWXAppInstalled) {
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                if (agentWeb != null) {
                                    // The platform's user-info map is sent as a JSON object;
                                    // onError and onCancel leave the page without any reply.
                                    agentWeb.getJsAccessEntrace().quickCallJs(callbackName, GsonUtils.toJson(map));
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        });
                    } else {
                        ToastHelper.showIfNotEmpty("该手机暂未安装微信");
                    }
                    break;
                case GO_BACK:
                    activity.finish();
                    break;
                case H5_LOG:
                    if (!TextUtils.isEmpty(methodParam)) {
                        LogUtils.dTag("H5Log", "h5 log : " + methodParam);
                    }
                    break;
                case SET_HEIGHT:
                    // A null or non-numeric parameter makes parseFloat throw
                    // NumberFormatException, which leaves activeNative.
                    setViewHeight(Float.parseFloat(methodParam));
                    break;
                case H5_BF_SHARE:
                    if (!TextUtils.isEmpty(methodParam)) {
                        // Expects a JSON object with the keys platformName, shareImgUrl, shareUrl,
                        // shareContent and shareTitle; any missing key reaches share2 as null.
                        Map<String, String> info = GsonUtils.fromJson(methodParam, new TypeToken<Map<String, String>>() {
                        }.getType());
                        ShareUtil.share2(activity, parseSharePlatform(info.get("platformName")), info.get("shareImgUrl"), info.get("shareUrl"), info.get("shareContent"), info.get("shareTitle"), value -> callJsNow(callbackName, value));
                    } else {
                        ToastHelper.showIfNotEmpty("Web页面分享的内容不能为空！");
                    }
                    break;
                case IMAGE_PREVIEW:
                    // Expects JSON with an images URL list and a start position; each URL is
                    // wrapped as a LocalMedia for the previewer.
                    H5ImagePreviewinfo info = GsonUtils.fromJson(methodParam, new TypeToken<H5ImagePreviewinfo>() {
                    }.getType());
                    if (info == null || info.getImages() == null) break;
                    ArrayList<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < info.getImages().size(); i++) {
                        images.add(LocalMedia.generateHttpAsLocalMedia(info.getImages().get(i)));
                    }
                    // The filter hooks are inert: test returns false for every item and onSelect
                    // ignores the index.
                    PictureSelectUtils.previewImages(activity, info.getStartPosition(), false, null, images, new MediaFilter() {
                        @Override
                        public boolean test(Context context, LocalMedia localMedia) {
                            return false;
                        }

                        @Override
                        public void onSelect(int i) {

                        }
                    });
                    break;
                case OFFICIAL_GUIDE_SHARE_POPUP_WINDOW:
                    if (!TextUtils.isEmpty(methodParam)) {
                        // Parsed on the bridge thread; the popup is then built on the UI thread,
                        // with cateName passed on as the share type.
                        Map<String, String> info_ = GsonUtils.fromJson(methodParam, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (activity != null) {
                            activity.runOnUiThread(() -> showSharePopup(info_.get("shareImgUrl"), info_.get("shareUrl"), info_.get("shareContent"),
                                    info_.get("shareTitle"), info_.get("cateName"), callbackName));
                        }
                    } else {
                        ToastHelper.showIfNotEmpty("页面分享的内容不能为空！");
                    }
                    break;
                case REMARK_COMPLAIN:
                    if (!TextUtils.isEmpty(methodParam)) {
                        Remark remarkInfo = new Gson().fromJson(methodParam, Remark.class);
                        if (remarkInfo != null) {
                            // Sticky, so a subscriber that registers after this call still
                            // receives the parsed remark.
                            BusUtils.postSticky("h5RemarkComplainParamTagSticky", remarkInfo);
                        }
                    }
                    break;
                case BF_CONFIG:
                    if (agentWeb != null) {
                        BfConfig bfConfig = BfUtils.loadBfConfig();
                        // Sends the whole cached config as JSON, or the JSON of null when none is
                        // loaded.
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, GsonUtils.toJson(bfConfig));
                    }
                    break;
                case GET_USER_INFO:
                    // The stored user-info string is passed to the page unchanged.
                    String userInfoSp = SpUtils.getInstance().getString("userInfo");
                    if (agentWeb != null) {
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, userInfoSp);
                    }
                    break;
                case BF_MINE_REFRESH:
                    BusUtils.post("bfMineRefreshTag");
                    break;
                case BF_APP_INFO:
                    if (agentWeb != null) {
                        // The page receives a JSON object with versionCode, versionName and name.
                        Map<String, Object> bfAppInfo = new HashMap<>();
                        bfAppInfo.put("versionCode", AppHelper.getAppVersionCode());
                        bfAppInfo.put("versionName", AppHelper.getAppVersionName());
                        bfAppInfo.put("name", AppUtils.getAppName());
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, GsonUtils.toJson(bfAppInfo));
                    }
                    break;
                case DISCOUNT_PAY_SUCCESS:
                    BusUtils.post("discount_pay_success");
                    break;
                case REFRESH_UP_RES:
                    BusUtils.post("refresh_up_res_review_list");
                    break;
                case BF_MARKET_SHARE:
                    BfConfig bfConfig = BfUtils.loadBfConfig();
                    BfConfig.SystemBean.WebBean.MitanorShareBean mitanorShare;
                    // Any missing link in the config chain leaves nothing to share, and the page
                    // gets no reply. methodParam here is only the platform name.
                    if (bfConfig != null && bfConfig.getSystem() != null && bfConfig.getSystem().getWeb() != null && bfConfig.getSystem().getWeb().getMitanorShare() != null) {
                        mitanorShare = bfConfig.getSystem().getWeb().getMitanorShare();
                    } else {
                        mitanorShare = null;
                    }
                    if (mitanorShare != null) {
                        ShareUtil.share2(activity, parseSharePlatform(methodParam), mitanorShare.getImage(), mitanorShare.getUrl(),
                                mitanorShare.getContent(), mitanorShare.getTitle(), value -> callJs(callbackName, value));
                    }
                    break;
                case SET_WEB_TITLE:
                    // On webAtyBusTag the first element names the action and the third carries the
                    // page value; the middle element is null for this action.
                    BusUtils.post("webAtyBusTag", new Triple<>("set_web_title", null, methodParam));
                    break;
                case ADD_CLASSIFY:
                    BusUtils.post("add_attention_classify");
                    break;
                case RESTART_BF_CLIENT:
                    Bundle restartBundle = new Bundle();
                    // Passes the current process id so the restart screen knows which process to
                    // replace.
                    restartBundle.putInt("processId", android.os.Process.myPid());
                    ActivityNavigator.startActivity(restartBundle, ClientRestartActivity.class);
                    break;
                case OPEN_PHONE_BROWSER:
                    BusUtils.post("webAtyBusTag", new Triple<>("openPhoneBrowser", null, methodParam));
                    break;
                case SET_WEB_MENU_ICON:
                    BusUtils.post("webAtyBusTag", new Triple<>("setWebMenuIcon", null, methodParam));
                    break;
                case TO_WEB_VIEW:
                    Bundle toWebViewParams = new Bundle();
                    // methodParam is treated as the URL for the new web screen.
                    toWebViewParams.putString("webViewLoadUrl", methodParam);
                    ActivityNavigator.startActivity(toWebViewParams, WebviewActivity.class);
                    break;
                case DISCOUNT_ACCOUNT_DATA:
                    // Answered only when hosted in WebviewActivity and the data is non-empty;
                    // otherwise the page waits with no reply.
                    if (activity instanceof WebviewActivity) {
                        String discountAccountData = ((WebviewActivity) activity).getDiscountAccountData();
                        if (agentWeb != null && !TextUtils.isEmpty(discountAccountData)) {
                            agentWeb.getJsAccessEntrace().quickCallJs(callbackName, discountAccountData);
                        }
                    }
                    break;
                case TRADING_PAY_DATA:
                    String tradingPayData = null;
                    if (activity instanceof WebviewActivity) {
                        tradingPayData = ((WebviewActivity) activity).getGoodsData();
                    }
                    if (agentWeb != null && !TextUtils.isEmpty(tradingPayData)) {
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, tradingPayData);
                    }
                    break;
                case DISCOUNT_ORDER:
                    if (activity instanceof WebviewActivity) {
                        String orderData = ((WebviewActivity) activity).getDiscountOrder();
                        if (agentWeb != null && !TextUtils.isEmpty(orderData)) {
                            agentWeb.getJsAccessEntrace().quickCallJs(callbackName, orderData);
                        }
                    }
                    break;
                case SET_STATUS_BAR_DARK_FONT:
                    // Only the exact string "1" yields true; null or any other value yields false.
                    BusUtils.post("webAtyBusTag", new Triple<>("setStatusBarDarkFont", null, TextUtils.equals(methodParam, "1")));
                    break;
                case BF_METHOD:
                    // Expects JSON with method and params fields. A missing field throws
                    // JSONException, which is only printed, so nothing is posted.
                    if (!TextUtils.isEmpty(methodParam)) {
                        try {
                            JSONObject jsonObject = new JSONObject(methodParam);
                            BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh", jsonObject.getString("method"), jsonObject.getString("params")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case GET_CLIENT_CHANNEL:
                    if (agentWeb != null && !TextUtils.isEmpty(callbackName)) {
                        // Needs a callback name; an empty channel is replaced by a fixed default
                        // name before replying.
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel());
                    }
                    break;
                case APP_PRIVACY_CONTENT:
                    // Stays empty outside WebviewActivity, which suppresses the reply below.
                    String privacyContent = "";
                    if (activity instanceof WebviewActivity) {
                        privacyContent = ((WebviewActivity) activity).getAppPrivacyContent();
                    }
                    if (agentWeb != null && !TextUtils.isEmpty(privacyContent)) {
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, privacyContent);
                    }
                    break;
                case CHAN_SIGN:
                    String sp = SpUtils.getInstance().getString("userInfo");
                    if (agentWeb != null) {
                        // Replies with the stored user info run through
                        // BfUtils.encodeUserInfoJson; GET_GLY_TOKEN below sends the same value.
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, BfUtils.encodeUserInfoJson(sp));
                    }
                    break;
                case GET_GLY_TOKEN:
                    String userInfo = SpUtils.getInstance().getString("userInfo");
                    if (agentWeb != null) {
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, BfUtils.encodeUserInfoJson(userInfo));
                    }
                    break;
                case GET_USER_PLAY_TIME:
                    String us = SpUtils.getInstance().getString("userInfo");
                    // Requires stored user info. The user id doubles as a preference key holding a
                    // long timestamp.
                    if (!TextUtils.isEmpty(us)) {
                        User user = GsonUtils.fromJson(us, User.class);
                        String userId = String.valueOf(user.getUserId());
                        long timestamp = SpUtils.getInstance().getLongOr(userId, -1L);
                        // A missing entry reads as -1, so the current time is used instead. For
                        // example, no stored value gives -1, which becomes the current time.
                        if (timestamp <= 0) {
                            timestamp = System.currentTimeMillis();
                        }
                        if (timestamp > 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("timestamp", timestamp);//时间戳
                            map.put("userId", userId);//用户id
                            map.put("version", AppHelper.getAppVersionName());//app 版本名
                            map.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));//app版本号
                            map.put("brand", DeviceUtils.getManufacturer());//手机品牌
                            map.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());//手机型号
                            map.put("serial", DeviceUtils.getUniqueDeviceId());//设备标识
                            map.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel());//市场渠道名
                            // SDK level is sent as a string, for example "24" on a 7.0 device.
                            map.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));//安卓系统api，如7.0为24
                            if (agentWeb != null) {
                                agentWeb.getJsAccessEntrace().quickCallJs(callbackName, GsonUtils.toJson(map));
                            }
                        }
                    }
                    break;
                case SUBMIT_USE_TIME_LIST:
                    // Proceeds only with the usage-stats permission granted and user info stored;
                    // otherwise nothing happens and the page gets no reply.
                    if (PermissionUtils2.hasPermission(activity, Manifest.permission.PACKAGE_USAGE_STATS) && !TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
                        String deviceId = DeviceUtils.getUniqueDeviceId();
                        SplashRepo splashRepo = new SplashRepo();
                        long uploadTimeThreshold;
                        BfConfig bfConfig_ = BfUtils.loadBfConfig();
                        if (bfConfig_ != null && bfConfig_.getGameRangeTime() > 0) {
                            // Config gives the minimum upload window in minutes. For example, 30
                            // becomes 30 * 60 * 1000 = 1,800,000 ms, and with no positive config
                            // value the window is 60,000 ms.
                            uploadTimeThreshold = bfConfig_.getGameRangeTime() * 60 * 1000L;
                        } else {
                            uploadTimeThreshold = 1 * 60 * 1000L;
                        }
                        // 没有上次提交时间时，默认统计最近一年的使用时长
                        splashRepo.fetchAppStartTime(deviceId, new ApiSubscriber<Long>() {

                            @Override
                            public void onError(ApiException e) {
                                // When the server lookup fails, the start time is the last local
                                // submit time, or a year back if none is stored.
                                super.onError(e);
                                long endTime = System.currentTimeMillis();
                                String key = "use_time_last_submit_time";
                                long startTime = endTime - 365 * 24 * 3600 * 1000L;
                                long lastEndTime = SPUtils.getInstance(PrefFileNames.systemPrefsName).getLong(key);
                                if (lastEndTime > 0) {
                                    startTime = lastEndTime;
                                }
                                // Uploads only if the window reaches the threshold. For example, a
                                // last submit 20 minutes ago with a 30-minute threshold skips the
                                // upload.
                                if (endTime - startTime >= uploadTimeThreshold) {
                                    uploadUseTime(splashRepo, deviceId, startTime, endTime);
                                }
                            }

                            @Override
                            public void onData(BaseResponse<Long> data) {
                                super.onData(data);
                                long endTime = System.currentTimeMillis();
                                long startTime = endTime - 365 * 24 * 3600 * 1000L;
                                // A successful positive server value is in seconds and becomes
                                // milliseconds; for example, 1,000 becomes 1,000,000. A successful
                                // zero keeps the one-year window and ignores the local submit
                                // time.
                                if (data.isSuccess()) {
                                    long stime = data.getData();
                                    if (stime > 0) {
                                        startTime = stime * 1000;
                                    }
                                } else {
                                    String key = "use_time_last_submit_time";
                                    long lastTime = SPUtils.getInstance(PrefFileNames.systemPrefsName).getLong(key);
                                    if (lastTime > 0) {
                                        startTime = lastTime;
                                    }
                                }
                                if (endTime - startTime >= uploadTimeThreshold) {
                                    uploadUseTime(splashRepo, deviceId, startTime, endTime);
                                }
                            }
                        });

                    }
                    break;
                case TO_USE_TIME:
                    // Starts the system flow for granting usage-stats access; the page learns the
                    // result only by calling IS_OPEN_USE_TIME later.
                    PermissionUtils2.requestPermission(activity, Manifest.permission.PACKAGE_USAGE_STATS);
                    break;
                case IS_OPEN_USE_TIME:
                    if (agentWeb != null && !TextUtils.isEmpty(callbackName)) {
                        boolean flag = PermissionUtils2.hasPermission(activity, Manifest.permission.PACKAGE_USAGE_STATS);
                        // The page receives the string "1" when usage-stats access is granted and
                        // "0" otherwise.
                        agentWeb.getJsAccessEntrace().quickCallJs(callbackName, !flag ? "0" : "1");
                    }
                    break;
                case CLOSE_DIALOG:
                    BusUtils.post("close_dialog_tag", methodParam);
                    break;
                case MAIN_IS_SCROLL:
                    // A null or non-integer parameter makes parseInt throw NumberFormatException
                    // out of activeNative.
                    BusUtils.post("mainIsScrollTag", Integer.parseInt(methodParam));
                    break;
                case SIGN_IN:
                    // Sticky, so a daily-sign subscriber registered later still sees the request.
                    BusUtils.postSticky("user_daily_sign", true);
                    break;
                case SIGN_IN_CALLBACK:
                    BusUtils.post("cloudGamingSignInStatus", methodParam);
                    break;
                case NOTICE_REFRESH:
                    // One page call refreshes both notices and messages through two separate bus
                    // tags.
                    BusUtils.post("officialNoticeRefreshTag");
                    BusUtils.post("msgRefreshTag");
                    break;
                case LOAD_AD:
                    // Only stores the callback name on the host activity for a later reply. The
                    // two checks are independent, and the page is not answered here.
                    if (activity instanceof NoToolbarWebviewActivity) {
                        ((NoToolbarWebviewActivity) activity).setPendingJsCall(callbackName);
                    }
                    if (activity instanceof WebviewActivity) {
                        ((WebviewActivity) activity).setCallbackFunction(callbackName);
                    }
                    break;
            }
        }
    }

    /**
     * Takes the per-app usage map for the window from the second element of the stats result and
     * skips the upload when it is null or empty. The submit time saved in onData becomes the next
     * start time whenever the server lookup for a start time fails or is unsuccessful.
     */
    public final void uploadUseTime(SplashRepo splashRepo, String deviceId, long startTime, long endTime) {
        Map<String, Long> map = UseTimeDataManager.getInstance().getUseTimeStats(startTime, endTime).second;
        if (map != null && map.size() > 0) {
            splashRepo.updateAppTime(deviceId, GsonUtils.toJson(map), new ApiSubscriber<Object>() {
                @Override
                public void onData(BaseResponse<Object> data) {
                    super.onData(data);
                    // Records the current time, not endTime, so usage between the query and the
                    // response counts again in the next window.
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("use_time_last_submit_time", System.currentTimeMillis());
                }
            });
        }
    }

    public void showSharePopup(String img, String url, String content, String shareTitle, String logType, String jsCallbackName) {
        // Acts only on a live activity of one of the two web screen types, which are then used
        // through BaseActivity for their fragment manager.
        if (activity != null && !activity.isFinishing() && ((activity instanceof WebviewActivity) || (activity instanceof NoToolbarWebviewActivity))) {
            FragmentManager fragmentManager = ((BaseActivity) activity).getSupportFragmentManager();
            // 创建 DialogFragment
            GuidelineDetailBottomDialogFragment share_popup = (GuidelineDetailBottomDialogFragment) fragmentManager.findFragmentByTag("share_popup");
            // Reuses a popup already registered under the "share_popup" tag, so repeated calls
            // work on one fragment instead of stacking dialogs.
            if (share_popup == null) {
                share_popup = new GuidelineDetailBottomDialogFragment();
            }
            // The share result goes back to the page only when it passed a non-empty callback
            // name.
            share_popup.setShareCallback(s -> callJsIfNotEmpty(jsCallbackName, s));
            // 传递参数
            Bundle args = new Bundle();
            args.putString("share_image_url", img);
            args.putString("share_title", shareTitle);
            args.putString("share_url", url);
            args.putString("share_content", content);
            args.putString("share_type", logType);
            share_popup.setArguments(args);

            // A showing popup is dismissed first so it can be shown again with the new arguments.
            if (share_popup.isVisible()) {
                share_popup.dismiss();
            }
            // 显示 DialogFragment
            share_popup.show(fragmentManager, "share_popup");
            // Runs the show transaction at once so getDialog returns the created dialog before the
            // outside-touch setting is applied.
            fragmentManager.executePendingTransactions();
            ((BottomSheetDialog) share_popup.getDialog()).setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Matches the exact, case-sensitive enum names QQ, WEIXIN_CIRCLE and SINA; anything else,
     * including null or "qq", falls back to WEIXIN.
     */
    public final @NotNull SHARE_MEDIA parseSharePlatform(String platformName) {
        SHARE_MEDIA platform;
        if (TextUtils.equals(platformName, SHARE_MEDIA.QQ.name())) {
            platform = SHARE_MEDIA.QQ;
        } else if (TextUtils.equals(platformName, SHARE_MEDIA.WEIXIN_CIRCLE.name())) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (TextUtils.equals(platformName, SHARE_MEDIA.SINA.name())) {
            platform = SHARE_MEDIA.SINA;
        } else {
            platform = SHARE_MEDIA.WEIXIN;
        }
        return platform;
    }

    /**
     * Implemented by the hosting screen; within this class only callJs is reached, through WX_PAY.
     */
    public interface InterfaceCallback {

        void callJs(String methodName, String value);

        void onMessage(String msg);
    }
}
