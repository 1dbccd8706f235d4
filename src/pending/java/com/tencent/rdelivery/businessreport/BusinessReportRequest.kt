/*
 * Builds, signs and sends a batch of EventMsg objects as one JSON POST to the business report
 * endpoint, then turns the server's reply into listener calls. createRequest fills the app and
 * device fields from RDeliverySetting, sets clientTime before signing because the sign hashes
 * clientTime in seconds, and then copies the events in. doRequest serializes the request with
 * toJson and posts it through IRNetwork. A transport failure goes to onFail with
 * REQUEST_FAIL_CODE; a response body goes to handleSuccess, which parses the code, batch size,
 * delay and per-event sampling values, or the server message on failure.
 */
package com.tencent.rdelivery.businessreport

import com.tencent.raft.standard.net.IRNetwork
import com.tencent.rdelivery.RDeliverySetting
import com.tencent.rdelivery.net.BaseProto
import com.tencent.rdelivery.net.ServerUrlGenerator
import com.tencent.rdelivery.util.Logger
import com.tencent.rdelivery.util.getFinalTag
import com.tencent.rdelivery.util.SecureHelper
import org.json.JSONArray
import org.json.JSONObject

class BusinessReportRequest : BusinessReportProto {

    /**
     * Set when the instance is created, in milliseconds, so it usually matches clientTime set
     * moments later by createRequest but is a separate reading.
     */
    var reqId = RequestHandler.currentTime().toString()
    var appId = ""
    val platform = BaseProto.Platform.ANDROID.value
    var devType = ""
    var devManufacturer = ""
    var clientTime = 0L

    /**
     * Left null when the device id is unset; the sign string then contains the text null, and
     * toJson omits dev_id because putOpt skips nulls.
     */
    var devId: String? = null

    var appKey: String? = null
    var token: String? = null
    var userId: String? = null
    var sign: String? = null
    var resultListener: BusinessReportResultListener? = null
    var eventList = mutableListOf<EventMsg>()

    /**
     * Puts the device and app fields under base_info and each event's JSON under msg_list, in
     * eventList order; a null sign or devId is left out.
     */
    fun toJson(): String {
        val event = JSONObject().apply {
            putOpt("req_id", reqId)
            putOpt("app_id", appId)
            putOpt("platform", platform)
            putOpt("dev_type", devType)
            putOpt("dev_manu", devManufacturer)
            putOpt("client_time", clientTime)
            putOpt("sign", sign)
            putOpt("dev_id", devId)
        }
        var eventMsgArray = JSONArray()
        for (eventMsg in eventList) {
            eventMsgArray.put(eventMsg.toJson())
        }

        val jsonBody = JSONObject().apply {
            putOpt("base_info", event)
            putOpt("msg_list", eventMsgArray)
        }
        return jsonBody.toString()
    }

    /**
     * --> sign_str = dev_id + $ + timestamp + $ + event_size + $ + rdelivery+app_key
     */
    fun generateSign(
        appKey: String,
        eventSize: Int,
        extraTag: String?,
        logger: Logger?
    ): String {
        // Worked example: devId "d1", clientTime 12345678 ms, 3 events and appKey "k" give
        // timestamp 12345 and the string d1$12345$3$rdeliveryk, where each $$ in the template is a
        // literal $ followed by the next value.
        val rdeliveryAppKey = "rdelivery" + appKey
        val timestamp = clientTime / 1000
        var signStr = "$devId$$timestamp$$eventSize$$rdeliveryAppKey"
        val finalSign = SecureHelper.hash(signStr)
        // signStr contains the app key, so only the resulting sign is logged
        logger?.d(getFinalTag(TAG, extraTag),  "generateSign $finalSign")
        return finalSign
    }


    companion object RequestHandler {
        const val TAG = "BusinessReportRequest"
        const val REQUEST_FAIL_CODE = -100
        private const val DEFAULT_ERROR_MESSAGE = "get_req_ret_error"

        fun currentTime(): Long {
            return System.currentTimeMillis()
        }

        fun createRequest(
            eventList: List<EventMsg>,
            resultListener: BusinessReportResultListener? = null,
            setting: RDeliverySetting
        ): BusinessReportRequest {
            setting.logger?.d(getFinalTag(TAG, setting.extraTagStr), "createRequest ")
            val request = BusinessReportRequest()
            request.appId = setting.appId
            // Must be set before generateSign, which reads clientTime; otherwise the sign would
            // use 0 as the timestamp.
            request.clientTime = RequestHandler.currentTime()
            request.devId = setting.qimei
            request.devType = setting.devModel
            request.devManufacturer = setting.devManufacturer
            // The sign counts eventList.size before the events are added, so the two match only
            // because the same list is added right after.
            request.sign = request.generateSign(
                setting.appKey,
                eventList.size,
                setting.extraTagStr,
                setting.logger
            )
            request.eventList.addAll(eventList)
            request.resultListener = resultListener
            return request
        }

        fun getServerUrl(setting: RDeliverySetting): String {
            val result = ServerUrlGenerator.getServerUrl(
                setting,
                ServerUrlGenerator.ProtocolPathInUrl.BUSINESS_REPORT
            )
            setting.logger?.d(TAG, "getServerUrl, result = $result")
            return result
        }

        fun doRequest(
            request: BusinessReportRequest,
            netInterface: IRNetwork,
            setting: RDeliverySetting
        ) {

            var finalRequestString: String = ""
            try {
                finalRequestString = request.toJson()
            } catch (t: Throwable) {
                setting.logger?.e(getFinalTag(TAG, setting.extraTagStr), "getFinalRequestString err",t)
            }

            setting.logger?.d(TAG, "doRequest payload = $finalRequestString")

            netInterface.requestWithMethod(
                IRNetwork.HttpMethod.POST, getServerUrl(setting), mapOf(
                    "content-type" to "application/json"
                ), emptyMap(), finalRequestString,
                object : IRNetwork.INetworkResult {
                    override fun onFail(resultInfo: IRNetwork.ResultInfo) {
                        // A transport failure always maps to code -100, with the network's error
                        // message or an empty string.
                        setting.logger?.d(TAG, "doRequest onFail")
                        request.resultListener?.onFail(
                            REQUEST_FAIL_CODE,
                            resultInfo.errorMessage ?: ""
                        )
                    }

                    override fun onSuccess(data: Any) {
                        setting.logger?.i(
                            getFinalTag(TAG, setting.extraTagStr),
                            "doRequest onSuccess = $data",
                            setting.enableDetailLog
                        )
                        // A non-String result becomes null; JSONObject then throws in
                        // handleSuccess, which turns it into code -1 and onFail with the default
                        // message.
                        val result: String? = data as? String
                        RequestHandler.handleSuccess(result, request.resultListener, setting.logger)
                    }
                })
        }

        fun handleSuccess(
            result: String?,
            resultListener: BusinessReportResultListener?,
            logger:Logger?
        ) {
            logger?.d(TAG, "handleSuccess result = $result")
            var rootObject: JSONObject? = null
            // A missing code field also gives -1, which never equals success, so onFail is called.
            val resultCode: Int = try {
                rootObject = JSONObject(result)
                rootObject.optInt("code", -1)

            } catch (t: Exception) {
                logger?.e(TAG, "handleSuccess fail to decode code", t)
                -1
            }
            if (resultCode == BaseProto.Code.SUCCESS.value) {

                // Defaults to -1 when the server sends no max_batch_size; it is nullable only
                // through rootObject, which is set whenever parsing succeeded.
                val maxBatchSize =rootObject?.optInt("max_batch_size", -1)
                // The server sends seconds and the listener gets milliseconds: report_delay 5
                // becomes 5000, and a missing value becomes 0.
                val reportDelaySec = rootObject?.optInt("report_delay", 0) ?: 0
                val sampleArray = rootObject?.optJSONArray("sampling_list")
                val samplingMap = mutableMapOf<String, String>()

                sampleArray?.let {
                    // Each sampling_list entry maps event_name to its sampling string; if two
                    // entries share an event_name, the later one replaces the earlier one.
                    for (i in 0 until sampleArray.length()) {
                        val jsonObject = sampleArray.getJSONObject(i)
                        samplingMap.put(
                            jsonObject.optString("event_name"),
                            jsonObject.optString("sampling")
                        )
                    }
                }
                resultListener?.onSuccess(maxBatchSize, reportDelaySec * 1000, samplingMap)
            } else {
                // optString returns an empty string for a missing message, so the default message
                // is used only when the body could not be parsed at all.
                val errorMsg: String = rootObject?.let {
                    it.optString("message")
                } ?: DEFAULT_ERROR_MESSAGE
                resultListener?.onFail(resultCode, errorMsg)
            }
        }

    }
}
