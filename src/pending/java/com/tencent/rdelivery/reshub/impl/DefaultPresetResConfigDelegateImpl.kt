/*
 * Builds the directory that holds an app's preset resources by joining a base preset path with the
 * app id and environment, and passes preset configs through unchanged. The base path is the app's
 * own AppInfo value if set, else the global ResHubCenter params, else a fixed fallback.
 */
package com.tencent.rdelivery.reshub.impl

import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.api.IAppInfo
import com.tencent.rdelivery.reshub.api.IResHubPresetResConfigDelegate
import com.tencent.rdelivery.reshub.core.AppInfo
import com.tencent.rdelivery.reshub.core.ResHubCenter
import java.io.File

/**
 * 默认 IResHubPresetResConfigDelegate 实现类
 */
internal open class DefaultPresetResConfigDelegateImpl : IResHubPresetResConfigDelegate {

    override fun getPresetResAssetBasePath(appInfo: IAppInfo): String {
        val localPresetPath = resolveLocalPresetPath(appInfo)
        val separator = File.separator
        // With base res_hub, id a1 and env test on a "/" system, this gives res_hub/a1/test/,
        // always ending in a separator.
        return "$localPresetPath$separator${appInfo.appId()}$separator${appInfo.env()}$separator"
    }

    override fun processPresetResConfigs(appInfo: IAppInfo, configs: MutableMap<String, ResConfig>) {

    }

    private fun resolveLocalPresetPath(appInfo: IAppInfo): String {
        // Other IAppInfo implementations carry no own preset path, so they always get the default.
        val inner = appInfo as? AppInfo
        // The app's own preset path wins; otherwise the global one, or "res_hub" before init
        val defaultPath = if (ResHubCenter.isParamsInitialized()) {
            ResHubCenter.params.localPresetPath
        } else {
            "res_hub"
        }
        return inner?.localPresetPath
            ?: defaultPath
    }
}
