/*
 * Connects JavaScript in an AgentWeb page to native actions. The page calls activeNative with a
 * command name, a payload string and the name of a JS function to reply to, and a switch
 * dispatches on the name. Replies go back through quickCallJs. Other effects leave through
 * BusUtils posts, activity navigation, the pay manager or WebInterfaceCallback. The pay commands
 * store the reply name in the shared callbackName field, which payCallback reads later. Bridge
 * methods are not called on the UI thread, so cases that touch views move that work there with
 * runOnUiThread.
 */
package com.mitanor.market.webview;

import app.util.core.PermissionUtils2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.H5ImagePreviewinfo;
import com.mitanor.market.repository.source.SplashRepo;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.GuidelineDetailBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.UseTimeDataManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import pay.PayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;

import app.callback2.MediaFilter;

import annotation.NotNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PrefFileNames;

/**
 * Each JS_ constant is a command name matched exactly by the switch in activeNative; the page must
 * send these strings unchanged.
 */
public class H5GameAndroidInterfaceWeb {
    public static final String JS_BF_CONFIG = "bfConfig";
    public static final String JS_BF_MINE_REFRESH = "bfMineRefresh";
    public static final String JS_ALI_PAY = "aliPay";
    public static final String JS_SET_HEIGHT = "setHeight";
    public static final String JS_GET_GLY_TOKEN = "getGlyToken";
    public static final String JS_IMAGE_PREVIEW = "ImagePreview";
    public static final String JS_OFFICIAL_GUIDE_SHARE_POPUP = "officialGuideSharePopupWindow";
    public static final String JS_SET_WEB_TITLE = "setWebTitle";
    public static final String JS_SET_WEB_MENU_ICON = "setWebMenuIcon";
    public static final String JS_WX_PAY = "wxPay";
    public static final String JS_GO_BACK = "goBack";
    public static final String JS_SUBMIT_USE_TIME_LIST = "submitUseTimeList";
    public static final String JS_BF_MARKET_SHARE = "bfMarketShare";
    public static final String JS_BF_METHOD = "bfMethod";
    public static final String JS_GET_USER_INFO = "getUserInfo";
    public static final String JS_BIND_WX = "bindWx";
    public static final String JS_RESTART_BF_CLIENT = "restartBfClient";
    public static final String JS_MAIN_IS_SCROLL = "mainIsScroll";
    public static final String JS_APP_PRIVACY_CONTENT = "appPrivacyContent";
    public Activity activity;
    public String interfaceName = "AndroidInterfaceWeb";
    public AgentWeb agentWeb;
    public WebInterfaceCallback interfaceCallback;
    public String callbackName; // 支付结果回调的js方法名
    public static final String JS_TO_WEB_VIEW = "toWebView";
    public static final String JS_GO_PAY = "goPay";
    /**
     * Replies to the JS function saved in callbackName with "succeed" or "error"; processing and
     * cancel send nothing, so the page gets no reply in those cases.
     */
    public PayManager.PayCallback payCallback = new PayManager.PayCallback() {
        @Override
        public void onSuccess(int payType) {
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs(callbackName, "succeed");
            }
        }

        @Override
        public void onFailure(int payType, String message) {
            agentWeb.getJsAccessEntrace().quickCallJs(callbackName, "error");
        }

        @Override
        public void onProcessing() {

        }

        @Override
        public void onCancel() {
        }
    };
    public static final String JS_BF_APP_INFO = "bfAppInfo";
    public static final String JS_OPEN_PHONE_BROWSER = "openPhoneBrowser";
    public static final String JS_REFRESH_UP_RES = "refreshUpRes";
    public static final String JS_CLOSE_DIALOG = "closeDialog";
    public static final String JS_TO_USE_TIME = "toUseTime";

    /**
     * Replying cases check agentWeb for null before calling JS, while most cases use activity
     * directly, so a live activity is expected.
     */
    public H5GameAndroidInterfaceWeb(AgentWeb agentWeb, Activity activity, WebInterfaceCallback interfaceCallback) {
        this.agentWeb = agentWeb;
        this.activity = activity;
        this.interfaceCallback = interfaceCallback;
    }

    /**
     * 动态调整WebView高度
     *
     * @param newHeight dp单位的新高度值
     */
    private void setWebViewHeight(float newHeight) {
        // 获取屏幕宽度
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // 转换dp高度为px
        int heightPx = (int) (newHeight * activity.getResources().getDisplayMetrics().density);

        // 设置新的宽高参数
        agentWeb.getWebCreator().getWebView().setLayoutParams(new FrameLayout.LayoutParams(screenWidth, heightPx));
    }

    /**
     * 封装JS调用方法
     */
    private void callJsIfReady(String callbackFunc, String json) {
        // An empty callback name skips the reply, so a page that passes no function name gets
        // nothing back.
        if (agentWeb != null && !TextUtils.isEmpty(callbackFunc)) {
            agentWeb.getJsAccessEntrace().quickCallJs(callbackFunc, json);
        }
    }

    /**
     * 方法通知回调接口
     */
    private void notifyInterfaceCallback(String methodName, String json) {
        // In the wxPay case the page's payload arrives as the first argument and its JS callback
        // name as the second.
        interfaceCallback.onResult(methodName, json);
    }

    /**
     * 分享弹窗
     *
     * @param sharePic      分享图片
     * @param shareUrl      分享链接
     * @param shareText1    分享内容
     * @param shareText2    分享标题
     * @param shareCateName 分享类型
     */
    public void showSharePopup(
            String sharePic,
            String shareUrl,
            String shareText1,
            String shareText2,
            String shareCateName,
            String callbackFuntion) {
        // Nothing is shown when the activity is gone or already finishing.
        if (activity == null || activity.isFinishing())
            return;

        // 只允许在网页界面显示
        if (!(activity instanceof WebviewActivity || activity instanceof NoToolbarWebviewActivity)) {
            return;
        }

        // The cast needs both allowed activity classes to be BaseActivity subclasses.
        BaseActivity baseActivity = (BaseActivity) activity;
        FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
        // Reusing the fragment found under the "share_popup" tag keeps a single popup per fragment
        // manager.
        GuidelineDetailBottomDialogFragment dialogFragment = (GuidelineDetailBottomDialogFragment)
                fragmentManager.findFragmentByTag("share_popup");

        if (dialogFragment == null) {
            dialogFragment = new GuidelineDetailBottomDialogFragment();
        }
        // The share callback is set again on each call, so results go to the most recent
        // callbackFuntion.
        dialogFragment.setShareCallback(json -> {
            callJsIfReady(callbackFuntion, json);
        });

        Bundle args = new Bundle();
        args.putString("share_image_url", sharePic);
        args.putString("share_title", shareText2);
        args.putString("share_url", shareUrl);
        args.putString("share_content", shareText1);
        args.putString("share_type", shareCateName);
        dialogFragment.setArguments(args);

        // A popup that is already visible is dismissed before it is shown again with the new
        // arguments.
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }

        dialogFragment.show(fragmentManager, "share_popup");
        // Running the pending show transaction now creates the dialog, so getDialog() on the next
        // line returns it rather than null.
        fragmentManager.executePendingTransactions();

        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * 根据渠道解析第三方 SHARE_MEDIA
     */
    public final @NotNull SHARE_MEDIA parseSharePlatform(String shareTag) {
        // Matches enum names exactly: "QQ" gives QQ and "SINA" gives SINA, while null, an empty
        // string, "WEIXIN" or any other tag falls through to WEIXIN.
        if (TextUtils.equals(shareTag, SHARE_MEDIA.QQ.name())) {
            return SHARE_MEDIA.QQ;
        } else if (TextUtils.equals(shareTag, SHARE_MEDIA.WEIXIN_CIRCLE.name())) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (TextUtils.equals(shareTag, SHARE_MEDIA.SINA.name())) {
            return SHARE_MEDIA.SINA;
        }
        return SHARE_MEDIA.WEIXIN;
    }

    /**
     * 执行使用时长上报
     */
    public final void uploadUseTime(SplashRepo splashRepo, String deviceSerial, long queryStartTime, long nowSubmitTime) {
        // Takes the map half of the stats pair for the window from queryStartTime to
        // nowSubmitTime.
        Map<String, Long> timeMap = UseTimeDataManager.getInstance().getUseTimeStats(queryStartTime, nowSubmitTime).second;
        // A null or empty map sends nothing and leaves the stored submit time unchanged, so the
        // next run starts again from the same point.
        if (timeMap != null && timeMap.size() > 0) {
            String remark1 = GsonUtils.toJson(timeMap);
            splashRepo.updateAppTime(deviceSerial, remark1, new ApiSubscriber<Object>() {
                @Override
                public void onData(BaseResponse<Object> response) {
                    super.onData(response);
                    // The local submit time is written only in onData, and it becomes the fallback
                    // start when the server gives no usable time.
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("use_time_last_submit_time", System.currentTimeMillis());
                }
            });
        }
    }


    /**
     * js调用Native 方法
     */
    @JavascriptInterface
    public void activeNative(String callName, String string, String jsCallBackName) {
        // Unknown command names match no case and are ignored.
        if (TextUtils.isEmpty(callName)) return;

        switch (callName) {
            case H5GameAndroidInterfaceWeb.JS_GO_BACK:
                // 关闭界面
                activity.finish();
                break;
            case H5GameAndroidInterfaceWeb.JS_TO_WEB_VIEW:
                // 跳转到网页
                Bundle bundle = new Bundle();
                // The payload is passed on as the URL for the new WebviewActivity.
                bundle.putString("webViewLoadUrl", string);
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            case H5GameAndroidInterfaceWeb.JS_GET_GLY_TOKEN:
                String userInfo = SpUtils.getInstance().getString("userInfo");
                // Replies only when user info is stored, and sends it encoded through BfUtils.
                if (agentWeb != null && !TextUtils.isEmpty(userInfo)) {
                    agentWeb.getJsAccessEntrace().quickCallJs(jsCallBackName, BfUtils.encodeUserInfoJson(userInfo));
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_GET_USER_INFO:
                String userInfo2 = SpUtils.getInstance().getString("userInfo");
                // Unlike the token case, this sends the raw stored string even when it is empty.
                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().quickCallJs(jsCallBackName, userInfo2);
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_SET_HEIGHT:
                // A payload that is not a number makes parseFloat throw.
                setHeight(Float.parseFloat(string));
                break;
            case H5GameAndroidInterfaceWeb.JS_SUBMIT_USE_TIME_LIST:
                // 用户使用时长数据上报
                if (PermissionUtils2.hasPermission(activity, "android.permission.PACKAGE_USAGE_STATS")
                        && !TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
                    // Upload needs both the usage stats permission and a stored login.
                    String deviceSerial = DeviceUtils.getUniqueDeviceId();
                    SplashRepo splashRepo = new SplashRepo();
                    BfConfig bfConfig = BfUtils.loadBfConfig();
                    // Minimum gap between uploads: gameRangeTime 30 gives 30 * 60 * 1000 =
                    // 1,800,000 ms; with no config or a value of 0 or less it is 60,000 ms.
                    long rangeTime = bfConfig != null && bfConfig.getGameRangeTime() > 0
                            ? bfConfig.getGameRangeTime() * 60 * 1000L : 60 * 1000L;
                    // The server is asked for the last start time first; both outcomes below work
                    // out a window start and then apply the same gap check.
                    splashRepo.fetchAppStartTime(deviceSerial, new ApiSubscriber<Long>() {
                        @Override
                        public void onError(ApiException e) {
                            // When the request fails, the locally saved submit time is used
                            // instead.
                            super.onError(e);
                            long nowTime = System.currentTimeMillis();
                            // The trailing 1000L makes the product a long, because 31,536,000,000
                            // ms (one year) does not fit in an int.
                            long startTime = nowTime - 365 * 24 * 60 * 60 * 1000L;
                            long lastSubmitTime = SPUtils.getInstance(PrefFileNames.systemPrefsName).getLong("use_time_last_submit_time");
                            if (lastSubmitTime <= 0) {
                                lastSubmitTime = startTime;
                            }
                            // Uploads only when at least rangeTime has passed since the window
                            // start.
                            if (nowTime - lastSubmitTime >= rangeTime) {
                                uploadUseTime(splashRepo, deviceSerial, lastSubmitTime, nowTime);
                            }
                        }

                        @Override
                        public void onData(BaseResponse<Long> response) {
                            super.onData(response);
                            long nowTime = System.currentTimeMillis();
                            long startTime = nowTime - 365 * 24 * 60 * 60 * 1000L;
                            long lastSubmitTime;
                            if (response.isSuccess()) {
                                // A positive server value is multiplied by 1000, so it is treated
                                // as seconds: 5,000 becomes 5,000,000 ms.
                                lastSubmitTime = response.getData();
                                if (lastSubmitTime > 0) {
                                    lastSubmitTime = lastSubmitTime * 1000;
                                } else {
                                    lastSubmitTime = startTime;
                                }
                            } else {
                                // A non-success response falls back to local prefs, as onError
                                // does, and to one year back when nothing is stored.
                                lastSubmitTime = SPUtils.getInstance(PrefFileNames.systemPrefsName).getLong("use_time_last_submit_time");
                                if (lastSubmitTime <= 0) {
                                    lastSubmitTime = startTime;
                                }
                            }
                            if (nowTime - lastSubmitTime >= rangeTime) {
                                uploadUseTime(splashRepo, deviceSerial, lastSubmitTime, nowTime);
                            }
                        }
                    });
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_SET_WEB_TITLE:
                // Web activity receivers tell messages on "webAtyBusTag" apart by the first
                // element of the Triple; the payload travels as the third.
                BusUtils.post("webAtyBusTag", new Triple<>("set_web_title", null, string));
                break;
            case H5GameAndroidInterfaceWeb.JS_MAIN_IS_SCROLL:
                // A payload that is not an integer makes parseInt throw.
                BusUtils.post("mainIsScrollTag", Integer.parseInt(string));
                break;
            case H5GameAndroidInterfaceWeb.JS_BF_APP_INFO:
                if (agentWeb != null) {
                    // Replies with a JSON object holding versionCode, versionName and name.
                    Map<String, Object> map = new HashMap<>();
                    map.put("versionCode", AppHelper.getAppVersionCode());
                    map.put("versionName", AppHelper.getAppVersionName());
                    map.put("name", AppUtils.getAppName());
                    agentWeb.getJsAccessEntrace().quickCallJs(jsCallBackName, GsonUtils.toJson(map));
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_BF_METHOD:
                if (!TextUtils.isEmpty(string)) {
                    try {
                        // The payload must be a JSON object with "method" and "params". A missing
                        // key throws JSONException, which is logged, and nothing is posted.
                        JSONObject jsonObject = new JSONObject(string);
                        String methodName = jsonObject.getString("method");
                        // getString coerces non-string values, so an object in "params" is sent on
                        // as its JSON text.
                        String params = jsonObject.getString("params");
                        BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh", methodName, params));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_REFRESH_UP_RES:
                // 刷新新提交点评
                BusUtils.post("refresh_up_res_review_list");
                break;
            case H5GameAndroidInterfaceWeb.JS_CLOSE_DIALOG:
                // 关闭弹窗
                BusUtils.post("close_dialog_tag", string);
                break;
            case H5GameAndroidInterfaceWeb.JS_GO_PAY:
            case H5GameAndroidInterfaceWeb.JS_ALI_PAY:
                // 支付宝支付
                callbackName = jsCallBackName;
                PayManager.setCallback(payCallback);
                PayManager.pay(activity, string);
                break;
            case H5GameAndroidInterfaceWeb.JS_WX_PAY:
                if (interfaceCallback != null && activity != null) {
                    // The payload and callback name are handed to the host on the UI thread.
                    activity.runOnUiThread(() -> notifyInterfaceCallback(string, jsCallBackName));
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_BF_MINE_REFRESH:
                // 刷新我的界面
                BusUtils.post("bfMineRefreshTag");
                break;
            case H5GameAndroidInterfaceWeb.JS_RESTART_BF_CLIENT:
                // 重启客户端
                Bundle rebootBundle = new Bundle();
                // The current process id goes to ClientRestartActivity in the bundle.
                rebootBundle.putInt("processId", Process.myPid());
                ActivityNavigator.startActivity(rebootBundle, ClientRestartActivity.class);
                break;
            case H5GameAndroidInterfaceWeb.JS_BIND_WX:
                // 绑定微信
                boolean installWeChat = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
                if (installWeChat) {
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                            if (agentWeb != null) {
                                // The platform info map is returned to the page as JSON; error and
                                // cancel send no reply.
                                agentWeb.getJsAccessEntrace().quickCallJs(jsCallBackName, GsonUtils.toJson(data));
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {

                        }
                    });
                } else {
                    ToastHelper.showIfNotEmpty("该手机暂未安装微信");
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_BF_MARKET_SHARE:
                // 应用分享
                BfConfig bfConfig2 = BfUtils.loadBfConfig();
                BfConfig.SystemBean.WebBean.MitanorShareBean shareBean = null;
                // Each level of the config chain is checked; if any level is missing, nothing is
                // shared and no reply is sent.
                if (bfConfig2 != null && bfConfig2.getSystem() != null && bfConfig2.getSystem().getWeb() != null && bfConfig2.getSystem().getWeb().getMitanorShare() != null) {
                    shareBean = bfConfig2.getSystem().getWeb().getMitanorShare();
                }
                if (shareBean != null) {
                    // The payload picks the platform through parseSharePlatform, and the resulting
                    // share link is sent to jsCallBackName.
                    ShareUtil.share2(activity, parseSharePlatform(string), shareBean.getImage(), shareBean.getUrl(), shareBean.getContent(), shareBean.getTitle(),
                            shareLink -> callJs(jsCallBackName, shareLink));
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_APP_PRIVACY_CONTENT:
                // 隐私协议
                String privacyContent = "";
                // Only WebviewActivity supplies content; other hosts, or empty content, send no
                // reply.
                if (activity instanceof WebviewActivity) {
                    privacyContent = ((WebviewActivity) activity).getAppPrivacyContent();
                }
                if (agentWeb != null && !TextUtils.isEmpty(privacyContent)) {
                    agentWeb.getJsAccessEntrace().quickCallJs(jsCallBackName, privacyContent);
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_OFFICIAL_GUIDE_SHARE_POPUP:
                // 指南分享
                if (!TextUtils.isEmpty(string)) {
                    // The payload is a flat JSON object of strings; keys it lacks give null values
                    // in the popup.
                    Map<String, String> stringStringMap = GsonUtils.fromJson(string, new TypeToken<Map<String, String>>() {
                    }.getType());
                    // showSharePopup shows a fragment, so it must run on the UI thread.
                    activity.runOnUiThread(() -> showSharePopup(stringStringMap.get("shareImgUrl"), stringStringMap.get("shareUrl"),
                            stringStringMap.get("shareContent"), stringStringMap.get("shareTitle"), stringStringMap.get("cateName"), jsCallBackName));
                } else {
                    ToastHelper.showIfNotEmpty("页面分享的内容不能为空！");
                }
                break;
            case H5GameAndroidInterfaceWeb.JS_IMAGE_PREVIEW:
                // 图片预览
                H5ImagePreviewinfo h5ImagePreviewinfo = GsonUtils.fromJson(string, new TypeToken<H5ImagePreviewinfo>() {
                }.getType());
                // A payload that fails to parse, or has no image list, opens nothing.
                if (h5ImagePreviewinfo == null || h5ImagePreviewinfo.getImages() == null) break;
                ArrayList<LocalMedia> localMediaArrayList = new ArrayList<>();
                for (String image : h5ImagePreviewinfo.getImages()) {
                    // Each image URL is wrapped as a LocalMedia for the preview.
                    localMediaArrayList.add(LocalMedia.generateHttpAsLocalMedia(image));
                }
                // The preview opens at the given startPosition; the filter's test returns false
                // for every item and onSelect does nothing.
                PictureSelectUtils.previewImages(activity, h5ImagePreviewinfo.getStartPosition(), false, null,
                        localMediaArrayList, new MediaFilter() {
                            @Override
                            public void onSelect(int position) {

                            }

                            @Override
                            public boolean test(Context context, LocalMedia localMedia) {
                                return false;
                            }
                        });
                break;
            case H5GameAndroidInterfaceWeb.JS_SET_WEB_MENU_ICON:
                // 隐藏显示菜单按钮
                BusUtils.post("webAtyBusTag", new Triple<>("setWebMenuIcon", null, string));
                break;
            case H5GameAndroidInterfaceWeb.JS_OPEN_PHONE_BROWSER:
                // 跳转到手机浏览器
                BusUtils.post("webAtyBusTag", new Triple<>("openPhoneBrowser", null, string));
                break;
            case H5GameAndroidInterfaceWeb.JS_TO_USE_TIME:
                // Requests the same usage stats permission that the submitUseTimeList case checks
                // for.
                PermissionUtils2.requestPermission(activity, "android.permission.PACKAGE_USAGE_STATS");
                break;
        }
    }

    /**
     * 设置高度
     */
    public final void setHeight(float height) {
        // The layout change runs on the UI thread. Example: 200 dp at density 2.75 gives 550 px,
        // and the width is set to the full screen width.
        activity.runOnUiThread(() -> setWebViewHeight(height));
    }

    /**
     * The host receives the wxPay payload and the JS callback name through this.
     */
    public interface WebInterfaceCallback {
        void onResult(String interfaceMethod, String jsFunction);
    }

    /**
     * 主动调用js 方法
     */
    private void callJs(String jsFunction, String tag) {
        // Unlike callJsIfReady, the function name is not checked for emptiness; the market share
        // reply goes through here.
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs(jsFunction, tag);
        }
    }
}
