/*
 * Hands out IResHub instances for an app id and key. Each shorter getResHub overload fills the
 * missing arguments with AndroidApp, the online environment or nulls and ends at the
 * seven-parameter form, the only one an implementation must provide.
 */
package com.tencent.rdelivery.reshub.api

import com.tencent.rdelivery.listener.FullReqResultListener

/**
 * 此接口用于获取 IResHub 实例
 */
interface IResHubCenter {

    /**
     * 获取线上环境 AndroidApp 下的 ResHub 实例
     */
    fun getResHub(appId: String, appKey: String): IResHub {
        // Goes through the four-argument overload, so overriding that one also changes this path.
        return getResHub(appId, appKey, TargetType.AndroidApp, ENV_ONLINE)
    }

    /**
     * 获取某个 Target/Env 下的 ResHub 实例
     */
    fun getResHub(
        appId: String,
        appKey: String,
        target: TargetType = TargetType.AndroidApp,
        env: String = ENV_ONLINE
    ): IResHub {
        // Passes null for listener, interceptor and extra params.
        return getResHub(appId, appKey, target, env, null, null, null)
    }

    /**
     * 获取某个 Target/Env 下的 ResHub 实例，并设置全量Key下发监听
     */
    fun getResHub(
        appId: String,
        appKey: String,
        target: TargetType = TargetType.AndroidApp,
        env: String = ENV_ONLINE,
        listener: FullReqResultListener? = null
    ): IResHub {
        return getResHub(appId, appKey, target, env, listener, null, null)
    }

    /**
     * 获取或创建某个 Target/Env 下的 ResHub 实例
     */
    fun getResHub(
        appId: String,
        appKey: String,
        target: TargetType = TargetType.AndroidApp,
        env: String = ENV_ONLINE,
        listener: FullReqResultListener? = null,
        interceptor: IRemoteLoadInterceptor? = null,
        extraParams: ResHubInstanceExtraParams? = null,
    ): IResHub
}
