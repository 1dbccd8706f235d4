/*
 * Starts a WeChat login and carries its result back through an in-app broadcast. login checks the
 * config and the IWXAPI and unregisters any earlier receiver. It then registers a new
 * WXLoginReceiver for the login action and sends an auth request with a fresh random state.
 * callbackLoginResult emits that broadcast, so it only reaches the receiver between login and
 * onDestroy.
 */
package com.tencent.qqmini.minigame.opensdk.wx;

import app.storage2.ToastHelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import java.security.SecureRandom;

import minigame.opensdk.internal.wx.login.receiver.WXLoginReceiver;

import com.mitanor.market.mvp.impl.view.aty.LoginHandler;

public class WXLoginHelper implements LoginHandler {

    /**
     * Registered on the activity given to login, and removed through onDestroy with an activity.
     */
    public BroadcastReceiver loginReceiver = null;

    /**
     * The launch key is accepted but not stored.
     */
    public WXLoginHelper(String launchKey) {
    }

    /**
     * Static, so all instances share one value and each login overwrites it with the newest state.
     */
    public static String loginState;

    /**
     * Setting the package keeps delivery inside this app. The info extra is added only when
     * non-null, while the cancel flag and message are always added, so on failure or cancel the
     * receiver finds no info extra.
     */
    public static void callbackLoginResult(Context context, @Nullable OpenSdkLoginInfo loginInfo, boolean isCancel, String msg) {
        Intent intent = new Intent();
        intent.setAction("mini_game_wx_login_action");
        intent.setPackage(context.getPackageName());
        if (loginInfo != null) {
            intent.putExtra("intent_key_wx_login_info", loginInfo);
        }
        intent.putExtra("intent_key_wx_login_is_cancel", isCancel);
        intent.putExtra("intent_key_wx_login_msg", msg);
        context.sendBroadcast(intent);
    }


    @Override
    public boolean login(final Activity activity) {
        OpenSdkConfig openSdkConfig = MiniOpenSDKDataProvider.getOpenSdkConfig(activity);
        if (openSdkConfig == null || (!openSdkConfig.isUseOauth() && !openSdkConfig.isWxOauth())) {
            boolean isDebug = ProxyManager.get(MiniAppProxy.class).isDebugVersion();
            if (isDebug) {
                ToastHelper.show(activity, "互联登录未初始化，请调用init初始化");
            }
            QMLog.e("WXLoginHelper", "互联登录未初始化，请调用init初始化");
            return false;
        }
        final IWXAPI wxapi = WXOpenSDKHelper.getWXAPI(activity);
        if (wxapi == null) {
            QMLog.e("WXLoginHelper", "get tencent is null!");
            return false;
        }
        // Removing the receiver from a previous login keeps repeated calls from leaving two
        // registered.
        onDestroy(activity);
        loginReceiver = new WXLoginReceiver(activity);
        IntentFilter loginFilter = new IntentFilter("mini_game_wx_login_action");
        // From Android 13, runtime receivers must say whether they are exported; not exporting
        // lets only this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(loginReceiver, loginFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(loginReceiver, loginFilter);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // unpredictable state value to guard the auth callback
        loginState = "qqminigame_sdk_" + Long.toHexString(new SecureRandom().nextLong());
        req.state = loginState;
        boolean result = wxapi.sendReq(req);
        QMLog.i("WXLoginHelper", "login wxLoginHandle:" + result);
        // When sendReq fails, a failure broadcast goes to the receiver just registered, and login
        // still returns true.
        if (!result) {
            callbackLoginResult(activity, null, false, "wxapi sendReq failed");
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy(Activity activity) {
        BroadcastReceiver loginReceiver = this.loginReceiver;
        if (loginReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered, and any throwable is
            // ignored so the field is still cleared.
            try {
                activity.unregisterReceiver(loginReceiver);
            } catch (Throwable e) {
            }
            this.loginReceiver = null;
        }
    }

}
