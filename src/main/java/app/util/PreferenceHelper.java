/*
 * Wraps a single SPUtils key-value store behind one shared instance, with typed put, get, remove
 * and clear methods. init must run before any other instance method, because every call goes
 * through spStore. Each write method comes in two forms: the *Commit form takes a flag choosing a
 * synchronous commit or an asynchronous apply, and the short form always passes false. Each getter
 * without a default passes a fixed fallback to its *Default twin.
 */
package app.util;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 用于处理配置信息
 */
public class PreferenceHelper {

    /**
     * The holder is initialized on first access to its members, so the instance is created lazily
     * and only once under the JVM's class-initialization rules.
     */
    public static class InstanceHolder {
        public static final PreferenceHelper instance = new PreferenceHelper();

        public static PreferenceHelper get() {
            return instance;
        }
    }

    /**
     * Stays null until init is called, and any put, get or remove before that throws
     * NullPointerException.
     */
    public SPUtils spStore;

    public static PreferenceHelper getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns true for null, for "" and for whitespace-only text such as " \t", and false as soon
     * as one non-whitespace character appears.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0, length = str.length(); i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A later call replaces the store, so all following reads and writes go to the newly named
     * preferences.
     */
    public void init(String name, int mode) {
        spStore = SPUtils.getInstance(name, mode);
    }

    /**
     * 保存数据
     *
     * @param commit {@code true}: {@link SharedPreferences.Editor#commit()} 提交<br>
     *               {@code false}: {@link SharedPreferences.Editor#apply() （异步）提交}
     */
    public void putStringCommit(@NonNull final String key, String value, boolean commit) {
        // When commit is true the write finishes before this returns. When it is false the write
        // is applied asynchronously.
        spStore.put(key, value, commit);
    }

    /**
     * 保存数据
     */
    public void putString(@NonNull final String key, String value) {
        putStringCommit(key, value, false);
    }

    /**
     * 保存数据
     */
    public void putStringSet(@NonNull final String key, Set<String> value) {
        putStringSetCommit(key, value, false);
    }

    /**
     * 保存数据
     */
    public void putStringSetCommit(@NonNull final String key, Set<String> value, boolean commit) {
        spStore.put(key, value, commit);
    }

    /**
     * 保存数据
     */
    public void putIntCommit(@NonNull final String key, int value, boolean commit) {
        spStore.put(key, value, commit);
    }

    /**
     * 保存数据
     */
    public void putInt(@NonNull final String key, int value) {
        putIntCommit(key, value, false);
    }

    /**
     * 保存数据
     */
    public void putLongCommit(@NonNull final String key, long value, boolean commit) {
        spStore.put(key, value, commit);
    }

    /**
     * 保存数据
     */
    public void putLong(@NonNull final String key, long value) {
        putLongCommit(key, value, false);
    }

    /**
     * 保存数据
     */
    public void putFloatCommit(@NonNull final String key, float value, boolean commit) {
        spStore.put(key, value, commit);
    }

    /**
     * 保存数据
     */
    public void putFloat(@NonNull final String key, float value) {
        putFloatCommit(key, value, false);
    }

    /**
     * 保存数据
     */
    public void putBooleanCommit(@NonNull final String key, boolean value, boolean commit) {
        spStore.put(key, value, commit);
    }

    /**
     * 保存数据
     */
    public void putBoolean(@NonNull final String key, boolean value) {
        putBooleanCommit(key, value, false);
    }

    /**
     * 移除数据
     */
    public void removeCommit(@NonNull final String key, boolean commit) {
        spStore.remove(key, commit);
    }

    /**
     * 移除数据
     */
    public void remove(@NonNull final String key) {
        removeCommit(key, false);
    }

    /**
     * 清空数据
     */
    public void clearCommit(boolean commit) {
        spStore.clear(commit);
    }

    /**
     * 清空数据
     */
    public void clear() {
        clearCommit(false);
    }

    /**
     * 判断数据是否存在
     */
    public boolean contains(@NonNull final String key) {
        return spStore.contains(key);
    }

    /**
     * 获取全部数据
     */
    public Map<String, ?> getAll() {
        return spStore.getAll();
    }

    /**
     * 获取数据
     */
    public boolean getBoolean(@NonNull final String key) {
        return getBooleanDefault(key, false);
    }

    /**
     * 获取默认数据
     */
    public boolean getBooleanDefault(@NonNull final String key, boolean defaultValue) {
        return spStore.getBoolean(key, defaultValue);
    }

    /**
     * 获取数据
     */
    public float getFloat(@NonNull final String key) {
        // A missing key returns -1f, which cannot be told apart from a stored -1f without calling
        // contains.
        return getFloatDefault(key, -1f);
    }

    /**
     * 获取默认数据
     */
    public float getFloatDefault(@NonNull final String key, float defaultValue) {
        return spStore.getFloat(key, defaultValue);
    }

    /**
     * 获取数据
     */
    public int getInt(@NonNull final String key) {
        // Returns -1 for a missing key, so a stored -1 looks the same as no value.
        return getIntDefault(key, -1);
    }

    /**
     * 获取默认数据
     */
    public int getIntDefault(@NonNull final String key, int defaultValue) {
        return spStore.getInt(key, defaultValue);
    }

    /**
     * 获取数据
     */
    public long getLong(@NonNull final String key) {
        // Returns -1L for a missing key, so a stored -1L looks the same as no value.
        return getLongDefault(key, -1L);
    }

    /**
     * 获取默认数据
     */
    public long getLongDefault(@NonNull final String key, long defaultValue) {
        return spStore.getLong(key, defaultValue);
    }

    /**
     * 获取数据
     */
    public String getString(@NonNull final String key) {
        // A missing key yields "", not null.
        return getStringDefault(key, "");
    }

    /**
     * 获取默认数据
     */
    public String getStringDefault(@NonNull final String key, String defaultValue) {
        return spStore.getString(key, defaultValue);
    }


    /**
     * 获取数据
     *
     * @param key 键
     * @return set set
     */
    public Set<String> getStringSet(@NonNull final String key) {
        // Collections.emptySet is immutable, so a caller adding to the result for a missing key
        // gets UnsupportedOperationException.
        return getStringSetDefault(key, Collections.<String>emptySet());
    }

    /**
     * 获取数据
     *
     * @param key 键
     * @param def 默认值
     * @return set set
     */
    public Set<String> getStringSetDefault(@NonNull final String key, Set<String> def) {
        return spStore.getStringSet(key, def);
    }
}
