package com.tencent.rdelivery.reshub.api

import com.tencent.rdelivery.reshub.ResConfig

/**
 * ResHub 中预置的资源信息的拓展
 */
interface IResHubPresetResConfigDelegate {
    /**
     * 可以从此接口对预置资源配置信息进行处理
     *
     * @param configs 已经解析好的预置资源配置映射表
     * @param appInfo 对应的 appInfo 信息
     */
    fun processPresetResConfigs(appInfo: IAppInfo, configs: Map<String, ResConfig>)

    /**
     * 获取预置配置文件的所在目录
     */
    fun getPresetResAssetBasePath(appInfo: IAppInfo): String
}
