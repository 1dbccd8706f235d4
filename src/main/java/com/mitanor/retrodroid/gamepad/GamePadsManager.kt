/*
 * Holds the set of Android key codes counted as gamepad input and a remap that swaps the face
 * buttons. The set and the remap do not refer to each other; membership and translation are
 * separate lookups.
 */
package com.mitanor.retrodroid.gamepad

import android.view.KeyEvent

object GamePadsManager {
    /**
     * Covers the D-pad including its four diagonals, Select, Start, the four face buttons, both
     * shoulder pairs and both stick clicks.
     */
    val GAME_PAD_KEYS = setOf(
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_DOWN_RIGHT,
        KeyEvent.KEYCODE_DPAD_DOWN_LEFT,
        KeyEvent.KEYCODE_DPAD_UP_LEFT,
        KeyEvent.KEYCODE_DPAD_UP_RIGHT,
        KeyEvent.KEYCODE_BUTTON_SELECT,
        KeyEvent.KEYCODE_BUTTON_START,
        KeyEvent.KEYCODE_BUTTON_A,
        KeyEvent.KEYCODE_BUTTON_X,
        KeyEvent.KEYCODE_BUTTON_Y,
        KeyEvent.KEYCODE_BUTTON_B,
        KeyEvent.KEYCODE_BUTTON_L1,
        KeyEvent.KEYCODE_BUTTON_L2,
        KeyEvent.KEYCODE_BUTTON_R1,
        KeyEvent.KEYCODE_BUTTON_R2,
        KeyEvent.KEYCODE_BUTTON_THUMBL,
        KeyEvent.KEYCODE_BUTTON_THUMBR
    )

    // Swaps the A/B and X/Y face buttons; other key codes pass through unchanged.
    fun getGamePadKeyEvent(keyCode: Int): Int {
        var modifiedKeyCode = keyCode

        // Example: KEYCODE_BUTTON_A gives KEYCODE_BUTTON_B and B gives A, so applying the remap
        // twice returns the original code.
        modifiedKeyCode = when (modifiedKeyCode) {
            KeyEvent.KEYCODE_BUTTON_A -> KeyEvent.KEYCODE_BUTTON_B
            KeyEvent.KEYCODE_BUTTON_B -> KeyEvent.KEYCODE_BUTTON_A
            KeyEvent.KEYCODE_BUTTON_X -> KeyEvent.KEYCODE_BUTTON_Y
            KeyEvent.KEYCODE_BUTTON_Y -> KeyEvent.KEYCODE_BUTTON_X
            else -> modifiedKeyCode
        }
        return modifiedKeyCode
    }
}
