/*
 * Builds an on-screen keyboard of cross joysticks and touch buttons from a list of key
 * descriptions, and turns touches, number-pad taps and gamepad mappings into key presses and
 * releases sent through SymbianRuntime.pressKey. Touch input is queued in SimulatorEventProcessor,
 * and its callback posts each event back to the UI thread for dispatchEvent. Number-pad and
 * gamepad input call sendKeyState directly. sendKeyState records held codes in activeKeys, so
 * releaseActiveKeys can let them go when the layout is rebuilt or destroyed. Repeating buttons run
 * on background threads, which clearAllKeys stops before any views are replaced.
 */
package com.mitanor.symbian

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.mitanor.market.R
import com.mitanor.market.emulation.setting.EmulationSetting
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo
import com.mitanor.market.simulator.SimulatorKeyboardCache
import com.mitanor.market.simulator.bean.SimulatorKeyEvent
import com.mitanor.market.ui.activity.simulator.SimulatorEventProcessor
import com.mitanor.market.utils.VibrateUtils
import com.mitanor.market.widget.simulator.CrossJoystickView
import com.mitanor.market.widget.simulator.InputConstants
import com.mitanor.market.widget.simulator.TouchSpotView
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * lifecycle is only handed to the event processor, and onMenuClick runs in place of a key code
 * whenever a back or menu key is pressed.
 */
class SimulatorKeyboardOverlay(
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val container: FrameLayout,
    private val onMenuClick: () -> Unit
) {
    /**
     * Codes passed to SymbianRuntime.pressKey. Digits and star use their character codes instead,
     * so '5' is sent as 53.
     */
    companion object {
        const val REPEAT_INTERVAL_MS = 100L
        const val KEY_NONE = 1
        const val KEY_CALL = 10
        const val KEY_UP = 16
        const val KEY_DOWN = 17
        const val KEY_LEFT = 14
        const val KEY_RIGHT = 15
        const val KEY_CONFIRM = 167
        const val KEY_SOFT_LEFT = 164
        const val KEY_SOFT_RIGHT = 165
        const val KEY_POUND = 127
    }

    /**
     * postKeyEvent moves every delivered event onto the UI thread, whichever thread the processor
     * calls back on.
     */
    private val eventProcessor = SimulatorEventProcessor(lifecycle) { event ->
        postKeyEvent(event)
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Configured codes per key id. Missing ids read as 0, which normalizeKeyCode turns into
     * Int.MIN_VALUE, so the label then decides.
     */
    private val keyCodeMap: SparseIntArray = EmulationSetting.buildKeyMap()
    /**
     * Keyed by info.id. A later key with the same id replaces the map entry, but both views stay
     * in the container.
     */
    private val keyViews = HashMap<Int, View>()
    /**
     * List positions are the index values passed to onKeySelected and updateKeyPosition.
     */
    private val keyInfos = arrayListOf<SimulatorCoreKeyboardInfo>()
    /**
     * Per joystick id, the direction codes it currently holds down. handleDirection uses this to
     * release only the codes that dropped out.
     */
    private val activeDirectionKeys = HashMap<Int, Set<Int>>()
    /**
     * Every code pressed through sendKeyState and not yet released.
     */
    private val activeKeys = HashSet<Int>()
    private val repeatThreads = ConcurrentHashMap<Int, Thread>()
    /**
     * These maps are concurrent because repeat threads read pressedKeys while the UI thread
     * removes entries.
     */
    private val pressedKeys = ConcurrentHashMap<Int, Boolean>()

    private var showHiddenKeys = false
    private var onKeySelected: ((Int) -> Unit)? = null
    private var destroyed = false
    /**
     * Volatile so the hold thread sees the UI thread clear it. Only one hold repeat can run at a
     * time.
     */
    @Volatile
    private var longPressActive = false

    private var holdThread: Thread? = null
    private var holdKeyId: Int? = null

    val hasKeyViews: Boolean
        get() = keyViews.isNotEmpty()

    private fun postKeyEvent(event: SimulatorKeyEvent) {
        if (destroyed) return
        activity.runOnUiThread { dispatchEvent(event) }
    }

    private fun dispatchEvent(event: SimulatorKeyEvent) {
        // A hidden overlay drops queued events instead of pressing keys.
        if (destroyed || container.visibility != View.VISIBLE) return
        when (event) {
            is SimulatorKeyEvent.Button -> handleButton(event)
            is SimulatorKeyEvent.Direction -> handleDirection(event)
        }
    }

    /**
     * In edit mode hidden keys are shown and touches produce no key events. Rebuilding applies the
     * new visibility.
     */
    fun setEditMode(showHiddenKeys: Boolean, onKeySelected: ((Int) -> Unit)? = null) {
        this.showHiddenKeys = showHiddenKeys
        this.onKeySelected = onKeySelected
        InputConstants.sEnabled = showHiddenKeys
        refreshKeys()
    }

    fun rebuildKeys(keyboards: List<SimulatorCoreKeyboardInfo?>?) {
        if (destroyed) return
        // Releases held keys and stops repeat threads before the old views disappear, so no key
        // stays pressed in the runtime.
        clearAllKeys()
        keyViews.clear()
        keyInfos.clear()
        container.removeAllViews()
        // With nothing to show, keyInfos stays empty, so refreshKeys does nothing until the next
        // rebuildKeys call.
        if (keyboards.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }
        // Null entries are dropped first, so an index counts only non-null entries.
        keyInfos.addAll(keyboards.filterNotNull())
        InputConstants.sEnabled = showHiddenKeys
        // Type 0 becomes a joystick, 3 a system button, and 4 to 6 normal buttons. Other types get
        // no view but keep their place in keyInfos.
        keyInfos.forEachIndexed { index, keyInfo ->
            when (keyInfo.type) {
                0 -> addJoystickView(index, keyInfo)
                3 -> addTouchSpot(index, keyInfo, true)
                4, 5, 6 -> addTouchSpot(index, keyInfo, false)
            }
        }
        container.visibility = View.VISIBLE
    }

    fun handleGamePadEvent(mapping: GamePadEventInfo, pressed: Boolean) {
        // Type 0 mappings are directions. A name ending in one of the four listed characters picks
        // the direction. Otherwise axis code 15 or 16 uses the sign of axisDir, so code 16 with
        // axisDir -1 gives KEY_UP.
        if (mapping.type == 0) {
            val direction = when {
                mapping.name?.endsWith("左") == true -> KEY_LEFT
                mapping.name?.endsWith("右") == true -> KEY_RIGHT
                mapping.name?.endsWith("上") == true -> KEY_UP
                mapping.name?.endsWith("下") == true -> KEY_DOWN
                mapping.code == 15 -> if (mapping.axisDir < 0) KEY_LEFT else KEY_RIGHT
                mapping.code == 16 -> if (mapping.axisDir < 0) KEY_UP else KEY_DOWN
                else -> return
            }
            sendKeyState(direction, pressed, true)
            return
        }
        // Codes that match no loaded key are ignored.
        val info = keyInfos.firstOrNull { it.id == mapping.code } ?: return
        // Only the press opens the menu. The matching release is dropped.
        if (isBackOrMenuKey(info)) {
            if (pressed) {
                onMenuClick()
            }
            return
        }
        val ngage = resolveKeyCode(info)
        if (ngage != Int.MIN_VALUE) {
            sendKeyState(ngage, pressed, true)
        }
    }

    fun onNumPadKey(keyId: Int, pressed: Boolean) {
        if (destroyed) return
        val key = when (keyId) {
            R.id.tv_up -> KEY_UP
            R.id.tv_down -> KEY_DOWN
            R.id.tv_left -> KEY_LEFT
            R.id.tv_right -> KEY_RIGHT
            R.id.tv_confirm -> KEY_CONFIRM
            R.id.tv_L -> KEY_SOFT_LEFT
            R.id.tv_R -> KEY_SOFT_RIGHT
            R.id.tv_hash -> KEY_POUND
            R.id.tv_star -> '*'.code
            R.id.tv_0 -> '0'.code
            R.id.tv_1 -> '1'.code
            R.id.tv_2 -> '2'.code
            R.id.tv_3 -> '3'.code
            R.id.tv_4 -> '4'.code
            R.id.tv_5 -> '5'.code
            R.id.tv_6 -> '6'.code
            R.id.tv_7 -> '7'.code
            R.id.tv_8 -> '8'.code
            R.id.tv_9 -> '9'.code
            else -> return
        }
        // Releases are only forwarded for keys that are currently held.
        if (pressed || activeKeys.contains(key)) {
            sendKeyState(key, pressed, true)
        }
    }

    private fun addJoystickView(index: Int, info: SimulatorCoreKeyboardInfo) {
        val view = CrossJoystickView(activity, info.width)
        applyPosition(view, info)
        view.alpha = info.alpha
        view.setSizeScale(info.scale)
        // Hidden keys keep their layout space but stay invisible unless edit mode is on. In edit
        // mode they are marked with the hide icon.
        view.visibility = if (info.isHide && !showHiddenKeys) View.INVISIBLE else View.VISIBLE
        view.setOnSelectedListener { notifyJoystickSelected(index) }
        view.foreground = if (info.isHide) {
            ContextCompat.getDrawable(activity, R.drawable.ic_key_hide)
        } else {
            null
        }
        view.setOnDirectionChangeListener(object : CrossJoystickView.OnDirectionChangeListener {
            override fun onDirectionChanged(direction: CrossJoystickView.Direction) {
                // Diagonals set both axes, so UP_LEFT gives (-1, -1), which handleDirection turns
                // into codes 14 and 16 held together.
                val (x, y) = when (direction) {
                    CrossJoystickView.Direction.LEFT -> -1f to 0f
                    CrossJoystickView.Direction.RIGHT -> 1f to 0f
                    CrossJoystickView.Direction.UP -> 0f to -1f
                    CrossJoystickView.Direction.DOWN -> 0f to 1f
                    CrossJoystickView.Direction.UP_LEFT -> -1f to -1f
                    CrossJoystickView.Direction.UP_RIGHT -> 1f to -1f
                    CrossJoystickView.Direction.DOWN_LEFT -> -1f to 1f
                    CrossJoystickView.Direction.DOWN_RIGHT -> 1f to 1f
                    CrossJoystickView.Direction.CENTER -> 0f to 0f
                }
                // In edit mode dragging the joystick must not press keys.
                if (!showHiddenKeys) {
                    eventProcessor.enqueue(
                        SimulatorKeyEvent.Direction(info.id, x, y, 2)
                    )
                }
            }

            // The trailing 1 is read by handleDirection as haptic == 1, which releases this
            // joystick's codes and forgets them.
            override fun onDirectionReleased() {
                if (!showHiddenKeys) {
                    eventProcessor.enqueue(
                        SimulatorKeyEvent.Direction(info.id, 0f, 0f, 1)
                    )
                }
            }
        })
        // Dragging stores the new position ratio for the current orientation.
        view.setOnPositionChangeListener { x, y -> onJoystickMove(index, info, x, y) }
        keyViews[info.id] = view
        container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun addTouchSpot(index: Int, info: SimulatorCoreKeyboardInfo, system: Boolean) {
        val view = TouchSpotView(activity, info.width, info.height)
        applyPosition(view, info)
        view.setTextVisible(true)
        // A labelSzie of 0 means unset. System buttons then default to 8 sp and other buttons to
        // 20 sp.
        val fontSize = if (info.labelSzie != 0f) info.labelSzie else {
            if (system) 8f else 20f
        }
        view.setTextSizeSp(fontSize)
        if (!system) {
            view.setTextStrokeWidth(3f)
        }
        view.setSpotText(info.label)
        view.setBackgroundImage(
            if (system) R.drawable.ic_simulator_key_settings_btn_bg_8
            else R.drawable.selector_simulator_spot_btn_bg
        )
        view.alpha = info.alpha
        view.setSizeScale(info.scale)
        view.visibility = if (info.isHide && !showHiddenKeys) View.INVISIBLE else View.VISIBLE
        view.setOnSelectedListener { notifyKeySelected(index) }
        view.setOnTouchClickListener { event -> onTouchClick(system, info, event) }
        view.setOnDragEndListener { x, y -> onSpotDragEnd(index, info, x, y) }
        keyViews[info.id] = view
        container.addView(view)
    }

    private fun onTouchClick(system: Boolean, info: SimulatorCoreKeyboardInfo, event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only presses are suppressed in edit mode. Releases still go through the branches
                // below.
                if (showHiddenKeys) {
                    return
                }
                // System buttons send a single press (action 0) without repeating, or open the
                // menu for back/menu keys.
                if (system) {
                    if (isBackOrMenuKey(info)) {
                        onMenuClick()
                    } else {
                        eventProcessor.enqueue(
                            SimulatorKeyEvent.Button(info.id, 0, 2)
                        )
                    }
                } else if (info.isMultipleClick) {
                    startHoldRepeat(info.id)
                } else {
                    startRepeatPress(info.id)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (system && !isBackOrMenuKey(info)) {
                    eventProcessor.enqueue(
                        SimulatorKeyEvent.Button(info.id, 1, 1)
                    )
                } else if (!system && info.isMultipleClick) {
                    // All hold repeats share one thread, so only the key that started it may stop
                    // it.
                    if (holdKeyId == info.id) {
                        stopHoldRepeat()
                    }
                } else if (!system) {
                    stopRepeatKey(info.id)
                }
            }
        }
    }

    private fun isBackOrMenuKey(info: SimulatorCoreKeyboardInfo): Boolean {
        // A type-3 key whose code cannot be resolved is treated as a menu key too, so it still
        // does something when tapped.
        return info.id == 82 ||
            info.id == 110 ||
            (info.type == 3 &&
                resolveKeyCode(info) == Int.MIN_VALUE)
    }

    // Alternates press and release while the key is held.
    private fun startHoldRepeat(keyId: Int) {
        // A second hold while one is running is ignored and does not replace holdKeyId.
        if (longPressActive) return
        longPressActive = true
        holdKeyId = keyId
        // Each cycle is a press, a 100 ms pause, a release, then a 300 ms pause, so a held key
        // taps about every 400 ms.
        holdThread = thread {
            try {
                while (longPressActive) {
                    eventProcessor.enqueue(
                        SimulatorKeyEvent.Button(keyId, 0, 2)
                    )
                    Thread.sleep(REPEAT_INTERVAL_MS)
                    eventProcessor.enqueue(
                        SimulatorKeyEvent.Button(keyId, 1, 1)
                    )
                    Thread.sleep(REPEAT_INTERVAL_MS * 3)
                }
            } catch (_: InterruptedException) {
                // Restores the interrupt flag that the sleep cleared.
                Thread.currentThread().interrupt()
            } finally {
                // Always ends with a release, so an interrupt during the press pause cannot leave
                // the key down.
                eventProcessor.enqueue(SimulatorKeyEvent.Button(keyId, 1, 1))
            }
        }
    }

    private fun stopHoldRepeat() {
        longPressActive = false
        // Interrupting wakes the thread from sleep, so the final release arrives at once instead
        // of after the pause.
        holdThread?.interrupt()
        holdThread = null
        holdKeyId = null
    }

    // Repeats the press event while the key is held, then releases it.
    private fun startRepeatPress(keyId: Int) {
        // putIfAbsent returns true when the key is already repeating, so a duplicate DOWN does not
        // start a second thread.
        if (pressedKeys.putIfAbsent(keyId, true) == true) return
        val thread = Thread {
            try {
                // Sends a press every 100 ms with no release in between, until stopRepeatKey
                // removes the entry.
                while (pressedKeys[keyId] == true) {
                    eventProcessor.enqueue(
                        SimulatorKeyEvent.Button(keyId, 0, 2)
                    )
                    Thread.sleep(REPEAT_INTERVAL_MS)
                }
            } catch (_: InterruptedException) {
                Thread.currentThread().interrupt()
            } finally {
                eventProcessor.enqueue(SimulatorKeyEvent.Button(keyId, 1, 1))
            }
        }
        // Registered before start so stopRepeatKey can find and interrupt it.
        repeatThreads[keyId] = thread
        thread.start()
    }

    private fun stopRepeatKey(keyId: Int) {
        pressedKeys.remove(keyId)
        repeatThreads.remove(keyId)?.interrupt()
    }

    private fun onSpotDragEnd(index: Int, info: SimulatorCoreKeyboardInfo, x: Float, y: Float) {
        updateKeyPosition(index, info, x, y)
    }

    private fun onJoystickMove(index: Int, info: SimulatorCoreKeyboardInfo, x: Float, y: Float) {
        updateKeyPosition(index, info, x, y)
    }

    /**
     * Portrait and landscape keep separate ratios (px/py and x/y), the same fields applyPosition
     * reads back.
     */
    private fun updateKeyPosition(index: Int, info: SimulatorCoreKeyboardInfo, x: Float, y: Float) {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            info.px = x
            info.py = y
        } else {
            info.x = x
            info.y = y
        }
        if (index in keyInfos.indices) {
            keyInfos[index] = info
        }
    }

    private fun notifyKeySelected(index: Int) {
        onKeySelected?.invoke(index)
    }

    private fun notifyJoystickSelected(index: Int) {
        onKeySelected?.invoke(index)
    }

    fun cacheKeyLayout(gameId: String?, gameVersion: Int) {
        // Nothing is saved while no keys are loaded.
        if (keyInfos.isNotEmpty()) {
            SimulatorKeyboardCache.saveKeyboards(
                gameId,
                gameVersion,
                false,
                keyInfos
            )
        }
    }

    fun loadKeyLayout(gameId: String?, gameVersion: Int): List<SimulatorCoreKeyboardInfo>? {
        return SimulatorKeyboardCache.readKeyboards(gameId, gameVersion, false)
    }

    private fun handleButton(event: SimulatorKeyEvent.Button) {
        val info = keyInfos.firstOrNull { it.id == event.id }
        // Loaded keys use their resolved code. Ids with no loaded key fall back to the runtime's
        // own conversion.
        val keyCode = info?.let(::resolveKeyCode)
            ?: SymbianRuntime.toNgageKeyCode(event.id)
        if (keyCode == Int.MIN_VALUE) return
        // Action 0 presses, 1 and 3 release, and any other action is ignored. Touch buttons never
        // vibrate here.
        when (event.action) {
            0 -> sendKeyState(keyCode, pressed = true, feedback = false)
            1, 3 -> {
                sendKeyState(keyCode, pressed = false, feedback = false)
            }
        }
    }

    // Converts analog axis values into held direction keys.
    private fun handleDirection(event: SimulatorKeyEvent.Direction) {
        // 0.2 acts as a dead zone. For example, x = -0.5 and y = 0.3 hold codes 14 (left) and 17
        // (down).
        val keyCodes = linkedSetOf<Int>()
        if (event.xAxis <= -0.2f) keyCodes.add(14)
        if (event.xAxis >= 0.2f) keyCodes.add(15)
        if (event.yAxis <= -0.2f) keyCodes.add(16)
        if (event.yAxis >= 0.2f) keyCodes.add(17)
        val previous = activeDirectionKeys[event.id].orEmpty()
        // Codes no longer held are released before any new press is sent.
        previous.filterNot { it in keyCodes }.forEach { sendKeyState(it, pressed = false) }
        // A release event or a centred stick clears this joystick's entry after the releases
        // above.
        if (event.haptic == 1 || keyCodes.isEmpty()) {
            activeDirectionKeys.remove(event.id)
            return
        }
        // Only newly held codes vibrate, so a diagonal that keeps its left part does not buzz
        // again for left.
        keyCodes.forEach { keyCode ->
            sendKeyState(keyCode, true, feedback = keyCode !in previous)
        }
        activeDirectionKeys[event.id] = keyCodes
    }

    private fun sendKeyState(keyCode: Int, pressed: Boolean, feedback: Boolean = false) {
        // Vibration only comes with a press. Releases never vibrate.
        if (pressed && feedback) {
            VibrateUtils.vibrateIfEnabled(activity)
        }
        if (pressed) {
            activeKeys.add(keyCode)
        } else {
            activeKeys.remove(keyCode)
        }
        SymbianRuntime.pressKey(keyCode, pressed)
    }

    private fun applyPosition(view: View, keyInfo: SimulatorCoreKeyboardInfo) {
        // Orientation picks which stored ratio pair is used. For example, portrait reads px/py.
        val usePortrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        when (view) {
            is TouchSpotView -> view.setRatio(
                if (usePortrait) keyInfo.px else keyInfo.x,
                if (usePortrait) keyInfo.py else keyInfo.y
            )
            is CrossJoystickView -> view.setPositionRatio(
                if (usePortrait) keyInfo.px else keyInfo.x,
                if (usePortrait) keyInfo.py else keyInfo.y
            )
        }
    }

    // A configured key code takes precedence over the label.
    private fun resolveKeyCode(info: SimulatorCoreKeyboardInfo): Int {
        // For example, a label of " ok " becomes "OK" and maps to KEY_CONFIRM (167), unless
        // keyCodeMap already gives a usable code such as -5.
        val label = info.label?.trim()?.uppercase(Locale.US).orEmpty()
        val fallback = normalizeKeyCode(keyCodeMap.get(info.id, 0))
        if (fallback != Int.MIN_VALUE) return fallback
        return when (label) {
            "UP" -> KEY_UP
            "DOWN" -> KEY_DOWN
            "LEFT" -> KEY_LEFT
            "RIGHT" -> KEY_RIGHT
            "FIRE", "A", "F", "OK", "ENTER" -> KEY_CONFIRM
            "SOFT_LEFT", "LEFT SOFT", "L", "L1", "SOFT1", "SELECT" -> KEY_SOFT_LEFT
            "SOFT_RIGHT", "RIGHT SOFT", "R", "R1", "SOFT2", "START" -> KEY_SOFT_RIGHT
            "BACK", "DEL", "DELETE", "CLEAR" -> KEY_NONE
            "SEND", "CALL" -> KEY_CALL
            "*", "STAR" -> '*'.code
            "#", "POUND" -> KEY_POUND
            else -> when {
                // The range compares strings, so a label that sorts between "0" and "9" uses the
                // code of its first character. For example, "7" gives 55.
                label in "0".."9" -> label[0].code
                else -> toKeyCode(info.id)
            }
        }
    }

    // Returns Int.MIN_VALUE for codes without a mapping.
    private fun normalizeKeyCode(keyCode: Int): Int {
        // Negative values are configured special keys. Digits, '*' and '#' pass through as
        // character codes.
        return when (keyCode) {
            -1 -> KEY_UP
            -2 -> KEY_DOWN
            -3 -> KEY_LEFT
            -4 -> KEY_RIGHT
            -5 -> KEY_CONFIRM
            -6 -> KEY_SOFT_LEFT
            -7 -> KEY_SOFT_RIGHT
            -8 -> KEY_NONE
            -10 -> KEY_CALL
            '*'.code -> '*'.code
            '#'.code -> KEY_POUND
            in '0'.code..'9'.code -> keyCode
            else -> Int.MIN_VALUE
        }
    }

    private fun toKeyCode(keyId: Int): Int {
        return when (keyId) {
            // Ids that already equal one of the companion codes are used unchanged.
            KEY_UP, KEY_DOWN, KEY_LEFT, KEY_RIGHT,
            KEY_CONFIRM, KEY_SOFT_LEFT, KEY_SOFT_RIGHT,
            KEY_NONE, KEY_CALL, KEY_POUND -> keyId
            else -> SymbianRuntime.toNgageKeyCode(keyId)
        }
    }

    private fun clearAllKeys() {
        // Threads are stopped first, then the queue is cleared, then the held keys are released.
        stopHoldRepeat()
        pressedKeys.clear()
        repeatThreads.values.forEach { it.interrupt() }
        repeatThreads.clear()
        eventProcessor.clearEvents()
        releaseActiveKeys()
    }

    private fun releaseActiveKeys() {
        activeDirectionKeys.clear()
        // Works on a copy, calling pressKey directly so activeKeys is not changed while it is
        // being read. The set is cleared afterwards.
        val pending = activeKeys.toList()
        pending.forEach { keyCode ->
            SymbianRuntime.pressKey(keyCode, false)
        }
        activeKeys.clear()
    }

    fun refreshKeys() {
        if (destroyed || keyInfos.isEmpty()) return
        // Passes a copy because rebuildKeys clears keyInfos before reading the list.
        rebuildKeys(keyInfos.toList())
    }

    fun destroy() {
        // Safe to call more than once. Later calls return at once.
        if (destroyed) return
        destroyed = true
        // Held keys are released and threads stopped before the processor is disposed and the
        // views are removed.
        clearAllKeys()
        eventProcessor.dispose()
        mainHandler.removeCallbacksAndMessages(null)
        InputConstants.sEnabled = false
        container.removeAllViews()
    }
}
