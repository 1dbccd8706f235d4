/*
 * Gathers, in one interface with nothing to implement, the integer codes and string key names that
 * the network layer shares. Nested enums pair each entry with the integer or string value it
 * stands for. Nested objects hold `const val` strings, which the compiler inlines into every
 * caller. Only `ValueType` has logic: `find` turns a raw integer back into an entry and yields
 * null when nothing matches. Several objects repeat the same literal, such as "cipher_text" or
 * "ret_code", so editing one constant leaves its twins unchanged.
 */
package com.tencent.rdelivery.net

interface BaseProto {
    /**
     * Nothing here maps an Int back to a `Code`, so callers must compare against `value`
     * themselves.
     */
    enum class Code constructor(val value: Int) {
        //请求成功
        SUCCESS(0),

        //系统错误
        SYSTEMERROR(1),

        //签名错误
        SIGNERROR(2),

        //签名过期
        SIGNEXPIRE(3);

    }

    enum class ValueType constructor(val value: Int) {
        STRING(0),
        JSON(1),
        INT(2),
        BOOL(3),
        FLOAT(4),
        LIST(5),
        MAP(6);

        /**
         * Placing `find` in the companion lets callers write `ValueType.find(n)` without an
         * instance.
         */
        companion object {

            /**
             * Scans `values()`, which builds a fresh array on each call, and returns the first
             * entry whose `value` equals the argument. For example, 4 gives FLOAT, while 7 or -1
             * falls through to null. Every value is distinct, so at most one entry can match.
             */
            fun find(configValueType: Int): BaseProto.ValueType? {
                for (valueType in values()) {
                    if (valueType.value == configValueType) {
                        return valueType
                    }
                }
                return null
            }
        }

    }

    /**
     * Values run without gaps from 0 to 10, with UNKNOWN at 0; this enum has no lookup of its own.
     */
    enum class Platform constructor(val value: Int) {
        UNKNOWN(0),
        COMMON(1),
        ANDROID(2),
        IOS(3),
        WEB(4),
        SERVER(5),
        MICROAPP(6),
        IPAD(7),
        APAD(8),
        WINDOWS(9),
        MAC(10);

    }

    /**
     * `KEY_PULLTARGET` is the plain string "target", and `KEY_CONTEXT` shares its literal with
     * `PullResponse.KEY_CONTEXT`.
     */
    object PullRequest {
        const val KEY_SYSTEMID = "systemID"
        const val KEY_CONFIG_TYPE = "configType"
        const val KEY_SIGN = "sign"
        const val KEY_ENV = "env"
        const val KEY_PULLPARAMS = "pullParams"
        const val KEY_PULLTYPE = "pullType"
        const val KEY_PULLTARGET = "target"
        const val KEY_APPID = "appID"
        const val KEY_CONTEXT = "context"
        const val KEY_SYSTEM_BIZ_PARAMS = "systemBizParams"
        const val KEY_TASK_CHECK_COUNT = "taskCheckCount"
        const val KEY_TASK_CHECK_SUM = "taskChecksum"
        const val KEY_TIMESTAMP = "timestamp"

    }

    object SystemBizParams {
        const val KEY_TAB_BIZ_PARAMS = "tabBizParams"
    }

    object TABBizParams {
        const val KEY_SDK_VERSION = "sdk_version"
        const val KEY_IS_INIT_REQUEST = "isInitRequest"
        const val KEY_EXTRA_PARAMS = "extra_params"
        const val KEY_MODEL_SERVER_PARAMS = "model_server_params"
    }

    object Properties {

        const val KEY_SDKVERSION = "sdkVersion"
        const val KEY_APPVERSION = "appVersion"
        const val KEY_GUID = "guid"
        const val KEY_UNIQUE_ID = "uniqueId"
        const val KEY_MANUFACTURER = "manufacturer"
        const val KEY_MODEL = "model"
        const val KEY_OSVERSION = "osVersion"
        const val KEY_BUNDLEID = "bundleId"
        const val KEY_APPCHANNEL = "appChannel"
        const val KEY_LANGUAGE = "language"
        const val KEY_PLATFORM = "platform"
        const val KEY_QIMEI = "qimei"
        const val KEY_IS_64_BIT_CPU = "is64Bit"

    }

    /**
     * `KEY_KEY` and `KEY_KEYS` differ only by a trailing "s", so mixing them up still compiles.
     */
    object PullParams {
        const val KEY_GROUPID = "groupID"
        const val KEY_KEY = "key"
        const val KEY_KEYS = "keys"
        const val KEY_PROPERTIES = "properties"
        const val KEY_CUSTOMPROPERTIES = "customProperties"
        const val KEY_IS_DEBUG_PACKAGE = "isDebugPackage"


    }

    /**
     * Uses snake_case keys, unlike the camelCase of `PullRequest`; the same four literals appear
     * again in `GetV2Request` and `AddExpListRequestV2`.
     */
    object PullV2Request {
        const val KEY_PUBLIC_KEY_VERSION = "public_key_version"
        const val KEY_PULL_KEY = "pull_key"
        const val KEY_CIPHER_TEXT = "cipher_text"
        const val KEY_DEBUG_INFO = "debug_info"
    }

    /**
     * `KEY_RESP_DEBUG_INFO` is "debugInfo", the same literal as `Config.KEY_DEBUGINFO` but not the
     * "debug_info" used by the V2 objects.
     */
    object PullResponse {
        const val KEY_CODE = "code"
        const val KEY_MSG = "msg"
        const val KEY_BIZ_DATA = "bizData"
        const val KEY_IS_OVERWRITE = "isOverwrite"
        const val KEY_IS_CFG_CHANGE_REPORT = "isCfgChangeReport"
        const val KEY_IS_RIGHTLY_FULL_REPORT = "isRightlyFullReport"
        const val KEY_CONTEXT = "context"
        const val KEY_SERVER_TIME = "serverTime"
        const val KEY_INTERVAL = "interval"
        const val KEY_HARD_INTERVAL = "hardInterval"
        const val KEY_SOFT_INTERVAL = "softInterval"
        const val KEY_HAS_NEXT = "hasNext"
        const val KEY_CLOSE_BUGLY_REPORT = "closeBuglyReport"
        const val KEY_RESP_DEBUG_INFO = "debugInfo"
        const val KEY_SAMPLING = "sampling"
        const val KEY_HIT_SUB_TASK_TAG = "hitSubTaskTag"
        const val KEY_CONFIGS = "configs"
    }

    object PullV2Response {
        const val KEY_RET_CODE = "ret_code"
        const val KEY_RET_MSG = "ret_msg"
        const val KEY_CIPHER_TEXT = "cipher_text"
    }

    object SystemBizData {
        const val KEY_TAB_BIZ_DATA = "tabBizData"
    }

    object TABBizData {
        const val KEY_CONTROL_DATA = "controlData"
        const val KEY_GRAY = "gray"
    }

    /**
     * The constant is spelled `KEY_REPROT_INFRA`, while its string reads "report_infra"; renaming
     * the constant touches callers, not the string.
     */
    object ControlData {

        const val KEY_ENABLE_REPORT = "enable_report"
        const val KEY_REPORT_TIME_INTERVAL = "report_time_interval"
        const val KEY_ATTA_INFRA_CONFIG = "atta_infra_config"
        const val KEY_DATONG_INFRA_CONFIG = "datong_infra_config"
        const val KEY_BEACON_INFRA_CONFIG = "beacon_infra_config"
        const val KEY_REFRESH_DURATION = "refresh_duration"
        const val KEY_REPROT_INFRA = "report_infra"

    }

    /**
     * Values jump from 0 straight to 100, and there is no lookup, so a raw integer must be
     * compared against each `value`.
     */
    enum class ReportInfra(val value: Int) {
        REPORT_INFRA_UNSPECIFIED(0),
        REPORT_INFRA_ATTA(100),
        REPORT_INFRA_DATONG(101),
        REPORT_INFRA_BEACON(102)
    }

    object AttaInfraConfig {

        const val KEY_ATTA_ID = "atta_id"
        const val KEY_ATTA_TOKEN = "atta_token"

    }

    /**
     * Holds the same "app_key" literal as `BeaconInfraConfig.KEY_APP_KEY`; only the enclosing
     * object tells the two apart.
     */
    object DatongInfraConfig {

        const val KEY_APP_KEY = "app_key"

    }

    object BeaconInfraConfig {

        const val KEY_APP_KEY = "app_key"

    }

    /**
     * `KEY_BIZ_CONTENT` is "bizContent" in camelCase, matching the other keys in this object.
     */
    object Config {
        const val KEY_KEY = "key"
        const val KEY_VALUE = "value"
        const val KEY_OP = "op"
        const val KEY_DEBUGINFO = "debugInfo"
        const val KEY_REPORT = "report"
        const val KEY_BIZ_CONTENT= "bizContent"

    }

    object SystemBizConfigContent {
        const val KEY_TAB = "tab"

    }

    object TABConfigContent {
        const val KEY_CONDITION_ID = "conditionID"
        const val KEY_EXP_DATA = "expData"

    }

    /**
     * 灰度信息
     */
    object GrayPolicyInfo {
        /**
         * Keys here are case-sensitive strings, such as "sGrayPolicyId" with its leading lowercase
         * "s" and "moduleBuckets" in the plural.
         */
        const val KEY_SGRAY_POLICY_ID = "sGrayPolicyId"
        const val KEY_BUCKET = "bucket"
        const val KEY_ASSIGNMENT = "assignment"
        const val KEY_EXPNAME="expName"
        const val KEY_PARAMS="params"
        const val KEY_PERCENTAGE="percentage"
        const val KEY_MODULE_BUCKET="moduleBuckets"

    }

    object Report {
        const val KEY_HIT_SUBTASK_ID = "hitSubTaskID"

    }

    /**
     * Values run from 0 to 2, with NOOP at 0.
     */
    enum class OP constructor(val value: Int) {
        NOOP(0),
        UPDATE(1),
        DELETE(2);

    }

    object PortalConfig {
        const val KEY_SWITCH = "switch_state"
        const val KEY_VALUE = "config_value"
        const val KEY_VALUETYPE = "config_value_type"

    }

    /**
     * NOSWITCH takes 0, so a zero value maps to neither ON nor OFF.
     */
    enum class Switch constructor(val value: Int) {
        NOSWITCH(0),
        ON(1),
        OFF(2);

    }

    /**
     * The entry is spelled UNKNOW here, while `Platform` and `PullType` use UNKNOWN.
     */
    enum class ConfigType constructor(val value: Int) {
        UNKNOW(0),
        CONFIGSWITCH(1),
        SWITCH(2),
        CONFIG(3);

    }

    /**
     * Kotlin enum constructors are private anyway, so the `private` modifier here and on the enums
     * below changes nothing; `value` stays public.
     */
    enum class PullType private constructor(val value: Int) {
        UNKNOWN(0),
        DEPRECATED(1),
        GROUP(2),
        CONFIG(3),
        ALL(4);

    }

    enum class PullTarget private constructor(val value: Int) {
        PROJECT(0),
        APP(1),
        APP_AND_PROJECT(2);

    }

    enum class RejectReason private constructor(val value: Int) {
        RULE(0),
        STRATEGY(1);

    }

    /**枚举 - 服务器环境
     */
    enum class ServerType private constructor(val value: Int) {
        /**
         * Values run from 0 to 2, and RELEASE takes 0.
         */
        RELEASE(0),
        PRE_RELEASE(1),
        TEST(2);

    }

    /**
     * FROM_SERVER is 0 and FROM_LOCAL_STORAGE is 1; this enum has no lookup either.
     */
    enum class DataRefreshMode private constructor(val value: Int) {
        /** 数据请求的时候会从服务端更新存储本地存储的配置数据*/
        FROM_SERVER(0),
        /** 数据请求的时候直接使用本地存储的配置数据*/
        FROM_LOCAL_STORAGE(1);

    }

    /**
     * SystemID
     */
    enum class BizSystemID constructor(val value: String) {
        /**默认试验平台 - ID */
        DEFAULT("10001"),
        /**
         * Unlike the other enums in this file, `value` is a String, so comparisons must use the
         * quoted digits, not numbers.
         */
        RES_HUB("10010"),
        TAB("10013"),
        GRAY_PKG("10016");
    }

    /**
     * `KEY_SYSTEM_ID` and `KEY_PULL_TARGET` hold the same literals as `PullRequest.KEY_SYSTEMID`
     * and `KEY_PULLTARGET`, even though the constant names differ.
     */
    object GetRequest {
        const val KEY_SYSTEM_ID = "systemID"
        const val KEY_APP_ID = "appID"
        const val KEY_PULL_TARGET = "target"
        const val KEY_TASK_IDS = "taskIDs"
        const val KEY_SIGN = "sign"
        const val KEY_GUID = "guid"
        const val KEY_IS_DEBUG_PACKAGE = "isDebugPackage"
        const val KEY_TIME_STAMP = "timestamp"

    }

    object GetResponse {

        const val KEY_CODE = "code"
        const val KEY_MSG = "msg"
        const val KEY_TASK_ID_CONFIG_MAP = "taskIDConfig"
    }


    object GetV2Request {
        const val KEY_PUBLIC_KEY_VERSION = "public_key_version"
        const val KEY_PULL_KEY = "pull_key"
        const val KEY_CIPHER_TEXT = "cipher_text"
        const val KEY_DEBUG_INFO = "debug_info"

    }

    object GetV2Response {
        const val KEY_RET_CODE = "ret_code"
        const val KEY_RET_MSG = "ret_msg"
        const val KEY_CIPHER_TEXT = "cipher_text"
    }

    /**
     * Several keys start with capitals, such as "IDType", "IDValue" and "QRCodeID", and must be
     * matched with that exact case.
     */
    object AddExpListRequest {
        const val KEY_SYSTEM_ID = "systemID"
        const val KEY_APP_ID = "appID"
        const val KEY_ID_TYPE = "IDType"
        const val KEY_ID_VALUE = "IDValue"
        const val KEY_PULL_TARGET = "target"
        const val KEY_QRCODE_ID = "QRCodeID"
        const val KEY_ENV_ID = "envID"
        const val KEY_SIGN = "sign"
        const val KEY_TIME_STAMP = "timestamp"
    }

    object AddExpListResponse {
        const val KEY_CODE = "code"
        const val KEY_MSG = "msg"
    }

    object AddExpListRequestV2 {
        const val KEY_PUBLIC_KEY_VERSION = "public_key_version"
        const val KEY_PULL_KEY = "pull_key"
        const val KEY_CIPHER_TEXT = "cipher_text"
        const val KEY_DEBUG_INFO = "debug_info"
    }

    object AddExpListResponseV2 {
        const val KEY_RET_CODE = "ret_code"
        const val KEY_RET_MSG = "ret_msg"
        const val KEY_CIPHER_TEXT = "cipher_text"
    }

    /**
     * Mixes snake_case ("app_id", "system_id") with camelCase ("uniqueId"), so each key has to be
     * copied exactly.
     */
    object GetSDKConfigRequest {
        const val KEY_APP_ID = "app_id"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_SYSTEM_ID = "system_id"
        const val KEY_UNIQUE_ID = "uniqueId"
        const val KEY_APP_QIMEI = "qimei"
        const val KEY_PLATFORM = "platform"
    }

    /**
     * Besides the two `KEY_` names, this object holds three `TYPE_` strings.
     */
    object SDKReportRequest {
        const val KEY_TYPE = "type"
        const val KEY_JSON_DATA = "json_data"

        const val TYPE_GET_V1 = "get_v1"
        const val TYPE_GET_V2 = "get_v2"
        const val TYPE_BATCH = "batch"
    }

    object PullEventReportRequest {
        const val KEY_DATA_LIST = "data_list"
    }

    /**
     * "ret_code" and "ret_msg" repeat the V2 response keys, while `KEY_DATA` is the plain "data".
     */
    object GetSDKConfigResponse {
        const val KEY_RET_CODE = "ret_code"
        const val KEY_RET_MSG = "ret_msg"
        const val KEY_DATA = "data"
    }

    /**
     * All three keys are snake_case strings.
     */
    object SDKConfigData {
        const val KEY_TAB_DATA_CHECK = "tab_data_check"
        const val KEY_TAB_GRAY = "tab_gray"
        const val KEY_LAZY_LOAD_DATA = "lazy_load_data"
    }

    object PullRequestBatch {
        const val KEY_REQ_LIST = "req_list"
    }

    /**
     * `KEY_NOT_BATCH_MERGE` sits beside "rsp_list" in the same object, and the code and message
     * keys match the other snake_case responses.
     */
    object PullResponseBatch {
        const val KEY_RET_CODE = "ret_code"
        const val KEY_RET_MSG = "ret_msg"

        const val KEY_RSP_LIST = "rsp_list"
        const val KEY_NOT_BATCH_MERGE = "not_batch_merge"
    }
}
