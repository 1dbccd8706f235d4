/*
 * Reads RDeliveryData entries that were stored as JSON strings in a key-value storage. That
 * storage is opened once, at construction, under the storage id the setting derives. containsKey
 * only checks for a non-empty stored string, while getRDeliveryDataByKey parses the string back
 * into data through the shared request parser.
 */
package com.tencent.rdelivery

import android.text.TextUtils
import com.tencent.raft.standard.storage.IRStorage
import com.tencent.rdelivery.data.RDeliveryData
import com.tencent.rdelivery.net.RequestManager
import com.tencent.rdelivery.util.buildTag
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

/**
 * 用于读取持久化的 RDeliveryData
 */
class RDStorageDataReader(
    val setting: RDeliverySetting,
    storageFactory: IRStorage.IRStorageFactory,
) {
    companion object {
        const val TAG = "RDelivery_RDStorageDataReader"
    }

    private val storage: IRStorage

    init {
        val storageId = setting.generateDataStorageId()
        storage = storageFactory.createIRStorage(storageId)

        setting.logger?.d(
            TAG,
            "init storageId = $storageId",
            enableDetailLog = setting.enableDetailLog
        )
    }

    /**
     * An empty stored string counts as absent here, whereas getRDeliveryDataByKey treats only null
     * as absent.
     */
    fun containsKey(key: String): Boolean {
        val value = storage.getString(key, null)
        return !TextUtils.isEmpty(value)
    }

    @JvmOverloads
    fun getRDeliveryDataByKey(key: String, defaultValue: RDeliveryData? = null): RDeliveryData? {
        val value = storage.getString(key, null)
        return if (value == null) {
            defaultValue
        } else {
            try {
                val data = JSONObject(value)
                RequestManager.parser.parse(
                    jsonObj = data,
                    extraTagStr = setting.extraTagStr,
                    logger = setting.logger,
                    enableDetailLog = setting.enableDetailLog
                )
            } catch (e: Exception) {
                setting.logger?.e(
                    buildTag(
                        TAG, setting.extraTagStr
                    ), "getRDeliveryDataByKey Exception", e
                )
                // Malformed JSON or a parser failure returns the caller's default instead of
                // propagating the exception.
                defaultValue
            }
        }
    }
}
