/*
 * Reports SDK initialization metrics through RAFTMeasure under one component config naming this
 * SDK.
 */
package com.tencent.rdelivery.reshub.core

import android.content.Context
import com.tencent.raft.measure.RAFTMeasure
import com.tencent.raft.measure.config.RAFTComConfig

object RaftxHelper {

    private val comConfig =  RAFTComConfig(sdkName, sdkVersion)
    private const val sdkName = "Reshub-Android"
    private const val sdkVersion = "1.8.22-RC01"
    private const val initCostKey = "init_cost"
    private const val initSuccessKey = "init_success"

    /**
     * Each call first enables crash monitoring, then records the success flag and the init cost as
     * an average metric.
     */
    fun reportInit(context: Context,  initSuccess: Boolean, cost: Long) {
        RAFTMeasure.enableCrashMonitor(context, comConfig)
        RAFTMeasure.reportSuccess(context, comConfig, initSuccessKey, initSuccess)
        RAFTMeasure.reportAvg(context, comConfig, initCostKey, cost)
    }
}
