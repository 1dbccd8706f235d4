/*
 * Holds one reportable event and converts it to and from the JSON object that goes into a report's
 * msg_list. fromJson reads every field with opt getters, so a missing key takes the getter's
 * default rather than the field's declared default. toJson writes the fields back and leaves out
 * an empty config_key, sub_task_id or ext_info. The copy constructor gives a separate instance
 * that owns its own extInfo map.
 */
package com.tencent.rdelivery.businessreport

import org.json.JSONObject

class EventMsg {
    var eventName = "";
    var errCode = 0;
    var cost = 0L;

    var sampling = 1
    var configKey = "";

    var subTaskId = "";

    // 系统id
    var systemId: String = ""

    // 系统版本号
    var systemVersion: String = ""

    // 操作系统版本号
    var sysVer: String = ""

    // sdk版本号
    var sdkVer: String = ""

    // 网络类型
    var netType = -1;

    // 事件上报时间戳
    var eventTime = 0L;

    // 事件重试次数
    var retryCount = 0;

    // 事件唯一id
    var eventUuid = "";

    // 扩展字段，json格式
    // 可传入一些自定义的数据，该map中的数据会组织成json字符串放在上报字段中
    // 如：{"prog_ver":"153","cpu_arch":"arm-v7"}
    var extInfo = mutableMapOf<String, String>()

    companion object {
        // Builds an event from one msg_list entry; no key is required, so an empty JSONObject
        // yields an event of empty strings and zeros.
        fun fromJson(jsonObject: JSONObject): EventMsg {
            val msg = EventMsg()
            msg.eventName = jsonObject.optString("event_name", "")
            msg.errCode = jsonObject.optInt("err_code")
            msg.cost = jsonObject.optLong("cost")
            // A missing sampling key gives 0 here, not the field default of 1.
            msg.sampling = jsonObject.optInt("sampling")
            msg.configKey = jsonObject.optString("config_key")
            msg.subTaskId = jsonObject.optString("sub_task_id")
            msg.systemId = jsonObject.optString("system_id", "")
            // systemVersion and sysVer are both read from sys_ver, because toJson writes that key
            // only from sysVer and systemVersion has no key of its own.
            msg.systemVersion = jsonObject.optString("sys_ver", "")
            msg.sysVer = jsonObject.optString("sys_ver", "")
            msg.sdkVer = jsonObject.optString("sdk_ver", "")
            // A missing net_type gives 0, not the field default of -1.
            msg.netType = jsonObject.optInt("net_type")
            msg.eventTime = jsonObject.optLong("event_time")
            msg.retryCount = jsonObject.optInt("retry_count")
            msg.eventUuid = jsonObject.optString("event_uuid")

            // extInfo
            val extJsonObject = jsonObject.optJSONObject("ext_info")
            if (extJsonObject != null) {
                // Each ext_info key becomes a map entry with its value read by getString, stored
                // in a fresh mutable map so it can be edited later.
                msg.extInfo = extJsonObject.keys().asSequence().associateWith { key ->
                    extJsonObject.getString(key)
                }.toMutableMap()

            } else {
                // A missing or non-object ext_info leaves an empty map, which toJson then omits
                // again.
                msg.extInfo = mutableMapOf()
            }

            return msg
        }
    }

    constructor() {

    }

    /**
     * Copies every field; all are immutable values except extInfo.
     */
    constructor (eventMsg: EventMsg) {
        this.eventName = eventMsg.eventName;
        this.errCode = eventMsg.errCode;
        this.cost = eventMsg.cost;
        this.sampling = eventMsg.sampling;
        this.configKey = eventMsg.configKey;
        this.subTaskId = eventMsg.subTaskId;
        this.systemId = eventMsg.systemId;
        this.systemVersion = eventMsg.systemVersion;
        this.sysVer = eventMsg.sysVer;
        this.sdkVer = eventMsg.sdkVer;
        this.netType = eventMsg.netType;
        this.eventTime = eventMsg.eventTime;
        this.retryCount = eventMsg.retryCount;
        this.eventUuid = eventMsg.eventUuid;
        // A new map, so adding to the copy's extInfo does not change the source event.
        this.extInfo = eventMsg.extInfo.toMutableMap()

    }


    /**
     * Produces the per-event object that BusinessReportRequest.toJson puts into msg_list; ext_info
     * is added only when extInfo has entries, because putOpt skips a null value.
     */
    fun toJson(): JSONObject {
        val jsonBody = JSONObject().apply {
            putOpt("event_name", this@EventMsg.eventName); // 上报事件名 no null
            putOpt("err_code", this@EventMsg.errCode); // 错误码 no null
            putOpt("cost", this@EventMsg.cost); // 事件耗时 no null
            putOpt("sampling", this@EventMsg.sampling); // 上报抽样字段

            // An empty configKey leaves the key out; fromJson then reads it back as an empty
            // string again through optString.
            if (configKey.length > 0) {
                putOpt("config_key", this@EventMsg.configKey); // 任务id
            }

            if (subTaskId.length > 0) {
                putOpt("sub_task_id", this@EventMsg.subTaskId); // 子任务id
            }

            // 以下是公共字段
            putOpt("system_id", this@EventMsg.systemId); // 系统id no null
            // Only sysVer is written under sys_ver; systemVersion is not serialized.
            putOpt("sys_ver", this@EventMsg.sysVer); // 系统版本号 no null
            putOpt("sdk_ver", this@EventMsg.sdkVer); // sdk版本号
            putOpt("net_type", this@EventMsg.netType); // 网络类型
            putOpt("event_time", this@EventMsg.eventTime); // 事件上报时间戳
            putOpt("retry_count", this@EventMsg.retryCount); // 事件重试次数
            putOpt("event_uuid", this@EventMsg.eventUuid); // 事件唯一id

            // 可传入一些自定义的数据，该map中的数据会组织成json字符串放在上报字段中
            // 如：{"prog_ver":"153","cpu_arch":"arm-v7"}
            putOpt("ext_info", if (extInfo.isEmpty()) null else JSONObject(extInfo.toMap()));
        }
        return jsonBody
    }


}
