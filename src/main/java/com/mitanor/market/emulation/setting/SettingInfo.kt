/*
 * Models one emulator setting as a parcelable sealed type with four value kinds: boolean, string,
 * int and float. Each variant's loadValue picks its storage by coreName. PSP checks two SPUtils
 * stores and moves any value still found in the system store into the simulator store. PCSX2 and
 * any core not listed read SettingsPrefs, while JAVA and SYMBIAN return the default without
 * touching storage. BooleanSetting loads once, during construction, into isSelected, whereas the
 * other variants read storage again on every access to value.
 */
package com.mitanor.market.emulation.setting

import android.os.Parcelable
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.mitanor.market.simulator.bean.CheatItem
import com.mitanor.market.simulator.settings.SystemId
import com.mitanor.market.utils.SettingsPrefs
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.prefs.PrefFileNames

@Parcelize
sealed class SettingInfo : Parcelable {
    abstract val coreName: String
    abstract val type: SettingItemType
    abstract val parentKey: String?
    abstract val key: String
    abstract val title: String
    abstract val summary: String
    /**
     * index and isSelected are mutable after construction; in BooleanSetting, isSelected also
     * holds the value loaded from storage.
     */
    abstract var index: Int
    abstract var isSelected: Boolean
    abstract var childSettings: List<CheatItem>

    @Parcelize
    data class BooleanSetting(
        override val coreName: String,
        override val type: SettingItemType,
        override val parentKey: String?,
        override val key: String,
        override val title: String,
        override val summary: String,
        override var index: Int = 0,
        private var _defaultValue: Boolean = false,
        override var isSelected: Boolean = false,
        override var childSettings: List<CheatItem> = emptyList()
    ) : SettingInfo() {
        // Keeps the default passed to the constructor, whatever storage holds. It is not written
        // to the parcel, so it is set again from _defaultValue whenever the constructor runs.
        @IgnoredOnParcel
        val initialValue: Boolean = _defaultValue

        // Runs after every property, including initialValue, is set, so an isSelected passed to
        // the constructor is replaced. For example, isSelected = true with _defaultValue = false
        // on a JAVA core ends up false.
        init {
            isSelected = loadValue()
        }

        // For PSP, reading has side effects: the first call that finds the key in the system store
        // writes it to the simulator store and deletes it, so later calls take the second branch.
        fun loadValue(): Boolean {
            return when (coreName) {
                SystemId.PSP.coreName -> {
                    val systemPref = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    val simulatorPref = SPUtils.getInstance(PrefFileNames.simulatorPrefsName)
                    // A value still in the first store is moved to the second one
                    if (systemPref.contains(key)) {
                        // getBoolean throws when the key holds a string, and the fallback tells
                        // that case apart only by the exception message. Stored "enabled" gives
                        // true and "disabled" gives false; the Boolean result is then stored, so
                        // later reads take the plain path.
                        val value = try {
                            systemPref.getBoolean(key, _defaultValue)
                        } catch (e: Exception) {
                            // The value may be stored as a string, where "enabled" means true
                            if (e.message?.contains("java.lang.String cannot be cast to java.lang.Boolean") == true) {
                                val stringValue = systemPref.getString(key)
                                TextUtils.equals(stringValue, "enabled")
                            } else {
                                // Any other read failure in the first store gives _defaultValue.
                                // The value is still moved to the second store.
                                _defaultValue
                            }
                        }
                        // Writing before removing means the value is in the simulator store before
                        // it leaves the system store.
                        simulatorPref.put(key, value)
                        systemPref.remove(key)
                        value
                    } else if (simulatorPref.contains(key)) {
                        // A string left in the simulator store is not rewritten here, so it goes
                        // through the "enabled" comparison on every read.
                        try {
                            simulatorPref.getBoolean(key, _defaultValue)
                        } catch (e: Exception) {
                            if (e.message?.contains("java.lang.String cannot be cast to java.lang.Boolean") == true) {
                                val stringValue = simulatorPref.getString(key)
                                TextUtils.equals(stringValue, "enabled")
                            } else {
                                _defaultValue
                            }
                        }
                    } else {
                        _defaultValue
                    }
                }

                SystemId.PCSX2.coreName -> {
                    // Same read as the else branch; both use _defaultValue when the key is absent.
                    SettingsPrefs.getInstance().getBoolean(key, _defaultValue)
                }

                // These cores never consult storage, so the result is always _defaultValue.
                SystemId.JAVA.coreName,
                SystemId.SYMBIAN.coreName -> {
                    _defaultValue
                }

                else -> {
                    SettingsPrefs.getInstance().getBoolean(key, _defaultValue)
                }
            }
        }
    }

    @Parcelize
    data class StringSetting(
        override val coreName: String,
        override val type: SettingItemType,
        override val parentKey: String?,
        override val key: String,
        override val title: String,
        override val summary: String,
        override var index: Int = 0,
        private var _defaultValue: String,
        override var isSelected: Boolean = false,
        override var childSettings: List<CheatItem> = emptyList()
    ) : SettingInfo() {
        @IgnoredOnParcel
        val initialValue: String = _defaultValue
        /**
         * Has no backing field: each access calls loadValue, so it can reach storage and, for PSP,
         * trigger the move between stores.
         */
        val value: String get() = loadValue()

        fun loadValue(): String {
            return when (coreName) {
                SystemId.PSP.coreName -> {
                    val systemPref = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    val simulatorPref = SPUtils.getInstance(PrefFileNames.simulatorPrefsName)
                    // A value still in the first store is moved to the second one
                    if (systemPref.contains(key)) {
                        // Unlike the boolean variant, there is no handling for a stored value of
                        // another type; a mismatch surfaces from getString.
                        val value = systemPref.getString(key, _defaultValue)
                        simulatorPref.put(key, value)
                        systemPref.remove(key)
                        value!!
                    } else if (simulatorPref.contains(key)) {
                        // The read returns _defaultValue only when the key is missing.
                        simulatorPref.getString(key, _defaultValue)
                    } else {
                        _defaultValue
                    }
                }

                SystemId.PCSX2.coreName -> {
                    SettingsPrefs.getInstance().getString(key, _defaultValue)!!
                }

                SystemId.JAVA.coreName,
                SystemId.SYMBIAN.coreName -> {
                    _defaultValue
                }

                else -> {
                    SettingsPrefs.getInstance().getString(key, _defaultValue)
                }
            }
        }
    }

    @Parcelize
    data class IntSetting(
        override val coreName: String,
        override val type: SettingItemType,
        override val parentKey: String?,
        override val key: String,
        override val title: String,
        override val summary: String,
        override var index: Int = 0,
        val maxValue: Int = 100,
        val minValue: Int = 0,
        val interval: Int = 1,
        private var _defaultValue: Int,
        var format: String?,
        override var isSelected: Boolean = false,
        override var childSettings: List<CheatItem> = emptyList()
    ) : SettingInfo() {
        @IgnoredOnParcel
        val initialValue: Int = _defaultValue
        /**
         * Each read reloads from storage, so a value changed elsewhere shows up on the next
         * access.
         */
        val value: Int get() = loadValue()

        fun loadValue(): Int {
            return when (coreName) {
                SystemId.PSP.coreName -> {
                    val systemPref = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    val simulatorPref = SPUtils.getInstance(PrefFileNames.simulatorPrefsName)
                    // A value still in the first store is moved to the second one
                    if (systemPref.contains(key)) {
                        // Same move-then-remove order as the other variants, and the same one-time
                        // side effect.
                        val value = systemPref.getInt(key, _defaultValue)
                        simulatorPref.put(key, value)
                        systemPref.remove(key)
                        value
                    } else if (simulatorPref.contains(key)) {
                        simulatorPref.getInt(key, _defaultValue)
                    } else {
                        _defaultValue
                    }
                }

                SystemId.PCSX2.coreName -> {
                    // PCSX2 and the else branch make the same call, so they behave the same way.
                    SettingsPrefs.getInstance().getInt(key, _defaultValue)
                }

                SystemId.JAVA.coreName,
                SystemId.SYMBIAN.coreName -> {
                    // The stored value is ignored here, even if one exists.
                    _defaultValue
                }

                else -> {
                    SettingsPrefs.getInstance().getInt(key, _defaultValue)
                }
            }
        }
    }

    @Parcelize
    data class FloatSetting(
        override val coreName: String,
        override val type: SettingItemType,
        override val parentKey: String?,
        override val key: String,
        override val title: String,
        override val summary: String,
        override var index: Int = 0,
        val maxValue: Float = 100f,
        val minValue: Float = 0f,
        val interval: Float = 1f,
        private var _defaultValue: Float,
        var format: String,
        var multiplier: Float,
        override var isSelected: Boolean = false,
        override var childSettings: List<CheatItem> = emptyList()
    ) : SettingInfo() {
        @IgnoredOnParcel
        val initialValue: Float = _defaultValue
        /**
         * Reloaded on every access, like the other non-boolean variants.
         */
        val value: Float get() = loadValue()

        fun loadValue(): Float {
            return when (coreName) {
                SystemId.PSP.coreName -> {
                    val systemPref = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    val simulatorPref = SPUtils.getInstance(PrefFileNames.simulatorPrefsName)
                    // A value still in the first store is moved to the second one
                    if (systemPref.contains(key)) {
                        // For PSP, the first read moves the float from the system store to the
                        // simulator store.
                        val value = systemPref.getFloat(key, _defaultValue)
                        simulatorPref.put(key, value)
                        systemPref.remove(key)
                        value
                    } else if (simulatorPref.contains(key)) {
                        simulatorPref.getFloat(key, _defaultValue)
                    } else {
                        _defaultValue
                    }
                }

                SystemId.PCSX2.coreName -> {
                    SettingsPrefs.getInstance().getFloat(key, _defaultValue)
                }

                SystemId.JAVA.coreName,
                SystemId.SYMBIAN.coreName -> {
                    _defaultValue
                }

                else -> {
                    // Falls back to _defaultValue when SettingsPrefs has no entry for key.
                    SettingsPrefs.getInstance().getFloat(key, _defaultValue)
                }
            }
        }
    }
}
