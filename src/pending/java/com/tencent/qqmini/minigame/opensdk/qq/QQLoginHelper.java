/*
 * Starts a QQ Connect login and reports the outcome. login needs an OAuth-enabled config and a
 * Tencent API, and keeps a QQLoginListener in a field before calling the API. The host must then
 * forward activity results to onActivityResult so that listener receives them. onDestroy drops the
 * listener, and the static callbackResult sends a result to the launching intent's ResultReceiver
 * and to the startup notifications.
 */
package com.tencent.qqmini.minigame.opensdk.qq;

import app.storage2.ToastHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqmini.sdk.utils.MiniGameStartupNotify;
import com.tencent.tauth.Tencent;

import com.mitanor.market.mvp.impl.view.aty.LoginHandler;

import qqlogin.QQLoginListener;

public class QQLoginHelper implements LoginHandler {

    // qq登录回调事件
    public QQLoginListener loginListener = null;
    /**
     * Passed unchanged to the listener and to every startup notification.
     */
    public final String launchKey;

    public QQLoginHelper(String launchKey) {
        this.launchKey = launchKey;
    }

    /**
     * A null activity skips the ResultReceiver step but still notifies. With null loginInfo,
     * isCancel picks cancel over failure with msg. With non-null loginInfo, success is notified
     * and msg is not used.
     */
    public static void callbackResult(Activity activity, OpenSdkLoginInfo loginInfo, boolean isCancel, @Nullable String msg, @Nullable String launchKey) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra("intent_key_login_receiver");

            OpenSdkLoginManager.callReceiver(receiver, loginInfo, isCancel);
        }
        if (loginInfo == null) {
            if (isCancel) {
                MiniGameStartupNotify.onLoginCancelManual(3, launchKey);
            } else {
                MiniGameStartupNotify.onLoginFailed(2, msg, launchKey);
            }
        } else {
            MiniGameStartupNotify.onLoginSuccess(2, launchKey);
        }
    }

    @Override
    public boolean login(final Activity activity) {
        OpenSdkConfig openSdkConfig = MiniOpenSDKDataProvider.getOpenSdkConfig(activity);
        // Either general OAuth or QQ OAuth must be enabled, otherwise it returns false and shows a
        // toast only in debug builds.
        if (openSdkConfig == null || (!openSdkConfig.isUseOauth() && !openSdkConfig.isQqOauth())) {
            boolean isDebug = ProxyManager.get(MiniAppProxy.class).isDebugVersion();
            if (isDebug) {
                ToastHelper.show(activity, "互联登录未初始化，请调用init初始化");
            }
            QMLog.e("QQLoginHelper", "互联登录未初始化，请调用init初始化");
            return false;
        }
        final Tencent qqApi = QQOpenSdkHelper.getQQApi(activity);
        if (qqApi == null) {
            QMLog.e("QQLoginHelper", "get tencent is null!");
            return false;
        }
        loginListener = new QQLoginListener(activity, qqApi.getAppId(), launchKey);
        int result = qqApi.login(activity, "get_simple_userinfo", loginListener);
        // A negative code is reported as a failure with no login info, yet login still returns
        // true. False only means the config or the API was missing.
        if (result < 0) {
            callbackResult(activity, null, false, "tencent login result:" + result, launchKey);
            QMLog.e("QQLoginHelper", "tencent login result: " + result);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The local copy makes the null check and the call use the same listener, even if the
        // field is cleared in between.
        QQLoginListener loginListener = this.loginListener;
        if (loginListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (loginListener != null) {
            loginListener = null;
        }
    }

}
