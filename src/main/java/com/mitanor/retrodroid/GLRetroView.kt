/*
 * Hosts an emulator core inside a GLSurfaceView and drives it through RetroDroid. The ON_CREATE
 * handler creates the core, and the first GL surface creation loads the game. After that, each
 * drawn frame steps the core while isEmulationReady is set. Key, motion and touch input, shader
 * and viewport changes are queued onto the GL thread, and calls that return a value block the
 * caller in runOnGLThread until the GL thread has run them. A set of volatile flags is shared
 * between the main thread and the GL thread and is re-checked before each core call. Screenshots
 * are taken with PixelCopy on the main looper, then scaled or compressed on a single worker
 * thread, and their callbacks go back to the main looper.
 */
package com.mitanor.retrodroid

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.mitanor.retrodroid.gamepad.GamePadsManager
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GLRetroView(
  context: Context,
  internal val glRetroViewData: GLRetroViewData,
) : GLSurfaceView(context),
    LifecycleObserver {
  /**
   * Re-entry guards for pauseEmulation and resumeEmulation: while a delayed pause or resume is
   * pending, further calls return at once. Each flag is cleared in the finally block of the posted
   * runnable.
   */
  private var isPausing = false
  private var isResuming = false

  companion object {
    /**
     * When no output size is requested, the shorter side of a screenshot becomes this many pixels
     * and the other side keeps the surface's proportions.
     */
    private const val DEFAULT_SCREENSHOT_SHORT_EDGE = 600
    private const val DEFAULT_SCREENSHOT_QUALITY = 90
    /**
     * Upper bound on either screenshot dimension, enforced by the require in
     * resolveScreenshotSize.
     */
    private const val MAX_SCREENSHOT_DIMENSION = 8192
    private val TAG_LOG = GLRetroView::class.java.simpleName
    /**
     * Codes emitted on gLRetroErrors: a RetroException contributes its own errorCode, and any
     * other exception reported by catchExceptions becomes ERROR_GENERIC.
     */
    const val ERROR_LOAD_LIBRARY = 0
    const val ERROR_LOAD_GAME = 1
    const val ERROR_GL_NOT_COMPATIBLE = 2
    const val ERROR_SERIALIZATION = 3
    const val ERROR_CHEAT = 4
    const val ERROR_GENERIC = -1
    /**
     * Source ids passed to RetroDroid.onMotionEvent; onGenericMotionEvent sends the DPAD and both
     * analog sources for every joystick event.
     */
    const val MOTION_SOURCE_DPAD = 0
    const val MOTION_SOURCE_ANALOG_LEFT = 1
    const val MOTION_SOURCE_ANALOG_RIGHT = 2
    const val MOTION_SOURCE_POINTER = 3
    /**
     * Sent on ACTION_UP so the core sees the touch move away; its x lies outside the [-1, 1] range
     * that normalizeTouchCoordinates produces.
     */
    private val TOUCH_EVENT_OUTSIDE = PointF(-10f, 10f)
  }

  /**
   * Results are posted to the main looper when it accepts them; otherwise postScreenshotCallback
   * runs them on the current thread.
   */
  interface CompressedScreenshotCaptureCallback {
    fun onSuccess(imageBytes: ByteArray)
    fun onError(message: String)
  }

  interface GameViewportListener {
    fun onGameViewportChanged(gameAspectRatio: Float)
  }

  interface ScreenshotCaptureCallback {
    fun onSuccess(bitmap: Bitmap)
    fun onError(message: String)
  }

  /**
   * FrameRendered follows each core step, and SurfaceCreated follows initializeCore on every
   * surface creation.
   */
  sealed class GLRetroEvents {
    object FrameRendered : GLRetroEvents()
    object SurfaceCreated : GLRetroEvents()
  }

  enum class ScreenConfiguration {
    SYSTEM_DEFAULT,
    PORTRAIT,
    LANDSCAPE,
    SENSOR
  }

  /**
   * Only the fixed ratios are passed through by value; updateAspectRatio works out GAME_DEFAULT
   * and FULL_SCREEN itself, so their 0 and 1 are never used as ratios.
   */
  enum class GameAspectRatioType(val value: Float) : Serializable {
    GAME_DEFAULT(0f),
    FULL_SCREEN(1f),
    Ratio_4_3(4 / 3f),
    Ratio_16_9(16 / 9f)
  }

  enum class NdsGameScreenLayout(val value: String) : Serializable {
    TOP_BOTTOM("top-bottom"),
    BOTTOM_TOP("bottom-top"),
    LEFT_RIGHT("left-right"),
    RIGHT_LEFT("right-left"),
    TOP("top"),
    BOTTOM("bottom"),
    HYBRID_TOP("hybrid-top"),
    HYBRID_BOTTOM("hybrid-bottom"),
    FLIPPED_HYBRID_TOP("flipped-hybrid-top"),
    FLIPPED_HYBRID_BOTTOM("flipped-hybrid-bottom"),
    ROTATE_LEFT("rotate-left"),
    ROTATE_RIGHT("rotate-right"),
    UPSIDE_DOWN("rotate-180");

    companion object {
      /**
       * Unknown strings fall back to LEFT_RIGHT; for example "diagonal" yields LEFT_RIGHT.
       */
      @JvmStatic
      fun fromValue(value: String): NdsGameScreenLayout =
        values().firstOrNull { it.value == value } ?: LEFT_RIGHT
    }
  }

  /**
   * Called on the UI thread from dispatchGameViewportInfo after the game loads and after each
   * updateAspectRatio.
   */
  var gameViewportListener: GameViewportListener? = null
  /**
   * Invoked on the UI thread only after the first load; a later surface recreation skips it.
   */
  var glLoadedGameCallback: (() -> Unit)? = null
  /**
   * Set in onCreate and cleared in onDestroy. Error and rumble emissions are launched in its
   * coroutine scope, so they are dropped while it is null.
   */
  internal var lifecycle: Lifecycle? = null

  /**
   * reqGlEsVersion packs the major version into the upper 16 bits, so 0x30000 is 3.0; any lower
   * value selects ES 2.
   */
  private fun getGLESVersion(context: Context): Int {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return if (activityManager.deviceConfigurationInfo.reqGlEsVersion >= 0x30000) 3 else 2
  }

  /**
   * Pairs whose value is null are dropped; if a key repeats, toMap keeps the later value.
   */
  private fun buildParams(vararg pairs: Pair<String, String?>) =
    pairs.filter { it.second != null }.map { Pair(it.first, it.second!!) }.toMap()

  /**
   * Booleans go to the shader as "1" or "0", and numbers use Kotlin's toString, so 0.5f becomes
   * "0.5".
   */
  private fun Boolean.toParam() = if (this) "1" else "0"
  private fun Float.toParam() = this.toString()
  private fun Int.toParam() = this.toString()

  /**
   * Maps each ShaderConfig subtype to a numeric shader id for GLRetroShader. Only the CUT variants
   * carry a parameter map: CUT2 and CUT3 drop the EDGE_MIN keys in favour of soft-edge and
   * hard-edge keys, and CUT3 adds a search distance.
   */
  private fun buildShader(config: ShaderConfig) = when (config) {
    is ShaderConfig.Default -> GLRetroShader(0)
    is ShaderConfig.CRT -> GLRetroShader(1)
    is ShaderConfig.LCD -> GLRetroShader(2)
    is ShaderConfig.Sharp -> GLRetroShader(3)
    is ShaderConfig.CUT -> GLRetroShader(
      4,
      buildParams(
        "USE_DYNAMIC_BLEND" to config.useDynamicBlend.toParam(),
        "BLEND_MIN_CONTRAST_EDGE" to config.blendMinContrastEdge.toParam(),
        "BLEND_MAX_CONTRAST_EDGE" to config.blendMaxContrastEdge.toParam(),
        "BLEND_MIN_SHARPNESS" to config.blendMinSharpness.toParam(),
        "BLEND_MAX_SHARPNESS" to config.blendMaxSharpness.toParam(),
        "STATIC_BLEND_SHARPNESS" to config.staticSharpness.toParam(),
        "EDGE_USE_FAST_LUMA" to config.edgeUseFastLuma.toParam(),
        "EDGE_MIN_VALUE" to config.edgeMinValue.toParam(),
        "EDGE_MIN_CONTRAST" to config.edgeMinContrast.toParam()
      )
    )

    is ShaderConfig.CUT2 -> GLRetroShader(
      5,
      buildParams(
        "USE_DYNAMIC_BLEND" to config.useDynamicBlend.toParam(),
        "BLEND_MIN_CONTRAST_EDGE" to config.blendMinContrastEdge.toParam(),
        "BLEND_MAX_CONTRAST_EDGE" to config.blendMaxContrastEdge.toParam(),
        "BLEND_MIN_SHARPNESS" to config.blendMinSharpness.toParam(),
        "BLEND_MAX_SHARPNESS" to config.blendMaxSharpness.toParam(),
        "STATIC_BLEND_SHARPNESS" to config.staticSharpness.toParam(),
        "EDGE_USE_FAST_LUMA" to config.edgeUseFastLuma.toParam(),
        "SOFT_EDGES_SHARPENING" to config.softEdgesSharpening.toParam(),
        "SOFT_EDGES_SHARPENING_AMOUNT" to config.softEdgesSharpeningAmount.toParam(),
        "HARD_EDGES_SEARCH_MIN_CONTRAST" to config.hardEdgesSearchMinContrast.toParam()
      )
    )

    is ShaderConfig.CUT3 -> GLRetroShader(
      6,
      buildParams(
        "USE_DYNAMIC_BLEND" to config.useDynamicBlend.toParam(),
        "BLEND_MIN_CONTRAST_EDGE" to config.blendMinContrastEdge.toParam(),
        "BLEND_MAX_CONTRAST_EDGE" to config.blendMaxContrastEdge.toParam(),
        "BLEND_MIN_SHARPNESS" to config.blendMinSharpness.toParam(),
        "BLEND_MAX_SHARPNESS" to config.blendMaxSharpness.toParam(),
        "STATIC_BLEND_SHARPNESS" to config.staticSharpness.toParam(),
        "EDGE_USE_FAST_LUMA" to config.edgeUseFastLuma.toParam(),
        "SOFT_EDGES_SHARPENING" to config.softEdgesSharpening.toParam(),
        "SOFT_EDGES_SHARPENING_AMOUNT" to config.softEdgesSharpeningAmount.toParam(),
        "HARD_EDGES_SEARCH_MIN_CONTRAST" to config.hardEdgesSearchMinContrast.toParam(),
        "HARD_EDGES_SEARCH_MAX_DISTANCE" to config.hardEdgesSearchMaxDistance.toParam(),
      )
    )
  }

  /**
   * Runs on the GL thread from Renderer.onSurfaceCreated. When the surface is recreated after the
   * game is loaded, it only notifies the core, so the game is not loaded a second time.
   */
  internal fun initializeCore() = catchExceptions {
    if (isDestroyed) return@catchExceptions

    if (isGameLoaded) {
      RetroDroid.onSurfaceCreated()
      return@catchExceptions
    }

    // Source priority is path, then bytes, then virtual files; each Elvis step is reached only
    // when every source before it is null.
    glRetroViewData.gameFilePath?.let { loadGameFromPath(it) }
      ?: glRetroViewData.gameFileBytes?.let { loadGameFromBytes(it) }
        ?: glRetroViewData.gameVirtualFiles.takeIf { it.isNotEmpty() }
          ?.let { loadGameFromVirtualFiles(it) }

    // Saved RAM is applied right after loading, then cleared so it is applied at most once.
    if (glRetroViewData.saveRAMState != null) {
      RetroDroid.unserializeSRAM(glRetroViewData.saveRAMState)
      glRetroViewData.saveRAMState = null
    }

    RetroDroid.onSurfaceCreated()
    isGameLoaded = true
    dispatchGameViewportInfo()
    KtUtils.runOnUIThread { glLoadedGameCallback?.invoke() }
  }

  /**
   * Reading the ratio from the core can throw before a game is loaded; in that case 0f is
   * reported, and the listener is still called.
   */
  internal fun dispatchGameViewportInfo() {
    val gameAspectRatio = try {
      RetroDroid.getGameAspectRatio()
    } catch (e: Throwable) {
      0f
    }
    KtUtils.runOnUIThread {
      gameViewportListener?.onGameViewportChanged(gameAspectRatio)
    }
  }

  private fun loadGameFromPath(path: String) {
    RetroDroid.loadGameFromPath(path)
  }

  private fun loadGameFromBytes(bytes: ByteArray) {
    RetroDroid.loadGameFromBytes(bytes)
  }

  private fun loadGameFromVirtualFiles(virtualFiles: List<VirtualFile>) {
    RetroDroid.loadGameFromVirtualFiles(
      virtualFiles.map {
        // Each file's descriptor is detached and paired with its virtual path for the native
        // loader.
        DetachedVirtualFile(it.virtualPath, it.fileDescriptor.detachFd())
      }
    )
  }

  @Volatile
  internal var isEmulationReady = false

  @Volatile
  internal var isDestroyed = false

  /**
   * While set, neither a lifecycle resume nor releaseEmulationStartupBlock's queued work starts
   * the core.
   */
  @Volatile
  internal var isStartupBlocked = false

  /**
   * Set by pauseEmulation and cleared by resumeEmulation; the lifecycle resume does not restart
   * the core while it is set.
   */
  @Volatile
  internal var isManualPaused = false

  @Volatile
  internal var isInBackground = false

  private val openGLESVersion: Int

  /**
   * Lifecycle-driven resume and pause of the GL thread and the core.
   */
  inner class RenderLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() = catchExceptions {
      isInBackground = false
      // The GL thread is resumed before the core resume is queued, so the queued block runs on a
      // live GL thread.
      onResume()
      if (!isManualPaused && !isStartupBlocked) {
        queueEvent {
          RetroDroid.resume()
          isEmulationReady = true
        }
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() = catchExceptions {
      // The flags are lowered before anything is queued, so onDrawFrame stops stepping at once;
      // the core pause is queued before onPause suspends the GL thread.
      isInBackground = true
      isEmulationReady = false
      queueEvent { RetroDroid.pause() }
      onPause()
    }
  }

  /**
   * Tells the first surface creation, which loads the game, apart from later recreations.
   */
  internal var isGameLoaded = false

  inner class Renderer : GLSurfaceView.Renderer {
    /**
     * Steps exactly one core frame per draw call, and only while ready; otherwise the frame is
     * skipped.
     */
    override fun onDrawFrame(gl: GL10) = catchExceptions {
      if (isEmulationReady) {
        RetroDroid.step(this@GLRetroView)
        retroGLEventsSubject.tryEmit(GLRetroEvents.FrameRendered)
      }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
      catchExceptions { RetroDroid.onSurfaceChanged(width, height) }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
      catchExceptions {
        initializeCore()
        retroGLEventsSubject.tryEmit(GLRetroEvents.SurfaceCreated)
      }
    }
  }

  /**
   * Each assignment goes straight to the core on the calling thread, without queueing. onCreate
   * applies the current audio and rumble values again after creating the core.
   */
  var audioEnabled by Delegates.observable(true) { _, _, value ->
    RetroDroid.setAudioEnabled(value)
  }
  var rumbleEnabled by Delegates.observable(false) { _, _, value ->
    RetroDroid.setRumbleEnabled(value)
  }
  var frameSpeed by Delegates.observable(1) { _, _, value ->
    RetroDroid.setFrameSpeed(value)
  }
  /**
   * The change is applied on the GL thread and skipped once destroyed; the starting value is the
   * same shader onCreate passes to RetroDroid.create.
   */
  var shader: ShaderConfig by Delegates.observable(glRetroViewData.shader) { _, _, value ->
    queueEvent {
      if (!isDestroyed) RetroDroid.setShader(value.let(::buildShader))
    }
  }
  /**
   * The rectangle is in normalized units and defaults to the whole view. The core receives its
   * edges in left, bottom, right, top order.
   */
  var viewport: RectF by Delegates.observable(RectF(0f, 0f, 1f, 1f)) { _, _, value ->
    queueEvent {
      if (isDestroyed) return@queueEvent
      RetroDroid.setViewport(
        value.left,
        value.bottom,
        value.right,
        value.top
      )
    }
  }
  /**
   * Read by surfaceChanged: PORTRAIT or LANDSCAPE stops further surface size changes after the
   * first one.
   */
  var screenConfiguration: ScreenConfiguration = ScreenConfiguration.SYSTEM_DEFAULT
  var isAllowScreenChange = true
  var isEnableIps = false

  /**
   * Events and errors replay the latest value to new collectors; rumble has no replay, so a rumble
   * emitted while nothing collects is lost.
   */
  internal val retroGLEventsSubject = MutableSharedFlow<GLRetroEvents>(1)
  private val retroGLIssuesErrors = MutableSharedFlow<Int>(1)
  private val rumbleEventsSubject = MutableSharedFlow<RumbleEvent>()
  val rumbleEvents: Flow<RumbleEvent>
    get() = rumbleEventsSubject
  var gameAspectRatioType: GameAspectRatioType = GameAspectRatioType.GAME_DEFAULT
  /**
   * Last ratio computed by updateAspectRatio; 1.0 until that first runs.
   */
  internal var curGameAspectRatioRatio = 1.0f
  val gLRetroErrors: Flow<Int>
    get() = retroGLIssuesErrors
  val gLRetroEvents: Flow<GLRetroEvents>
    get() = retroGLEventsSubject

  /**
   * Creates the native core from glRetroViewData together with the GLES version, the display
   * refresh rate and the device language, then re-applies the audio and rumble settings. On
   * Android O and later, a netplay session's service is started as a foreground service.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate(lifecycleOwner: LifecycleOwner) {
    catchExceptions {
      lifecycle = lifecycleOwner.lifecycle
      RetroDroid.create(
        openGLESVersion,
        glRetroViewData.coreFilePath,
        glRetroViewData.systemDirectory,
        glRetroViewData.savesDirectory,
        glRetroViewData.variables,
        buildShader(glRetroViewData.shader),
        defaultRefreshRate,
        glRetroViewData.preferLowLatencyAudio,
        glRetroViewData.gameVirtualFiles.isNotEmpty(),
        glRetroViewData.enableMicrophone,
        glRetroViewData.skipDuplicateFrames,
        glRetroViewData.enableAmbientMode,
        deviceLanguage
      )

      RetroDroid.setAudioEnabled(audioEnabled)
      RetroDroid.setRumbleEnabled(rumbleEnabled)

      if (glRetroViewData.isNetplaySession) {
        val intent = Intent(context, NetplaySessionService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.startForegroundService(intent)
        } else {
          context.startService(intent)
        }
      }
    }
  }

  /**
   * Read on every access from the default display.
   */
  private val defaultRefreshRate: Float
    get() = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.refreshRate

  @get:SuppressLint("ConstantLocale")
  private val deviceLanguage: String
    get() = Locale.getDefault().language

  /**
   * Idempotent through isDestroyed. The flags are cleared before the core is destroyed, so queued
   * input and draws stop calling into it. The finally block stops the service, shuts the
   * screenshot executor and drops the lifecycle even if RetroDroid.destroy throws; the exception
   * still propagates.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    if (isDestroyed) return
    isDestroyed = true
    isInBackground = false
    isEmulationReady = false
    backgroundHandler.removeCallbacks(backgroundFrame)
    try {
      RetroDroid.destroy()
    } finally {
      if (glRetroViewData.isNetplaySession)
        context.stopService(Intent(context, NetplaySessionService::class.java))
      screenshotExecutor.shutdown()
      lifecycle = null
    }
  }

  /**
   * Stops frame stepping at once without pausing the core; the core starts only through
   * releaseEmulationStartupBlock.
   */
  fun blockEmulationStartup() {
    isStartupBlocked = true
    isEmulationReady = false
  }

  /**
   * No-op unless blocked and alive. In the background it only clears the block, leaving the next
   * lifecycle resume to start the core. The queued block checks the flags again, because state can
   * change before the GL thread runs it.
   */
  fun releaseEmulationStartupBlock() {
    if (!isStartupBlocked || isDestroyed) return
    isStartupBlocked = false
    if (isInBackground) return

    renderMode = RENDERMODE_CONTINUOUSLY
    queueEvent {
      if (isManualPaused || isInBackground || isDestroyed) return@queueEvent
      RetroDroid.resume()
      isEmulationReady = true
    }
  }

  /**
   * Ignored during netplay. The flags stop stepping at once, while the GL pause is deferred by 10
   * ms on the view's handler. WHEN_DIRTY plus one requestRender draws a last frame, and because
   * isEmulationReady is false that frame does not step the core.
   */
  fun pauseEmulation() {
    if (isPausing || glRetroViewData.isNetplaySession || isDestroyed) return
    isPausing = true
    isManualPaused = true
    isEmulationReady = false
    // The isManualPaused guard aborts if the user resumed before the deferred execution.
    handler.postDelayed({
      try {
        if (!isManualPaused || isInBackground || isDestroyed) return@postDelayed
        onPause()
        queueEvent { RetroDroid.pause() }
        renderMode = RENDERMODE_WHEN_DIRTY
        requestRender()
      } finally {
        isPausing = false
      }
    }, 10L)
  }

  /**
   * Mirror of pauseEmulation. The flag is cleared first; the posted block and the queued block
   * each check it again, so a pause issued in between wins.
   */
  fun resumeEmulation() {
    if (isResuming || glRetroViewData.isNetplaySession || isDestroyed) return
    isResuming = true
    isManualPaused = false
    handler.postDelayed({
      try {
        if (isManualPaused || isInBackground || isDestroyed) return@postDelayed
        onResume()
        queueEvent {
          if (isManualPaused || isInBackground || isDestroyed) return@queueEvent
          RetroDroid.resume()
          isEmulationReady = true
        }
        renderMode = RENDERMODE_CONTINUOUSLY
      } finally {
        isResuming = false
      }
    }, 10L)
  }

  /**
   * Blocks the caller until the GL thread has reset the core.
   */
  fun reset() = runOnGLThread { RetroDroid.reset() }

  /**
   * Same as onDestroy, so a later lifecycle ON_DESTROY does nothing.
   */
  fun exitGame() = onDestroy()

  /**
   * A requested size of 0 means the size is derived from the surface; see resolveScreenshotSize.
   */
  @JvmOverloads
  fun captureScreenshotWithCallback(
    requestedWidth: Int = 0,
    requestedHeight: Int = 0,
    callback: ScreenshotCaptureCallback,
  ) = captureScreenshot(
    requestedWidth,
    requestedHeight,
    { callback.onSuccess(it) },
    { callback.onError(it) }
  )

  /**
   * Failures resume the coroutine with an IllegalStateException that carries the error message.
   */
  suspend fun captureScreenshotForCoroutine(
    requestedWidth: Int = 0,
    requestedHeight: Int = 0,
  ): Bitmap = suspendCoroutine { continuation ->
    captureScreenshot(
      requestedWidth,
      requestedHeight,
      onSuccess = { continuation.resume(it) },
      onError = { continuation.resumeWithException(IllegalStateException(it)) }
    )
  }

  /**
   * After capture, the bitmap is compressed on the screenshot executor and recycled whether or not
   * compression succeeds; the bytes are delivered through postScreenshotCallback.
   */
  @JvmOverloads
  fun captureCompressedScreenshotWithCallback(
    requestedWidth: Int = 0,
    requestedHeight: Int = 0,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = DEFAULT_SCREENSHOT_QUALITY,
    callback: CompressedScreenshotCaptureCallback,
  ) = captureScreenshot(
    requestedWidth,
    requestedHeight,
    { bitmap ->
      executeScreenshotTask(
        {
          val imageBytes = try {
            compressBitmap(bitmap, format, quality)
          } finally {
            if (!bitmap.isRecycled) bitmap.recycle()
          }
          postScreenshotCallback { callback.onSuccess(imageBytes) }
        },
        { message ->
          if (!bitmap.isRecycled) bitmap.recycle()
          // Reached through postScreenshotError when the executor rejects the task or the task
          // throws, so the bitmap has to be freed here.
          callback.onError(message)
        }
      )
    },
    { callback.onError(it) }
  )

  /**
   * Suspends until the compressed-callback variant reports back; failures become
   * IllegalStateException.
   */
  suspend fun captureCompressedScreenshotForCoroutine(
    requestedWidth: Int = 0,
    requestedHeight: Int = 0,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = DEFAULT_SCREENSHOT_QUALITY,
  ): ByteArray = suspendCoroutine { continuation ->
    captureCompressedScreenshotWithCallback(
      requestedWidth,
      requestedHeight,
      compressFormat,
      quality,
      object : CompressedScreenshotCaptureCallback {
        override fun onSuccess(bytes: ByteArray) = continuation.resume(bytes)
        override fun onError(message: String) =
          continuation.resumeWithException(IllegalStateException(message))
      }
    )
  }

  /**
   * Main-looper handler; onDestroy removes backgroundFrame from it.
   */
  internal val backgroundHandler = Handler(Looper.getMainLooper())
  /**
   * Requests a single render, and only while backgrounded and not destroyed.
   */
  internal val backgroundFrame = object : Runnable {
    override fun run() {
      if (isInBackground && !isDestroyed) requestRender()
    }
  }

  /**
   * controllerNumber is 0 for devices that are not game controllers, which gives a playerIndex of
   * -1 and falls through to super. For example, controller 1 maps to player 0. Only keys in
   * GAME_PAD_KEYS are consumed.
   */
  override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
    val retroKey = GamePadsManager.getGamePadKeyEvent(keyCode)
    val playerIndex = (event?.device?.controllerNumber ?: 0) - 1
    if (event != null && playerIndex >= 0) {
      if (GamePadsManager.GAME_PAD_KEYS.contains(keyCode)) {
        sendKeyEvent(KeyEvent.ACTION_UP, retroKey, playerIndex)
        return true
      }
    }
    return super.onKeyUp(keyCode, event)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    val retroKey: Int = GamePadsManager.getGamePadKeyEvent(keyCode)
    val playerIndex: Int = (event?.device?.controllerNumber ?: 0) - 1
    if (event != null && playerIndex >= 0) {
      if (GamePadsManager.GAME_PAD_KEYS.contains(keyCode)) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, retroKey, playerIndex)
        return true
      }
    }
    return super.onKeyDown(keyCode, event)
  }

  /**
   * Consumes every touch event. DOWN and MOVE send the normalized position, UP sends the outside
   * point, and other actions such as CANCEL send nothing. Delivery waits until the queued block
   * finds the core ready.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    val action = event?.actionMasked
    val normalizedLocation =
      when {
        event != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
          -> normalizeTouchCoordinates(event.x, event.y)

        action == MotionEvent.ACTION_UP -> TOUCH_EVENT_OUTSIDE
        else -> null
      }
    if (normalizedLocation != null) {
      val targetLocation = normalizedLocation
      queueEvent {
        if (isEmulationReady && !isInBackground && !isDestroyed) {
          RetroDroid.onTouchEvent(targetLocation.x, targetLocation.y)
        }
      }
    }
    return true
  }

  /**
   * Maps view pixels to [-1, 1]. For example, x = 250 in a 1000 px wide view gives 2*250/1000 - 1
   * = -0.5; positions past the edge clamp to ±1.
   */
  private fun normalizeTouchCoordinates(x: Float, y: Float) =
    PointF(
      clamp(2 * x / width - 1, -1f, 1f),
      clamp(2 * y / height - 1, -1f, 1f)
    )

  private fun clamp(value: Float, min: Float, max: Float) = Math.min(Math.max(value, min), max)

  /**
   * Only events whose source equals SOURCE_JOYSTICK exactly are forwarded. Each such event sends
   * three motion updates, read by raw axis index, and the event is still passed on to super.
   */
  override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
    val playerIndex: Int = (event?.device?.controllerNumber ?: 0) - 1
    if (playerIndex >= 0) {
      if (event != null && event.source == InputDevice.SOURCE_JOYSTICK) {
        sendMotionEvent(MOTION_SOURCE_DPAD, event.getAxisValue(15), event.getAxisValue(16), playerIndex)
        sendMotionEvent(
          MOTION_SOURCE_ANALOG_LEFT, event.getAxisValue(0), event.getAxisValue(1), playerIndex
        )
        sendMotionEvent(
          MOTION_SOURCE_ANALOG_RIGHT, event.getAxisValue(11), event.getAxisValue(14), playerIndex
        )
      }
    }
    return super.onGenericMotionEvent(event)
  }

  /**
   * While screen changes are disallowed, super is not called, so the renderer is not told about
   * the new surface size.
   */
  override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
    if (!isAllowScreenChange) return
    super.surfaceChanged(holder, format, w, h)
    // A fixed orientation only needs the first surface change.
    if (screenConfiguration == ScreenConfiguration.PORTRAIT ||
      screenConfiguration == ScreenConfiguration.LANDSCAPE
    ) {
      isAllowScreenChange = false
    }
  }

  /**
   * Dropped if, when the GL thread runs it, the core is not ready, is backgrounded or is
   * destroyed.
   */
  fun sendKeyEvent(action: Int, keyCode: Int, player: Int = 0) {
    queueEvent {
      if (isEmulationReady && !isInBackground && !isDestroyed) {
        RetroDroid.onKeyEvent(player, action, keyCode)
      }
    }
  }

  fun sendMotionEvent(source: Int, x: Float, y: Float, player: Int = 0) {
    queueEvent {
      if (isEmulationReady && !isInBackground && !isDestroyed) {
        RetroDroid.onMotionEvent(player, source, x, y)
      }
    }
  }

  /**
   * State, SRAM and memory access block the caller until the GL thread has run them, and rethrow
   * any exception from the core.
   */
  fun serializeState(): ByteArray = runOnGLThread { RetroDroid.serializeState() }
  fun unserializeState(data: ByteArray): Boolean = runOnGLThread { RetroDroid.unserializeState(data) }
  fun serializeSRAM(): ByteArray = runOnGLThread { RetroDroid.serializeSRAM() }
  fun unserializeSRAM(data: ByteArray): Boolean = runOnGLThread { RetroDroid.unserializeSRAM(data) }
  fun readAddress(addr: Int) = runOnGLThread { RetroDroid.readAddress(addr) }
  fun readPlayerAddress(addresses: IntArray, player: Int) =
    runOnGLThread { RetroDroid.readPlayerAddress(player, addresses) }

  /**
   * Variable and controller calls go to the core directly on the caller's thread, not through the
   * GL thread.
   */
  fun getVariables(): Array<Variable> = RetroDroid.getVariables()
  fun updateVariables(vararg variables: Variable) {
    variables.forEach { RetroDroid.updateVariable(it) }
  }

  fun getControllers(): Array<Array<Controller>> = RetroDroid.getControllers()
  fun setControllerType(port: Int, typeId: Int) = RetroDroid.setControllerType(port, typeId)

  fun getAvailableDisks() = runOnGLThread { RetroDroid.getAvailableDisks() }
  fun getCurrentDisk() = runOnGLThread { RetroDroid.getCurrentDisk() }
  fun changeDisk(index: Int) {
    runOnGLThread { RetroDroid.changeDisk(index) }
  }

  fun resetCheat() = runOnGLThread { RetroDroid.resetCheat() }
  fun setCheat(index: Int, enabled: Boolean, code: String) =
    runOnGLThread { RetroDroid.setCheat(index, enabled, code) }

  /**
   * Runs on the GL thread and stores the chosen type for refreshSelfAspectRatio. GAME_DEFAULT asks
   * the core, FULL_SCREEN uses the measured view size (a 1080x2340 view gives about 0.46), and
   * fixed types pass their value (4:3 gives 1.333). The listener then receives the core's own
   * reported ratio.
   */
  fun updateAspectRatio(
    gameAspectRatioType: GameAspectRatioType
  ) = runOnGLThread {
    this.gameAspectRatioType = gameAspectRatioType

    val ratio = when (gameAspectRatioType) {
      GameAspectRatioType.GAME_DEFAULT -> RetroDroid.getGameAspectRatio()
      GameAspectRatioType.FULL_SCREEN -> {
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
          measuredWidth * 1.0f / measuredHeight
        else measuredWidth * 1.0f / measuredHeight
      }

      else -> gameAspectRatioType.value
    }

    curGameAspectRatioRatio = ratio

    RetroDroid.updateAspectRatio(ratio)

    dispatchGameViewportInfo()
  }

  fun refreshAspectRatio() = runOnGLThread { RetroDroid.refreshAspectRatio() }

  /**
   * Re-applies the stored type; for FULL_SCREEN, this picks up the current measured size.
   */
  fun refreshSelfAspectRatio() {
    updateAspectRatio(this.gameAspectRatioType)
  }

  /**
   * Detects the GL thread by the "GLThread" name prefix, so a call made from that thread runs
   * inline instead of waiting on itself. From any other thread the block is queued, and the caller
   * waits uninterruptibly until the latch opens. An exception from the block is rethrown on the
   * caller.
   */
  internal fun <T> runOnGLThread(block: () -> T): T =
    if (Thread.currentThread().name.startsWith("GLThread")) block()
    else {
      val countDownLatch = CountDownLatch(1)
      var result: T? = null
      var error: Throwable? = null

      queueEvent {
        try { result = block() } catch (e: Throwable) { error = e } finally { countDownLatch.countDown() }
      }
      KtUtils.awaitUninterruptibly(countDownLatch)
      error?.let { throw it }
      result!!
    }

  /**
   * One worker thread runs scaling and compression one at a time. onDestroy shuts it down, after
   * which execute throws, and executeScreenshotTask turns that into an error callback.
   */
  private val screenshotExecutor = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "GLRetroView-Screenshot")
  }
  private val screenshotHandler = Handler(Looper.getMainLooper())

  /**
   * PixelCopy needs API 24, so older devices get an error callback. The capture is posted to the
   * main looper; if post is refused, the error is reported instead.
   */
  private fun captureScreenshot(
    requestedWidth: Int,
    requestedHeight: Int,
    onSuccess: (Bitmap) -> Unit,
    onError: (String) -> Unit,
  ) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val accepted = screenshotHandler.post {
        captureScreenshotWithPixelCopy(requestedWidth, requestedHeight, onSuccess, onError)
      }
      if (!accepted) {
        postScreenshotError(
          onError,
          IllegalStateException("Screenshot request could not be scheduled")
        )
      }
    } else {
      postScreenshotError(
        onError,
        UnsupportedOperationException("PixelCopy screenshot requires Android 7.0 or later")
      )
    }
  }

  @TargetApi(Build.VERSION_CODES.N)
  private fun captureScreenshotWithPixelCopy(
    requestedWidth: Int,
    requestedHeight: Int,
    onSuccess: (Bitmap) -> Unit,
    onError: (String) -> Unit,
  ) {
    // Copies the whole surface at its current size into a new ARGB bitmap. The PixelCopy result
    // arrives on screenshotHandler, and a failure code recycles the bitmap and reports the error.
    // The inner catch frees the bitmap before rethrowing, and the outer catch turns any exception
    // into an error callback.
    try {
      val sourceWidth = width
      val sourceHeight = height
      require(sourceWidth > 0 && sourceHeight > 0 && holder.surface.isValid) {
        "Invalid GL surface: ${sourceWidth}x$sourceHeight"
      }

      val outputSize = resolveScreenshotSize(
        requestedWidth = requestedWidth,
        requestedHeight = requestedHeight,
        sourceWidth = sourceWidth,
        sourceHeight = sourceHeight
      )

      val sourceBitmap = Bitmap.createBitmap(
        sourceWidth,
        sourceHeight,
        Bitmap.Config.ARGB_8888
      )
      try {
        PixelCopy.request(this, sourceBitmap, { result ->
          if (result != PixelCopy.SUCCESS) {
            sourceBitmap.recycle()
            postScreenshotError(
              onError,
              IllegalStateException("PixelCopy failed: $result")
            )
            return@request
          }

          executeScreenshotTask(
            {
              val outputBitmap =
                scaleBitmapToSize(sourceBitmap, outputSize.first, outputSize.second)
              postScreenshotSuccess(outputBitmap, onSuccess, onError)
            },
            { message ->
              if (!sourceBitmap.isRecycled) sourceBitmap.recycle()
              onError(message)
            }
          )
        }, screenshotHandler)
      } catch (exception: Exception) {
        if (!sourceBitmap.isRecycled) sourceBitmap.recycle()
        throw exception
      }
    } catch (exception: Exception) {
      postScreenshotError(onError, exception)
    }
  }

  /**
   * One requested side keeps the surface's proportions: a 1920x1080 source with width 960 gives
   * 960x540. With nothing requested, the short edge becomes 600, so 1920x1080 gives 1067x600. When
   * both sides are given they are used as-is. An oversize result throws IllegalArgumentException,
   * which the caller reports.
   */
  private fun resolveScreenshotSize(
    requestedWidth: Int,
    requestedHeight: Int,
    sourceWidth: Int,
    sourceHeight: Int,
  ): Pair<Int, Int> {
    val size = when {
      requestedWidth > 0 && requestedHeight > 0 -> requestedWidth to requestedHeight
      requestedWidth > 0 -> {
        val height =
          (requestedWidth.toFloat() * sourceHeight / sourceWidth).roundToInt().coerceAtLeast(1)
        requestedWidth to height
      }

      requestedHeight > 0 -> {
        val width =
          (requestedHeight.toFloat() * sourceWidth / sourceHeight).roundToInt().coerceAtLeast(1)
        width to requestedHeight
      }

      sourceWidth <= sourceHeight -> {
        val height = (sourceHeight * DEFAULT_SCREENSHOT_SHORT_EDGE.toFloat() / sourceWidth)
          .roundToInt().coerceAtLeast(1)
        DEFAULT_SCREENSHOT_SHORT_EDGE to height
      }

      else -> {
        val width = (sourceWidth * DEFAULT_SCREENSHOT_SHORT_EDGE.toFloat() / sourceHeight)
          .roundToInt().coerceAtLeast(1)
        width to DEFAULT_SCREENSHOT_SHORT_EDGE
      }
    }

    require(size.first <= MAX_SCREENSHOT_DIMENSION && size.second <= MAX_SCREENSHOT_DIMENSION) {
      "Screenshot size is too large: ${size.first}x${size.second}"
    }
    return size
  }

  /**
   * Quality is clamped, so 150 becomes 100. A false result from compress becomes an
   * IllegalStateException.
   */
  internal fun compressBitmap(
    bitmap: Bitmap,
    compressFormat: Bitmap.CompressFormat,
    quality: Int,
  ) = ByteArrayOutputStream().use { outputStream ->
    val completed =
      bitmap.compress(compressFormat, quality.coerceIn(0, 100), outputStream)
    check(completed) { "Bitmap compression failed" }
    outputStream.toByteArray()
  }

  /**
   * Exceptions thrown by the task and a rejected submission both reach onError through
   * postScreenshotError.
   */
  private fun executeScreenshotTask(
    block: () -> Unit,
    onError: (String) -> Unit,
  ) {
    try {
      screenshotExecutor.execute {
        try {
          block()
        } catch (exception: Exception) {
          postScreenshotError(onError, exception)
        }
      }
    } catch (exception: Exception) {
      postScreenshotError(onError, exception)
    }
  }

  /**
   * An exception from onSuccess is only logged and is not turned into an error. If the main looper
   * refuses the post, the bitmap is recycled and an error is sent instead.
   */
  private fun postScreenshotSuccess(
    bitmap: Bitmap,
    onSuccess: (Bitmap) -> Unit,
    onError: (String) -> Unit,
  ) {
    val accepted = screenshotHandler.post {
      try {
        onSuccess(bitmap)
      } catch (exception: Exception) {
        Log.e(TAG_LOG, "Screenshot success callback failed", exception)
      }
    }
    if (!accepted) {
      if (!bitmap.isRecycled) bitmap.recycle()
      postScreenshotError(
        onError,
        IllegalStateException("Screenshot callback could not be delivered")
      )
    }
  }

  /**
   * Falls back to a generic message when the exception has none.
   */
  internal fun postScreenshotError(
    onError: (String) -> Unit,
    exception: Exception,
  ) {
    val message = exception.message ?: "Screenshot capture failed"
    Log.e(TAG_LOG, message, exception)
    postScreenshotCallback { onError(message) }
  }

  /**
   * If the main looper refuses the post, the callback runs on the current thread, so the caller
   * still gets an answer.
   */
  internal fun postScreenshotCallback(callback: () -> Unit) {
    val accepted = screenshotHandler.post {
      try {
        callback()
      } catch (exception: Exception) {
        Log.e(TAG_LOG, "Screenshot callback failed", exception)
      }
    }
    if (!accepted) {
      try {
        callback()
      } catch (exception: Exception) {
        Log.e(TAG_LOG, "Screenshot callback failed", exception)
      }
    }
  }

  /**
   * Fits the bitmap inside the target box while keeping its proportions, then centres it on a
   * transparent canvas. For example, 1920x1080 into 600x600 gives scale 0.3125, so 600x338 drawn
   * 131 px from the top. The input bitmap is always consumed: returned as-is only when it already
   * fills the target exactly, recycled otherwise.
   */
  private fun scaleBitmapToSize(
    bitmap: Bitmap,
    maxWidth: Int,
    maxHeight: Int,
  ): Bitmap {
    val scale = minOf(
      maxWidth / bitmap.width.toFloat(),
      maxHeight / bitmap.height.toFloat()
    )
    val scaledWidth = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
    val scaledHeight = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
    val scaledBitmap = if (scaledWidth != bitmap.width || scaledHeight != bitmap.height) {
      Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true).also { bitmap.recycle() }
    } else {
      bitmap
    }
    if (scaledWidth == maxWidth && scaledHeight == maxHeight) return scaledBitmap

    var output: Bitmap? = null
    return try {
      output = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888)
      Canvas(output).apply {
        drawColor(Color.TRANSPARENT)
        drawBitmap(
          scaledBitmap,
          (maxWidth - scaledWidth) / 2f,
          (maxHeight - scaledHeight) / 2f,
          null
        )
      }
      output
    } catch (exception: Exception) {
      output?.recycle()
      throw exception
    } finally {
      if (!scaledBitmap.isRecycled) scaledBitmap.recycle()
    }
  }

  /**
   * Once isAborted is set, every guarded block is skipped silently. A RetroException emits its
   * code and aborts; any other exception is logged and emits ERROR_GENERIC without aborting. Both
   * emissions need a lifecycle.
   */
  internal fun catchExceptions(block: () -> Unit) {
    try {
      if (!isAborted) block()
    } catch (e: RetroException) {
      lifecycle?.coroutineScope?.launch {
        retroGLIssuesErrors.emit(e.errorCode)
      }
      isAborted = true
    } catch (e: Exception) {
      Log.e(TAG_LOG, "Error in GLRetroView", e)
      lifecycle?.coroutineScope?.launch {
        retroGLIssuesErrors.emit(ERROR_GENERIC)
      }
    }
  }

  /**
   * Emits on rumbleEvents through the lifecycle's scope; nothing is emitted while the lifecycle is
   * null.
   */
  private fun sendRumbleEvent(
    port: Int,
    strengthWeak: Float,
    strengthStrong: Float,
  ) {
    lifecycle?.coroutineScope?.launch {
      rumbleEventsSubject.emit(RumbleEvent(port, strengthWeak, strengthStrong))
    }
  }

  /**
   * Set by catchExceptions after a RetroException and never cleared in this class.
   */
  internal var isAborted = false

  /**
   * The EGL context is preserved across onPause, so the GL state survives pausing. The client
   * version is set before setRenderer, which starts the GL thread.
   */
  init {
    openGLESVersion = getGLESVersion(context)
    setPreserveEGLContextOnPause(true)
    setEGLContextClientVersion(openGLESVersion)
    setRenderer(Renderer())
    keepScreenOn = true
  }
}
