/*
 * Opens a WeChat mini program and records the launch through MiniRepo. A lazily created singleton
 * holds the WeChat API object, created once with the application context. launchMiniProgram builds
 * a release-type launch request from a MiniGameAppInfo and sends it. It then logs the app id, type
 * and name.
 */
package com.mitanor.market.utils;

import com.blankj.utilcode.util.Utils;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.repository.source.home.MiniRepo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

public class WxMiniProgramHelper {
    public IWXAPI wxApi;
    public static WxMiniProgramHelper instance;
    public MiniRepo miniRepo = new MiniRepo();

    public WxMiniProgramHelper() {
        String appId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(Utils.getApp().getApplicationContext(), appId);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized WxMiniProgramHelper getInstance() {
        if (instance == null) {
            instance = new WxMiniProgramHelper();
        }
        return instance;
    }

    public void launchMiniProgram(MiniGameAppInfo appInfo) {
        boolean isInstall = UMShareAPI.get(ActivityNavigator.getCurrentActivity()).isInstall(ActivityNavigator.getCurrentActivity(), SHARE_MEDIA.WEIXIN);
        // The install check only shows a toast; the request below is still built and sent either
        // way.
        if (!isInstall)
            ToastHelper.showIfNotEmpty("该手机暂未安装微信");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appInfo.getUserName();
        req.path = appInfo.getPath();
        int miniProgramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        req.miniprogramType = miniProgramType;
        req.extData = appInfo.getExtData();
        wxApi.sendReq(req);

        // The log call passes a bare subscriber, so its result is not acted on.
        miniRepo.logMiniGameLogin(appInfo.getAppId(), appInfo.getType(), appInfo.getName(), new ApiSubscriber<>());
    }
}
