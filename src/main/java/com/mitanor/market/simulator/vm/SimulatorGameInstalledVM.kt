/*
 * Looks up, on a background thread, the core names that BfUtils.getInstalledCoreNames returns for
 * the current user id, and hands them to a caller-supplied callback. Every failure path in the
 * task ends in an empty list rather than an error.
 */
package com.mitanor.market.simulator.vm

import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.utils.BfUtils
import com.mitanor.market.viewmodel.part.SrlCommonVM

class SimulatorGameInstalledVM : SrlCommonVM<SimulatorRepo>() {

    companion object {
        private const val TAG = "SimulatorGameInstalledVM"
    }

    /**
     * 在后台线程加载已安装的模拟器核心名称，失败或取消时回调空列表
     */
    fun loadInstalledNames(callback: (List<String>) -> Unit) {
        // executeBySingle uses ThreadUtils' single-thread pool, so overlapping calls run one after
        // another.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<List<String>>() {
            override fun doInBackground(): List<String> {
                return try {
                    getInstalledCoreNames2()
                } catch (e: Exception) {
                    Log.e(TAG, "process core installed data failed", e)
                    // The exception is caught here, so onSuccess still fires, with an empty list,
                    // rather than onFail.
                    emptyList()
                }
            }
            override fun onSuccess(result: List<String>) {
                callback(result)
            }
            override fun onCancel() {
                callback(emptyList())
            }
            override fun onFail(t: Throwable) {
                callback(emptyList())
            }
        })
    }

    // 需要登录用户ID（未登录时传 -100）
    fun getInstalledCoreNames2(): List<String> {
        val uid = user.get()?.userId?.toLong() ?: -100L
        return BfUtils.getInstalledCoreNames(uid)
    }
}
