/*
 * Holds the process-wide Application and parameters for the Shiply integration, and hands out the
 * RFix, RDelivery, Reshub and Upgrade instances by delegating to their module objects. initialize
 * must run before context or params are read, because both are lateinit. It also sets up MMKV when
 * the parameters ask for it.
 */
package com.tencent.shiply.integration

import android.app.Application
import com.tencent.mmkv.MMKV
import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rfix.entry.RFixApplicationLike
import com.tencent.rfix.lib.RFix
import com.tencent.rfix.lib.RFixListener
import com.tencent.shiply.integration.module.RDeliveryModule
import com.tencent.shiply.integration.module.RFixModule
import com.tencent.shiply.integration.module.ReshubModule
import com.tencent.shiply.integration.module.UpgradeModule
import com.tencent.upgrade.core.UpgradeManager

/**
 * Shiply 的全局入门辅助类
 *
 * 用户如果需要使用 Shiply 全家桶, 请先初始化。
 */
object ShiplyIntegrationHelper {
    /**
     * Only initialize assigns these, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Application
        private set
    lateinit var params: ShiplyParams
        private set

    /** @return 由本模块内部能力初始化的 RFix 实例 **/
    fun getRFixInstance(): RFix = RFixModule.get()

    /** @return 由本模块内部能力初始化的 RDelivery 实例 **/
    fun getRdeliveryInstance(): RDelivery = RDeliveryModule.get()

    /** @return 由本模块内部能力初始化的 Reshub 实例 **/
    fun getReshubInstance(): IResHub = ReshubModule.get()

    /** @return 由本模块内部能力初始化的 Upgrade 实例 **/
    fun getUpgradeInstance(): UpgradeManager = UpgradeModule.get()

    fun initRFix(application: RFixApplicationLike, rfixListener: RFixListener? = null) {
        RFixModule.initRFix(application, rfixListener)
    }

    fun initUpgrade(diffType: UpgradeDiffType) {
        UpgradeModule.initUpgrade(diffType)
    }

    enum class UpgradeDiffType{
        NONE,
        OriginPackage,
        OriginPackageWithoutChannel
    }

    /**
     * Calling this again replaces the stored context and params and, if the flag is still set,
     * runs MMKV.initialize again.
     */
    fun initialize(context: Application, shiplyParams: ShiplyParams) {
        this.context = context
        this.params = shiplyParams
        if (shiplyParams.internalInitMMKV) {
            MMKV.initialize(context)
        }
    }

    const val ENV_TEST = "1"
    const val ENV_ONLINE = ""
}
