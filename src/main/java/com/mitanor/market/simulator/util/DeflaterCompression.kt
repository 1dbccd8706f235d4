/*
 * Compresses and decompresses byte arrays in memory in the zlib format of java.util.zip. Each
 * method feeds the whole input at once and drains the output through a 1024-byte buffer into a
 * growing stream. Null or empty input comes back as given, and decompress returns its input
 * unchanged when the data cannot be inflated.
 */
package com.mitanor.market.simulator.util

import android.util.Log
import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

object DeflaterCompression {
    private const val LOG_TAG = "DeflaterCompression"
    private const val COMPRESSION_LEVEL = Deflater.BEST_COMPRESSION // 最佳压缩策略

    /**
     * 压缩字节数组.
     *
     * @param source 待压缩的内容
     * @return 经过压缩的内容
     */
    fun compress(source: ByteArray?): ByteArray? {
        if (source == null || source.isEmpty()) return source
        val deflater = Deflater(COMPRESSION_LEVEL)
        deflater.setInput(source)
        // finish() marks the input as complete so that deflate() emits the final block and
        // finished() can become true, which ends the loop below.
        deflater.finish()
        ByteArrayOutputStream(source!!.size).use { out ->
            val buffer = ByteArray(1024)
            while (!deflater.finished()) {
                // Each pass yields at most 1024 bytes, so a 2500-byte result takes passes of 1024,
                // 1024 and 452.
                val count = deflater.deflate(buffer)
                out.write(buffer, 0, count)
            }
            deflater.end()  // 确保释放Deflater资源
            return out.toByteArray()
        }
    }

    /**
     * 解压缩字节数组.
     *
     * @param source 待解压缩的内容
     * @return 经过解压缩的内容
     */
    fun decompress(source: ByteArray?): ByteArray? {
        if (source == null || source.isEmpty()) return source
        val inflater = Inflater()
        inflater.setInput(source)
        ByteArrayOutputStream(source!!.size * 2).use { out ->
            val buffer = ByteArray(1024)
            try {
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // A zero count while more input or a dictionary is needed means the stream
                    // cannot advance, so this throws instead of looping forever.
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw DataFormatException("Incomplete compressed data or preset dictionary required")
                    }
                    out.write(buffer, 0, count)
                }
                return out.toByteArray()
            } catch (e: DataFormatException) {
                Log.e(LOG_TAG, "Decompression data format error", e)
            } finally {
                inflater.end()  // 确保释放Inflater资源
            }
        }
        return source
    }
}
