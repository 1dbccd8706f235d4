/*
 * Runs a mini game in render mode inside a root layout supplied by the host, acting as the
 * launcher's UI proxy. onAttachActivity builds the loading view and a runtime loader whose result
 * callback drives the rest: on success it stores the runtime, reports the orientation, signals the
 * start receiver and moves on to attaching the game, possibly after a privacy-agreement query; on
 * failure it reports the error and drops the loader. onIntentUpdate then supplies the app info and
 * result receiver and shows loading, so it is only useful after onAttachActivity. Lifecycle calls
 * are forwarded to the loader, and pause and resume also feed GameSessionTracker.
 */
package com.tencent.qqmini.minigame.render

import action.RuntimeAction
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.ResultReceiver
import android.view.KeyEvent
import android.view.ViewGroup
import attach.AttachGameRunnable
import com.tencent.mobileqq.triton.filesystem.GamePackage
import com.tencent.qqmini.minigame.GameRuntimeLoader
import com.tencent.qqmini.minigame.ui.LoadingUI
import com.tencent.qqmini.sdk.annotation.MiniKeep
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.IUIProxy
import com.tencent.qqmini.sdk.launcher.MiniSDKLauncherError
import com.tencent.qqmini.sdk.launcher.core.BaseRuntime
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.WnsConfigProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.ui.BaseGameLoadingView
import com.tencent.qqmini.sdk.runtime.BaseRuntimeLoader
import mini.game.render.proxy.agreement.PrivacyCheckCallback
import mini.game.render.proxy.launch.AttachGameAction
import observer.GameRuntimeStateObserver
import privacy.PrivacyAgreementChecker
import privacy.PrivacyAgreementResultListener
import runtime.BaseUIProxy
import runtime.RuntimeLoaderRegistry
import runtime.RuntimeStateObservable
import session.GameSessionTracker

@MiniKeep
class GameRenderUIProxy : BaseUIProxy(), IUIProxy {
    companion object {
        private const val TAG = "GameRenderUIProxy"
    }

    /**
     * Set only by onDetachActivity and never cleared, so isDestroyed() stays true from detach
     * onward.
     */
    private var isDestroyed = false
    /**
     * Filled from the "receiver" extra in onIntentUpdate; success sends code 0 and failures go
     * through MiniSDKLauncherError. Results produced before an intent arrives are dropped by the
     * safe call.
     */
    private var startGameResultReceiver: ResultReceiver? = null //启动结果回调
    private var loadingView: BaseGameLoadingView? = null //加载Loading视图
    private var notifyExitListener: NotifyExitListener? = null
    private var orientationChangeListener: OrientationChangeListener? = null
    /**
     * Created in onAttachActivity and set back to null after a failed load. Once it is null, every
     * lifecycle forward becomes a no-op.
     */
    var runtimeLoader: GameRuntimeLoader? = null
    var rootLayout: ViewGroup? = null

    override fun onAttachActivity(
        activity: Activity,
        arguments: Bundle?,
        rootLayout: ViewGroup
    ) {
        mActivity = activity
        this.rootLayout = rootLayout
        loadingView = LoadingUI(activity)
        runtimeLoader = GameRuntimeLoader.CREATOR.create(activity, Bundle().apply {
            putBoolean("key_is_render_mode", true)
        }).apply {
            // The observer is registered before loading starts, so state messages sent during the
            // load reach it.
            addRuntimeStateObserver(runtimeStateObserver)
            setRuntimeLoadListener(object : BaseRuntimeLoader.RuntimeLoadListener {
                override fun onResult(retCode: Int, msg: String?, loader: BaseRuntimeLoader) {
                    if (retCode == 0) {
                        this@GameRenderUIProxy.mRuntime = loader.getRuntime()
                        // Only the exact string "landscape" yields LANDSCAPE. Any other value,
                        // including a null page or runtime, falls back to PORTRAIT.
                        val orientation = loader.getRuntime()?.getPage()?.getPageOrientation()
                        orientationChangeListener?.onChange(if ("landscape" == orientation) {
                            GamePackage.Orientation.LANDSCAPE
                        } else {
                            GamePackage.Orientation.PORTRAIT
                        })
                        // The start receiver hears of success before the game attach is attempted.
                        notifyLaunchSuccess()
                        checkAndAttachGame(arguments)
                    } else {
                        QMLog.e(
                            TAG, "runtimeLoaderListener: onResult, " +
                                    "retCode=$retCode, msg=$msg"
                        )
                        notifyLaunchError(retCode, msg)
                        // The loader is destroyed and the field cleared, so a later onMiniResume
                        // cannot call start() on the failed loader.
                        loader.destroy()
                        this@GameRenderUIProxy.runtimeLoader = null
                    }
                }
            })
        }
    }

    // Attaches the game right away, or after querying the user privacy agreement when that check is enabled.
    private fun checkAndAttachGame(bundle: Bundle?) {
        val activity = mActivity
        val info = mMiniAppInfo
        val attachAction = AttachGameAction(this, bundle)
        // With the checker disabled, the attach action runs at once on the calling thread.
        if (!PrivacyAgreementChecker.instance.isEnabled()) {
            attachAction.invoke()
        } else {
            val startTime = System.currentTimeMillis()
            // The callback gets the attach action plus the query start time, so the callback
            // decides whether the attach goes ahead.
            val agreementCallback = PrivacyCheckCallback(attachAction, activity, info, startTime)
            val channelProxy = ProxyManager.get(ChannelProxy::class.java)
            if (channelProxy == null) {
                // With no ChannelProxy available, the callback is invoked directly with false and
                // a null result instead of waiting on a query.
                agreementCallback.invoke(false, null)
            } else {
                channelProxy.queryUserPrivacyAgreement(PrivacyAgreementResultListener(agreementCallback))
            }
        }
    }

    fun attachGame(bundle: Bundle?) {
        // Posting to the UI handler keeps the attach on the main thread whichever thread calls
        // this.
        ThreadManager.getUIHandler().post(AttachGameRunnable(this, bundle))
    }

    fun needCheckUserAgreement(): Boolean {
        val wnsConfigProxy = ProxyManager.get(WnsConfigProxy::class.java)
        // Returns false when no WnsConfigProxy is registered; throws if mMiniAppInfo has not been
        // set yet.
        return wnsConfigProxy != null && wnsConfigProxy.needCheckUserAgreement(mMiniAppInfo!!.appId)
    }

    private fun notifyLaunchSuccess() {
        startGameResultReceiver?.send(0, null)
    }

    private val runtimeStateObserver = object : GameRuntimeStateObserver(this) {
        override fun onStateChange(message: RuntimeStateObservable.StateMessage?) {
            // Only state 2058 is handled here; every other message goes to the base observer. The
            // posted block replaces the app info with the loader's copy, refreshes the loading
            // view, resumes the loader and registers it, in that order.
            if (message?.what == 2058) {
                ThreadManager.getUIHandler().post {
                    mMiniAppInfo = runtimeLoader?.getMiniAppInfo()
                    QMLog.i(TAG, "update appInfo=$mMiniAppInfo")
                    loadingView?.update(mMiniAppInfo)
                    runtimeLoader?.onMiniResume()
                    runtimeLoader?.let { RuntimeLoaderRegistry.getInstance().register(it) }
                }
            } else {
                super.onStateChange(message)
            }
        }
    }

    /**
     * The loader is destroyed but the field still points to it, and the session tracker is marked
     * as not running.
     */
    override fun onDetachActivity(activity: Activity?) {
        isDestroyed = true
        orientationChangeListener = null
        runtimeLoader?.destroy()
        GameSessionTracker.running.set(false)
    }

    override fun onIntentUpdate(intent: Intent?) {
        // Both values are overwritten on every call, so an intent lacking these extras clears the
        // earlier ones.
        mMiniAppInfo = intent?.getParcelableExtra("KEY_APPINFO")
        startGameResultReceiver = intent?.getParcelableExtra("receiver")
        if (mMiniAppInfo != null) {
            loadingView?.let { ui ->
                ui.initUIData(mMiniAppInfo!!)?.run { show(rootLayout) }
            }
            QMLog.i(TAG, "startMiniApp appInfo=$mMiniAppInfo")
            runtimeLoader?.setMiniAppInfo(mMiniAppInfo!!)
            // After the info reaches the loader it gets event 20, and each intent carrying app
            // info starts a new game round id.
            runtimeLoader?.notifyRuntimeEvent(20)
            mGameRoundId = generateGameRoundId()
        }
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onRequestPermissionsResult(activity: Activity?, requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
    }

    override fun onBackPressed(activity: Activity?): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
    }

    override fun updateLoadingProcessText(text: String?, progress: Float) {
        // Posted to the UI handler so callers on any thread can update the loading text.
        ThreadManager.getUIHandler().post {
            loadingView?.setProgressTxt(text)
        }
    }

    override fun hideLoadingView() {
        loadingView?.hide()
    }

    override fun handleRestart() {
    }

    override fun onRefreshMiniBadge(activity: Activity?, params: Bundle?) {
    }

    override fun isDestroyed(): Boolean {
        return isDestroyed
    }

    override fun onMiniResume() {
        // A loaded runtime gets the resume event, a loader resume and a session record. Before the
        // load succeeds, the same call starts the loader, so the first resume starts loading.
        if (runtimeLoader != null && runtimeLoader!!.isLoadSucceed()) {
            runtimeLoader?.notifyRuntimeEvent(2051)
            runtimeLoader?.onMiniResume()
            GameSessionTracker.onResume(
                mActivity, mMiniAppInfo
            )
        } else {
            runtimeLoader?.start()
        }
    }

    override fun onMiniPause() {
        // The pause action goes to the runtime before the loader's own pause runs.
        val event = RuntimeAction.obtain(
            2052, null
        )
        runtimeLoader?.getRuntime()?.performAction(event)
        runtimeLoader?.onMiniPause()

        runtimeLoader?.getMiniAppInfo()?.let {
            val context = mActivity
            // Ignored apps skip tracking. Otherwise the foreground flag is cleared, and event 13
            // is recorded and flushed right away.
            if (!GameSessionTracker.isIgnored(it)) {
                GameSessionTracker.isForeground = false
                GameSessionTracker.record(context, it, 13)
                GameSessionTracker.flush()
            }
        }
    }

    override fun onMiniStop() {
        runtimeLoader?.onMiniStop()
    }

    override fun onMiniStart() {
        runtimeLoader?.onMiniStart()
    }

    override fun getBaseRuntime(): BaseRuntime? {
        return runtimeLoader?.getRuntime()
    }

    override fun doDispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    fun setNotifyExitListener(listener: NotifyExitListener) {
        this.notifyExitListener = listener
    }

    override fun notifyExit(finishActivity: Boolean, killProcess: Boolean, moveToBack: Boolean) {
        // Exit requests from the runtime are ignored until a listener is set.
        notifyExitListener?.doExit(finishActivity, killProcess, moveToBack)
    }

    private fun notifyLaunchError(retCode: Int, msg: String?, extra: Bundle? = null) {
        MiniSDKLauncherError.notifyErrorResult(startGameResultReceiver, retCode, msg, null)
    }

    fun setOrientationChangeListener(listener: OrientationChangeListener) {
        this.orientationChangeListener = listener
    }

    @MiniKeep
    interface NotifyExitListener {
        fun doExit(finishActivity: Boolean, killProcess: Boolean, moveToBack: Boolean)
    }

    @MiniKeep
    interface OrientationChangeListener {
        fun onChange(orientation: GamePackage.Orientation)
    }
}
