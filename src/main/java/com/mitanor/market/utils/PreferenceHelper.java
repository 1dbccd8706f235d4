/*
 * Wraps one SharedPreferences file in a process-wide singleton with typed read, write, remove and
 * clear helpers. init, initDefault or openPreferences must run first, because they assign prefs
 * and every other instance method dereferences it. Each write builds a new editor and either
 * commits synchronously or applies in the background; the forms without an isCommit argument
 * always apply. When a typed read throws, the Safe getters retry the key as other stored types.
 */
package com.mitanor.market.utils;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PreferenceHelper {

    public PreferenceHelper() {
    }

    //==========================================================================
    //                          Static Nested Classes
    //==========================================================================
    /**
     * 类的静态单例内部类
     */
    public static class InstanceHolder {
        /**
         * 最终实例
         */
        public final static PreferenceHelper INSTANCE = new PreferenceHelper();
        public static PreferenceHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取最终实例
     *
     * @return 最终实例
     */
    public static PreferenceHelper getInstance() {
        // The JVM initialises the holder class, and with it INSTANCE, on first access, so one
        // shared instance is created without locking.
        return PreferenceHelper.InstanceHolder.getInstance();
    }

    /**
     * True for null, an empty string, or a string made only of characters that
     * Character.isWhitespace accepts; a tab with spaces gives true, while " a " gives false.
     */
    public static boolean isBlank(final String str) {
        if (str == null) {
            return true;
        }

        int length = str.length();

        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Null until an init method runs. openPreferences can reassign it later, which switches every
     * user of the singleton to the new file.
     */
    public SharedPreferences prefs;

    /**
     * 初始化
     *
     * @param preferenceName 存储配置数据的名字
     */
    public void init(Application app, String preferenceName) {
        // MODE_PRIVATE limits the file to this app.
        openPreferences(app, preferenceName, android.content.Context.MODE_PRIVATE);
    }

    /**
     * getInt throws ClassCastException when the key holds another type; getIntSafe covers that
     * case.
     */
    public int readInt(@NonNull final String key, final int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * Returns -1 for an absent key, so an absent key cannot be told apart from a stored -1.
     */
    public int getInt(@NonNull final String key) {
        return readInt(key, -1);
    }

    public void putInt(@NonNull final String key, final int value) {
        putIntCommit(key, value, false);
    }

    /**
     * commit writes to disk before returning and its success result is dropped; apply returns at
     * once and writes in the background.
     */
    public void putIntCommit(@NonNull final String key, final int value, final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .putInt(key, value)
                    .commit();
        } else {
            prefs.edit()
                    .putInt(key, value)
                    .apply();
        }
    }

    /**
     * Tries int first. A float stored under the key is cast, which truncates toward zero, so 3.9
     * gives 3. A string is parsed, so "42" gives 42. A non-numeric string or any other type
     * returns defaultValue, and an absent key returns it from the first read.
     */
    public int getIntSafe(String key, int defaultValue) {
        try {
            return readInt(key, defaultValue);
        } catch (Exception ignored) {
        }

        try {
            return (int) readFloat(key, 0);
        } catch (Exception ignored) {
        }

        try {
            String v = readString(key, "");
            return Integer.parseInt(v);
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public boolean readBoolean(@NonNull final String key, final boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean getBoolean(@NonNull final String key) {
        return readBoolean(key, false);
    }

    public void putBooleanCommit(@NonNull final String key, final boolean value, final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .putBoolean(key, value)
                    .commit();
        } else {
            prefs.edit()
                    .putBoolean(key, value)
                    .apply();
        }
    }

    public void putBooleanDefault(@NonNull final String key, final boolean value) {
        putBooleanCommit(key, value, false);
    }

    /**
     * The string fallback gives true only for "true" in any letter case; any other string, such as
     * "1", gives false rather than defaultValue.
     */
    public boolean getBooleanSafe(String key, boolean defaultValue) {
        try {
            return readBoolean(key, defaultValue);
        } catch (Exception ignored) {
        }

        try {
            String v = readString(key, "");
            return Boolean.parseBoolean(v);
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public float readFloat(@NonNull final String key, final float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public float getFloat(@NonNull final String key) {
        return readFloat(key, -1);
    }

    public void putFloat(@NonNull final String key, final float value) {
        putFloatCommit(key, value, false);
    }

    public void putFloatCommit(@NonNull final String key, final float value, final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .putFloat(key, value)
                    .commit();
        } else {
            prefs.edit()
                    .putFloat(key, value)
                    .apply();
        }
    }

    /**
     * An int stored under the key is widened, so 5 gives 5.0; a string is parsed with
     * Float.parseFloat.
     */
    public float getFloatSafe(String key, float defaultValue) {
        try {
            return readFloat(key, defaultValue);
        } catch (Exception ignored) {
        }

        try {
            return (float) readInt(key, 0);
        } catch (Exception ignored) {
        }

        try {
            String v = readString(key, "");
            return Float.parseFloat(v);
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public String readString(@NonNull final String key, final String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 获取String，避免抛异常Crash
     */
    public String getStringSafe(String key, String defaultValue) {
        // Returns defaultValue instead of throwing when the key holds a value that is not a
        // string.
        try {
            return readString(key, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public String getString(@NonNull final String key) {
        // An absent key yields an empty string.
        return readString(key, "");
    }

    public void putString(@NonNull final String key, final String value) {
        putStringCommit(key, value, false);
    }

    public void putStringCommit(@NonNull final String key, final String value, final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .putString(key, value)
                    .commit();
        } else {
            prefs.edit()
                    .putString(key, value)
                    .apply();
        }
    }

    public long readLong(@NonNull final String key, final long defValue) {
        return prefs.getLong(key, defValue);
    }

    public long getLong(@NonNull final String key) {
        return readLong(key, -1);
    }

    public void putLong(@NonNull final String key, final long value) {
        putLongCommit(key, value, false);
    }

    public void putLongCommit(@NonNull final String key, final long value, final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .putLong(key, value).commit();
        } else {
            prefs.edit()
                    .putLong(key, value)
                    .apply();
        }
    }

    public Set<String> readStringSet(@NonNull final String key, final Set<String> defValue) {
        return prefs.getStringSet(key, defValue);
    }

    public Set<String> getStringSet(@NonNull final String key) {
        // An absent key yields the immutable empty set from Collections.
        return readStringSet(key, Collections.emptySet());
    }

    public void putStringSet(@NonNull final String key, final Set<String> value) {
        putStringSetCommit(key, value, false);
    }

    public void putStringSetCommit(@NonNull final String key, final Set<String> value, final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .putStringSet(key, value)
                    .commit();
        } else {
            prefs.edit()
                    .putStringSet(key, value)
                    .apply();
        }
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public boolean contains(@NonNull final String key) {
        return prefs.contains(key);
    }

    public void remove4(@NonNull final String key) {
        // Uses apply; call removeKey with true for a synchronous write.
        removeKey(key, false);
    }

    public void removeKey(@NonNull final String key, final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .remove(key)
                    .commit();
        } else {
            prefs.edit()
                    .remove(key)
                    .apply();
        }
    }

    public void clear3() {
        // Removes every key in the current file in the background.
        clearAll(false);
    }

    public void clearAll(final boolean isCommit) {
        if (isCommit) {
            prefs.edit()
                    .clear()
                    .commit();
        } else {
            prefs.edit()
                    .clear()
                    .apply();
        }
    }

    /**
     * 初始化
     */
    public void initDefault(Application app) {
        // The file name is the package name plus a fixed suffix, so each app package gets its own
        // file.
        init(app, app.getPackageName() + "_j2me_preferences");
    }

    /**
     * 打开配置文件
     */
    public void openPreferences(Application app, String preferenceName, final int mode) {
        // Replaces prefs without changing the previous file's contents.
        prefs = app.getSharedPreferences(preferenceName, mode);
    }


}
