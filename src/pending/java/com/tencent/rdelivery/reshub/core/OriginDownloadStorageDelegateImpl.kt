package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.reshub.api.IPathParams

/**
 * Download Storage Delegate that keeps the original file name of the download url.
 *
 */
class OriginDownloadStorageDelegateImpl : DefaultDownloadStorageDelegateImpl() {

    override fun IPathParams.resolveDownloadPath(dir: String, fileExtension: String): String {
        // Ignores fileExtension and uses the URL text after the last "/", e.g. ".../a/res.zip"
        // gives "res.zip".
        return getFilePath(dir, pathDownloadUrl.substringAfterLast("/"))
    }
}
