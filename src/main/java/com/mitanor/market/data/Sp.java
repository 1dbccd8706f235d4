package com.mitanor.market.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared preferences of the older screens: the last update list, the packages whose updates the
 * user ignores, and the folder for photo files.
 */
public class Sp {
    private static final String FILE = "update";
    private static final String KEY_UPDATE_LIST = "update_list";
    private static final String KEY_MISS = "miss";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Stores the update list as JSON. */
    public static void keepUpdateList(Context context, List<?> updates) {
        prefs(context).edit().putString(KEY_UPDATE_LIST, GsonUtils.toJson(updates)).apply();
    }

    /** The stored update list as JSON, or null. */
    public static String getUpdateList(Context context) {
        return prefs(context).getString(KEY_UPDATE_LIST, null);
    }

    /** A copy; change it through addMiss and removeMiss. */
    public static Set<String> getMissUpdateApk() {
        return new HashSet<>(prefs(Utils.getApp()).getStringSet(KEY_MISS, new HashSet<>()));
    }

    public static void addMiss(String packageName) {
        Set<String> miss = getMissUpdateApk();
        miss.add(packageName);
        prefs(Utils.getApp()).edit().putStringSet(KEY_MISS, miss).apply();
    }

    public static void removeMiss(String packageName) {
        Set<String> miss = getMissUpdateApk();
        miss.remove(packageName);
        prefs(Utils.getApp()).edit().putStringSet(KEY_MISS, miss).apply();
    }

    /** App-private folder for photos being cropped or uploaded; made when missing. */
    public static String getPhotoPath(Context context) {
        File dir = context.getExternalFilesDir("photo");
        if (dir == null) dir = new File(context.getFilesDir(), "photo");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
