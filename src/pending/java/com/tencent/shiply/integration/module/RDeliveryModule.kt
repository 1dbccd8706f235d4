/*
 * Lazily builds one RDelivery client for the whole process on the first get() call. It copies the
 * app, user, device and environment fields from ShiplyIntegrationHelper.params into an
 * RDeliverySetting. It then wires an injector with HTTPS networking, MMKV-backed storage, a
 * handler task runner and a logger, and calls RDelivery.create with the helper's context. Params
 * and context must be ready before that first call, because later changes to them never reach the
 * cached instance.
 */
package com.tencent.shiply.integration.module

import com.tencent.rdelivery.DependencyInjector
import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.RDeliverySetting
import com.tencent.rdelivery.dependencyimpl.HandlerTask
import com.tencent.rdelivery.dependencyimpl.HttpsURLConnectionNetwork
import com.tencent.rdelivery.dependencyimpl.MmkvStorage
import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.shiply.integration.ShiplyIntegrationHelper

object RDeliveryModule {

    /**
     * by lazy uses synchronized mode by default, so concurrent first calls build only one client.
     * If initRdelivery throws, nothing is cached and the next get() runs it again.
     */
    private val rdelivery: RDelivery by lazy { initRdelivery() }

    private fun initRdelivery(): RDelivery {
        val rdeliverySetting = RDeliverySetting.Builder()
            .setUserId(ShiplyIntegrationHelper.params.userId)
            .setAppId(ShiplyIntegrationHelper.params.appId)
            .setAppKey(ShiplyIntegrationHelper.params.appKey)
            .setLogicEnvironment(ShiplyIntegrationHelper.params.envId)
            .setHostAppVersion(ShiplyIntegrationHelper.params.hostAppVersion)
            .setIsDebugPackage(ShiplyIntegrationHelper.params.isDebugPackage)
            .setQimei(ShiplyIntegrationHelper.params.deviceId)
            .setEnableDetailLog(true)
            .setIsDebugPackage(ShiplyIntegrationHelper.params.isDebugPackage)
            .setDevModel(ShiplyIntegrationHelper.params.devModel)
            .setDevManufacturer(ShiplyIntegrationHelper.params.devManufacturer)
            .setAndroidSystemVersion(ShiplyIntegrationHelper.params.androidSystemVersion)
            .setAppChannel(ShiplyIntegrationHelper.params.appChannel ?: "")
            .setIs64BitCpu(ShiplyIntegrationHelper.params.is64BitCpu)
            .apply {
                // The custom server URL is set only when one is given. Otherwise the builder keeps
                // its own default endpoint.
                ShiplyIntegrationHelper.params.customServerUrl?.let {
                    setCustomServerUrl(it)
                }
            }.build()
        // The log falls back to SystemLog when the host supplied no logImpl, so the injector
        // always receives a logger.
        val injector = DependencyInjector(
            network = HttpsURLConnectionNetwork(ShiplyIntegrationHelper.context),
            storageFactory = MmkvStorage.MmkvStorageFactory(),
            task = HandlerTask(),
            log = ShiplyIntegrationHelper.params.logImpl ?: SystemLog(),
        )
        // config is passed as null, so only the setting and injector above shape the client.
        return RDelivery.create(
            appContext = ShiplyIntegrationHelper.context,
            setting = rdeliverySetting,
            injector = injector,
            config = null
        )
    }

    /**
     * Every call returns the same cached client. The first call triggers the whole build above.
     */
    fun get() = rdelivery
}
