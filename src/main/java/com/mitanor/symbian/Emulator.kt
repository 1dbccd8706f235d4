/*
 * Bridges a native Symbian core and an Android host activity. Kotlin drives the core through the
 * external functions, which resolve once loadLibrary has loaded its library, while the
 * @Keep-retained static methods serve UI, storage, vibration and exit requests. The host is held
 * weakly in hostActivity: content-URI methods throw when it is gone, and the other methods return
 * a default or reply to the core instead. Dialog and permission work is posted to the main looper,
 * and each dialog sends its result to the core through submitInput or submitQuestionDialogResponse
 * when dismissed. releaseHost tears down dialogs, vibration and the exit callback only for the
 * host that is currently registered.
 */
package com.mitanor.symbian

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputFilter
import android.view.Surface
import android.widget.EditText

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.mitanor.market.simulator.ppsspp.ContentUri
import com.mitanor.market.utils.SimulatorConfig

import java.lang.ref.WeakReference

@Keep
object Emulator {
    /**
     * Lets these methods be called from any thread while dialogs, permission requests and the exit
     * callback run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Held weakly so this singleton does not keep a destroyed activity alive; it is assigned from
     * outside and cleared by releaseHost.
     */
    var hostActivity: WeakReference<Activity> = WeakReference(null)
    /**
     * Run on the main thread by exitInstance and set to null by releaseHost.
     */
    var onAppExit: (() -> Unit)? = null
    /**
     * Non-null while an input dialog is open; used to drop a second request and to dismiss from
     * closeInputDialog.
     */
    private var inputDialog: AlertDialog? = null
    private var questionDialog: AlertDialog? = null

    /**
     * Throws IllegalStateException with this message when the reference is empty; unlike
     * activeActivity it does not check whether the activity is finishing or destroyed.
     */
    private val activity: Activity
        get() = checkNotNull(hostActivity.get()) { "Symbian host is unavailable" }

    /**
     * Returns early for any activity other than the current host, so a stale activity being torn
     * down after a new one registered cannot clear the new host. Dismissing the dialogs makes
     * their dismiss listeners report a result to the core.
     */
    fun releaseHost(host: Activity) {
        if (hostActivity.get() !== host) return
        inputDialog?.dismiss()
        questionDialog?.dismiss()
        stopVibrate()
        hostActivity.clear()
        onAppExit = null
    }

    /** Loads the Symbian core's library file, whose entry points these are. */
    @JvmStatic fun loadLibrary(path: String) = System.load(path)

    /**
     * Calling any of these before loadLibrary has loaded the core's library throws
     * UnsatisfiedLinkError.
     */
    @JvmStatic external fun startNative(): Boolean
    @JvmStatic external fun surfaceChanged(surface: Surface, width: Int, height: Int)
    @JvmStatic external fun surfaceDestroyed()
    @JvmStatic external fun surfaceRedrawNeeded()
    @JvmStatic external fun touchScreen(type: Int, id: Int, x: Int, y: Int, pressure: Int)
    @JvmStatic external fun pressKey(keyCode: Int, scanCode: Int)
    @JvmStatic external fun stopApp(): Boolean
    @JvmStatic external fun getFps(): Int
    @JvmStatic external fun setScreenParams(width: Int, height: Int, displayMode: Int, orientation: Int, emulationMode: String, slotSize: Float, otaPlatform: Boolean)
    @JvmStatic external fun setDirectory(path: String)
    @JvmStatic external fun mountSdCard(path: String)
    @JvmStatic external fun installApp(path: String): Int
    @JvmStatic external fun installNGageGame(path: String): Int
    @JvmStatic external fun installDevice(path: String, identifier: String, deviceMode: Boolean): Int
    @JvmStatic external fun doesRomNeedRPKG(path: String): Boolean
    @JvmStatic external fun refreshApps(): Boolean
    @JvmStatic external fun getApps(): Array<String>
    @JvmStatic external fun getPackages(): Array<String>
    @JvmStatic external fun launchApp(index: Int): Boolean
    @JvmStatic external fun updateAppSetting(screenOrientation: Int)
    @JvmStatic external fun setScreenRotation(degree: Int): Boolean
    @JvmStatic external fun submitInput(text: String)
    @JvmStatic external fun submitQuestionDialogResponse(response: Int)

    @JvmStatic
    fun isExternalStoragePreservedLegacy(): Boolean = ContentUri.isExternalStoragePreservedLegacy()

    @JvmStatic
    fun getAppClassLoader(): ClassLoader = Emulator::class.java.classLoader!!

    /**
     * Returns false when there is no usable activity or startActivity throws, for example when
     * nothing can handle the URL; otherwise true once the intent is sent.
     */
    @JvmStatic
    fun openWebPage(url: String): Boolean {
        val activity = activeActivity() ?: return false
        return runCatching {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        }.getOrDefault(false)
    }

    /**
     * Requests RECORD_AUDIO with request code 6021 only when it is not already granted; the user's
     * answer goes to the activity's permission callback, not back here.
     */
    @JvmStatic
    fun prepareAudioRecord() {
        mainHandler.post {
            val activity = activeActivity() ?: return@post
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 6021)
            }
        }
    }

    /**
     * Returns false without vibrating when there is no host, the duration is zero or negative, the
     * device has no vibrator or SimulatorConfig has rumble disabled. Returns true only if the
     * platform call did not throw. Example: 40 on API 26 or later gives a one-shot 40 ms effect at
     * the default amplitude.
     */
    @JvmStatic
    fun vibrate(durationMs: Int): Boolean {
        val vibrator = hostActivity.get()?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return false
        if (durationMs <= 0 || !vibrator.hasVibrator() || !SimulatorConfig.isRumbleSimulatorEnabled()) return false
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(durationMs.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION") vibrator.vibrate(durationMs.toLong())
            }
        }.isSuccess
    }

    /**
     * Does nothing when no host activity is held.
     */
    @JvmStatic
    fun stopVibrate() {
        val vibrator = (hostActivity.get()?.getSystemService(Context.VIBRATOR_SERVICE)) as? Vibrator
        vibrator?.cancel()
    }

    /**
     * Returns at once; onAppExit is read later on the main thread, so if releaseHost runs in
     * between, nothing is invoked.
     */
    @JvmStatic
    fun exitInstance() {
        mainHandler.post { onAppExit?.invoke() }
    }

    /**
     * These content-URI methods pass the host activity to ContentUri as the Context and throw
     * IllegalStateException when no host is held, rather than returning an error value.
     */
    @JvmStatic
    fun listContentUriDir(uri: String): Array<String> = ContentUri.listContentUriDir(activity, uri, null)

    @JvmStatic
    fun openContentUri(uri: String, mode: String): Int = ContentUri.openContentUri(activity, uri, mode)

    @JvmStatic
    fun contentUriCreateDirectory(uri: String, name: String): Int = ContentUri.contentUriCreateDirectory(activity, uri, name)

    @JvmStatic
    fun contentUriCreateFile(uri: String, name: String): Int = ContentUri.contentUriCreateFile(activity, uri, name)

    @JvmStatic
    fun contentUriRemoveFile(uri: String): Int = ContentUri.contentUriRemoveFile(activity, uri)

    @JvmStatic
    fun contentUriRenameFileTo(uri: String, name: String): Int = ContentUri.contentUriRenameFileTo(activity, uri, name)

    @JvmStatic
    fun contentUriFileExists(uri: String): Boolean = ContentUri.contentUriFileExists(activity, uri)

    @JvmStatic
    fun contentUriGetFileInfo(uri: String): String? = ContentUri.contentUriGetFileInfo(activity, uri)

    @JvmStatic
    fun contentUriCopyFile(source: String, destination: String): Int = ContentUri.contentUriCopyFile(activity, source, destination)

    @JvmStatic
    fun contentUriMoveFile(source: String, parent: String, destination: String): Int = ContentUri.contentUriMoveFile(activity, source, parent, destination)

    /**
     * Replies with an empty string at once when no usable activity exists; otherwise the dismiss
     * listener replies. submitted stays empty unless OK was pressed, so Cancel, back and
     * closeInputDialog all submit an empty string. A request made while a dialog is already open
     * is dropped with no reply.
     */
    @JvmStatic
    fun showInputDialog(initialText: String, maxLength: Int) {
        mainHandler.post {
            val activity = activeActivity() ?: run {
                submitInput("")
                return@post
            }
            if (inputDialog != null) return@post
            val editText = EditText(activity)
            // A maxLength of zero or less leaves the length unlimited.
            if (maxLength > 0) editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            editText.setText(initialText)
            // Places the cursor after the initial text.
            editText.setSelection(editText.text.length)
            var submitted = ""
            inputDialog = AlertDialog.Builder(activity)
                .setTitle("输入文字")
                .setView(editText)
                .setPositiveButton(android.R.string.ok) { _, _ -> submitted = editText.text.toString() }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .also {
                    it.setOnDismissListener {
                        inputDialog = null
                        submitInput(submitted)
                    }
                    it.show()
                }
        }
    }

    @JvmStatic
    fun closeInputDialog() {
        mainHandler.post { inputDialog?.dismiss() }
    }

    /**
     * Replies 1 if the positive button was pressed, and 0 for the negative button, back or any
     * other dismissal. It replies 0 at once when no usable activity exists. Empty labels fall back
     * to the platform OK and Cancel strings, and a request made while a dialog is open gets no
     * reply.
     */
    @JvmStatic
    fun showQuestionDialog(text: String, yesText: String, noText: String) {
        mainHandler.post {
            val activity = activeActivity() ?: run {
                submitQuestionDialogResponse(0)
                return@post
            }
            if (questionDialog != null) return@post
            var answer = 0
            questionDialog = AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(yesText.ifEmpty { activity.getString(android.R.string.ok) }) { _, _ -> answer = 1 }
                .setNegativeButton(noText.ifEmpty { activity.getString(android.R.string.cancel) }, null)
                .create()
                .also {
                    it.setOnDismissListener {
                        questionDialog = null
                        submitQuestionDialogResponse(answer)
                    }
                    it.show()
                }
        }
    }

    /**
     * Counts as usable only when held, not finishing and not destroyed, so dialogs and intents are
     * not started on a closing activity.
     */
    private fun activeActivity(): Activity? = hostActivity.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
}
