package com.tencent.qqmini.sdk.proxy;

import com.tencent.qqmini.minigame.opensdk.proxy.MimiGameOpenSdkInfoProxyImpl;

/**
 * desc: 小游戏功能接入
 */
public class MiniGameProxyImpl extends MimiGameOpenSdkInfoProxyImpl {

}
