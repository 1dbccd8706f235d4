/*
 * Processor step that writes the request's resolved ResConfig into local config, then finishes the
 * step with code 102 while holding the lock from MultiProcessFileOperateSynchronizer.
 */
package com.tencent.rdelivery.reshub.processor

import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.core.ResLoadRequest
import com.tencent.rdelivery.reshub.util.MultiProcessFileOperateSynchronizer

/**
 * 更新资源配置信息
 */
internal class UpdateConfigProcessor : AbsProcessor() {

    override fun proceed(req: ResLoadRequest, chain: ProcessorChain) {
        val resConfig: ResConfig = req.resConfig
            ?: run {
                // Without a ResConfig the chain ends here with code 206, and nothing is written to
                // local config.
                unexpectedEnd(chain, req, 206)
                return
            }

        req.updateResultToLocalConfig(resConfig)

        val lockFileOperateSynchronizer =
            MultiProcessFileOperateSynchronizer(req)
        lockFileOperateSynchronizer.lockFileOperate()
        onComplete(true, 102, req, chain)
        lockFileOperateSynchronizer.unlockFileOperate()
    }

    override fun getPriority(): Int {
        return 1000
    }
}
