/*
 * Wraps a download callback so the tracked task leaves DownloadingTaskManager when the download
 * completes, then forwards completion and progress unchanged.
 */
package com.tencent.rdelivery.reshub.download

import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork

internal class DownloadCallbackWrapper(
    private val callback: IRDownload.IDownloadCallback,
    private val task: DownloadingTask
) : IRDownload.IDownloadCallback {

    override fun onComplete(result: IRNetwork.ResultInfo) {
        // 下载结束后从任务管理器中移除
        DownloadingTaskManager.unregister(task)
        // The task is removed before the wrapped callback runs, so cancelTasks no longer finds it
        // from inside that callback.
        callback.onComplete(result)
    }

    override fun onProgress(receivedSize: Long, totalSize: Long) {
        callback.onProgress(receivedSize, totalSize)
    }
}
