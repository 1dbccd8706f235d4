package com.mitanor.market.simulator.util

import android.app.ActivityManager
import android.content.Context

/**
 * The device's tier from its memory: 1 below 3 GB, 2 below 6 GB, else 3.
 */
object DeviceLevelUtils {
    private const val GB = 1024L * 1024L * 1024L

    @JvmStatic
    fun getDeviceLevel(context: Context): Int {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        return when {
            memoryInfo.totalMem < 3 * GB -> 1
            memoryInfo.totalMem < 6 * GB -> 2
            else -> 3
        }
    }
}
