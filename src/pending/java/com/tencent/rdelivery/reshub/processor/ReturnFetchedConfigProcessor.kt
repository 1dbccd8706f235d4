/*
 * Final step of the config-fetch flow. It hands the fetched config, or null after reporting error
 * 1004, to GlobalLoadingTask, then ends the chain so no later processor runs.
 */
package com.tencent.rdelivery.reshub.processor

import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.core.GlobalLoadingTask
import com.tencent.rdelivery.reshub.core.ResLoadRequest
import com.tencent.rdelivery.reshub.report.ErrorInfo

class ReturnFetchedConfigProcessor : AbsProcessor() {

    override fun getPriority() = PRIORITY_200

    override fun proceed(req: ResLoadRequest, chain: ProcessorChain) {
        val resConfig = req.resConfig
        if (resConfig == null) {
            reportMissingConfig(req)
            completeWithConfig(req, null, chain)
            return
        }
        onProgress(1, req, null)
        // The local path is blanked before the config is handed over, so no file location is
        // returned with it.
        resConfig.local = ""
        completeWithConfig(req, resConfig, chain)
    }

    private fun completeWithConfig(req: ResLoadRequest, resConfig: ResConfig?, chain: ProcessorChain) {
        GlobalLoadingTask.onConfigLoaded(req, resConfig)
        chain.end()
    }

    private fun reportMissingConfig(req: ResLoadRequest) {
        val errorInfo = ErrorInfo()
        errorInfo.setErrorCode(1004)
        onProgress(1, req, errorInfo)
    }
}
