/*
 * Stores simulator settings under string keys in two preference stores: audio, rumble, pad
 * auto-hide, aspect ratio, and per-core auto-load mode and slots. Every setter writes both
 * SharedPrefsManager and the SPUtils file named by PrefFileNames.systemPrefsName. Every getter
 * reads SharedPrefsManager first. Only when the key is absent there does it read the SPUtils file
 * and copy any value found into SharedPrefsManager, so later reads no longer touch that file.
 * Per-core keys are a fixed prefix followed by the core id.
 */
package com.mitanor.market.utils;

import app.prefs.PrefFileNames;
import com.blankj.utilcode.util.SPUtils;

public final class SimulatorConfig {
    /**
     * These mode numbers are only stored and returned by setAutoLoadMode and getAutoLoadMode;
     * nothing in this class interprets them.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_SLOT = 1;
    public static final int MODE_AUTO = 2;
    public static final int MODE_LATEST = 3;
    public static final int MODE_IMPORT = 4;
    public static final int MODE_PREVIOUS = 5;
    public static final int MODE_NAMED = 6;
    public static final String AUTO_LOAD_MODE_KEY = "mitanor.auto_load_mode";

    public static void setAudioSimulatorEnabled(boolean enabled) {
        putBooleanSetting("is_enable_audio_simulator", enabled);
    }

    public static boolean isAudioSimulatorEnabled() {
        // Defaults differ per setting: audio and pad auto-hide default to true, rumble to false.
        return getBooleanSetting("is_enable_audio_simulator", true);
    }

    public static void setRumbleSimulatorEnabled(boolean enabled) {
        putBooleanSetting("is_enable_rumble_simulator", enabled);
    }

    public static boolean isRumbleSimulatorEnabled() {
        return getBooleanSetting("is_enable_rumble_simulator", false);
    }

    public static void setAutoHidePad(boolean autoHide) {
        putBooleanSetting("simulator_game_auto_hide_pad", autoHide);
    }

    public static boolean isAutoHidePad() {
        return getBooleanSetting("simulator_game_auto_hide_pad", true);
    }

    public static void setSimulatorAspectRatio(String ratio) {
        // A null ratio is stored as "0", the same value the getter returns when unset, so clearing
        // and never setting read back alike.
        putStringSetting("simulator_game_aspect_ratio", ratio == null ? "0" : ratio);
    }

    public static String getSimulatorAspectRatio() {
        return getStringSetting("simulator_game_aspect_ratio", "0");
    }

    public static void setAutoLoadMode(String coreId, int mode) {
        putIntSetting(autoLoadModeKey(coreId), mode);
    }

    public static int getAutoLoadMode(String coreId) {
        // For core id "snes" the key is "auto_load_mode_snes"; a null core id yields
        // "auto_load_mode_null" through string concatenation. An unset mode reads as MODE_OFF.
        return getIntSetting(autoLoadModeKey(coreId), MODE_OFF);
    }

    public static void setAutoLoadSlot(String coreId, int slot) {
        putIntSetting(autoLoadSlotKey(coreId), slot);
    }

    public static int getAutoLoadSlot(String coreId) {
        // Both slot getters default to slot 1 when neither store has the key.
        return getIntSetting(autoLoadSlotKey(coreId), 1);
    }

    public static void setAutoLoadImportSlot(String coreId, int slot) {
        putIntSetting(autoLoadImportSlotKey(coreId), slot);
    }

    public static int getAutoLoadImportSlot(String coreId) {
        return getIntSetting(autoLoadImportSlotKey(coreId), 1);
    }

    public static String autoLoadModeKey(String coreId) {
        return "auto_load_mode_" + coreId;
    }

    public static String autoLoadSlotKey(String coreId) {
        return "auto_load_slot_" + coreId;
    }

    public static String autoLoadImportSlotKey(String coreId) {
        return "auto_load_import_slot_" + coreId;
    }

    // Reads from the current store, migrating a value found only in the legacy store
    public static boolean getBooleanSetting(String key, boolean def) {
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        if (prefs.contains2(key)) return prefs.getBooleanSafe(key, def);
        SPUtils old = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        if (old.contains(key)) {
            // def is reused to hold the legacy value, so one return serves both cases; when
            // neither store has the key, def comes back unchanged and nothing is written.
            def = old.getBoolean(key, def);
            prefs.putBoolean2(key, def, true);
        }
        return def;
    }

    public static void putBooleanSetting(String key, boolean value) {
        SharedPrefsManager.getInstance().putBoolean2(key, value, true);
        // The new store is written first and the SPUtils file second, so both stores hold the same
        // value after a set.
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put(key, value);
    }

    public static String getStringSetting(String key, String def) {
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        if (prefs.contains2(key)) return prefs.getStringSafe(key, def);
        SPUtils old = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        if (old.contains(key)) {
            def = old.getString(key, def);
            // Same migration as the boolean path, written through putStringCommit.
            prefs.putStringCommit(key, def, true);
        }
        return def;
    }

    public static void putStringSetting(String key, String value) {
        SharedPrefsManager.getInstance().putStringCommit(key, value, true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put(key, value);
    }

    public static int getIntSetting(String key, int def) {
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        // Example: for key "auto_load_slot_a" missing here while the legacy file holds 3, the call
        // returns 3 and copies it over; the next call then returns from this line.
        if (prefs.contains2(key)) return prefs.getIntSafe(key, def);
        SPUtils old = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        if (old.contains(key)) {
            def = old.getInt(key, def);
            prefs.putInt2(key, def, true);
        }
        return def;
    }

    public static void putIntSetting(String key, int value) {
        SharedPrefsManager.getInstance().putInt2(key, value, true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put(key, value);
    }
}
