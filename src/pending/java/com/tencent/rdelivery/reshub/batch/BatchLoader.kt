/*
 * Runs one load per resource id through ResLoader and merges the per-id callbacks into one batch
 * result and one batch progress report. Each entry point first calls prepareResIds, which resets
 * the pending set and progress map, then starts a load with its own BatchItemCallback for each id.
 * load, loadLatest and loadSpecific also share one BatchContext when
 * ResHubCenter.enableBatchPriorityCallDownload is set. Item callbacks go to onItemFinished and
 * onItemProgress, which synchronize on this loader because loads may report from different
 * threads. The batch callback is notified once the pending set is empty.
 */
package com.tencent.rdelivery.reshub.batch

import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.api.IBatchCallback
import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.api.IResLoadError
import com.tencent.rdelivery.reshub.api.filterEmptyString
import com.tencent.rdelivery.reshub.core.ResHubCenter
import com.tencent.rdelivery.reshub.core.ResLoader
import com.tencent.rdelivery.reshub.util.notifyBatchResult

/**
 * 批量加载器
 */
internal class BatchLoader(
    private val resIds: Set<String>,
    private val batchCallback: IBatchCallback?,
    private val loader: ResLoader,
    /*用于loadSpecific*/
    private val resAndTaskIds: Map<String, Long> = emptyMap(),
) {

    /**
     * Starts true and only ever turns false, so a single failed item marks the whole batch as
     * failed.
     */
    private var allSuccess: Boolean = true
    private val pendingResIds: HashSet<String> = HashSet()
    private val results: HashMap<String, IRes> = HashMap()
    private val errors: HashMap<String, IResLoadError> = HashMap()
    private val progressMap: HashMap<String, Float> = HashMap()

    fun fetchConfig() {
        val safeResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Fetch Config($safeResIds)...")
        safeResIds.forEach {
            loader.load(it, BatchItemCallback(it))
        }
    }

    /**
     * validateResFile is passed to ResLoader unchanged for every id.
     */
    fun load(validateResFile: Boolean = true) {
        val safeResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Load($safeResIds)...")
        val batchContext = createBatchContext(safeResIds)
        safeResIds.forEach {
            loader.load(it, BatchItemCallback(it), batchContext, validateResFile)
        }
    }

    fun loadLatest(validateResFile: Boolean = true) {
        val safeResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Load Latest($safeResIds)...")
        val batchContext = createBatchContext(safeResIds)
        safeResIds.forEach {
            loader.loadLatest(it, BatchItemCallback(it), batchContext, validateResFile = validateResFile)
        }
    }

    fun loadSpecific(validateResFile: Boolean = true) {
        val safeResIds = prepareResIds()
        val safeTaskMap = LinkedHashMap<String, Long>()
        // Only ids found both in the filtered id set and in resAndTaskIds are loaded, each with
        // its own task id, in the order of resAndTaskIds.
        for ((safeResId, taskId) in resAndTaskIds) {
            if (safeResIds.contains(safeResId)) {
                safeTaskMap[safeResId] = taskId
            }
        }
        LogDebug.i(TAG, "Start Batch Load Task($safeTaskMap)...")
        val batchContext = createBatchContext(safeTaskMap.keys)
        for (it in safeTaskMap) {
            loader.load(it.key, it.value, BatchItemCallback(it.key), batchContext, validateResFile)
        }
    }

    fun preloadLatest(validateResFile: Boolean = true) {
        val safeResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Preload Latest($safeResIds)...")
        safeResIds.forEach {
            loader.preloadLatest(it, BatchItemCallback(it), validateResFile)
        }
    }

    private fun createBatchContext(safeResIds: Set<String>): BatchContext? {
        return if (ResHubCenter.enableBatchPriorityCallDownload) {
            BatchContext(safeResIds)
        } else {
            null
        }
    }

    /**
     * 结束单个资源加载
     */
    @Synchronized
    private fun onItemFinished(
        resId: String,
        isResSuccess: Boolean,
        resResult: IRes?,
        resError: IResLoadError,
    ) {
        // An item counts as successful only if it reported success and also returned a result; a
        // non-null result is still stored when the item failed.
        val isSuccess = isResSuccess && resResult != null
        allSuccess = allSuccess && isSuccess
        if (!isSuccess) {
            errors[resId] = resError
        }
        resResult?.let {
            results[resId] = it
        }
        pendingResIds.remove(resId)
        LogDebug.i(
            TAG,
            "Batch Item($resId) Finished. Success: $isResSuccess ErrorCode: ${resError.code()}, ${resError.message()}"
        )
        dispatchCompletion()
    }

    @Synchronized
    private fun dispatchCompletion() {
        // Notification depends on onItemFinished emptying this set, so an id set with no usable
        // ids never reaches this call.
        if (pendingResIds.isEmpty()) {
            batchCallback?.notifyBatchResult(allSuccess, results, errors)
        }
    }

    @Synchronized
    private fun prepareResIds(): Set<String> {
        val safeResIds = resIds.filterEmptyString()
        // Clearing here makes each entry point start from a fresh pending set and progress map.
        pendingResIds.clear()
        pendingResIds.addAll(safeResIds)
        progressMap.clear()
        safeResIds.forEach {
            progressMap[it] = 0f
        }
        return safeResIds
    }

    @Synchronized
    private fun onItemProgress(
        resId: String,
        progress: Float,
    ) {
        progressMap[resId] = progress
        val resCompleted = progressMap.size
        if (resCompleted == 0) {
            return
        }
        val progressSum = progressMap.values.sum()
        // The average is taken over every tracked id: three ids at 1.0, 0.5 and 0 give 0.5.
        val allProgress = progressSum / resCompleted

        // Ids no longer pending count as done; with 3 tracked and 1 pending, this reports 2 of 3.
        val resSure = progressMap.size - pendingResIds.size
        batchCallback?.onProgress(resSure, progressMap.size, allProgress)
    }

    companion object {
        private const val TAG = "ResHubBatchLoader"
    }

    inner class BatchItemCallback(val resId: String) : IResCallback {

        override fun onComplete(isSuccess: Boolean, result: IRes?, error: IResLoadError) {
            onItemFinished(resId, isSuccess, result, error)
        }

        override fun onProgress(progress: Float) {
            onItemProgress(resId, progress)
        }

    }
}
