/*
 * Switches the active copy of a resource directory under a root folder between version directories
 * named by version value, and records the active version in shared preferences under a key.
 * Versions come either from an existing root/version directory (prepareVersion) or from an
 * extracted archive folder (installExtractedVersion). Both take a per-root-and-key lock and then
 * call applyResourceVersion, which moves the active directory aside as a backup, renames the
 * source into place and saves the version, undoing the renames if saving fails. Directories
 * displaced along the way are renamed with a pending-delete suffix and optionally added to a
 * caller's list; nothing here deletes them.
 */
package com.mitanor.market.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceVersionManager {
    /**
     * Keys are the root dir and the preference key joined by "|".
     */
    public static final ConcurrentHashMap<String, Object> lockRegistry = new ConcurrentHashMap<>();

    // One shared lock object per resource root and preference key
    public static Object getLock(String resourceRootDir, String spKey) {
        String lockKey = resourceRootDir + "|" + spKey;
        Object created = new Object();
        // putIfAbsent gives concurrent callers for the same pair one object: whichever insert wins
        // is returned to all of them, and the losing caller's new object is dropped.
        Object exist = lockRegistry.putIfAbsent(lockKey, created);
        return exist != null ? exist : created;
    }

    public static boolean prepareVersion(String resourceRootDir,
                                         String resourceDirName,
                                         String versionValue,
                                         String spKey) {
        if (TextUtils.isEmpty(resourceRootDir)
                || TextUtils.isEmpty(resourceDirName)
                || TextUtils.isEmpty(versionValue)
                || TextUtils.isEmpty(spKey)) {
            return false;
        }

        // The source is root/versionValue; for example, root "/r" and version "v2" give "/r/v2".
        // It is checked before the lock is taken.
        String sourceDirPath = buildVersionPath(resourceRootDir, versionValue);
        if (!isDirNonEmpty(sourceDirPath)) {
            return false;
        }

        synchronized (getLock(resourceRootDir, spKey)) {
            String oldVersion = SharedPrefsManager.getInstance().getString3(spKey, "");
            String targetDirPath = buildResourceDirPath(resourceRootDir, resourceDirName);
            // If the version is already active and its directory has content, nothing is moved; an
            // empty active dir forces a reapply even when the version matches.
            if (TextUtils.equals(oldVersion, versionValue) && isDirNonEmpty(targetDirPath)) {
                return true;
            }
            // A null list means displaced directories are still renamed aside but not reported to
            // the caller.
            return applyResourceVersion(
                    resourceRootDir,
                    resourceDirName,
                    versionValue,
                    spKey,
                    oldVersion,
                    sourceDirPath,
                    null
            );
        }
    }

    public static boolean moveToPendingDelete(String targetDirPath, List<String> pendingDeletePaths) {
        if (TextUtils.isEmpty(targetDirPath) || !FileUtils.isFileExists(targetDirPath)) {
            return true;
        }
        // The suffix holds the current milliseconds; if that name is already taken, as with two
        // moves of the same path within one millisecond, the move fails instead of overwriting.
        String pendingPath = targetDirPath + ".__pending_delete_" + System.currentTimeMillis();
        if (FileUtils.isFileExists(pendingPath)) {
            return false;
        }
        if (!renamePath(targetDirPath, pendingPath)) {
            return false;
        }
        if (pendingDeletePaths != null) {
            // The list is locked on itself so callers on several threads can share one list.
            synchronized (pendingDeletePaths) {
                pendingDeletePaths.add(pendingPath);
            }
        }
        return true;
    }

    public static String buildTempExtractPath(String resourceRootDir, String versionValue) {
        return resourceRootDir + File.separator + ".__tmp_extract_" + versionValue + "_" + System.currentTimeMillis();
    }

    public static String findExtractedDir(String extractRootDir, String resourceDirName) {
        String expectedDirPath = extractRootDir + File.separator + resourceDirName;
        if (FileUtils.isDir(expectedDirPath)) {
            return expectedDirPath;
        }

        // When no directory has the expected name, a lone child directory is taken as the content,
        // such as an archive whose single top-level folder has another name. Otherwise the extract
        // root itself is used, and "" is returned only when that root is not a directory.
        File[] children = new File(extractRootDir).listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (child == null || !child.isDirectory()) {
                    continue;
                }
                if (TextUtils.equals(child.getName(), resourceDirName)) {
                    return child.getAbsolutePath();
                }
            }

            if (children.length == 1 && children[0] != null && children[0].isDirectory()) {
                return children[0].getAbsolutePath();
            }
        }

        if (FileUtils.isDir(extractRootDir)) {
            return extractRootDir;
        }
        return "";
    }

    public static boolean installExtractedVersion(String resourceRootDir,
                                                  String resourceDirName,
                                                  String versionValue,
                                                  String spKey,
                                                  String extractRootDir,
                                                  List<String> pendingDeletePaths) {
        if (TextUtils.isEmpty(resourceRootDir)
                || TextUtils.isEmpty(resourceDirName)
                || TextUtils.isEmpty(versionValue)
                || TextUtils.isEmpty(spKey)
                || TextUtils.isEmpty(extractRootDir)) {
            return false;
        }

        String sourceDirPath = findExtractedDir(extractRootDir, resourceDirName);
        if (!isDirNonEmpty(sourceDirPath)) {
            return false;
        }

        synchronized (getLock(resourceRootDir, spKey)) {
            String oldVersion = SharedPrefsManager.getInstance().getString3(spKey, "");
            // Any directory already at root/versionValue is renamed aside first, because the new
            // content comes from the extract folder rather than from it.
            String targetVersionDirPath = buildVersionPath(resourceRootDir, versionValue);
            moveToPendingDelete(targetVersionDirPath, pendingDeletePaths);
            return applyResourceVersion(
                    resourceRootDir,
                    resourceDirName,
                    versionValue,
                    spKey,
                    oldVersion,
                    sourceDirPath,
                    pendingDeletePaths
            );
        }
    }

    /**
     * Moves the active resource dir aside as a backup, moves the source dir into its place
     * and records the new version; restores the previous state when a step fails.
     */
    public static boolean applyResourceVersion(String resourceRootDir,
                                               String resourceDirName,
                                               String versionValue,
                                               String spKey,
                                               String oldVersion,
                                               String sourceDirPath,
                                               List<String> pendingDeletePaths) {
        String targetDirPath = buildResourceDirPath(resourceRootDir, resourceDirName);
        // The no-op case needs the source to be the active dir itself, not just the same version.
        if (TextUtils.equals(oldVersion, versionValue)
                && TextUtils.equals(sourceDirPath, targetDirPath)
                && isDirNonEmpty(targetDirPath)) {
            return true;
        }

        boolean oldExists = FileUtils.isDir(targetDirPath);
        // The backup reuses the old version's name only when a version is recorded and its
        // directory is not the source. For example, with old "v1" and new "v2" taken from "/r/v2",
        // the active dir moves to "/r/v1" and stays reachable by version.
        boolean oldVersionValid = !TextUtils.isEmpty(oldVersion)
                && !TextUtils.equals(buildVersionPath(resourceRootDir, oldVersion), sourceDirPath);
        String backupDirName = oldVersionValid
                ? oldVersion
                : (generateBackupDirName(resourceRootDir, resourceDirName));
        String backupDirPath = buildVersionPath(resourceRootDir, backupDirName);
        boolean backupCreated = false;
        if (oldExists) {
            // Whatever already sits at the backup path is moved aside first, because renamePath
            // refuses to overwrite.
            if (!moveToPendingDelete(backupDirPath, pendingDeletePaths)) {
                return false;
            }
            if (!renamePath(targetDirPath, backupDirPath)) {
                return false;
            }
            backupCreated = true;
        } else if (FileUtils.isFileExists(targetDirPath)) {
            if (!moveToPendingDelete(targetDirPath, pendingDeletePaths)) {
                return false;
            }
        }

        if (!renamePath(sourceDirPath, targetDirPath)) {
            // Only the backup rename is undone here; directories already moved to pending delete
            // stay there.
            if (backupCreated) {
                renamePath(backupDirPath, targetDirPath);
            }
            return false;
        }

        // The version is saved only after the directory is in place, so a failed save triggers
        // rollbackVersion to put the source and the backup back.
        if (!SharedPrefsManager.getInstance().putString2(spKey, versionValue)) {
            rollbackVersion(
                    targetDirPath,
                    sourceDirPath,
                    backupDirPath,
                    backupCreated,
                    pendingDeletePaths
            );
            return false;
        }

        // A generated backup belongs to no recorded version and is only kept until the switch succeeds
        if (!oldVersionValid && backupCreated) {
            moveToPendingDelete(backupDirPath, pendingDeletePaths);
        }
        return true;
    }

    public static void rollbackVersion(String targetDirPath,
                                       String sourceDirPath,
                                       String backupDirPath,
                                       boolean backupCreated,
                                       List<String> pendingDeletePaths) {
        // The new content goes back to its source path first, clearing anything now there, because
        // the active path must be empty before the backup can be renamed into it.
        if (FileUtils.isFileExists(targetDirPath)) {
            if (FileUtils.isFileExists(sourceDirPath)) {
                moveToPendingDelete(sourceDirPath, pendingDeletePaths);
            }
            renamePath(targetDirPath, sourceDirPath);
        }
        if (backupCreated && FileUtils.isFileExists(backupDirPath)) {
            renamePath(backupDirPath, targetDirPath);
        }
    }

    public static String buildResourceDirPath(String resourceRootDir, String resourceDirName) {
        return resourceRootDir + File.separator + resourceDirName;
    }

    public static String buildVersionPath(String resourceRootDir, String versionValue) {
        return resourceRootDir + File.separator + versionValue;
    }

    public static String generateBackupDirName(String resourceRootDir, String resourceDirName) {
        long now = System.currentTimeMillis();
        String base = resourceDirName + "_backup_" + now;
        String candidate = base;
        int seq = 0;
        // Candidates are the base name, then base_1, base_2 and so on; if "res_backup_T" exists
        // for time T, "res_backup_T_1" is tried next.
        while (FileUtils.isFileExists(buildVersionPath(resourceRootDir, candidate))) {
            candidate = base + "_" + (++seq);
        }
        return candidate;
    }

    public static boolean renamePath(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        // The same path counts as success without touching the disk; a missing source or an
        // existing target is a failure, and the target's parent is created first if needed.
        if (TextUtils.equals(sourcePath, targetPath)) {
            return true;
        }
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            return false;
        }
        File targetFile = new File(targetPath);
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            if (!FileUtils.createOrExistsDir(parent.getAbsolutePath())) {
                return false;
            }
        }
        if (targetFile.exists()) {
            return false;
        }
        // File.renameTo reports failure by returning false rather than throwing, for example when
        // source and target lie on different file systems.
        return sourceFile.renameTo(targetFile);
    }

    public static boolean isDirNonEmpty(String dirPath) {
        if (TextUtils.isEmpty(dirPath) || !FileUtils.isDir(dirPath)) {
            return false;
        }
        // Any entry, file or subdirectory, counts as content; a missing or non-directory path
        // gives false.
        List<File> files = FileUtils.listFilesInDir(dirPath);
        return files != null && !files.isEmpty();
    }
}
