package com.tencent.rdelivery.reshub.api

/**
 * 资源版本管理代理
 */
interface IResHubVersionDelegate {

    /**
     * 返回资源要求的最低版本号
     */
    fun getMinVersion(appInfo: IAppInfo, resId: String): Int = 0

}
