package app.storage2;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * prefs stays null until init runs, so every accessor throws NullPointerException before that
 * call.
 */
public class SpUtils {
    public SPUtils prefs;

    public static SpUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder creates INSTANCE on first use, and JVM class initialisation makes that creation
     * thread-safe.
     */
    public static class SingletonHolder {
        public static final SpUtils INSTANCE = new SpUtils();

        public static SpUtils getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Calling init again switches the shared instance to another preference file for all callers.
     */
    public void init(String spName, int mode) {
        prefs = SPUtils.getInstance(spName, mode);
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取偏好设置字符串
     *
     * @param key 键
     * @param def 默认值
     * @return 字符串
     */
    public String getStringOr(@NonNull String key, String def) {
        return prefs.getString(key, def);
    }

    public String getString(@NonNull String key) {
        // A missing key yields "" rather than null.
        return getStringOr(key, "");
    }

    /**
     * 保存偏好设置字符串
     *
     * @param key     键
     * @param content 字符串
     * @param syn     异步/同步
     */
    public void putStringCommit(@NonNull String key, String content, boolean syn) {
        // syn true writes synchronously with commit; false writes asynchronously with apply.
        prefs.put(key, content, syn);
    }

    public void putString(@NonNull String key, String content) {
        this.putStringCommit(key, content, false);
    }

    /**
     * 获取偏好设置布尔
     *
     * @param key         键
     * @param defaultValue 默认值
     * @return 布尔
     */
    public boolean getBooleanOr(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean getBooleanOrDefault(@NonNull String key) {
        return getBooleanOr(key, false);
    }

    public void putBooleanNow(@NonNull String key, boolean value) {
        prefs.put(key, value, true);
    }

    public void clearBoolean(@NonNull String key) {
        putBooleanNow(key, false);
    }

    /**
     * 保存偏好设置布尔
     *
     * @param key     键
     * @param value   布尔
     * @param synCommit 异步/同步
     */
    public void putBooleanCommit(@NonNull String key, boolean value, boolean synCommit) {
        prefs.put(key, value, synCommit);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        putBooleanCommit(key, value, false);
    }

    /**
     * 获取偏好设置Int
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Int
     */
    public int getIntOr(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        // A missing key yields -1, so a stored -1 cannot be told apart from an absent key. The
        // same holds for getLong and getFloat.
        return getIntOr(key, -1);
    }

    /**
     * 保存偏好设置Int
     *
     * @param key     键
     * @param value   Int
     * @param synCommit 异步/同步
     */
    public void putIntCommit(@NonNull String key, int value, boolean synCommit) {
        prefs.put(key, value, synCommit);
    }


    public void putInt(@NonNull String key, int value) {
        this.putIntCommit(key, value, false);
    }

    /**
     * 获取偏好设置Long
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Long
     */
    public long getLongOr(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return getLongOr(key, -1);
    }

    /**
     * 保存偏好设置Long
     *
     * @param key     键
     * @param value   值
     * @param synCommit 异步/同步
     */
    public void putLongCommit(@NonNull String key, long value, boolean synCommit) {
        prefs.put(key, value, synCommit);
    }

    public void putLong(@NonNull String key, long value) {
        putLongCommit(key, value, false);
    }

    /**
     * 获取偏好设置Float
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Float
     */
    public float getFloatOr(@NonNull String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public float getFloat(@NonNull String key) {
        return getFloatOr(key, -1);
    }

    /**
     * 保存偏好设置Float
     *
     * @param key     键
     * @param value   值
     * @param synCommit 异步/同步
     */
    public void putFloatCommit(@NonNull String key, float value, boolean synCommit) {
        prefs.put(key, value, synCommit);
    }

    public void putFloat(@NonNull String key, float value) {
        putFloatCommit(key, value, false);
    }

    /**
     * 保存偏好设置Set序列
     *
     * @param key      键
     * @param values   设置
     * @param isCommit 异步/同步
     */
    public void putStringSetCommit(@NonNull String key, Set<String> values, boolean isCommit) {
        prefs.put(key, values, isCommit);
    }

    public void putStringSet(@NonNull String key, Set<String> values) {
        putStringSetCommit(key, values, false);
    }

    /**
     * 获取偏好设置Set序列
     *
     * @param key        键
     * @param defaultSet 默认设置
     * @return Set序列
     */
    public Set<String> getStringSetOr(@NonNull String key, Set<String> defaultSet) {
        return prefs.getStringSet(key, defaultSet);
    }

    public Set<String> getStringSet(@NonNull String key) {
        // A missing key yields an immutable empty set. Copy any returned set before modifying it.
        return getStringSetOr(key, Collections.<String>emptySet());
    }

    /**
     * 获取所有偏好设置
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 是否存在偏好设置的键
     */
    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    public void clear() {
        // Clears asynchronously.
        setCommitMode(false);
    }

    public void setCommitMode(boolean commit) {
        // Despite its name, this removes every entry. The flag selects a synchronous commit over
        // an asynchronous apply.
        prefs.clear(commit);
    }
}
