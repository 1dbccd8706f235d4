/*
 * Keeps a process-wide list of in-flight downloads, so every task for one resource id can be
 * cancelled together. Tasks are added by register and removed by reference in unregister, and all
 * list access goes through synchronized private helpers.
 */
package com.tencent.rdelivery.reshub.download

/**
 * 下载任务管理器.
 */
internal object DownloadingTaskManager {

    private val tasks = ArrayList<DownloadingTask>()

    /**
     * 获取resId对应的下载任务.
     */
    @Synchronized
    private fun getTasksByResId(resId: String): List<DownloadingTask> {
        // Returns a copy, so cancelTasks can loop and call cancel without holding the lock while
        // register or unregister change the list.
        val list = ArrayList<DownloadingTask>()
        for (task in tasks) {
            if (task.resId == resId) {
                list.add(task)
            }
        }
        return list
    }

    /**
     * 添加下载任务.
     */
    @Synchronized
    private fun addTask(task: DownloadingTask) {
        tasks.add(task)
    }

    /**
     * 移除下载任务.
     */
    @Synchronized
    private fun removeTask(task: DownloadingTask) {
        // Removes by identity, so other tasks with the same resId stay registered.
        tasks.removeAll { it === task }
    }

    /**
     * 取消.
     */
    fun cancelTasks(resId: String): Boolean {
        val tasks = getTasksByResId(resId)
        // Having no registered task counts as a failed cancel.
        if (tasks.isEmpty()) {
            return false
        }
        var result = true
        for (task in tasks) {
            // Every task is cancelled. After the first cancel that returns false, the result
            // stays false.
            result = task.cancelDownload() && result
        }
        return result
    }

    /**
     * 注册.
     */
    fun register(task: DownloadingTask) {
        addTask(task)
    }

    /**
     * 反注册.
     */
    fun unregister(task: DownloadingTask) {
        removeTask(task)
    }

}
