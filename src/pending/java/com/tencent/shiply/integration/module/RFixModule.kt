/*
 * Sets up RFix in two steps. initRFix only records the application-like and an optional listener.
 * The first get() then runs initRFixInner, which installs the logger adapter, resolves the cached
 * init triple, calls RFixInitializer.initialize and returns the RFix singleton. Calling get()
 * before initRFix throws IllegalStateException; neither lazy caches the failure, so calling
 * initRFix and then get() again still works. Once get() has succeeded, further initRFix calls
 * change nothing.
 */
package com.tencent.shiply.integration.module

import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.rfix.entry.RFixApplicationLike
import com.tencent.rfix.lib.RFix
import com.tencent.rfix.lib.RFixInitializer
import com.tencent.rfix.lib.RFixListener
import com.tencent.rfix.lib.RFixParams
import com.tencent.rfix.loader.log.RFixLog
import com.tencent.shiply.integration.ShiplyIntegrationHelper

object RFixModule {

    // RFix 初始化所需要的ApplicationLike
    private var rFixAppLike: RFixApplicationLike? = null

    // RFix 监听器
    private var rFixListener: RFixListener? = null

    /**
     * Evaluated once on first access, so it captures whatever application-like and listener were
     * stored at that moment. It throws while no application-like has been stored.
     */
    private val rFixInitParams: Triple<RFixApplicationLike, RFixParams, RFixListener?> by lazy {
        //生成 rFixParams
        if (rFixAppLike != null) {
            Triple(rFixAppLike!!, createRFixParams(), rFixListener)
        } else {
            throw IllegalStateException("Must call initRFix() first")
        }
    }

    /**
     * Nullable version, model and channel become empty strings, while the device manufacturer is
     * passed through as it is. Each entry of customProperties is copied as a custom property.
     */
    internal fun createRFixParams(): RFixParams {
        return RFixParams(
            ShiplyIntegrationHelper.params.appId,
            ShiplyIntegrationHelper.params.appKey
        ).apply {
            setDeviceId(ShiplyIntegrationHelper.params.deviceId)
            setUserId(ShiplyIntegrationHelper.params.userId)
            // This is the same false MMKV flag that ReshubModule and UpgradeModule pass to their
            // SDKs.
            setInitMMKVInternal(false)
            setAppVersion(ShiplyIntegrationHelper.params.hostAppVersion ?: "")
            setDeviceModel(ShiplyIntegrationHelper.params.devModel ?: "")
            setDeviceManufacturer(ShiplyIntegrationHelper.params.devManufacturer)
            setAppChannel(ShiplyIntegrationHelper.params.appChannel ?: "")
            ShiplyIntegrationHelper.params.customServerUrl?.let {
                setCustomServerUrl(it)
            }
            ShiplyIntegrationHelper.params.customProperties.forEach {
                setCustomProperty(it.key, it.value)
            }
        }
    }

    private val rfix by lazy {
        initRFixInner()
    }

    fun initRFix(
        applicationLike: RFixApplicationLike,
        listener: RFixListener? = null
    ) {
        this.rFixAppLike = applicationLike
        this.rFixListener = listener
    }

    internal fun initRFixInner(): RFix {
        // The logger is installed before initialize runs, so RFix's own start-up logging already
        // goes through the adapter.
        RFixLog.setLogImpl(
            RFixLoggerAdapter(
                ShiplyIntegrationHelper.params.logImpl ?: SystemLog()
            )
        )
        // This is the step that throws when initRFix has not been called.
        val (applicationLike, rFixParams, rFixListener) = rFixInitParams
        RFixInitializer.initialize(applicationLike, rFixParams, rFixListener)
        return RFix.getInstance()
    }

    fun get() = rfix
}
