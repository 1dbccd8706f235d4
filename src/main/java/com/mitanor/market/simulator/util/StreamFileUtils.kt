/*
 * Reads and writes whole files with buffered java.io streams. Reading copies the file in 8 KB
 * chunks into memory and returns null if the file is missing or a read throws. Writing goes to a
 * sibling .tmp file, checks that its length equals the array size, then renames it onto the
 * target, returning false on a mismatch, an exception or a failed rename.
 */
package com.mitanor.market.simulator.util

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * @description: 系统流文件工具
 */
object StreamFileUtils {
    const val TAG = "StreamFileUtils"
    const val BUFFER_SIZE = 8 * 1024

    // 通过 stream 读取文件
    fun readBytes(file: File): ByteArray? {
        if (!file.exists()) return null

        // Streams start null so the finally block closes only those that were opened, and each
        // close is caught separately so one failure does not skip the other.
        var inputStream: FileInputStream? = null
        var bufferedStream: BufferedInputStream? = null
        return try {
            inputStream = FileInputStream(file)
            bufferedStream = BufferedInputStream(inputStream, BUFFER_SIZE)

            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(BUFFER_SIZE)
            var bytesRead: Int

            // Looping until read returns -1 means the result does not depend on the file's
            // reported length; each read delivers at most 8 KB.
            while (bufferedStream.read(buffer).also { bytesRead = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }

            byteArrayOutputStream.toByteArray()
        } catch (e: Exception) {
            Log.e(TAG, "Error reading file by stream", e)
            null
        } finally {
            try {
                bufferedStream?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing BufferedInputStream", e)
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing FileInputStream", e)
            }
        }
    }

    // 通过 stream 写入文件
    fun writeBytes(file: File, byteArray: ByteArray): Boolean {
        // Same directory and .tmp naming as the target, e.g. prices.json becomes prices.json.tmp;
        // FileOutputStream truncates it on open.
        val tempFile = File(file.parent, "${file.name}.tmp")
        if(!FileUtils.isFileExists(tempFile)){
            FileUtils.createOrExistsFile(tempFile)
        }

        var outputStream: FileOutputStream? = null
        var bufferedStream: BufferedOutputStream? = null
        return try {
            outputStream = FileOutputStream(tempFile)
            bufferedStream = BufferedOutputStream(outputStream, BUFFER_SIZE)

            // 核心写入逻辑
            bufferedStream.write(byteArray)
            // flush pushes the buffered bytes to the file so tempFile.length reflects them before
            // the size check.
            bufferedStream.flush()

            // 验证写入结果
            if (tempFile.length() == byteArray.size.toLong()) {
                // The rename's boolean becomes the result; the streams are still open here and
                // close afterwards in finally.
                tempFile.renameTo(file)
            } else {
                Log.e(TAG, "Write verification failed")
                // On a size mismatch the temp file is deleted and the target is left untouched.
                tempFile.delete()
                false
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error writing file by stream", e)
            tempFile.delete()
            false
        } finally {
            try {
                bufferedStream?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing BufferedOutputStream", e)
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing FileOutputStream", e)
            }
        }
    }
}
