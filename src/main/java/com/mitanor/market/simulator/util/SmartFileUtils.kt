package com.mitanor.market.simulator.util

import android.os.Build
import android.util.Log
import java.io.File

/**
 * 智能文件工具类
 * <p>
 * 先使用 CompatFileUtils 进行文件操作，失败时回退到 StreamFileUtils。
 */
object SmartFileUtils {
    private const val LOG_TAG = "SmartFileUtils"

    /**
     * 写入文件
     *
     * 先尝试 CompatFileUtils.writeFile，失败时回退到 StreamFileUtils.writeBytes
     *
     * @param file 目标文件
     * @param byteArray 要写入的数据
     * @return 成功返回true，失败返回false
     */
    fun writeFile(file: File, byteArray: ByteArray): Boolean {
        return try {
            // The stream write runs only when writeFile returns false; if it throws, the catch
            // returns false without trying the stream fallback.
            CompatFileUtils.writeFile(file, byteArray) || StreamFileUtils.writeBytes(file, byteArray)
        } catch (e: Exception) {
            // 所有方法都失败，返回false
            Log.e(LOG_TAG, "All file writing methods failed", e)
            false
        }
    }

    fun readFile(file: File): ByteArray? {
        return try {
            // A null result falls back to the stream reader, but an exception returns null without
            // trying it.
            CompatFileUtils.readFile(file) ?: StreamFileUtils.readBytes(file)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "All file reading methods failed", e)
            null
        }
    }

    /**
     * 获取文件操作诊断信息
     *
     * @return 包含详细诊断信息的字符串
     */
    fun getDiagnosticInfo(): String {
        val sb = StringBuilder()

        // 基本API信息
        val apiLevel = Build.VERSION.SDK_INT
        sb.append("Android API Level: $apiLevel\n")

        // 首选策略说明
        val preferredMethod = if (apiLevel >= Build.VERSION_CODES.O) {
            "Modern Channel"
        } else {
            "Legacy Channel"
        }
        sb.append("Preferred method: $preferredMethod\n")
        sb.append("Fallback method: Stream\n")

        return sb.toString()
    }
}
