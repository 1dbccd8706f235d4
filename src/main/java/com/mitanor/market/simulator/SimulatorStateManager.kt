/*
 * Stores and loads emulator save-state byte arrays, either uncompressed, as GZIP, or as a raw
 * Deflater stream preceded by the MAGIC_HEADER marker. Save methods send data through
 * applyCompression and then write it with SmartFileUtils or CompatFileUtils. Load methods read the
 * raw bytes, pick a format with detectCompression (on request, or always in readStatePayload) and
 * decompress. The lenient decoders return the input bytes when decoding fails, while the strict
 * ones used by readStatePayload make the whole load return null. All logic sits in the stateless
 * companion object; it also writes JPEG thumbnails and reports compression ratios.
 */
package com.mitanor.market.simulator

import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.mitanor.market.simulator.util.isEmpty
import com.mitanor.market.simulator.util.CompatFileUtils
import com.mitanor.market.simulator.util.SmartFileUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.Inflater

/**
 * 模拟器状态管理器 - 负责存档的压缩和解压缩
 *
 * 功能：
 * - GZIP 压缩/解压缩
 * - Deflater 压缩
 * - 压缩格式检测
 * - 压缩统计信息
 */
class SimulatorStateManager private constructor() {

    /**
     * 压缩类型定义
     */
    enum class CompressionType {
        NONE,       // 未压缩
        GZIP,       // GZIP压缩
        DEFLATER,   // Deflater压缩
        /**
         * AUTO only matters when loading. In applyCompression it falls into the else branch, so
         * the data is written unchanged, the same as NONE.
         */
        AUTO        // 自动检测
    }

    /**
     * 模拟器状态数据包
     */
    data class StatePayload(
        val data: ByteArray,
        val compressionType: CompressionType
    ) {
        /**
         * readStatePayload only builds payloads with a detected type, so this is true for GZIP or
         * DEFLATER and false for NONE.
         */
        val hasCompression: Boolean
            get() = compressionType != CompressionType.NONE

        /**
         * Arrays hash by identity, so the hash is built from the array contents and then combined
         * with the type using the usual factor of 31.
         */
        override fun hashCode(): Int {
            var result = data.contentHashCode()
            result = result * 31 + compressionType.hashCode()
            return result
        }
    }

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes.
         */
        internal const val MAX_SAVE_SIZE = 5 * 1024 * 1024  // 5MB
        /**
         * Six ASCII characters, so the string length equals the byte count that deflate writes and
         * that both inflaters skip.
         */
        internal const val MAGIC_HEADER = "GZSAVE"
        private const val TAG = "SimulatorStateManager"

        /**
         * The ratio is the compressed size as a percentage of the original. For example, 1000
         * bytes compressed to 250 gives 25.0. Null input gives all zeros, and an empty original
         * gives 0.0 instead of dividing by zero.
         */
        @JvmStatic
        fun computeStats(original: ByteArray?, compressed: ByteArray?): CompressionStats {
            if (original == null || compressed == null) {
                return CompressionStats(0L, 0L, 0.0)
            }
            val originalSize = original.size
            val compressedSize = compressed.size
            val ratio = if (originalSize == 0) 0.0 else (compressedSize.toDouble() / originalSize) * 100
            return CompressionStats(originalSize.toLong(), compressedSize.toLong(), ratio)
        }

        /**
         * Writes through SmartFileUtils. If GZIP compression throws, compressGzip returns the
         * input, so the file ends up holding the uncompressed bytes.
         */
        @JvmStatic
        fun saveCompressed(
            targetFile: File?,
            data: ByteArray?,
            compressionType: CompressionType = CompressionType.GZIP
        ): Boolean {
            if (targetFile == null || data.isEmpty()) return false
            val compressed = applyCompression(data!!, compressionType)
            return SmartFileUtils.writeFile(targetFile, compressed)
        }

        /**
         * Writes the bytes exactly as given, with no header, so a later AUTO load detects them as
         * NONE unless they happen to start with a GZIP or MAGIC_HEADER signature.
         */
        @JvmStatic
        fun saveRaw(path: File?, data: ByteArray?): Boolean {
            if (path == null || data.isEmpty()) return false
            return SmartFileUtils.writeFile(path, data!!)
        }

        /**
         * Delegates to readStatePayload, so any decode failure yields null rather than undecoded
         * bytes.
         */
        @JvmStatic
        fun loadStateFromPath(path: String?): StatePayload? {
            if (path.isNullOrEmpty() || !FileUtils.isFileExists(path)) {
                return null
            }
            return readStatePayload(File(path))
        }

        /**
         * Applies the same guards as saveCompressed before wrapping the path in a File.
         */
        @JvmStatic
        fun saveCompressedPath(
            path: String?,
            data: ByteArray?,
            compressionType: CompressionType = CompressionType.GZIP
        ): Boolean {
            if (path.isNullOrEmpty() || data.isEmpty()) {
                return false
            }
            return saveCompressed(File(path), data, compressionType)
        }

        /**
         * Writes the bitmap as JPEG at quality 90, creating the file first if it does not exist.
         * An IOException is only printed, so the caller gets no sign of failure.
         */
        @JvmStatic
        fun saveThumbnail(thumbnail: Bitmap, thumbnailPath: String) {
            try {
                if (!FileUtils.isFileExists(thumbnailPath)) {
                    FileUtils.createOrExistsFile(thumbnailPath)
                }
                FileOutputStream(thumbnailPath).use { fos ->
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Delegates to loadBytes, which reads through SmartFileUtils, not to
         * loadDecompressedBytes.
         */
        @JvmStatic
        fun loadDecompressedPath(path: String?, compressionType: CompressionType = CompressionType.AUTO): ByteArray? {
            if (path.isNullOrEmpty() || !FileUtils.isFileExists(path)) {
                return null
            }
            return loadBytes(File(path), compressionType)
        }

        /**
         * Same flow as loadBytes, but the file is read through CompatFileUtils. A forced type
         * skips detection. For example, forcing GZIP on a plain file makes gunzip catch the format
         * IOException and return the raw bytes.
         */
        @JvmStatic
        fun loadDecompressedBytes(file: File?, compressionType: CompressionType = CompressionType.AUTO): ByteArray? {
            if (file == null || !file.exists()) return null
            return try {
                val raw = CompatFileUtils.readFile(file) ?: return null
                val detected = if (compressionType == CompressionType.AUTO) detectCompression(raw) else compressionType
                applyDecompression(raw, detected)
            } catch (e: Exception) {
                Log.e(TAG, "Error reading compressed save", e)
                null
            }
        }

        /**
         * This is lenient: a corrupt GZIP or Deflater file comes back as its stored bytes rather
         * than null. Errors are logged under a different tag than TAG.
         */
        @JvmStatic
        fun loadBytes(file: File?, compressionType: CompressionType = CompressionType.AUTO): ByteArray? {
            return try {
                if (file == null || !file.exists()) return null
                val raw = SmartFileUtils.readFile(file) ?: return null
                val detected = if (compressionType == CompressionType.AUTO) detectCompression(raw) else compressionType
                applyDecompression(raw, detected)
            } catch (e: Exception) {
                Log.e("AdvancedGameSaveSmart", "Error reading compressed save", e)
                null
            }
        }

        /**
         * Always auto-detects the format and uses the strict decoders, so truncated or corrupt
         * data returns null. The payload records the detected type alongside the decoded bytes.
         */
        @JvmStatic
        fun readStatePayload(file: File?): StatePayload? {
            if (file == null || !file.exists()) return null
            return try {
                val raw = SmartFileUtils.readFile(file) ?: return null
                val compressionType = detectCompression(raw)
                val decompressed = when (compressionType) {
                    CompressionType.GZIP -> strictGunzip(raw) ?: return null
                    CompressionType.DEFLATER -> strictInflate(raw) ?: return null
                    else -> raw
                }
                StatePayload(decompressed, compressionType)
            } catch (e: Exception) {
                Log.e(TAG, "Error reading state payload", e)
                null
            }
        }

        /**
         * Wraps the path in a File and writes the bytes uncompressed through saveRaw.
         */
        @JvmStatic
        fun saveRawPath(path: String?, data: ByteArray?): Boolean {
            if (path.isNullOrEmpty() || data.isEmpty()) {
                return false
            }
            return saveRaw(File(path), data)
        }

        /**
         * Same as saveCompressed, except the write goes through CompatFileUtils.
         */
        @JvmStatic
        fun saveCompressedFile(
            targetFile: File?,
            data: ByteArray?,
            compressionType: CompressionType = CompressionType.GZIP
        ): Boolean {
            if (targetFile == null || data.isEmpty()) return false
            val payload = applyCompression(data!!, compressionType)
            return CompatFileUtils.writeFile(targetFile, payload)
        }

        /**
         * NONE and AUTO both pass the input through unchanged.
         */
        private fun applyCompression(data: ByteArray, type: CompressionType): ByteArray {
            return when (type) {
                CompressionType.GZIP -> compressGzip(data)
                CompressionType.DEFLATER -> deflate(data)
                else -> data
            }
        }

        /**
         * finish() writes the GZIP trailer before the outer buffer is copied out. On an
         * IOException the original input is returned instead.
         */
        private fun compressGzip(data: ByteArray): ByteArray {
            return try {
                ByteArrayOutputStream().use { baos ->
                    GZIPOutputStream(baos).use { gzos ->
                        gzos.write(data)
                        gzos.finish()
                    }
                    baos.toByteArray()
                }
            } catch (e: IOException) {
                Log.e(TAG, "GZIP compression failed", e)
                data
            }
        }

        /**
         * Output is MAGIC_HEADER followed by the deflate stream, drained in 1 KB chunks until
         * finished(). For example, 100 compressed bytes give a 106-byte result.
         */
        private fun deflate(data: ByteArray): ByteArray {
            val compressor = Deflater(Deflater.BEST_COMPRESSION)
            compressor.setInput(data)
            compressor.finish()
            ByteArrayOutputStream(data.size).use { baos ->
                baos.write(MAGIC_HEADER.toByteArray(Charsets.UTF_8))
                val buffer = ByteArray(1024)
                while (!compressor.finished()) {
                    val compressedSize = compressor.deflate(buffer)
                    baos.write(buffer, 0, compressedSize)
                }
                // Releases the Deflater's native resources; it cannot be used after this.
                compressor.end()
                return baos.toByteArray()
            }
        }

        /**
         * Only receives concrete types, because the callers replace AUTO with the detected type
         * first.
         */
        private fun applyDecompression(data: ByteArray, type: CompressionType): ByteArray {
            return when (type) {
                CompressionType.GZIP -> gunzip(data)
                CompressionType.DEFLATER -> inflateBody(data)
                else -> data
            }
        }

        /**
         * Lenient: returns the input unchanged if the stream is not valid GZIP.
         */
        private fun gunzip(data: ByteArray): ByteArray {
            return try {
                ByteArrayInputStream(data).use { bais ->
                    GZIPInputStream(bais).use { gzis ->
                        gzis.readBytes()
                    }
                }
            } catch (e: IOException) {
                Log.e(TAG, "GZIP decompression failed", e)
                data
            }
        }

        /**
         * Same decoding as gunzip, but a failure yields null so readStatePayload can reject the
         * file.
         */
        private fun strictGunzip(data: ByteArray): ByteArray? {
            return try {
                ByteArrayInputStream(data).use { bais ->
                    GZIPInputStream(bais).use { gzis ->
                        gzis.readBytes()
                    }
                }
            } catch (e: IOException) {
                Log.e(TAG, "Strict GZIP decompression failed", e)
                null
            }
        }

        /**
         * Input no longer than the header is returned unchanged. Otherwise the bytes after the
         * six-byte header are copied out and inflated into a buffer sized at twice the body.
         */
        private fun inflateBody(data: ByteArray): ByteArray {
            if (data.size <= MAGIC_HEADER.length) return data
            val payload = data.copyOfRange(MAGIC_HEADER.length, data.size)
            val inflater = Inflater()
            inflater.setInput(payload)
            val baos = ByteArrayOutputStream(payload.size * 2)
            return try {
                val buffer = ByteArray(1024)
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // 数据不完整时 inflate 会一直返回 0，按格式错误处理
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        // Caught below, so the caller receives the original bytes, header
                        // included, rather than partial output.
                        throw DataFormatException("Incomplete deflate data")
                    }
                    baos.write(buffer, 0, count)
                }
                baos.toByteArray()
            } catch (e: DataFormatException) {
                Log.e(TAG, "Deflater decompression data format error", e)
                // Returns the whole input, including MAGIC_HEADER, not the stripped body.
                data
            } finally {
                inflater.end()
            }
        }

        /**
         * Passes an offset to setInput instead of copying the body. Input of six bytes or fewer,
         * truncated streams and format errors all return null.
         */
        private fun strictInflate(data: ByteArray): ByteArray? {
            if (data.size <= MAGIC_HEADER.length) return null
            val payloadLength = data.size - MAGIC_HEADER.length
            val inflater = Inflater()
            inflater.setInput(data, MAGIC_HEADER.length, payloadLength)
            val baos = ByteArrayOutputStream(payloadLength * 2)
            return try {
                val buffer = ByteArray(1024)
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // A zero count that needs neither input nor a dictionary just loops again.
                    if (count > 0) {
                        baos.write(buffer, 0, count)
                    } else if (inflater.needsInput() || inflater.needsDictionary()) {
                        return null
                    }
                }
                baos.toByteArray()
            } catch (e: DataFormatException) {
                Log.e(TAG, "Strict Deflater decompression failed", e)
                null
            } finally {
                inflater.end()
            }
        }

        /**
         * The GZIP check runs first. For example, bytes starting 1F 8B give GZIP, bytes starting
         * with "GZSAVE" give DEFLATER, and anything shorter than two bytes gives NONE.
         */
        private fun detectCompression(data: ByteArray): CompressionType {
            if (data.isEmpty() || data.size < 2) return CompressionType.NONE
            // Kotlin bytes are signed, so each byte is masked before comparing it with the GZIP ID
            // bytes 0x1F and 0x8B.
            if ((data[0].toInt() and 0xFF) == 0x1F && (data[1].toInt() and 0xFF) == 0x8B) {
                return CompressionType.GZIP
            }
            if (data.size >= MAGIC_HEADER.length && String(data, 0, MAGIC_HEADER.length, Charsets.UTF_8) == MAGIC_HEADER) {
                return CompressionType.DEFLATER
            }
            return CompressionType.NONE
        }
    }

    /**
     * 压缩统计信息
     */
    data class CompressionStats(
        val originalSize: Long,
        val compressedSize: Long,
        val ratio: Double
    ) {
        /**
         * The ratio is shown with two decimals, so 25.0 prints as 25.00%.
         */
        override fun toString(): String {
            return "Original: $originalSize bytes, Compressed: $compressedSize bytes, Ratio: ${"%.2f".format(ratio)}%"
        }
    }
}
