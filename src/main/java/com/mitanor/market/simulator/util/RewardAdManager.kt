/*
 * A single shared manager loads and shows one rewarded video ad at a time through the ad SDK, with
 * slot settings for each AdType built from BfUtils.loadAdConfig. Callers run initConfigs first,
 * then loadAd, then wait for onAdLoaded (or check hasRewardVideoAd) before calling
 * showRewardVideo. loadAd keeps the type, listener and callback in fields that showRewardVideo and
 * the SDK callbacks read later, so a second loadAd replaces the first caller's listeners. Closing
 * the ad calls release, which clears that state, so each show needs a fresh load.
 */
package com.mitanor.market.simulator.util

import adsdk.AdSdkHelper
import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.mitanor.market.utils.BfUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import kotlin.jvm.JvmStatic

/**
 * 激励视频广告管理器
 * 支持多种广告类型配置，负责广告的加载、展示与回调分发。
 */
class RewardAdManager private constructor() {

    // ==================== 广告类型定义 ====================
    enum class AdType {
        IPS_DOWNLOAD,       // IPS广告奖励
        CHEAT_CODE,         //用户金手指开启广告奖励
        GENERAL_REWARD      // 通用激励广告
    }

    // ==================== 回调接口定义 ====================
    interface AdStateListener {
        fun onAdLoaded(type: AdType)
        fun onAdLoadError(type: AdType, code: Int, message: String)
        fun onAdShown(type: AdType)
        fun onAdClosed(type: AdType)
        fun onAdVideoBarClicked(type: AdType)
        /**
         * Fed from the SDK's onRewardArrived, which in the same call also decides whether
         * SimpleAdCallback gets onSuccess or onFailure.
         */
        fun onRewardArrived2(type: AdType, isRewardValid: Boolean)
        /**
         * Only the state listener hears this; SimpleAdCallback is not told about reward
         * verification.
         */
        fun onRewardVerified(type: AdType, verified: Boolean )
        fun onVideoError2(type: AdType)
        fun onVideoComplete2(type: AdType)
    }

    /**
     * onFailure covers missing config, empty slot id, load errors, a show with no loaded ad and an
     * invalid reward; onSuccess fires only when a valid reward arrives, never on load.
     */
    interface SimpleAdCallback {
        fun onSuccess(type: AdType)
        fun onFailure(type: AdType, message: String)
    }

    // ==================== 配置类 ====================
    data class AdConfig(
        val adUnitId: String,           // 广告位ID
        val orientation: Int = TTAdConstant.VERTICAL,
        val splashPreLoad: Boolean = true,
        val rewardName: String = "奖励",
        val rewardAmount: Int = 1
    )

    // ==================== 成员变量 ====================
    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Set by loadAd and cleared by release; showRewardVideo does nothing while it is null, and the
     * log helpers print it as a prefix.
     */
    var adType: AdType? = null
        private set
    private var stateListener: AdStateListener? = null
    private var callback: SimpleAdCallback? = null

    private val tag = "TTAdNative"
    // 广告配置映射
    private val configs = mutableMapOf<AdType, AdConfig>()

    // 是否开启调试模式
    private val isDebug: Boolean by lazy {
        // With this value both log helpers write nothing.
        false
    }

    // ==================== 单例实现 ====================
    companion object {
        @Volatile
        private var instance: RewardAdManager? = null

        @JvmStatic
        fun getInstance(): RewardAdManager {
            // The volatile field plus the second null check inside the lock keep two threads from
            // each creating a manager.
            return instance ?: synchronized(this) {
                instance ?: RewardAdManager().also { instance = it }
            }
        }
    }

    /**
     * 初始化广告配置
     */
    fun initConfigs() {
        // On null the map is left as it was, so a first call that gets null makes every later
        // loadAd fail with code -1.
        val adConfig = BfUtils.loadAdConfig()
        if (adConfig == null){
            return
        }
        // IPS操作广告
        configs[AdType.IPS_DOWNLOAD] = AdConfig(
            adUnitId = adConfig.adRewardVideoId ?: "",
            rewardName = "IPS广告奖励",
            rewardAmount = 1
        )

        // 金手指使用广告
        configs[AdType.CHEAT_CODE] = AdConfig(
            adUnitId = adConfig.adRewardVideoId ?: "",
            orientation = TTAdConstant.HORIZONTAL,
            rewardName = "金手指开启广告奖励",
            rewardAmount = 1
        )

        // All three types share one slot id, and only CHEAT_CODE changes orientation. A null
        // adRewardVideoId becomes "", which loadAd rejects with code -1.
        configs[AdType.GENERAL_REWARD] = AdConfig(
            adUnitId = adConfig.adRewardVideoId ?: "",
            rewardName = "通用激励广告奖励",
            rewardAmount = 1
        )
    }

    /**
     * 加载激励视频广告
     * @param activity 上下文
     * @param adType 广告类型
     * @param listener 广告状态回调
     * @param callback 简洁回调
     */
    fun loadAd(
        activity: Activity,
        adType: AdType,
        listener: AdStateListener? = null,
        callback: SimpleAdCallback? = null
    ) {
        // These fields are overwritten before validation, so an ad loaded earlier is dropped here
        // without release, even when this load then fails.
        this.adType = adType
        this.rewardVideoAd = null
        this.stateListener = listener
        this.callback = callback

        val config = configs[adType]
        if (config == null) {
            val msg = "the advertisement configuration is empty."
            listener?.onAdLoadError(adType, -1, msg)
            callback?.onFailure(adType, msg)
            return
        }
        if (config.adUnitId.isEmpty()) {
            val msg = "the advertisement slot id is empty."
            listener?.onAdLoadError(adType, -1, msg)
            callback?.onFailure(adType, msg)
            return
        }

        val adNativeLoader = AdSdkHelper.getAdManager().createAdNative(activity)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(config.adUnitId)
            .setOrientation(config.orientation)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setSplashPreLoad(config.splashPreLoad)
                    .build()
            )
            .build()
        // The result arrives later through this listener, so loadAd returns before the ad is
        // ready.
        adNativeLoader.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, errorMsg: String) {
                val msg = "the advertisement failed to load : $code, $errorMsg"
                logError(msg)
                // The listener gets the SDK's raw code and message, while the callback gets a
                // prefixed message only.
                listener?.onAdLoadError(adType,code, errorMsg)
                callback?.onFailure(adType,"the advertisement failed to load : $errorMsg")
            }

            // This callback and onRewardVideoCached(ad) both store the ad and fire onAdLoaded, so
            // one load can report onAdLoaded twice.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                this@RewardAdManager.rewardVideoAd = ad
                logInfo("advertisement loading successful")
                listener?.onAdLoaded(adType)
            }

            override fun onRewardVideoCached() {
                logInfo("advertisement cache successful")
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                logInfo("advertisement cache successful two")
                this@RewardAdManager.rewardVideoAd = ad
                listener?.onAdLoaded(adType)
            }
        })
    }

    /**
     * 显示激励视频广告
     * @param activity 上下文
     */
    fun showRewardVideo(activity: Activity) {
        if (adType == null) {
            logError("Currently, there are no specific types of advertisements.")
            return
        }
        // Captured here so the interaction callbacks still report the type after release sets
        // adType to null.
        val curType = adType!!
        if (rewardVideoAd == null) {
            logError("please load the advertisement first.")
            // Code -2 sets "not loaded" apart from the -1 config errors raised by loadAd.
            stateListener?.onAdLoadError(curType, -2, "advertisement not loaded")
            callback?.onFailure(curType, "advertisement not loaded")
            return
        }

        // A finishing activity returns with no callback, and the loaded ad and listeners stay in
        // place.
        if (activity.isFinishing) return

        rewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                logInfo("advertisement display")
                stateListener?.onAdShown(curType)
            }

            override fun onAdVideoBarClick() {
                logInfo("the advertisement was clicked.")
                stateListener?.onAdVideoBarClicked(curType)
            }

            // release runs after the listener is notified and clears stateListener and callback,
            // so any later events from this ad reach no one.
            override fun onAdClose() {
                logInfo("the advertisement closed.")
                stateListener?.onAdClosed(curType)
                release()
            }

            override fun onVideoComplete() {
                logInfo("video playback completed")
                stateListener?.onVideoComplete2(curType)
            }

            override fun onSkippedVideo() {
                logInfo("skip the video")
            }

            override fun onVideoError() {
                logError("video playback error")
                stateListener?.onVideoError2(curType)
            }

            override fun onRewardVerify(
                isRewardValid: Boolean,
                rewardAmount: Int,
                rewardName: String,
                code: Int,
                errorMsg: String
            ) {
                stateListener?.onRewardVerified(curType, isRewardValid)
            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle
            ) {
                // The logged number is 0 for a valid reward and -1 for an invalid one, for example
                // true gives 1 − 1 = 0.
                logInfo("advertisement reward arrived ${(if (isRewardValid) 1 else 0) - 1}")
                stateListener?.onRewardArrived2(curType, isRewardValid)

                // This is the only place SimpleAdCallback.onSuccess is called.
                if (isRewardValid) {
                    callback?.onSuccess(curType)
                } else {
                    callback?.onFailure(curType, "奖励无效")
                }
            }
        })

        rewardVideoAd?.showRewardVideoAd(activity)

    }

    /**
     * 检查广告是否已加载
     */
    fun hasRewardVideoAd(): Boolean {
        // True from either load callback until release or the next loadAd clears the ad.
        return rewardVideoAd != null
    }

    /**
     * 释放资源
     */
    fun release() {
        rewardVideoAd?.let {
            // When mediationManager is null, destroy is skipped, and the fields below are still
            // cleared.
            it.mediationManager?.destroy()
        }
        rewardVideoAd = null
        adType = null
        stateListener = null
        callback = null
    }

    private fun logInfo(message: String) {
        if (isDebug) {
            Log.i(tag, "[$adType] $message")
        }
    }

    private fun logError(message: String) {
        if (isDebug) {
            Log.e(tag, "[$adType] $message")
        }
    }

    /**
     * Does the same as release.
     */
    fun destroy() {
        release()
    }
}
