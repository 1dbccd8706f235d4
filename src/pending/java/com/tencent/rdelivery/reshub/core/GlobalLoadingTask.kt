/*
 * Tracks in-flight resource loads in one process-wide map keyed by each request's hash key, so
 * requests for the same key share a single ResLoadingTask. submitRequest registers requests, and
 * updateProgress forwards progress to the matching task. completeTask and onConfigLoaded remove
 * the entry before notifying the task, so later updates for that key do nothing until a new
 * request arrives. Map access is serialized on the object's monitor, but the task callbacks run
 * outside it.
 */
package com.tencent.rdelivery.reshub.core

import androidx.annotation.GuardedBy
import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.report.ErrorInfo
import java.util.HashMap

internal object GlobalLoadingTask {

    @GuardedBy("this")
    private val loadingTasks = HashMap<String, ResLoadingTask>()

    /**
     * Try to add Task.
     *
     * @return true if a new loading task was created for the request.
     */
    @Synchronized
    fun submitRequest(req: ResLoadRequest): Boolean {
        var isNewTask = false
        val key = req.getHashKey()
        val loadingTask = loadingTasks[key]
        // Example: for two requests with the same key, the first gets true and should start
        // loading, while the second joins the existing task and gets false.
        if (loadingTask != null) {
            loadingTask.addRequest(req)
            LogDebug.i("GlobalLoadingTask", "Request($key) is Already Loading, Add to Exist LoadingTask.")
        } else {
            val newTask = ResLoadingTask()
            newTask.addRequest(req)
            loadingTasks[key] = newTask
            isNewTask = true
        }
        return isNewTask
    }

    /**
     * Clear all loading task.
     *
     */
    @Synchronized
    fun clearTasks() {
        loadingTasks.clear()
    }

    /**
     * Update the Progress of Request.
     *
     */
    fun updateProgress(status: Int, downloadSize: Long, totalSize: Long, req: ResLoadRequest) {
        this.getLoadingTask(req)?.updateProgress(status, downloadSize, totalSize)
    }

    /**
     * Loading for Request is finished.
     *
     */
    fun completeTask(isSuccess: Boolean, status: Int, req: ResLoadRequest, errorInfo: ErrorInfo) {
        this.removeLoadingTask(req)?.complete(isSuccess, errorInfo)
    }

    fun onConfigLoaded(req: ResLoadRequest, resConfig: ResConfig?) {
        this.removeLoadingTask(req)?.setConfig(resConfig)
    }

    @Synchronized
    private fun removeLoadingTask(req: ResLoadRequest): ResLoadingTask? {
        return loadingTasks.remove(req.getHashKey())
    }

    @Synchronized
    private fun getLoadingTask(req: ResLoadRequest): ResLoadingTask? {
        return loadingTasks[req.getHashKey()]
    }
}
