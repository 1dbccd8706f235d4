/*
 * Holds a batch size, a delay and a string-to-string sampling map, and converts them to and from a
 * JSON string with the same three keys. The string constructor starts from the defaults and
 * overwrites them with any values the JSON holds. updateConfig changes a value only when a usable
 * one is given.
 */
package com.tencent.rdelivery.businessreport

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * 上报配置
 *
 * 自己构造json字符串解析
 */
class ReportConfig {
    var maxBatchSize: Int = 10  // 批量上报的最大条数

    var reportDelay: Long = 5000  // 延迟上报时间

    var samplingMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()  // 采样率map

    constructor(jsonString: String) {
        // A parse failure is swallowed, so a bad string leaves the defaults in place, along with
        // any fields already read before the failure.
        runCatching {
            val jsonObject = JSONObject(jsonString)
            maxBatchSize = jsonObject.optInt("maxBatchSize", 10)
            reportDelay = jsonObject.optLong("reportDelay", 5000)
            val sampleJson = jsonObject.optJSONObject("samplingMap")
            val keys = sampleJson?.keys()
            if (null != sampleJson && null != keys) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = sampleJson.getString(key)
                    samplingMap[key] = value
                }
            }
        }
    }

    constructor()

    fun toJsonString(): String {
        val json = JSONObject()
        json.put("maxBatchSize", maxBatchSize)
        json.put("reportDelay", reportDelay)
        json.put("samplingMap", JSONObject(samplingMap.toMap()))
        return json.toString()
    }

    fun updateConfig(batchSize: Int?, reportDelay: Int?, sampleMap: Map<String, String>?) {
        // A null, zero or negative value keeps the current setting; for example, passing 0 leaves
        // the size at 10.
        this.maxBatchSize = if (null != batchSize && batchSize > 0) batchSize else this.maxBatchSize
        this.reportDelay =
            if (null != reportDelay && reportDelay > 0) reportDelay * 1L else this.reportDelay
        if (null != sampleMap && sampleMap.isNotEmpty()) {
            // A non-empty map replaces every existing entry rather than merging with them.
            this.samplingMap.clear()
            this.samplingMap.putAll(sampleMap)
        }
    }
}
