/*
 * Runs one resource download for a processor. It checks free space, resets the target file,
 * records the expected size on the request, and then starts the transfer on a network thread. The
 * downloadType selects the error and progress codes that are reported, so the caller can tell
 * full, diff and other downloads apart. Early failures and completion both reach the caller
 * through the single ErrorInfo callback.
 */
package com.tencent.rdelivery.reshub.download

import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork
import com.tencent.rdelivery.reshub.getAvailableSize
import com.tencent.rdelivery.reshub.resetDownloadFile
import com.tencent.rdelivery.reshub.core.ResLoadRequest
import com.tencent.rdelivery.reshub.core.context
import com.tencent.rdelivery.reshub.processor.AbsProcessor
import com.tencent.rdelivery.reshub.report.ErrorInfo
import com.tencent.rdelivery.reshub.report.toErrorInfo
import com.tencent.rdelivery.reshub.util.ThreadUtil

internal class ResProcessorDownloader(
        val processor: AbsProcessor,
        val downloadType: Int = 1
) {

    // downloadType: 1 全量, 2 差量, 其他 压缩
    private val insufficientSpaceCode = when (downloadType) {
        1 -> 2004
        2 -> 5004
        else -> 2104
    }

    private val fileResetErrorCode = when (downloadType) {
        1 -> 2005
        2 -> 5005
        else -> 2105
    }

    private val resultErrorCode = when (downloadType) {
        1 -> 2001
        2 -> 5001
        else -> 2101
    }

    private val resultSubErrorCode = when (downloadType) {
        1 -> 2002
        2 -> 5002
        else -> 2102
    }

    private val progressReportCode = when (downloadType) {
        1 -> 6
        2 -> 3
        else -> 13
    }

    /**
     * 下载.
     */
    fun doDownload(
            request: ResLoadRequest,
            url: String,
            path: String,
            size: Long = 0,
            extraInfo: Map<String, String>?,
            callback: (ErrorInfo) -> Unit) {
        // 空间大小校验
        if (!hasEnoughSpace(size)) {
            val info = ErrorInfo()
            info.errorCode = insufficientSpaceCode
            callback(info)
            return
        }
        // 文件重置
        val fileResetError = resetDownloadFile(path)
        if (fileResetError != null) {
            val info = ErrorInfo()
            info.errorCode = fileResetErrorCode
            info.exception = fileResetError
            callback(info)
            return
        }
        // 记录待下载文件大小
        when (downloadType) {
            1 -> {
                request.downloadTotalFileSize = size
            }
            2 -> {
                request.downloadDiffFileSize = size
            }
            3 -> {
                request.downloadCompressFileSize = size
            }
        }
        // The space and file checks run on the caller's thread. Only the transfer is queued on a
        // network thread at the request's priority.
        ThreadUtil.runNetInThread("Download", request.priority) {
            request.batchContext?.onPrepareDownload(request.resId)
            // This resolves to the private overload, which takes no size parameter.
            doDownload(request, url, path, extraInfo, callback)
        }
    }

    // 是否有足够空间
    private fun hasEnoughSpace(size: Long): Boolean {
        // A value of -1 means the free size is unknown. If the lookup throws, the value stays -1
        // and the check passes.
        var availableSize = -1L
        try {
            availableSize = context.getAvailableSize()
        } catch (e: Exception) {
        }
        // A non-positive size or an unknown free size skips the check. Otherwise 10240 bytes of
        // headroom are required, so a size of 100 needs at least 10340 bytes available.
        return if (size <= 0 || availableSize < 0L) {
            true
        } else size + 1024 * 10 <= availableSize
    }

    // 下载行为
    private fun doDownload(
            request: ResLoadRequest,
            url: String,
            path: String,
            extraInfo: Map<String, String>?,
            callback: (ErrorInfo) -> Unit
    ) {
        val resId = request.resId
        val downloadCallback = object : IRDownload.IDownloadCallback {
            override fun onComplete(result: IRNetwork.ResultInfo) {
                // Passes this type's result and sub-result codes to toErrorInfo and hands the
                // returned ErrorInfo to the caller.
                val errorInfo = result.toErrorInfo(resultErrorCode, resultSubErrorCode)
                callback(errorInfo)
            }

            override fun onProgress(receivedSize: Long, totalSize: Long) {
                processor.onProgress(progressReportCode, request, null,
                        receivedSize, totalSize)
            }
        }
        // With no resource config, the download order defaults to 0.
        val downloadOrder = request.resConfig?.downloadOrder ?: 0L
        FileDownloader(resId).download(url, path,
                downloadCallback, downloadOrder, extraInfo)
    }

}
