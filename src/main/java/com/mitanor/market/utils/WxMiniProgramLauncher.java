/*
 * Launches a WeChat mini program described by a MiniGameAppInfo and records the launch through
 * MiniRepo. One lazily created shared instance holds the WeChat API handle, built from the
 * application context, and the repository. Only entries of type 1 are handled: WeChat must be
 * installed, checked against the current top activity, before the launch request is sent and the
 * launch is logged.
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
import app.util.ToastHelper;

public class WxMiniProgramLauncher {
    public IWXAPI wxApi;
    public static WxMiniProgramLauncher instance;
    public MiniRepo miniRepo;

    public WxMiniProgramLauncher() {
        wxApi = WXAPIFactory.createWXAPI(Utils.getApp().getApplicationContext(), "YOUR_WX_APP_ID");
        miniRepo = new MiniRepo();
    }

    /**
     * Synchronized, so concurrent first calls build only one launcher and one API handle.
     */
    public static synchronized WxMiniProgramLauncher getInstance() {
        if (instance == null) {
            instance = new WxMiniProgramLauncher();
        }
        return instance;
    }

    public void launchMiniProgram(MiniGameAppInfo miniGameAppInfo) {

        // Any type other than 1 returns without doing anything.
        if (miniGameAppInfo.getType() == 1) {
            if (!UMShareAPI.get(LinkRouter.getTopActivity()).isInstall(LinkRouter.getTopActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastHelper.showToast("该手机暂未安装微信");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniGameAppInfo.getUserName(); // 填小程序原始id
            req.path = miniGameAppInfo.getPath();         // 拉起小程序页面的可带参路径
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            req.extData = miniGameAppInfo.getExtData();
            wxApi.sendReq(req);
            // Logged right after the request is sent, with the entry's app id, type and name,
            // using a bare ApiSubscriber.
            miniRepo.logMiniGameLogin(miniGameAppInfo.getAppId(), miniGameAppInfo.getType(), miniGameAppInfo.getName(), new ApiSubscriber<>());
        }
    }
}
