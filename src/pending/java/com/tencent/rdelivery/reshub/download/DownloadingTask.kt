/*
 * Pairs a resource id with the platform download task currently running for it, so that download
 * can be cancelled by resource id.
 */
package com.tencent.rdelivery.reshub.download

import com.tencent.raft.standard.net.IRDownload
import com.tencent.rdelivery.reshub.LogDebug

internal class DownloadingTask(val resId: String) {

    /**
     * 该下载任务对应的DownloadTask.
     */
    @Volatile
    var downloadTask: IRDownload.IRDownloadTask? = null

    /**
     * 取消下载.
     */
    fun cancelDownload(): Boolean {
        // Reads the volatile field once, so the null check and the cancel act on the same task
        // even if the field is reassigned concurrently.
        val task = downloadTask
        return if (task != null) {
            task.cancel()
        } else {
            LogDebug.w("ResHubDownloadingTask", "No DownloadTask, Cannot Cancel.")
            false
        }
    }

}
