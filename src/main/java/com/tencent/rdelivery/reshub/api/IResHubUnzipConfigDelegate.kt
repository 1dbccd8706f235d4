/*
 * Lets the app decide, per app and resource config, whether a resource gets unzipped.
 */
package com.tencent.rdelivery.reshub.api

import com.tencent.rdelivery.reshub.ResConfig

/**
 * 全局资源是否需要解压功能的动态代理
 */
interface IResHubUnzipConfigDelegate {

    /**
     * Defaults to true, so every resource is unzipped unless an implementation overrides this.
     */
    fun needUnzip(appInfo: IAppInfo, config: ResConfig): Boolean = true


}
