/*
 * Declares the WeChat authorization and token-refresh hooks for the mini-game OpenSDK; neither
 * body does any work, so neither listener is ever called.
 */
package com.tencent.qqmini.sdk.proxy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tencent.qqmini.minigame.opensdk.proxy.IWXRequestListener;
import com.tencent.qqmini.minigame.opensdk.proxy.MiniGameOpenSdkProxy;

/**
 * desc: 小游戏OpenSDK功能接入
 */
public class MiniGameOpenSdkProxyImpl implements MiniGameOpenSdkProxy {

    @Override
    public void wxAuth(Context context, String s, @Nullable IWXRequestListener iwxRequestListener) {
    }

    @Override
    public void wxRefreshToken(Context context, @Nullable IWXRequestListener iwxRequestListener) {
    }
}
