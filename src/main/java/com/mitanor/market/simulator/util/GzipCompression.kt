/*
 * Compresses and decompresses byte arrays in memory with the JDK gzip streams. Null or empty input
 * passes straight through, and on an IOException the input is logged and returned unchanged, so
 * the result alone never signals failure.
 */
package com.mitanor.market.simulator.util

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * @description: Gzip 压缩工具
 */
object GzipCompression {
    const val TAG = "GZIPCompression"
    const val BUFFER_SIZE = 8 * 1024 // 8KB 缓冲区

    /**
     * Matches the gzip magic bytes 0x1f 0x8b; masking with 0xff turns the signed Byte into 0..255
     * before comparing, and arrays of two bytes or fewer return false.
     */
    fun isGzipped(bytes: ByteArray): Boolean {
        return (bytes.size > 2) &&
                ((bytes[0].toInt() and 0xff) == 0x1f) &&
                ((bytes[1].toInt() and 0xff) == 0x8b)
    }

    fun compress(data: ByteArray?): ByteArray? {
        if (data == null || data.isEmpty()) return data
        return try {
            ByteArrayOutputStream().use { byteStream ->
                GZIPOutputStream(byteStream).use { gzipStream ->
                    gzipStream.write(data!!)
                    gzipStream.finish()
                }
                byteStream.toByteArray()
            }
        } catch (e: IOException) {
            Log.e(TAG, "Compression failed", e)
            data // 返回原始数据作为降级方案
        }
    }

    fun decompress(data: ByteArray?): ByteArray? {
        if (data == null || data.isEmpty()) return data
        // Data without the gzip header is returned as is, so callers can pass either form through
        // decompress.
        if (!isGzipped(data!!)) return data
        return try {
            ByteArrayOutputStream().use { output ->
                GZIPInputStream(ByteArrayInputStream(data)).use { gzipStream ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var len: Int
                    // Copies up to 8 KB per read until read returns -1, so the output size is not
                    // limited by the buffer.
                    while (true) {
                        len = gzipStream.read(buffer)
                        if (len == -1) break
                        output.write(buffer, 0, len)
                    }
                }
                output.toByteArray()
            }
        } catch (e: IOException) {
            Log.e(TAG, "Decompression failed", e)
            data // 返回原始数据作为降级方案
        }
    }
}
