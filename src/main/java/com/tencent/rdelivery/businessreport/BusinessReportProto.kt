/*
 * Defines the JSON key names used to build a business report request and to read its response,
 * grouped as nested objects by the JSON object they belong to.
 */
package com.tencent.rdelivery.businessreport

import com.tencent.rdelivery.net.BaseProto

/**
 * Callers write keys such as ReportReq.BASE_INFO. ReportReq, BaseInfo and EventMsg name what is
 * sent, and ReportRsp and SamplingInfo name what comes back.
 */
internal interface BusinessReportProto : BaseProto {
    object ReportReq {
        const val BASE_INFO = "base_info"
        const val MSG_LIST = "msg_list"
        const val EXT_INFO = "ext_info"
    }

    object BaseInfo {
        const val REQ_ID = "req_id"
        const val APP_ID = "app_id"
        const val PLATFORM = "platform"
        const val DEV_TYPE = "dev_type"
        const val DEV_MANU = "dev_manu"
        const val DEV_ID = "dev_id"
        const val CLIENT_TIME = "client_time"
        const val SIGN = "sign"
        const val EXT1 = "ext1"
        const val EXT2 = "ext2"
        const val EXT3 = "ext3"
    }

    /**
     * EXT_INFO here is the per-event key. Its string equals ReportReq.EXT_INFO, so only the
     * enclosing object tells the two apart.
     */
    object EventMsg {
        const val EVENT_NAME = "event_name"
        const val ERR_CODE = "err_code"
        const val COST = "cost"
        const val SAMPLING = "sampling"
        const val CONFIG_KEY = "config_key"
        const val SUB_TASK_ID = "sub_task_id"
        const val SYSTEM_ID = "system_id"
        const val APP_VER = "app_ver"
        const val SYS_VER = "sys_ver"
        const val SDK_VER = "sdk_ver"
        const val NET_TYPE = "net_type"
        const val EVENT_TIME = "event_time"
        const val RETRY_COUNT = "retry_count"
        const val EVENT_UUID = "event_uuid"
        const val EXT_INFO = "ext_info"
    }

    object ReportRsp {
        const val CODE = "code"
        const val MESSAGE = "message"
        const val MAX_BATCH_SIZE = "max_batch_size"
        const val SAMPLING_LIST = "sampling_list"
        const val REPORT_DELAY = "report_delay"
    }

    /**
     * Each entry of the response's sampling list pairs one event name with its sampling value.
     */
    object SamplingInfo {
        const val EVENT_NAME = "event_name"
        const val SAMPLING = "sampling"
    }
}
