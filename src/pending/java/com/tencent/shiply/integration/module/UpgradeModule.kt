/*
 * Lazily sets up the upgrade SDK's UpgradeManager singleton on the first get() call. It builds an
 * UpgradeConfig from ShiplyIntegrationHelper.params with a logger adapter and internal MMKV set-up
 * turned off. It adds diff-package support only when diffType is not NONE. initUpgrade, or a
 * direct write to diffType, must happen before that first get(), because the lazy reads diffType
 * once and keeps the manager it configured.
 */
package com.tencent.shiply.integration.module

import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.shiply.integration.ShiplyIntegrationHelper
import com.tencent.shiply.processor.DiffPkgHandler
import com.tencent.shiply.processor.OriginBasePkgFile
import com.tencent.shiply.processor.ZipDataBasePkgFile
import com.tencent.upgrade.bean.UpgradeConfig
import com.tencent.upgrade.core.UpgradeManager

object UpgradeModule {

    /**
     * Defaults to NONE, which means full-package upgrades only. It is public and mutable, but it
     * is read only while the manager is first built.
     */
    var diffType: ShiplyIntegrationHelper.UpgradeDiffType = ShiplyIntegrationHelper.UpgradeDiffType.NONE

    private val upgrade by lazy {
        initUpgradeInner()
    }

    private fun initUpgradeInner(): UpgradeManager {
        val configBuilder = UpgradeConfig.Builder()
            .apply {
                ShiplyIntegrationHelper.params.customServerUrl?.let {
                    customServerUrl(it)
                }
            }
            .appId(ShiplyIntegrationHelper.params.appId)
            .appKey(ShiplyIntegrationHelper.params.appKey)
            .systemVersion(ShiplyIntegrationHelper.params.androidSystemVersion)
            .customParams(ShiplyIntegrationHelper.params.customProperties)
            .internalInitMMKVForRDelivery(false)
            .isDebugPackage(ShiplyIntegrationHelper.params.isDebugPackage ?: false)
            .userId(ShiplyIntegrationHelper.params.userId)
            .appChannel(ShiplyIntegrationHelper.params.appChannel ?: "")
            .devModel(ShiplyIntegrationHelper.params.devModel)
            .devManufacturer(ShiplyIntegrationHelper.params.devManufacturer)
            .printInternalLog(true)
            .customLogger(UpgradeLoggerAdapter(ShiplyIntegrationHelper.params.logImpl ?: SystemLog()))
        // NONE adds no diff handler. OriginPackage adds DiffPkgHandler with OriginBasePkgFile as
        // the base, and every other type gets DiffPkgHandler with ZipDataBasePkgFile.
        if (diffType != ShiplyIntegrationHelper.UpgradeDiffType.NONE) {
            configBuilder.diffPkgHandler(DiffPkgHandler())
            if (diffType == ShiplyIntegrationHelper.UpgradeDiffType.OriginPackage) {
                configBuilder.basePkgFileForDiffUpgrade(OriginBasePkgFile())
            } else {
                configBuilder.basePkgFileForDiffUpgrade(ZipDataBasePkgFile())
            }
        }
        // 初始化升级
        UpgradeManager.getInstance()
            .init(ShiplyIntegrationHelper.context, configBuilder.build())
        // This returns the same singleton that was just initialized, so get() and
        // UpgradeManager.getInstance() refer to one object.
        return UpgradeManager.getInstance()
    }

    fun get() = upgrade

    /**
     * This has effect only before the first get(). After that, the cached manager keeps the diff
     * setup it was built with.
     */
    fun initUpgrade(diffType: ShiplyIntegrationHelper.UpgradeDiffType) {
        this.diffType = diffType
    }
}
