/*
 * Receives a report upload's outcome: server batch, delay and sampling settings on success, or an
 * error code and reason.
 */
package com.tencent.rdelivery.businessreport

import org.json.JSONException

interface BusinessReportResultListener {

    /**
     * 1. 网络请求成功
     * 2. code == BaseProto.Code.SUCCESS
     */
    @Throws(JSONException::class)
    fun onSuccess(batchSize: Int?, reportDelay:Int?, sampleMap:Map<String, String>?)

    fun onFail(errorCode:Int, reason: String)

}
