/*
 * Connects mini-game shell callbacks to the shared LoginInfoHolder and to MiniSDK. setLoginInfo
 * stores the incoming LoginInfo when none is held. When one is already held, it merges only the
 * OpenSDK and account parts into that object. onPayCheckTokenInvalid blanks the pay access token
 * and sends the result back to MiniSDK.
 */
package com.tencent.qqmini.minigame.external.proxy.impl

import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.model.LoginInfo
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo
import com.tencent.qqmini.sdk.launcher.shell.IMiniGameExternalDelegate
import login.LoginInfoHolder

open class MiniGameExternalDelegate : IMiniGameExternalDelegate {

    override fun setLoginInfo(loginInfo: LoginInfo) {
        val holder = LoginInfoHolder.instance
        // The lock keeps the read-merge-write step from interleaving with other code that also
        // locks LoginInfoHolder's class.
        synchronized(LoginInfoHolder::class.java) {
            var newLoginInfo = loginInfo
            val currentLoginInfo: LoginInfo? = holder.loginInfo
            // 已有登录信息时只更新其中的 OpenSDK 与账号信息
            if (currentLoginInfo != null) {
                currentLoginInfo.openSdkLoginInfo = loginInfo.openSdkLoginInfo
                currentLoginInfo.accountInfo = loginInfo.accountInfo
                newLoginInfo = currentLoginInfo
            }
            holder.loginInfo = newLoginInfo
        }
    }

    override fun onPayCheckTokenInvalid() {
        val loginInfo: LoginInfo? = LoginInfoHolder.instance.loginInfo
        // With no held info, a fresh OpenSdkLoginInfo is used, so MiniSDK still receives an object
        // with an empty pay token. Otherwise the held object is changed in place.
        val sdkLoginInfo: OpenSdkLoginInfo = loginInfo?.openSdkLoginInfo ?: OpenSdkLoginInfo()
        sdkLoginInfo.payAccessToken = ""
        MiniSDK.setLoginInfo(AppLoaderFactory.g().context, null, sdkLoginInfo)
    }

}
