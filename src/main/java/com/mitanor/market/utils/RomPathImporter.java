/*
 * Keeps the set of recursive game-list paths stored in SettingsPrefs in line with a user's
 * simulator imports. refreshImportsForUser loads that user's SimulatorImport rows, and
 * updateFromImports turns their file paths into a set of parent directories. updateRecursivePaths
 * then writes the default ps2 rom folder plus that set under GameList/RecursivePaths, unless
 * nothing changed.
 */
package com.mitanor.market.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorImportAdapter;
import com.mitanor.market.dao.SimulatorImport;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RomPathImporter {

    public static void updateRecursivePaths(Set<String> latestLocalImportPaths) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        Set savedPaths = null;
        try {
            // Works on a copy of the stored set. If reading it throws, an empty set is used, which
            // forces a rewrite because the default folder is missing.
            savedPaths = new HashSet<>(prefs.getStringSet("GameList/RecursivePaths", new HashSet<>()));
        } catch (Exception e) {
            savedPaths = new HashSet<>();
        }
        Set set2 = savedPaths;
        String defaultRomPath = MyApp.getInstance2().getStoragePath() + "/roms/ps2/";
        Set hashSet = new HashSet(set2);
        hashSet.remove(defaultRomPath);
        // nothing to store when the other paths match and the default path is already stored
        if (hashSet.equals(latestLocalImportPaths) && set2.contains(defaultRomPath)) {
            return;
        }
        // Rebuilding replaces the stored paths, so any stored path missing from the new set is
        // dropped. Example: stored {default, /a} and latest {/b} store {default, /b}.
        if (!set2.isEmpty()) {
            set2.clear();
        }
        set2.add(defaultRomPath);
        set2.addAll(latestLocalImportPaths);
        prefs.putStringSet("GameList/RecursivePaths", set2);
    }

    public static void updateFromImports(List<SimulatorImport> simulatorImportDaoList) {
        HashSet<String> set = new HashSet<>();
        // A null or empty list still leads to a write that leaves only the default folder, unless
        // that is already what is stored.
        if (!(simulatorImportDaoList == null || simulatorImportDaoList.isEmpty())) {
            for (int i = 0; i < simulatorImportDaoList.size(); i++) {
                SimulatorImport simulatorImportDao = simulatorImportDaoList.get(i);
                if (simulatorImportDao != null && !TextUtils.isEmpty(simulatorImportDao.getFilePath())) {
                    File file = FileUtils.getFileByPath(simulatorImportDao.getFilePath());
                    if (file != null) {
                        String parent = file.getParent();
                        if (!TextUtils.isEmpty(parent)) {
                            set.add(parent);
                        }
                    }
                }
            }
        }
        updateRecursivePaths(set);
    }

    public static void refreshImportsForUser(int userId) {
        updateFromImports(SQLite.select().from(SimulatorImport.class).where(SimulatorImportAdapter.userId.eq(Integer.valueOf(userId))).queryList());
    }
}
