/*
 * Lazily creates the ResHub client on the first get() call. It first configures the global
 * ResHubCenter with parameters copied from ShiplyIntegrationHelper.params, the default download
 * and report implementations, MMKV set-up turned off, a single TryPatchProcessor and a log
 * delegate. It then derives a bucket name from envId and asks ResHubCenter for the hub keyed by
 * appId and appKey. The helper's context must be an Application and params must be set before the
 * first call.
 */
package com.tencent.shiply.integration.module

import android.app.Application
import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.ResHubParams
import com.tencent.rdelivery.reshub.core.ResHubCenter
import com.tencent.rdelivery.reshub.net.ResHubDefaultDownloadImpl
import com.tencent.rdelivery.reshub.processor.TryPatchProcessor
import com.tencent.rdelivery.reshub.report.ResHubDefaultReportImpl
import com.tencent.shiply.integration.ShiplyIntegrationHelper

object ReshubModule {

    private val reshub: IResHub by lazy {
        initReshub()
    }

    private fun initReshub(): IResHub {
        // A null isDebugPackage becomes false and a null appChannel becomes an empty string. The
        // other fields go in as they are, including nulls.
        val resHubParams = ResHubParams(
            appVersion = ShiplyIntegrationHelper.params.hostAppVersion,
            qimei36 = ShiplyIntegrationHelper.params.deviceId,
            isDebugPackage = ShiplyIntegrationHelper.params.isDebugPackage ?: false,
            customProperties = ShiplyIntegrationHelper.params.customProperties,
            enableRDeliveryDebugSetting = true,
            is64BitCpu = ShiplyIntegrationHelper.params.is64BitCpu,
            devModel = ShiplyIntegrationHelper.params.devModel,
            manufacturer = ShiplyIntegrationHelper.params.devManufacturer,
            appChannel = ShiplyIntegrationHelper.params.appChannel ?: "",
            systemVersion = ShiplyIntegrationHelper.params.androidSystemVersion,
            customServerUrl = ShiplyIntegrationHelper.params.customServerUrl
        )
        ResHubCenter.apply {
            // The cast throws ClassCastException if ShiplyIntegrationHelper.context is not an
            // Application, and the lazy then retries on the next get().
            this.init(
                context = ShiplyIntegrationHelper.context as Application,
                resHubParams = resHubParams,
                downloadImpl = ResHubDefaultDownloadImpl(),
                reportImpl = ResHubDefaultReportImpl()
            )
            this.setInternalInitMMKVForRDelivery(false)
            // This replaces no list built here; it registers exactly one processor,
            // TryPatchProcessor.
            this.injectProcessor(listOf(TryPatchProcessor()))
            // Without a host logImpl, logging falls back to SystemLog, the same fallback the other
            // modules use.
            this.setLogDelegate(ShiplyIntegrationHelper.params.logImpl ?: SystemLog())
        }
        // Worked cases: envId "1" gives "1", "" gives "online", null gives "online" via the elvis
        // operator, and any other value such as "test" is used unchanged.
        val bucketName = when {
            ShiplyIntegrationHelper.params.envId == "1" -> "1"
            ShiplyIntegrationHelper.params.envId == "" -> "online"
            else -> ShiplyIntegrationHelper.params.envId ?: "online"  // 优先使用传入的 envId，兜底使用 online
        }
        // The hub is fetched only after ResHubCenter has been initialized and configured above.
        // appId goes in as polarisId and appKey as aegisId.
        return ResHubCenter.getResHub(
            polarisId = ShiplyIntegrationHelper.params.appId,
            aegisId = ShiplyIntegrationHelper.params.appKey,
            bucketName = bucketName
        )
    }

    fun get() = reshub
}
