package com.mitanor.market.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;

import java.util.Set;

/**
 * The emulator settings ("EmuCore/...", "Filenames/BIOS", ...) in the default shared preferences.
 */
public class SettingsPrefs {
    private static final SettingsPrefs INSTANCE = new SettingsPrefs();
    private SharedPreferences sp;

    public static SettingsPrefs getInstance() {
        return INSTANCE;
    }

    public static SettingsPrefs getPrefs() {
        return INSTANCE;
    }

    public void init(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private SharedPreferences sp() {
        if (sp == null) init(Utils.getApp());
        return sp;
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public float getFloat(String key, float def) {
        return sp().getFloat(key, def);
    }

    public float getFloatOr(String key, float def) {
        return getFloat(key, def);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public String getStringOrDefault(String key, String def) {
        return getString(key, def);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return sp().getStringSet(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> values) {
        sp().edit().putStringSet(key, values).apply();
    }

    /** Writes at once and returns whether the write succeeded. */
    public boolean commitString(String key, String value) {
        return sp().edit().putString(key, value).commit();
    }

    public boolean remove(String key) {
        return sp().edit().remove(key).commit();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setFloat(String key, float value) {
        putFloat(key, value);
    }

    public void setValue(String key, String value) {
        putString(key, value);
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }

    public void saveFloat(String key, float value) {
        putFloat(key, value);
    }
}
