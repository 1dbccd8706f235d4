/*
 * Wraps one SharedPreferences file, opened in private and multi-process mode, behind a singleton
 * with typed get, put, remove and clear helpers. initAndGetSize or setApplication must run first:
 * until one of them stores the Application, prefs is null and every helper that goes through
 * getPrefs fails with a NullPointerException. Write helpers take a flag that chooses commit or
 * apply, and the Async variants always pass false. The Safe getters catch type mismatches and
 * reread the key as other stored types before returning the caller's default.
 */
package com.mitanor.market.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.prefs.PrefFileNames;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SharedPrefsManager {
    /**
     * Null until initAndGetSize or setApplication runs; after that it is reassigned on every
     * getPrefs call. It is volatile so that direct reads of this public field see the latest
     * assignment.
     */
    public volatile SharedPreferences prefs;
    public Application application;

    public SharedPrefsManager() {
    }

    /**
     * The instance is built once, when this holder class is first initialized, so creation is lazy
     * and needs no lock.
     */
    public static class SingletonHolder {
        public static final SharedPrefsManager instance = new SharedPrefsManager();

        public static SharedPrefsManager getInstance() {
            return instance;
        }
    }

    public static SharedPrefsManager getInstance() {
        return SingletonHolder.getInstance();
    }


    // Reopened on each access once an application is set, so changes from other processes are seen
    public final synchronized SharedPreferences getPrefs() {
        if (null != application) {
            prefs = openSharedPreferences(application);
        }

        return prefs;
    }

    public static SharedPreferences openSharedPreferences(@NonNull Context context) {
        String preferenceName = PrefFileNames.simulatorCommonPrefsName;


        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    /**
     * Null, empty and all-whitespace strings count as blank: " \t" is blank, " a " is not.
     */
    public static boolean isBlank(String str) {
        if (str == null)
            return true;

        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i)))
                return false;
        }
        return true;
    }


    ////////////////////////////////////// API ///////////////////////////////////


    public synchronized int initAndGetSize(@NonNull final Application application) {
        // Returns how many entries the file holds at the time of the call; on a first run with an
        // empty file this is 0.
        this.application = application;
        prefs = openSharedPreferences(application);
        return prefs.getAll().size();
    }

    public synchronized void setApplication(@NonNull final Application application) {
        this.application = application;
        prefs = openSharedPreferences(application);
    }


    public void clearAsync() {
        clear2(false);
    }

    /**
     * commit writes to disk before returning, while apply updates memory at once and writes in the
     * background. Either way the result is discarded here.
     */
    public void clear2(boolean commit) {
        if (commit)
            getPrefs().edit().clear().commit();
        else
            getPrefs().edit().clear().apply();
    }

    public boolean contains2(@NonNull final String key) {
        return getPrefs().contains(key);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Remove
    ///////////////////////////////////////////////////////////////////////////

    public void removeAsync(@NonNull final String key) {
        remove3(key, false);
    }


    public void remove3(@NonNull final String key, boolean commit) {
        if (commit)
            getPrefs().edit().remove(key).commit();
        else
            getPrefs().edit().remove(key).apply();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Get
    ///////////////////////////////////////////////////////////////////////////


    public String getStringOrEmpty(@NonNull final String key) {
        return getString3(key, "");
    }

    /**
     * A ClassCastException, raised when the key holds a non-string value, yields defValue instead.
     */
    public String getStringSafe(String key, String defValue) {
        try {
            return getString3(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }


    /**
     * A missing key returns defValue from the first read. A stored string is parsed so that only
     * "true", in any case, gives true: "yes" gives false, not defValue.
     */
    public boolean getBooleanSafe(String key, boolean defValue) {
        try {
            return getBoolean2(key, defValue);
        } catch (Exception e) {
            try {
                return Boolean.parseBoolean(getString3(key, ""));
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    /**
     * Tries an int, then a float truncated toward zero (3.9f gives 3), then a parsed string. A
     * string such as "abc" ends at defValue.
     */
    public int getIntSafe(String key, int defValue) {
        try {
            return getInt2(key, defValue);
        } catch (Exception e) {
            try {
                return (int) getFloat2(key, 0);
            } catch (Exception e1) {
                try {
                    return Integer.parseInt(getString3(key, ""));
                } catch (Exception e2) {
                    return defValue;
                }
            }
        }
    }

    /**
     * Tries a float, then an int widened to float, then a parsed string such as "2.5", then
     * defValue.
     */
    public float getFloatSafe(String key, float defValue) {
        try {
            return getFloat2(key, defValue);
        } catch (Exception e) {
            try {
                return getInt2(key, 0);
            } catch (Exception e1) {
                try {
                    return Float.parseFloat(getString3(key, ""));
                } catch (Exception e2) {
                    return defValue;
                }
            }
        }
    }

    /**
     * The default is the immutable empty set, so adding to the result for a missing key throws
     * UnsupportedOperationException.
     */
    public Set<String> getStringSetOrEmpty(@NonNull final String key) {
        return getStringSet2(key, Collections.<String>emptySet());
    }

    /**
     * -1 stands for a missing key, so a stored -1 cannot be told apart from absence; the long and
     * float variants below share this.
     */
    public int getIntOrMinusOne(@NonNull final String key) {
        return getInt2(key, -1);
    }

    public long getLongOrMinusOne(@NonNull final String key) {
        return getLong2(key, -1);
    }

    public float getFloatOrMinusOne(@NonNull final String key) {
        return getFloat2(key, -1);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Put
    ///////////////////////////////////////////////////////////////////////////

    public void putBooleanAsync(@NonNull final String key, final boolean value) {
        putBoolean2(key, value, false);
    }

    public void putStringAsync(@NonNull final String key, final String value) {
        putStringCommit(key, value, false);
    }

    public void putStringSetAsync(@NonNull final String key, final Set<String> values) {
        putStringSet2(key, values, false);
    }

    public void putIntAsync(@NonNull final String key, final int value) {
        putInt2(key, value, false);
    }

    public void putLongAsync(@NonNull final String key, final long value) {
        putLong2(key, value, false);
    }

    public void putFloatAsync(@NonNull final String key, final float value) {
        putFloat2(key, value, false);
    }


    public boolean getBooleanOrFalse(@NonNull final String key) {
        return getBoolean2(key, false);
    }


    public void putBoolean2(@NonNull final String key, boolean value, boolean commit) {
        if (commit)
            getPrefs().edit().putBoolean(key, value).commit();
        else
            getPrefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Unlike the other puts, this one always commits and returns whether the write succeeded.
     */
    public boolean putString2(@NonNull String key, String value) {
        return getPrefs().edit().putString(key, value).commit();
    }

    /**
     * Despite the name, commit happens only when the flag is true. putStringAsync passes false.
     */
    public void putStringCommit(@NonNull String key, String value, boolean commit) {
        if (commit)
            getPrefs().edit().putString(key, value).commit();
        else
            getPrefs().edit().putString(key, value).apply();
    }

    public void putStringSet2(@NonNull final String key, final Set<String> values, boolean commit) {
        if (commit)
            getPrefs().edit().putStringSet(key, values).commit();
        else
            getPrefs().edit().putStringSet(key, values).apply();
    }

    public void putInt2(@NonNull final String key, final int value, boolean commit) {
        if (commit)
            getPrefs().edit().putInt(key, value).commit();
        else
            getPrefs().edit().putInt(key, value).apply();
    }

    public void putLong2(@NonNull final String key, final long value, boolean commit) {
        if (commit)
            getPrefs().edit().putLong(key, value).commit();
        else
            getPrefs().edit().putLong(key, value).apply();
    }

    public void putFloat2(@NonNull final String key, float value, boolean commit) {
        if (commit)
            getPrefs().edit().putFloat(key, value).commit();
        else
            getPrefs().edit().putFloat(key, value).apply();
    }

    public boolean getBoolean2(@NonNull String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public String getString3(@NonNull String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public Set<String> getStringSet2(@NonNull final String key, final Set<String> defValues) {
        return getPrefs().getStringSet(key, defValues);
    }

    public int getInt2(@NonNull final String key, final int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public long getLong2(@NonNull final String key, final long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public float getFloat2(@NonNull final String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    /**
     * Holds every stored entry, with values of mixed types, so callers must check each value's
     * type before casting.
     */
    public Map<String, ?> getAll2() {
        return getPrefs().getAll();
    }
}
