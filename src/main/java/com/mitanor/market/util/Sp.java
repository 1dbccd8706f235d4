package com.mitanor.market.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitanor.market.Mitanor;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared preferences of the older screens: a file name and a key per value, and the packages
 * whose updates the user chose to ignore.
 */
public class Sp {
    private static final String MISS_FILE = "update";
    private static final String MISS_KEY = "miss";

    private static SharedPreferences prefs(String file) {
        return Mitanor.context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key) {
        return prefs(file).getString(key, null);
    }

    public static void setString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static boolean getBool(String file, String key) {
        return prefs(file).getBoolean(key, false);
    }

    /** A copy; change it through setMiss and removeMiss. */
    public static Set<String> getMissUpdateApk() {
        return new HashSet<>(prefs(MISS_FILE).getStringSet(MISS_KEY, new HashSet<>()));
    }

    public static void setMiss(String packageName) {
        Set<String> miss = getMissUpdateApk();
        miss.add(packageName);
        prefs(MISS_FILE).edit().putStringSet(MISS_KEY, miss).apply();
    }

    public static void removeMiss(String packageName) {
        Set<String> miss = getMissUpdateApk();
        miss.remove(packageName);
        prefs(MISS_FILE).edit().putStringSet(MISS_KEY, miss).apply();
    }
}
