/*
 * Holds back each batch resource's download thread until every id in the batch has either finished
 * or reached its download step, then wakes the waiting threads in descending downloadOrder.
 * Callers report configs through onFetchedConfig, block in onPrepareDownload and report completion
 * through onFinish. All maps and the released flag are touched only under one ReentrantLock, and
 * the release happens once; after it, onPrepareDownload returns at once.
 */
package com.tencent.rdelivery.reshub.batch

import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.util.ThreadUtil
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * 下载优先级控制
 * 阻止在[batchResIds]列表下的任何资源的DownloadFile操作
 * 由[ResConfig.downloadOrder]来决定资源批量下载的顺序
 * 若没有传入批量下载的列表，相当于无效
 */
internal class BatchContext(private val batchResIds: Set<String>) {

    companion object {
        private const val TAG = "BatchContext"
    }

    /*用于Await的状态控制*/
    private val waitingThreads: HashMap<String, Condition> = HashMap()
    /**
     * Ids reported through onFinish; onPrepareDownload skips them, and they count as settled in
     * the release check.
     */
    private val finishedResIds: HashSet<String> = HashSet()
    private val priorities: HashMap<String, Long> = HashMap()
    private val lock = ReentrantLock()
    private var released = false

    init {
        batchResIds.forEach {
            // Each batch id starts at priority 0 until a fetched config supplies its
            // downloadOrder.
            priorities[it] = 0
        }
    }

    /**
     * 在锁内执行action，异常只记录日志
     */
    private fun runSafeLock(action: () -> Unit) {
        lock.lock()
        try {
            action()
        } catch (e: Exception) {
            LogDebug.e(TAG, "Safe Lock Action Exception: ${e.message}", e)
        } finally {
            lock.unlock()
        }
    }

    fun onFetchedConfig(resId: String, config: ResConfig) {
        runSafeLock {
            priorities[resId] = config.downloadOrder
        }
    }

    fun onPrepareDownload(resId: String) {
        runSafeLock {
            if (released) {
                //说明已经被释放过了
                return@runSafeLock
            }

            if (finishedResIds.contains(resId)) {
                //该条资源已经完成加载
                return@runSafeLock
            }

            LogDebug.i(TAG, "Download $resId is Waiting... Priority: ${priorities[resId]}")
            // There is one Condition per resId, so threads downloading the same id share it and
            // are woken together.
            val awaitContext = waitingThreads[resId] ?: run {
                val newContext = lock.newCondition()
                waitingThreads[resId] = newContext
                newContext
            }
            // This runs before awaiting so the last thread to arrive can start the release. The
            // release runs on another thread that needs this lock, and await gives the lock up, so
            // the signal cannot come before this thread is waiting.
            checkReleaseBatchDownload()
            awaitContext.await()
        }
    }

    private fun releaseDownloadThread(resId: String) {
        runSafeLock {
            waitingThreads[resId]?.signalAll()
            waitingThreads.remove(resId)
            LogDebug.i(TAG, "Release Download Thread for $resId")
        }
    }

    private fun releaseBatchDownload() {
        ThreadUtil.runInThread("ReleaseBatchDownload") {
            runSafeLock {
                // Sorting ascending and then reversing puts the highest downloadOrder first:
                // orders A=1, B=5, C=3 are signalled as B, C, A. Ids with no priority count as 0.
                val notifyList = waitingThreads.keys.sortedWith(Comparator { resId1, resId2 ->
                    compareValues(priorities[resId1] ?: 0, priorities[resId2] ?: 0)
                }).reversed()
                LogDebug.i(TAG, "Release Batch Download by Priority: $notifyList")
                for (resId in notifyList) {
                    releaseDownloadThread(resId)
                }
            }
        }
    }

    /**
     * 完成了资源的加载
     */
    fun onFinish(resId: String) {
        runSafeLock {
            finishedResIds.add(resId)
            checkReleaseBatchDownload()
        }
    }

    private fun checkReleaseBatchDownload() {
        runSafeLock {
            if (released) {
                return@runSafeLock
            }
            // Release happens when every batch id is finished or waiting; for batch {A,B} with A
            // waiting and B finished, the difference is empty.
            if ((batchResIds - finishedResIds - waitingThreads.keys).isEmpty()) {
                released = true
                releaseBatchDownload()
            }
        }
    }
}
