package com.tencent.rdelivery.reshub

import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.ISubRes
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * One resource's config: what to download (downloadUrl, md5, size, version) and where it lies
 * once fetched (originLocal: the downloaded file; local: the usable file or unzipped folder).
 */
class ResConfig : IRes {
    var id: String = ""
    var type: String = ""
    override var version: Long = 0
    override var size: Long = 0
    override var md5: String? = null
    override var description: String? = null
    override var fileExtra: String? = null
    override var downloadUrl: String = ""
    override var taskId: String? = null

    /** Path of the downloaded file. */
    var originLocal: String? = null

    /** Path of the resource ready for use; "" until it is. */
    var local: String? = null

    /** Higher values are downloaded first in a batch. */
    var downloadOrder: Int = 0

    /** 1: use the downloaded file as it is, never unzip. */
    var noNeedUnZip: Int = 0

    /** 1: a remote delete may drop this config even if a preset asset holds an older version. */
    var allowAssetDowngrade: Int = 0

    var loadFromPresetAssets: Boolean = false

    /** Size of the diff package to this version from a base version, by base version. */
    val diffPkgSizes: MutableMap<Long, Long> = mutableMapOf()

    override val resId: String
        get() = id

    override val resType: String
        get() = type

    override val localPath: String
        get() = local ?: ""

    /** A file or folder named name inside the unzipped resource, when it exists. */
    override fun getSubRes(name: String): ISubRes? {
        val base = local
        if (base.isNullOrEmpty()) {
            return null
        }
        val file = File(base, name)
        if (!file.exists()) {
            return null
        }
        return object : ISubRes {
            override fun getLocalPath(): String = file.absolutePath
        }
    }

    override fun getDiffPkgSize(baseResVersion: Long): Long = diffPkgSizes[baseResVersion] ?: 0L

    override fun isLoadFromPresetAssets(): Boolean = loadFromPresetAssets

    /** True when the downloaded file exists and, if an md5 is given, matches it. */
    fun checkOriginFileValid(): Boolean {
        val path = originLocal
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        if (!file.isFile) {
            return false
        }
        val expected = md5
        if (expected.isNullOrEmpty()) {
            return true
        }
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        return actual.equals(expected, ignoreCase = true)
    }
}
