package com.tencent.rdelivery.reshub.fetch

import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.report.ErrorInfo

/**
 * Fetch的回调.
 */
internal interface FetcherCallback {

    /**
     * 更新资源配置.
     */
    fun onConfigFetched(resConfig: ResConfig)

    /**
     * 请求发生错误.
     * @param error 错误信息
     */
    fun onFetchError(error: ErrorInfo)

}
