package com.mitanor.market.webview;

import android.app.Activity;
import app.util.core.PermissionUtils2;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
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
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.utils.UseTimeDataManager;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.widget.PayLoadingHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.PreferenceHelper;
import app.util.ToastHelper;
import app.http.callback.ApiSubscriber;
import app.config3.CacheNames;

import app.callback2.MediaFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;

import pay.PayManager;
import pay.WeixinOpener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * * JsBridge
 */

public class JsBridge {
    //接收数据
    public AgentWeb agentWeb;
    public Activity activity;
    //JsInterface名称
    public String jsInterfaceName = "AndroidInterfaceWeb";
    //web端定义的callback方法名
    public String callbackName;


    //定义web回调方法事件
    public interface ResultCallback {
        void onResult(String result); // 定义接口方法，用于处理结果
    }

    public ResultCallback callback;


    //接收web分发事件方法KEY标志位
    //获取用户信息
    public static final String getUserInfo = "getUserInfo";
    //跳转到登陆页面
    public static final String goLogin = "goLogin";
    //刷新金币数量
    public static final String refreshGolden = "refreshGolden";
    //Web页面分享操作
    public static final String h5BfShare = "h5BfShare";
    //增加活跃度
    public static final String activeShare = "activeShare";
    //返回上一页
    public static final String goBack = "goBack";
    //设置Web高度
    public static final String setHeight = "setHeight";
    //跳转支付页面
    public static final String goPay = "goPay";
    //跳转到QQ咨询
    public static final String goQQServicer = "goQQServicer";
    //跳转到阿里支付
    public static final String aliPay = "aliPay";
    //跳转到微信支付
    public static final String wxPay = "wxPay";
    //H5绑定微信号key
    public static final String bindWx = "bindWx";
    //设置H5页面标题key
    public static final String setWebTitle = "setWebTitle";
    //设置H5页面菜单iconkey
    public static final String setWebMenuIcon = "setWebMenuIcon";
    //交易信息
    public static final String tradingPayData = "tradingPayData";
    //折扣号信息
    public static final String discountAccountData = "discountAccountData";
    //折扣号下单
    public static final String discountOrder = "discountOrder";
    //提跳去备注
    public static final String remarkComplain = "remarkComplain";
    //web调整到webview页面
    public static final String toWebView = "toWebView";
    //H5页面上主标签scorller最上方，状态
    public static final String mainIsScroll = "mainIsScroll";
    //MitanorShare 分享到私信等内部分享
    public static final String bfMarketShare = "bfMarketShare";
    //MitanorShare 调用bf的原生方法
    public static final String bfMethod = "bfMethod";
    //调用原生广告
    public static final String loadAd = "loadAd";
    //刷新我的界面
    public static final String bfMineRefresh = "bfMineRefresh";
    //启动浏览器
    public static final String openPhoneBrowser = "openPhoneBrowser";
    //跳转App Scheme
    public static final String toAppScheme = "toAppScheme";
    //h5日志
    public static final String h5Log = "h5Log";
    //获取Bf信息
    public static final String bfAppInfo = "bfAppInfo";
    //获取Bf配置信息
    public static final String bfConfig = "bfConfig";
    //H5签到
    public static final String signIn = "signIn";
    //H5刷新通知
    public static final String noticeRefresh = "noticeRefresh";
    //H5加关注
    public static final String addClassify = "addClassify";
    //h5获取用户使用时长
    public static final String getUserPlayTime = "getUserPlayTime";
    //h5获取私密协议内容
    public static final String appPrivacyContent = "appPrivacyContent";
    //h5折扣号支付成功
    public static final String discountPaySuccess = "discountPaySuccess";
    //h5设置状态栏暗字体
    public static final String setStatusBarDarkFont = "setStatusBarDarkFont";
    //h5判断微信是否绑定
    public static final String wxBindState = "wxBindState";
    //去开启使用时间的获取
    public static final String toUseTime = "toUseTime";
    //判断是否开启使用时间获取
    public static final String isOpenUseTime = "isOpenUseTime";
    //h5获取客户端渠道
    public static final String getClientChannel = "getClientChannel";
    //h5上传存储的使用时间数据
    public static final String submitUseTimeList = "submitUseTimeList";
    //h5要求重启进程
    public static final String restartBfClient = "restartBfClient";
    //h5分享弹窗
    public static final String officialGuideSharePopupWindow = "officialGuideSharePopupWindow";
    //h5图片浏览
    public static final String ImagePreview = "ImagePreview";
    //刷新审核资源
    public static final String refreshUpRes = "refreshUpRes";


    public JsBridge(AgentWeb agentWeb, Activity activity, ResultCallback callback) {
        this.agentWeb = agentWeb;
        this.activity = activity;
        this.callback = callback;
    }

    //分发H5调用的方法
    @JavascriptInterface
    public void activeNative(String method, String params, String callback) {
        if (!TextUtils.isEmpty(method)) {
            switch (method) {
                case bfMethod:
                    if (!TextUtils.isEmpty(params)) {
                        JSONObject object;
                        try {
                            object = new JSONObject(params);
                            BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh", object.getString("method"), object.getString("params")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case bfConfig:
                    if (agentWeb != null) {
                        BfConfig bfConfig = BfUtils.loadBfConfig();
                        String json = GsonUtils.toJson(bfConfig);
                        agentWeb.getJsAccessEntrace().quickCallJs(callback, json);
                    }
                    break;
                case bfAppInfo:
                    if (agentWeb != null) {
                        Map<String, Object> bfInfo = new HashMap<>();
                        bfInfo.put("versionCode", AppHelper.getAppVersionCode());
                        bfInfo.put("versionName", AppHelper.getAppVersionName());
                        bfInfo.put("name", com.blankj.utilcode.util.AppUtils.getAppName());
                        String json = GsonUtils.toJson(bfInfo);
                        agentWeb.getJsAccessEntrace().quickCallJs(callback, json);
                    }
                    break;
                case h5Log:
                    if (!TextUtils.isEmpty(params)) {
                        LogUtils.dTag("H5Log", "h5 log : " + params);
                    }
                    break;
                case openPhoneBrowser:
                    BusUtils.post("webAtyBusTag", new Triple<>("openPhoneBrowser", null, params));
                    break;
                case bfMineRefresh:
                    BusUtils.post("bfMineRefreshTag");
                    break;
                case getUserInfo:
                    String user = PreferenceHelper.getInstance().getString("userInfo");
                    if (agentWeb != null)
                        agentWeb.getJsAccessEntrace().quickCallJs(callback, user);
                    break;
                case refreshGolden:
                    BusUtils.post("bfRefreshGoldenTag", params);
                    break;
                case setHeight:
                    setHeightOnUi(Float.parseFloat(params));
                    break;
                case setWebTitle:
                    BusUtils.post("webAtyBusTag", new Triple<>("set_web_title", null, params));
                    break;
                case setWebMenuIcon:
                    BusUtils.post("webAtyBusTag", new Triple<>("setWebMenuIcon", null, params));
                    break;
                case goBack:
                    activity.finish();
                    break;
                case goPay:
                case aliPay:
                    this.callbackName = callback;
                    PayManager.setCallback(payCallback);
                    PayManager.pay(activity, params);
                    break;
                case wxPay:
                    activity.runOnUiThread(this::showProgress);
                    WeixinOpener.openWeixin(activity, params);
                    break;
                case bindWx:
                    if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(activity)
                                .getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                        if (agentWeb != null)
                                            agentWeb.getJsAccessEntrace().quickCallJs(callback, GsonUtils.toJson(map));
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media, int i) {

                                    }
                                });
                    } else {
                        ToastHelper.showToast("该手机暂未安装微信");
                    }


                    break;
                case tradingPayData:
                    String tradData = "";
                    if (activity instanceof WebviewActivity) {
                        tradData = ((WebviewActivity) activity).getGoodsData();
                    }
                    if (agentWeb != null && !TextUtils.isEmpty(tradData))
                        agentWeb.getJsAccessEntrace().quickCallJs(callback, tradData);
                    break;
                case discountOrder:
                    if (activity instanceof WebviewActivity) {
                        String order = ((WebviewActivity) activity).getDiscountOrder();
                        if (agentWeb != null && !TextUtils.isEmpty(order))
                            agentWeb.getJsAccessEntrace().quickCallJs(callback, order);
                    }
                    break;
                case discountAccountData:
                    if (activity instanceof WebviewActivity) {
                        String discountAccount = ((WebviewActivity) activity).getDiscountAccountData();
                        if (agentWeb != null && !TextUtils.isEmpty(discountAccount))
                            agentWeb.getJsAccessEntrace().quickCallJs(callback, discountAccount);
                    }
                    break;
                case remarkComplain:
                    if (!TextUtils.isEmpty(params)) {
                        Remark remark = new Gson().fromJson(params, Remark.class);
                        if (null != remark)
                            BusUtils.postSticky("h5RemarkComplainParamTagSticky", remark);
                    }
                    break;
                case toWebView:
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewLoadUrl", params);
                    LinkRouter.startActivity(bundle, WebviewActivity.class);

                    break;
                case mainIsScroll:
                    BusUtils.post("mainIsScrollTag", Integer.parseInt(params));
                    break;
                case bfMarketShare:
                    BfConfig bfConfig1 = BfUtils.loadBfConfig();
                    BfConfig.SystemBean.WebBean.MitanorShareBean mitanorShareBean = null;
                    if (null != bfConfig1 && null != bfConfig1.getSystem() &&
                            null != bfConfig1.getSystem().getWeb() &&
                            null != bfConfig1.getSystem().getWeb().getMitanorShare()) {
                        mitanorShareBean = bfConfig1.getSystem().getWeb().getMitanorShare();
                    }
                    if (null != mitanorShareBean)
                        ShareUtil.share2(activity, toSharePlatform(params), mitanorShareBean.getImage(), mitanorShareBean.getUrl(), mitanorShareBean.getContent(), mitanorShareBean.getTitle(), content -> callJs(callback, content));
                    break;
                case loadAd:
                    if (activity instanceof NoToolbarWebviewActivity) {
                        ((NoToolbarWebviewActivity) activity).setPendingJsCall(callback);
                    }

                    if (activity instanceof WebviewActivity) {
                        ((WebviewActivity) activity).setCallbackFunction(callback);
                    }
                    break;
                case signIn:
                    BusUtils.postSticky("user_daily_sign",true);
                    break;
                case noticeRefresh:
                    BusUtils.post("officialNoticeRefreshTag");
                    BusUtils.post("msgRefreshTag");
                    break;
                case addClassify:
                    BusUtils.post("add_attention_classify");
                    break;
                case discountPaySuccess:
                    BusUtils.post("discount_pay_success");
                    break;
                case setStatusBarDarkFont:
                    BusUtils.post("webAtyBusTag", new Triple<>("setStatusBarDarkFont", null, TextUtils.equals(params, "1")));
                    break;
                case toUseTime:
                    PermissionUtils2.requestPermission(activity, "android.permission.PACKAGE_USAGE_STATS");
                    break;
                case isOpenUseTime:
                    if (agentWeb != null && !TextUtils.isEmpty(callback)) {
                        String result;
                        if (!PermissionUtils2.hasPermission(activity, "android.permission.PACKAGE_USAGE_STATS")) {
                            result = "0";
                        } else {
                            result = "1";
                        }
                        agentWeb.getJsAccessEntrace().quickCallJs(callback, result);
                    }
                    break;
                case getUserPlayTime:
                    String userInfo = PreferenceHelper.getInstance().getString("userInfo");
                    if (TextUtils.isEmpty(userInfo))
                        return;
                    User user2 = GsonUtils.fromJson(userInfo, User.class);
                    String userId = String.valueOf(user2.getUserId());
                    long userPlayTime = PreferenceHelper.getInstance().getLongDefault(userId, -1L);
                    if (userPlayTime <= 0) {
                        userPlayTime = System.currentTimeMillis();
                    }
                    if (userPlayTime > 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("timestamp", userPlayTime);
                        map.put("userId", userId);
                        map.put("version", AppHelper.getAppVersionName());
                        map.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
                        map.put("brand", DeviceUtils.getManufacturer());
                        map.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
                        map.put("serial", DeviceUtils.getUniqueDeviceId());
                        map.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel());
                        map.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));

                        if (agentWeb != null)
                            agentWeb.getJsAccessEntrace().quickCallJs(callback, GsonUtils.toJson(map));
                    }
                    break;
                case appPrivacyContent:
                    String isOpen;
                    if (activity instanceof WebviewActivity) {
                        isOpen = ((WebviewActivity) activity).getAppPrivacyContent();
                    } else {
                        isOpen = "";
                    }
                    if (agentWeb != null && !TextUtils.isEmpty(isOpen)) {
                        agentWeb.getJsAccessEntrace().quickCallJs(callback, isOpen);
                    }
                    break;
                case getClientChannel:
                    if (agentWeb != null && !TextUtils.isEmpty(callback)) {
                        agentWeb.getJsAccessEntrace().quickCallJs(callback, TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel());
                    }
                    break;
                case submitUseTimeList:
                    if (PermissionUtils2.hasPermission(activity, "android.permission.PACKAGE_USAGE_STATS") && !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("userInfo"))) {
                        String deviceId = DeviceUtils.getUniqueDeviceId();
                        SplashRepo splashRepo = new SplashRepo();

                        BfConfig config = BfUtils.loadBfConfig();

                        long isRevalue = 60 * 1000L;

                        if (null != config && config.getGameRangeTime() > 0) {
                            long t = config.getGameRangeTime();

                            isRevalue = t * 60 * 1000L;
                        }

                        long finalIsRevalue = isRevalue;
                        splashRepo.fetchAppStartTime(deviceId, new ApiSubscriber<Long>() {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                long originIncludeTime = 1000L * 60 * 60 * 24 * 365;
                                long curTime = System.currentTimeMillis();
                                long startTime = curTime - originIncludeTime;
                                long lastSaveTime = SPUtils.getInstance(CacheNames.systemCacheName).getLong("use_time_last_submit_time");
                                if (lastSaveTime > 0)
                                    startTime = lastSaveTime;
                                if (curTime - startTime >= finalIsRevalue) {
                                    submitUseTimeData(splashRepo, deviceId, startTime, curTime);
                                }
                            }

                            @Override
                            public void onData(BaseResponse<Long> response) {
                                super.onData(response);
                                long originIncludeTime = 1000L * 60 * 60 * 24 * 365;
                                long curTime = System.currentTimeMillis();
                                long startTime = curTime - originIncludeTime;
                                if (response.isSuccess()) {
                                    long time = response.getData();
                                    if (time > 0) {
                                        startTime = time * 1000L;
                                    }
                                } else {
                                    long lastSaveTime = SPUtils.getInstance(CacheNames.systemCacheName).getLong("use_time_last_submit_time");
                                    if (lastSaveTime > 0)
                                        startTime = lastSaveTime;
                                }
                                if (curTime - startTime >= finalIsRevalue) {
                                    submitUseTimeData(splashRepo, deviceId, startTime, curTime);
                                }
                            }
                        });
                    }
                    break;
                case restartBfClient:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("processId", android.os.Process.myPid());
                    LinkRouter.startActivity(bundle2, ClientRestartActivity.class);
                    break;
                case officialGuideSharePopupWindow:
                    if (!TextUtils.isEmpty(params)) {
                        //params数据，进行解析，
                        Map<String, String> sharePopujModel = GsonUtils.fromJson(params, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (activity != null) {
                            activity.runOnUiThread(() -> showSharePopup(sharePopujModel.get("shareImgUrl"), sharePopujModel.get("shareUrl"), sharePopujModel.get("shareContent"), sharePopujModel.get("shareTitle"), sharePopujModel.get("cateName"), callback));
                        }
                    } else {
                        ToastHelper.showToast("页面分享的内容不能为空！");
                    }
                    break;
                case h5BfShare:
                    //web分享
                    if (!TextUtils.isEmpty(params)) {
                        Map<String, String> shareJson = GsonUtils.fromJson(params, new TypeToken<Map<String, String>>() {
                        }.getType());
                        ShareUtil.share2(this.activity, toSharePlatform(shareJson.get("platformName")), shareJson.get("shareImgUrl"), shareJson.get("shareUrl"), shareJson.get("shareContent"), shareJson.get("shareTitle"), content -> callBackWeb(callback, content));
                    } else {
                        ToastHelper.showToast("Web页面分享的内容不能为空！");
                    }
                    break;
                case ImagePreview:
                    H5ImagePreviewinfo previewinfo = GsonUtils.fromJson(params, new TypeToken<H5ImagePreviewinfo>() {
                    }.getType());
                    if (previewinfo == null || previewinfo.getImages() == null) break;
                    ArrayList<LocalMedia> medias = new ArrayList<>();
                    for (String url : previewinfo.getImages()) {
                        LocalMedia media = LocalMedia.generateHttpAsLocalMedia(url);
                        medias.add(media);
                    }
                    PictureSelectUtils.previewImages(activity, previewinfo.getStartPosition(), false, null, medias, new MediaFilter() {
                        @Override
                        public boolean test(Context context, LocalMedia localMedia) {
                            return false;
                        }

                        @Override
                        public void onSelect(int i) {

                        }
                    });
                    break;
                case refreshUpRes:
                    BusUtils.post("refresh_up_res_review_list");
                    break;

                default:
                    break;
            }
        }
    }

    public final SHARE_MEDIA toSharePlatform(String params) {
        return TextUtils.equals(params, SHARE_MEDIA.WEIXIN.name()) ? SHARE_MEDIA.WEIXIN :
                TextUtils.equals(params, SHARE_MEDIA.WEIXIN_CIRCLE.name()) ? SHARE_MEDIA.WEIXIN_CIRCLE :
                        TextUtils.equals(params, SHARE_MEDIA.QQ.name()) ? SHARE_MEDIA.QQ :
                                TextUtils.equals(params, SHARE_MEDIA.SINA.name()) ? SHARE_MEDIA.SINA : SHARE_MEDIA.WEIXIN;
    }

    private void callBackWeb(String jsCallback, String result) {
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs(jsCallback, result);
        }
    }

    private void callJs(String jsCallback, String result) {
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs(jsCallback, result);
        }
    }

    private void callJsIfAttached(String jsCallback, String result) {
        if (agentWeb != null && !TextUtils.isEmpty(jsCallback))
            agentWeb.getJsAccessEntrace().quickCallJs(jsCallback, result);
    }


    public final void setHeightOnUi(final float height) {
        activity.runOnUiThread(() -> setWebViewHeight(height));
    }

    private void setWebViewHeight(final float height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, (int) (height * activity.getResources().getDisplayMetrics().density));
        agentWeb.getWebCreator().getWebView().setLayoutParams(params);
    }

    public PayManager.PayCallback payCallback = new PayManager.PayCallback() {
        @Override
        public void onSuccess(int orderId) {//支付成功回调
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs(callbackName, "succeed");
            }
        }

        @Override
        public void onProcessing() {//正在处理
        }

        @Override
        public void onFailure(int failCode, String failMsg) {//支付出错回调
            agentWeb.getJsAccessEntrace().quickCallJs(callbackName, "error");
        }

        @Override
        public void onCancel() {//取消支付
        }
    };

    private void showProgress() {
        PayLoadingHelper.showLoading(activity);
    }

    public void showSharePopup(String shareImgUrl, String shareUrl, String shareContent, String shareTitle, String cateName, String callback) {

        if (activity == null || activity.isFinishing()) return;

        if (activity instanceof WebviewActivity || activity instanceof NoToolbarWebviewActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();

            // 查找是否已存在相同的弹窗
            GuidelineDetailBottomDialogFragment existingFragment = (GuidelineDetailBottomDialogFragment) fragmentManager.findFragmentByTag("share_popup");
            GuidelineDetailBottomDialogFragment dialogFragment = (existingFragment != null)
                    ? existingFragment
                    : new GuidelineDetailBottomDialogFragment();

            // 设置回调
            dialogFragment.setShareCallback(content -> callJsIfAttached(callback, content));

            // 准备参数传递给 Fragment
            Bundle bundle = new Bundle();
            bundle.putString("share_image_url", shareImgUrl);
            bundle.putString("share_title", shareTitle);
            bundle.putString("share_url", shareUrl);
            bundle.putString("share_content", shareContent);
            bundle.putString("share_type", cateName);
            dialogFragment.setArguments(bundle);

            // 显示弹窗
            if (dialogFragment.isVisible()) {
                dialogFragment.dismiss();
            }
            dialogFragment.show(fragmentManager, "share_popup");

            // 确保事务已提交后执行以下操作
            fragmentManager.executePendingTransactions();
            BottomSheetDialog dialog = (BottomSheetDialog) dialogFragment.getDialog();
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public final void submitUseTimeData(SplashRepo splashRepo, String devId, long startTime, long endTime) {
        Map<String, Long> tempTimeMaps = UseTimeDataManager.getInstance().getUseTimeStats(startTime, endTime).second;
        if (null != tempTimeMaps && tempTimeMaps.size() > 0) {
            String datas = GsonUtils.toJson(tempTimeMaps);
            splashRepo.updateAppTime(devId, datas, new ApiSubscriber<Object>() {
                @Override
                public void onData(BaseResponse<Object> data) {
                    super.onData(data);
                    SPUtils.getInstance(CacheNames.systemCacheName).put("use_time_last_submit_time", System.currentTimeMillis());
                }
            });
        }
    }

}
