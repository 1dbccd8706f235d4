/*
 * Reads and writes whole files as byte arrays, using FileChannel.open on Android O and above and a
 * RandomAccessFile channel below it. Reads size the buffer from the file's length and return null
 * when the file is missing or any step throws. Writes go to a sibling .tmp file first, and only a
 * successful write is renamed onto the target, so false means the write or the rename failed.
 */
package com.mitanor.market.simulator.util

import android.annotation.TargetApi
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.file.StandardOpenOption

/**
 * @description: 兼容版文件工具
 */
object CompatFileUtils {
    const val TAG = "CompatFileUtils"

    /**
     * 传统方式读取文件
     */
    private fun File.readFileLegacy(): ByteArray? {
        // Both handles start null so the finally block closes only what was opened; if the
        // RandomAccessFile constructor throws, neither close runs.
        var channel: FileChannel? = null
        var file: RandomAccessFile? = null

        return try {
            file = RandomAccessFile(this, "r")
            channel = file.channel
            // The buffer is sized to the file's current length, so a 0-byte file gives an empty
            // array rather than null.
            val buf = ByteBuffer.allocate(length().toInt())
            channel.read(buf)
            buf.array()
        } catch (e: Exception) {
            Log.e(TAG, "Error reading file by legacy channel", e)
            null
        } finally {
            // Each close has its own try so a failed channel close still lets the RandomAccessFile
            // close; close errors are only logged and leave the returned value unchanged.
            try {
                channel?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing channel", e)
            }
            try {
                file?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing RandomAccessFile", e)
            }
        }
    }

    /**
     * 读取文件
     */
    fun readFile(file: File): ByteArray? {
        if (!file.exists()) return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            file.readFileNio() else file.readFileLegacy()
    }

    /**
     * 读取文件
     */
    fun readFileByPath(filePath: String): ByteArray? {
        if (!FileUtils.isFileExists(filePath)) return null
        return readFile(File(filePath))
    }

    /**
     * 写入文件
     */
    fun writeFile(file: File, byteArray: ByteArray): Boolean {
        // The temp file sits in the target's directory, e.g. data.bin becomes data.bin.tmp, so the
        // rename stays within one directory.
        val tempFile =  File(file.parent, "${file.name}.tmp")
        if(!FileUtils.isFileExists(tempFile)){
            FileUtils.createOrExistsFile(tempFile)
        }
        return try {
            val success = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                tempFile.writeFileNio(byteArray) else tempFile.writeFileLegacy(byteArray)
            // The rename runs only when the write reported success, and its own result then
            // decides the return value.
            success && tempFile.renameTo(file)
        } catch (e: Exception) {
            Log.e(TAG, "Error writing file by channel", e)
            tempFile.delete()
            false
        }
    }

    /**
     * 写入文件
     */
    fun writeFileByPath(filePath: String, byteArray: ByteArray): Boolean {
        // Unlike writeFile, this never creates a new target: a path that does not already exist
        // returns false without writing.
        if (!FileUtils.isFileExists(filePath)) return false
        return writeFile(File(filePath), byteArray)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun File.readFileNio(): ByteArray? {
        return try {
            // use closes the channel on return and on exception, and the return inside the lambda
            // exits readFileNio directly with the buffer's backing array.
            FileChannel.open(this.toPath(), StandardOpenOption.READ).use { channel ->
                val buffer = ByteBuffer.allocate(length().toInt())
                channel.read(buffer)
                return buffer.array()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error reading file by modern channel", e)
            null
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun File.writeFileNio(byteArray: ByteArray): Boolean {
        return try {
            // TRUNCATE_EXISTING drops leftover bytes from an earlier, longer .tmp file, and CREATE
            // covers a temp file that does not exist yet.
            FileChannel.open(
                this.toPath(),
                StandardOpenOption.WRITE,
                StandardOpenOption.CREATE,
                StandardOpenOption.TRUNCATE_EXISTING
            ).use { channel ->
                channel.write(ByteBuffer.wrap(byteArray))
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error writing file by modern channel", e)
            false
        }
    }

    private fun File.writeFileLegacy(byteArray: ByteArray): Boolean {
        var channel: FileChannel? = null
        var file: RandomAccessFile? = null
        return try {
            file = RandomAccessFile(this, "rw")
            channel = file.channel
            channel.write(ByteBuffer.wrap(byteArray))
            // Opening in rw mode does not shrink an existing file, so truncating to the new size
            // removes old trailing bytes; writing 10 bytes over a 50-byte .tmp leaves exactly 10.
            channel.truncate(byteArray.size.toLong())
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error writing file by legacy channel", e)
            false
        } finally {
            try {
                channel?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing channel", e)
            }
            try {
                file?.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error closing RandomAccessFile", e)
            }
        }
    }
}
