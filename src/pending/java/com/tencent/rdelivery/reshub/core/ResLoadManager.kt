/*
 * Starts an asynchronous config fetch or resource load for a request. A blank resId fails at once
 * with error 1009, reported through both the request and the callback. Otherwise the callback is
 * stored on the request and the request is submitted to GlobalLoadingTask. A task runs on a
 * background thread only when that submission returns true.
 */
package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.report.ErrorInfo
import com.tencent.rdelivery.reshub.report.toLoadError
import com.tencent.rdelivery.reshub.util.ThreadUtil

object ResLoadManager {

    /**
     * Returns true when the id was rejected, so callers stop at once.
     */
    private fun failIfBlankResId(req: ResLoadRequest, callback: IResCallback?): Boolean {
        if (req.resId.isBlank()) {
            // 检查resId不能为空
            val errorInfo = ErrorInfo().also {
                // 1009 is the error code for a blank resId.
                it.errorCode = 1009
                it.extraMessage = "ResID: " + req.resId
            }
            // The request is finished as failed before the callback fires.
            req.markFinish(false, errorInfo)
            callback?.onComplete(false, null, errorInfo.toLoadError())
            // No task is submitted for a rejected request.
            return true
        }
        return false
    }

    /**
     * 拉取资源配置
     */
    fun startFetchConfig(req: ResLoadRequest, callback: IResCallback?) {
        if (failIfBlankResId(req, callback)) return
        // Inner callback
        req.innerCallback = callback
        // 注册到全局加载任务中
        if (GlobalLoadingTask.submitRequest(req)) {
            // When submitRequest returns false no thread is started here, though innerCallback was
            // already set.
            ThreadUtil.runInThread("ResConfigFetch", req.priority) {
                FetchConfigTask(req).run()
            }
        }
    }

    /**
     * 加载资源
     */
    fun startLoadRes(req: ResLoadRequest, callback: IResCallback?) {
        if (failIfBlankResId(req, callback)) return
        // Inner callback
        req.innerCallback = callback
        // 注册到全局加载任务中
        if (GlobalLoadingTask.submitRequest(req)) {
            // Runs on a thread named ResLoad at the request's priority, unlike the config fetch's
            // ResConfigFetch.
            ThreadUtil.runInThread("ResLoad", req.priority) {
                LoadResTask(req).run()
            }
        }
    }
}
