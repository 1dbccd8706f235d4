/*
 * Event names and parameter keys shared by resource-load reporting, plus a clock reading used for
 * timing.
 */
package com.tencent.rdelivery.reshub.report

import android.os.SystemClock

internal const val REPORT_APP_KEY = "REPORT_APP_KEY_PLACEHOLDER"

/**
 * Event name for resource loads; failures loading preset resources use the separate event below.
 */
internal const val RESHUB_LOAD_EVENT = "rd_res_load"

internal const val RESHUB_LOAD_PRESET_ERR_EVENT = "rd_res_load_preset_err"

internal const val RESHUB_OTHER_EVENT = "rs_get_l"

internal const val DEV_MANUFACTURER = "dev_manu"

internal const val DEV_TYPE = "dev_type"

internal const val DEVICE_ID = "dev_id"

internal const val SYSTEM_ID = "sys_id"

internal const val SYSTEM_VERSION = "sys_ver"

internal const val APP_ID = "app_id"

internal const val SDK_VERSION = "sdk_ver"

internal const val SDK_VERSION_NUM = "sdk_ver_num"

internal const val FILE_VERSION = "file_ver"

internal const val ERROR_CODE = "err_code"

internal const val ERROR_MESSAGE = "err_msg"

internal const val ERROR_TYPE = "err_type"

internal const val STORAGE_SIZE = "storage_size"

internal const val RES_ID = "res_id"

internal const val RES_VERSION = "res_ver"

internal const val RES_SIZE = "res_size"

internal const val DL_SIZE_TOTAL = "dl_size_total"

internal const val DL_SIZE_DIFF = "dl_size_diff"

internal const val DL_SIZE_COMPRESS = "dl_size_comp"

internal const val FAIL_TYPE = "fail_type"

internal const val REQUEST_MODE = "req_mode"

/**
 * The result value is sent as the string "0" on success and "1" on failure, not as numbers.
 */
internal const val SUCCESS = "0"

internal const val FAIL = "1"

internal const val RESULT = "result"

internal const val FAIL_REASON = "fail_reason"

internal const val NET_TYPE = "net_type"

internal const val HOST_APP_VERSION = "host_app_ver"

/**
 * SystemClock.uptimeMillis counts milliseconds since boot and excludes deep sleep. Subtracting two
 * readings gives a duration, but a single reading is not a wall-clock time.
 */
internal val currentTime: Long
    get() = SystemClock.uptimeMillis()
