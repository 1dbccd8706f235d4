/*
 * Hosts a render-mode mini game as a FrameLayout inside an activity. Each start method builds a
 * MiniAppInfo, packs it with a result receiver into an Intent, gets a UI proxy from the launcher
 * environment, wires the exit and orientation listeners, and then calls onAttachActivity before
 * onIntentUpdate. The host must forward its activity lifecycle through onStart, onResume, onPause,
 * onStop and onDestroy. Exit requests from the proxy come back through doExit and are passed to
 * the host's listener.
 */
package com.tencent.qqmini.minigame.render

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qqmini.minigame.render.GameRenderUIProxy.NotifyExitListener
import com.tencent.qqmini.minigame.render.GameRenderUIProxy.OrientationChangeListener
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.IUIProxy
import com.tencent.qqmini.sdk.launcher.MiniSDKStartResultWrapper
import com.tencent.qqmini.sdk.launcher.model.ExtParams
import com.tencent.qqmini.sdk.launcher.model.LaunchParam
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo

class MiniGameRenderView : FrameLayout, NotifyExitListener {
    /**
     * Assigned in initialize by casting the context, so building this view with a non-Activity
     * context throws ClassCastException.
     */
    lateinit var activity: Activity
    var miniAppInfo: MiniAppInfo? = null
    var uiProxy: IUIProxy? = null
    private var notifyExitListener: NotifyExitListener? = null
    private var orientationChangeListener: OrientationChangeListener? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    /**
     * Called by GameRenderUIProxy.notifyExit; does nothing when the host has set no listener.
     */
    override fun doExit(finishActivity: Boolean, killProcess: Boolean, moveToBack: Boolean) {
        notifyExitListener?.doExit(finishActivity, killProcess, moveToBack)
    }

    /**
     * Detaches and drops the proxy, so later lifecycle calls do nothing until another start.
     */
    fun onDestroy() {
        uiProxy?.onDetachActivity(activity)
        uiProxy = null
        orientationChangeListener = null
    }

    fun onPause() {
        uiProxy?.onMiniPause()
    }

    fun onResume() {
        uiProxy?.onMiniResume()
    }

    fun onStart() {
        uiProxy?.onMiniStart()
    }

    fun onStop() {
        uiProxy?.onMiniStop()
    }

    fun initialize(context: Context) {
        // Each construction initialises the SDK with the application context.
        MiniSDK.init(context.applicationContext)
        activity = context as Activity
        setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    fun setNotifyExitListener(listener: NotifyExitListener) {
        this.notifyExitListener = listener
    }

    /**
     * Must be set before a start call, because the listener is handed to the proxy only during
     * start.
     */
    fun setOrientationChangeListener(listener: OrientationChangeListener) {
        this.orientationChangeListener = listener
    }

    fun startMiniAppId(
        appId: String,
        launchParam: LaunchParam = LaunchParam(),
        ext: ExtParams = ExtParams()
    ) {
        with(MiniAppInfo()) {
            this.appId = appId
            engineType = 1
            this@with.launchParam.run {
                isRenderMode = true
                isFakeAppInfo = true
                this.miniAppId = appId
            }
            // extendData is copied only when it is non-null and non-empty.
            if (launchParam.extendData?.isNotEmpty() == true) {
                this.extendData = launchParam.extendData
            }
            this.launchParam.scene = ext.scene
            miniAppInfo = this
        }

        // These extra keys are the ones GameRenderUIProxy.onIntentUpdate reads.
        val intent = Intent().apply {
            putExtra("KEY_APPINFO", miniAppInfo)
            putExtra(
                "receiver",
                MiniSDKStartResultWrapper(ext.resultReceiver, context)
            )
        }
        uiProxy = AppLoaderFactory.g().miniAppEnv.getUIProxy(miniAppInfo)
        // Listeners are wired only when the proxy is a GameRenderUIProxy. Attach must come before
        // the intent, because attach creates the loader that onIntentUpdate feeds.
        orientationChangeListener?.let { (uiProxy as? GameRenderUIProxy)?.setOrientationChangeListener(it) }
        (uiProxy as? GameRenderUIProxy)?.setNotifyExitListener(this)
        uiProxy?.onAttachActivity(activity, null, this)
        uiProxy?.onIntentUpdate(intent)
    }

    fun startMiniAppLink(
        link: String,
        launchParam: LaunchParam = LaunchParam(),
        ext: ExtParams = ExtParams()
    ) {
        with(MiniAppInfo()) {
            this.link = link
            // linkType is 2 when the link starts with this prefix, otherwise 0.
            linkType = if (link.startsWith("mqqapi://miniapp/open?")) 2 else 0
            engineType = 1
            this@with.launchParam.isRenderMode = true
            this@with.launchParam.isFakeAppInfo = true
            if (launchParam.extendData?.isNotEmpty() == true) {
                this.extendData = launchParam.extendData
            }
            this.launchParam.scene = ext.scene
            miniAppInfo = this
        }

        val intent = Intent().apply {
            putExtra("KEY_APPINFO", miniAppInfo)
            putExtra(
                "receiver",
                MiniSDKStartResultWrapper(ext.resultReceiver, context)
            )
        }
        // Wiring and call order are the same as in startMiniAppId.
        uiProxy = AppLoaderFactory.g().miniAppEnv.getUIProxy(miniAppInfo)
        orientationChangeListener?.let { (uiProxy as? GameRenderUIProxy)?.setOrientationChangeListener(it) }
        (uiProxy as? GameRenderUIProxy)?.setNotifyExitListener(this)
        uiProxy?.onAttachActivity(activity, null, this)
        uiProxy?.onIntentUpdate(intent)
    }
}
