/*
 * Gives core code short top-level accessors to the context, delegates and params held by
 * ResHubCenter, plus helpers that decide whether a downloaded resource must be unzipped.
 */
package com.tencent.rdelivery.reshub.core

import android.app.Application
import com.tencent.raft.standard.file.IRFile
import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork
import com.tencent.raft.standard.storage.IRStorage
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.api.IAppInfo
import com.tencent.rdelivery.reshub.api.ResHubParams

internal fun getContext(): Application {
    return ResHubCenter.context
}

/**
 * Overwrites existing files by default and returns the file delegate's result code unchanged.
 */
internal fun doUnzipWithDefault(path: String, destination: String, overwrite: Boolean = true, password: String = ""): Int {
    return getFileDelegate().unzipFileAtPath(path, destination, overwrite, password)
}

internal fun getDownloadDelegate(): IRDownload {
    return ResHubCenter.downloadDelegate
}

private fun getFileDelegate(): IRFile {
    return ResHubCenter.fileDelegate
}

internal fun getNetworkDelegate(): IRNetwork {
    return ResHubCenter.networkDelegate
}

internal fun getParams(): ResHubParams {
    return ResHubCenter.params
}

fun getConfigStorageDelegate(): IRStorage {
    return ResHubCenter.configStorageDelegate
}

/**
 * Falls back to 0 when no version delegate is registered.
 */
internal fun getMinVersion(resId: String, appInfo: AppInfo): Int {
    return ResHubCenter.versionDelegate?.getMinVersion(appInfo, resId) ?: 0
}

internal fun needUnzip2(appInfo: IAppInfo, config: ResConfig): Boolean {
    // A config with noNeedUnZip == 1 skips unzipping, whatever the unzip delegate would decide.
    if (config.noNeedUnZip == 1) {
        return false
    }
    return ResHubCenter.unzipConfigDelegate.needUnzip(appInfo, config)
}

internal fun needUnzipForRequest(req: ResLoadRequest): Boolean {
    val resConfig = req.getResConfig()
    // A request that has no config yet is treated as not needing unzip.
    return resConfig?.let {
        return needUnzip2(req.appInfo, it)
    } ?: false
}
