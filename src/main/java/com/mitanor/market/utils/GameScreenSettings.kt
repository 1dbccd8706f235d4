/*
 * Stores emulator screen and input preferences for an Android app in one private SharedPreferences
 * file, both as global values and as per-game overrides. Per-game keys are global keys prefixed by
 * gameKey, and readers such as getGameSettings check each per-game key and fall back to the global
 * value when it is absent. Writers clamp integer fields and normalize shader names before storing.
 * The singleton must receive init before any other member runs, because every read and write goes
 * through the lateinit preferences field.
 */
package com.mitanor.market.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class GameScreenSettings private constructor() {
    /**
     * Accessing this before init throws UninitializedPropertyAccessException, so every getter,
     * setter and clear method depends on init having run first.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Opens the file named after the package plus a fixed suffix in MODE_PRIVATE. Calling it again
     * just rebinds the field to the same file.
     */
    fun init(application: Application) {
        this.preferences = application.applicationContext.getSharedPreferences(
            "${application.applicationContext.packageName}_symbian_preferences",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Built fresh from storage on each read, with per-key defaults when nothing is stored. The
     * shader name is not normalized here, but a null or blank stored value becomes "Default".
     */
    val globalSettings: SymbianScreenSettings
        get() = SymbianScreenSettings(
            scaleRatio = getInt(SCALE_RATIO, 100),
            orientation = getInt(ORIENTATION, 0),
            scaleType = getInt(SCALE_TYPE, 1),
            gravity = getInt(GRAVITY, 2),
            useNotch = getBoolean(USE_NOTCH, false),
            useShader = getBoolean(USE_SHADER, false),
            upscaleShader = getString(UPSCALE_SHADER, "Default").orEmpty().ifBlank { "Default" },
            keepBackgroundImage = getBoolean(KEEP_BACKGROUND, true)
        )

    /** True when any global screen setting other than the shader ones has been stored. */
    fun hasScreenSettings(): Boolean =
        listOf(SCALE_RATIO, ORIENTATION, SCALE_TYPE, GRAVITY, USE_NOTCH, KEEP_BACKGROUND)
            .any(preferences::contains)

    /**
     * Each put opens its own edit, so the eight values are applied one by one rather than in a
     * single batch. Out-of-range integers are clamped, so a scale ratio of 150 is stored as 100
     * and 5 as 10.
     */
    fun setScreenSettings(settings: SymbianScreenSettings) {
        putInt(SCALE_RATIO, settings.scaleRatio.coerceIn(10, 100))
        putInt(ORIENTATION, settings.orientation.coerceIn(0, 3))
        putInt(SCALE_TYPE, settings.scaleType.coerceIn(0, 2))
        putInt(GRAVITY, settings.gravity.coerceIn(0, 4))
        putBoolean(USE_NOTCH, settings.useNotch)
        putBoolean(USE_SHADER, settings.useShader)
        putString(UPSCALE_SHADER, settings.upscaleShader.normalizeShader())
        putBoolean(KEEP_BACKGROUND, settings.keepBackgroundImage)
    }

    /**
     * Removes all eight global screen keys, including the two shader keys, and leaves the gamepad
     * and keyboard toggles in place.
     */
    fun clearScreenSettings() {
        preferences.edit {
            remove(SCALE_RATIO)
            remove(ORIENTATION)
            remove(SCALE_TYPE)
            remove(GRAVITY)
            remove(USE_NOTCH)
            remove(USE_SHADER)
            remove(UPSCALE_SHADER)
            remove(KEEP_BACKGROUND)
        }
    }

    /**
     * Unlike clearScreenSettings, this keeps USE_SHADER and UPSCALE_SHADER, so shader choices
     * survive a reset of the other screen values.
     */
    fun clearGlobalScreenSettings() {
        preferences.edit {
            SCREEN_KEY_NAMES
                .filterNot { it == USE_SHADER || it == UPSCALE_SHADER }
                .forEach { remove(it) }
        }
    }

    /**
     * Defaults to true when nothing is stored, and is the fallback for isGameAutoHideGamepad.
     */
    fun isAutoHideGamepad(): Boolean = getBoolean(AUTO_HIDE_GAMEPAD, true)

    fun setAutoHideGamepad(value: Boolean) {
        putBoolean(AUTO_HIDE_GAMEPAD, value)
    }

    fun isPhoneKeyboardEnabled(): Boolean = getBoolean(PHONE_KEYBOARD_ENABLED, true)

    fun setPhoneKeyboardEnabled(value: Boolean) {
        putBoolean(PHONE_KEYBOARD_ENABLED, value)
    }

    /**
     * Returns null only when the key was never stored. This lets callers tell "unset" apart from
     * the stored name "Default".
     */
    val upscaleShader: String?
        get() = if (preferences.contains(UPSCALE_SHADER)) {
            getString(UPSCALE_SHADER, null)?.normalizeShader()
        } else {
            null
        }

    fun setUpscaleShader(shader: String) {
        putString(UPSCALE_SHADER, shader.normalizeShader())
    }

    /**
     * Every field is resolved separately, so one game can override only its gravity and still
     * inherit the other seven values from globalSettings. A blank stored per-game shader also
     * falls back to the global one.
     */
    fun getGameSettings(gameId: Long): SymbianScreenSettings {
        val global = globalSettings
        return SymbianScreenSettings(
            scaleRatio = getGameInt(gameId, SCALE_RATIO, global.scaleRatio),
            orientation = getGameInt(gameId, ORIENTATION, global.orientation),
            scaleType = getGameInt(gameId, SCALE_TYPE, global.scaleType),
            gravity = getGameInt(gameId, GRAVITY, global.gravity),
            useNotch = getGameBoolean(gameId, USE_NOTCH, global.useNotch),
            useShader = getGameBoolean(gameId, USE_SHADER, global.useShader),
            upscaleShader = getGameString(gameId, UPSCALE_SHADER, global.upscaleShader)
                .ifBlank { global.upscaleShader },
            keepBackgroundImage = getGameBoolean(gameId, KEEP_BACKGROUND, global.keepBackgroundImage),
        )
    }

    /**
     * Writes only the fields where the normalized value differs from previous, so fields the user
     * left unchanged get no per-game key and keep following the global value. The shader write
     * goes through the class-level putString, which runs its own edit outside this batch.
     */
    fun setGameScreenSettings(
        gameId: Long,
        settings: SymbianScreenSettings,
        previous: SymbianScreenSettings,
    ) {
        var normalized = normalizeSettings(settings)
        preferences.edit {
            if (normalized.scaleRatio != previous.scaleRatio) {
                putInt(gameKey(gameId, SCALE_RATIO), normalized.scaleRatio)
            }
            if (normalized.orientation != previous.orientation) {
                putInt(gameKey(gameId, ORIENTATION), normalized.orientation)
            }
            if (normalized.scaleType != previous.scaleType) {
                putInt(gameKey(gameId, SCALE_TYPE), normalized.scaleType)
            }
            if (normalized.gravity != previous.gravity) {
                putInt(gameKey(gameId, GRAVITY), normalized.gravity)
            }
            if (normalized.useNotch != previous.useNotch) {
                putBoolean(gameKey(gameId, USE_NOTCH), normalized.useNotch)
            }
            if (normalized.useShader != previous.useShader) {
                putBoolean(gameKey(gameId, USE_SHADER), normalized.useShader)
            }
            if (normalized.upscaleShader != previous.upscaleShader) {
                this@GameScreenSettings.putString(gameKey(gameId, UPSCALE_SHADER), normalized.upscaleShader)
            }
            if (normalized.keepBackgroundImage != previous.keepBackgroundImage) {
                putBoolean(gameKey(gameId, KEEP_BACKGROUND), normalized.keepBackgroundImage)
            }
        }
    }

    /**
     * Removes the per-game screen overrides except the two shader keys, so the game again inherits
     * global layout values but keeps its own shader choice.
     */
    fun clearGameScreenSettings(gameId: Long) {
        preferences.edit {
            SCREEN_KEYS
                .filterNot { it == USE_SHADER || it == UPSCALE_SHADER }
                .forEach { remove(gameKey(gameId, it)) }
        }
    }

    /**
     * Falls back to the current global toggle, so changing the global value affects every game
     * without its own stored value.
     */
    fun isGameAutoHideGamepad(gameId: Long): Boolean =
        getGameBoolean(gameId, AUTO_HIDE_GAMEPAD, isAutoHideGamepad())

    /**
     * Defaults to true for a game with no stored value.
     */
    fun isGameSettingScope(gameId: Long): Boolean =
        getGameBoolean(gameId, SETTING_SCOPE, true)

    fun setGameSettingScope(gameId: Long, value: Boolean) {
        putBoolean(gameKey(gameId, SETTING_SCOPE), value)
    }

    fun setGameAutoHideGamepad(gameId: Long, value: Boolean) {
        putBoolean(gameKey(gameId, AUTO_HIDE_GAMEPAD), value)
    }

    fun isGamePhoneKeyboardEnabled(gameId: Long): Boolean =
        getGameBoolean(gameId, PHONE_KEYBOARD_ENABLED, isPhoneKeyboardEnabled())

    fun setGamePhoneKeyboardEnabled(gameId: Long, value: Boolean) {
        putBoolean(gameKey(gameId, PHONE_KEYBOARD_ENABLED), value)
    }

    fun isUseShader(): Boolean = getBoolean(USE_SHADER, false)

    fun setUseShader(value: Boolean) {
        putBoolean(USE_SHADER, value)
    }

    fun isGameUseShader(gameId: Long): Boolean =
        getGameBoolean(gameId, USE_SHADER, isUseShader())

    fun setGameUseShader(gameId: Long, value: Boolean) {
        putBoolean(gameKey(gameId, USE_SHADER), value)
    }

    /**
     * Can return null when neither a per-game nor a global shader is stored, because the fallback
     * is the nullable upscaleShader property.
     */
    fun getGameUpscaleShader(gameId: Long): String? {
        val key = gameKey(gameId, UPSCALE_SHADER)
        return if (preferences.contains(key)) {
            getString(key, null)?.normalizeShader()
        } else {
            upscaleShader
        }
    }

    fun setGameUpscaleShader(gameId: Long, shader: String) {
        putString(gameKey(gameId, UPSCALE_SHADER), shader.normalizeShader())
    }

    /**
     * Removes all global screen keys plus the gamepad and keyboard toggles.
     */
    fun clearGlobalSettings() {
        preferences.edit {
            SCREEN_KEY_NAMES.forEach { remove(it) }
            remove(AUTO_HIDE_GAMEPAD)
            remove(PHONE_KEYBOARD_ENABLED)
        }
    }

    /**
     * Removes every per-game key this class writes, including scope, rotations and an
     * "aspect_ratio" key that no other method here reads or writes.
     */
    fun clearGameSettings(gameId: Long) {
        preferences.edit {
            SCREEN_KEYS.forEach { remove(gameKey(gameId, it)) }
            remove(gameKey(gameId, AUTO_HIDE_GAMEPAD))
            remove(gameKey(gameId, PHONE_KEYBOARD_ENABLED))
            remove(gameKey(gameId, SETTING_SCOPE))
            remove(gameKey(gameId, "aspect_ratio"))
            remove(gameKey(gameId, "screen_rotation.landscape"))
            remove(gameKey(gameId, "screen_rotation.portrait"))
        }
    }

    /**
     * Returns -1 when no rotation is stored for that game and orientation, for example for key
     * "game.1a.screen_rotation.portrait".
     */
    fun getGameScreenRotation(gameId: Long, landscape: Boolean): Int =
        getInt(gameKey(gameId, "screen_rotation.${if (landscape) "landscape" else "portrait"}"), -1)

    fun setGameScreenRotation(gameId: Long, landscape: Boolean, value: Int) {
        putInt(gameKey(gameId, "screen_rotation.${if (landscape) "landscape" else "portrait"}"), value)
    }

    /**
     * Includes only entries that have a per-game value. Global values are not merged in, so a game
     * with no overrides yields an empty map. Because contains is checked first, the 0 and false
     * defaults are never returned.
     */
    fun toMap(gameId: Long): Map<String, Any> = buildMap {
        val intKeys = mapOf(
            SCALE_RATIO to "ScreenScaleRatio",
            ORIENTATION to "Orientation",
            SCALE_TYPE to "ScreenScaleType",
            GRAVITY to "ScreenGravity",
        )
        intKeys.forEach { (key, output) ->
            val scopedKey = gameKey(gameId, key)
            if (preferences.contains(scopedKey)) {
                put(output, preferences.getInt(scopedKey, 0))
            }
        }

        val boolKeys = mapOf(
            USE_NOTCH to "ScreenShowNotch",
            KEEP_BACKGROUND to "ScreenBackgroundImageKeepAspectRatio",
        )
        boolKeys.forEach { (key, output) ->
            val scopedKey = gameKey(gameId, key)
            if (preferences.contains(scopedKey)) {
                put(output, preferences.getBoolean(scopedKey, false))
            }
        }
    }

    /**
     * The -1 default applies only to callers that omit it. Most callers here pass their own
     * default.
     */
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = -1): Int =
        preferences.getInt(key, defaultValue)

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defaultValue)

    @JvmOverloads
    fun getString(key: String, defaultValue: String? = ""): String? =
        preferences.getString(key, defaultValue)

    /**
     * core-ktx edit defaults to apply, so each call commits in memory at once and writes to disk
     * asynchronously.
     */
    fun putInt(key: String, value: Int) = preferences.edit { putInt(key, value) }

    fun putBoolean(key: String, value: Boolean) = preferences.edit { putBoolean(key, value) }

    fun putString(key: String, value: String?) = preferences.edit { putString(key, value) }

    /**
     * The contains check makes the fallback explicit. A stored value is returned even when it
     * equals defaultValue.
     */
    fun getGameInt(gameId: Long, key: String, defaultValue: Int): Int {
        val scopedKey = gameKey(gameId, key)
        return if (preferences.contains(scopedKey)) getInt(scopedKey, defaultValue) else defaultValue
    }

    fun getGameBoolean(gameId: Long, key: String, defaultValue: Boolean): Boolean {
        val scopedKey = gameKey(gameId, key)
        return if (preferences.contains(scopedKey)) getBoolean(scopedKey, defaultValue) else defaultValue
    }

    /**
     * A stored null falls back to defaultValue so that the result is never null.
     */
    fun getGameString(gameId: Long, key: String, defaultValue: String): String {
        val scopedKey = gameKey(gameId, key)
        return if (preferences.contains(scopedKey)) getString(scopedKey, defaultValue) ?: defaultValue else defaultValue
    }

    /**
     * Removes the eight per-game screen keys, including the shader keys, and leaves toggles, scope
     * and rotations alone.
     */
    fun clearGameKeys(gameId: Long) {
        preferences.edit {
            SCREEN_KEYS.forEach { remove(gameKey(gameId, it)) }
        }
    }

    /**
     * Trims whitespace, then drops a ".frag" suffix. For example, " crt.frag " becomes "crt",
     * while "" or ".frag" becomes "Default".
     */
    fun String.normalizeShader(): String {
        return trim().removeSuffix(".frag").ifBlank { "Default" }
    }

    /**
     * Applies the same clamping ranges as setScreenSettings and leaves the boolean fields
     * unchanged.
     */
    fun normalizeSettings(settings: SymbianScreenSettings): SymbianScreenSettings {
        return settings.copy(
            scaleRatio = settings.scaleRatio.coerceIn(10, 100),
            orientation = settings.orientation.coerceIn(0, 3),
            scaleType = settings.scaleType.coerceIn(0, 2),
            gravity = settings.gravity.coerceIn(0, 4),
            upscaleShader = settings.upscaleShader.normalizeShader(),
        )
    }

    /**
     * Formats the game id in hexadecimal, so game 255 with SCALE_RATIO gives
     * "game.ff.screen.scale_ratio". A negative id gives a leading minus, as in "game.-ff.".
     */
    fun gameKey(gameId: Long, key: String): String = "game.${gameId.toString(16)}.$key"

    /**
     * The nested object is initialized on first access, so the single instance is created lazily.
     * JVM class initialization makes that creation thread-safe.
     */
    private object Holder {
        val instance = GameScreenSettings()
    }

    companion object {
        @JvmStatic
        val instance: GameScreenSettings
            get() = Holder.instance

        const val SCALE_RATIO = "screen.scale_ratio"
        const val ORIENTATION = "screen.orientation"
        const val SCALE_TYPE = "screen.scale_type"
        const val GRAVITY = "screen.gravity"
        const val USE_NOTCH = "screen.use_notch"
        const val USE_SHADER = "screen.use_shader"
        const val UPSCALE_SHADER = "screen.upscale_shader"
        const val KEEP_BACKGROUND = "screen.keep_background"
        const val AUTO_HIDE_GAMEPAD = "auto_hide_gamepad"
        const val PHONE_KEYBOARD_ENABLED = "phone_keyboard_enabled"
        const val SETTING_SCOPE = "setting_scope"

        /**
         * Contains the same eight keys as SCREEN_KEY_NAMES. Per-game methods iterate this list,
         * and global clear methods iterate the other.
         */
        @JvmField
        val SCREEN_KEYS = listOf(
            SCALE_RATIO,
            ORIENTATION,
            SCALE_TYPE,
            GRAVITY,
            USE_NOTCH,
            USE_SHADER,
            UPSCALE_SHADER,
            KEEP_BACKGROUND,
        )

        @JvmField
        val SCREEN_KEY_NAMES = listOf(
            SCALE_RATIO,
            ORIENTATION,
            SCALE_TYPE,
            GRAVITY,
            USE_NOTCH,
            USE_SHADER,
            UPSCALE_SHADER,
            KEEP_BACKGROUND,
        )
    }
}
