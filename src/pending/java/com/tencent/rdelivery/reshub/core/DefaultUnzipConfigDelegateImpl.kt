package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.api.IAppInfo
import com.tencent.rdelivery.reshub.api.IResHubUnzipConfigDelegate

class DefaultUnzipConfigDelegateImpl : IResHubUnzipConfigDelegate {

    override fun needUnzip(appInfo: IAppInfo, config: ResConfig): Boolean {
        // Suffix match is case-sensitive on the full URL, so "res.ZIP" or a URL ending in a query
        // string returns false.
        return if (config.downloadUrl.endsWith(".zip")) {
            true
        } else if (config.downloadUrl.endsWith(".7z")) {
            // ".7z" can only be unzipped when a decompressor is set.
            ResHubCenter.sevenZipDecompressor != null
        } else {
            // unsupported, no need unzip
            false
        }
    }

}
