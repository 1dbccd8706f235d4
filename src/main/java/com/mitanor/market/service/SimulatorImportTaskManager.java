/*
 * Keeps at most one resource import task, stored as JSON under a single SpUtils key, with each
 * synchronized method locking on the class. A caller claims the slot through tryStartTask, which
 * succeeds only when no stored task reports isActive, and then updates the task with saveTask,
 * which stamps the update time. Cancelling only sets a flag in the stored task, and the worker
 * polls that flag with isTaskCancelRequested. interruptTask instead rolls back directory moves and
 * the saved version value through cleanupTaskFiles, then stores the task as status 4 with an error
 * message.
 */
package com.mitanor.market.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.utils.SharedPrefsManager;

import app.storage2.SpUtils;

import java.io.File;

public final class SimulatorImportTaskManager {
    public static final String CURRENT_TASK_KEY = "simulator_resource_import_current_task";

    public static synchronized SimulatorResourceImportTask loadCurrentTask() {
        String json = SpUtils.getInstance().getString(CURRENT_TASK_KEY);
        // A missing or empty string means there is no task.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, SimulatorResourceImportTask.class);
        } catch (Exception ignored) {
            // JSON that cannot be parsed is wiped, so later loads return null at once instead of
            // failing again.
            SpUtils.getInstance().putString(CURRENT_TASK_KEY, "");
            return null;
        }
    }

    public static synchronized void clearCurrentTask() {
        SpUtils.getInstance().putString(CURRENT_TASK_KEY, "");
    }

    public static synchronized boolean tryStartTask(SimulatorResourceImportTask task) {
        if (task == null) {
            return false;
        }
        // The check and the save run under the same class lock, so two callers cannot both start a
        // task.
        if (getActiveTask() != null) {
            return false;
        }
        saveTask(task);
        return true;
    }

    public static synchronized SimulatorResourceImportTask getActiveTask() {
        SimulatorResourceImportTask task = loadCurrentTask();
        // A stored task that is not active counts as no task, so it does not block tryStartTask.
        if (task == null || !task.isActive()) {
            return null;
        }
        return task;
    }

    public static synchronized boolean isTaskCancelRequested(String taskId) {
        SimulatorResourceImportTask task = loadCurrentTask();
        // The stored task's id must match; TextUtils.equals treats two nulls as equal.
        return task != null && TextUtils.equals(taskId, task.getTaskId()) && task.isCancelRequested();
    }

    public static synchronized void saveTask(SimulatorResourceImportTask task) {
        // Saving null empties the slot.
        if (task == null) {
            clearCurrentTask();
            return;
        }
        task.setUpdateTime(System.currentTimeMillis());
        SpUtils.getInstance().putString(CURRENT_TASK_KEY, GsonUtils.toJson(task));
    }

    public static synchronized void requestCancel() {
        SimulatorResourceImportTask task = getActiveTask();
        if (task == null) {
            return;
        }
        // Only the flag is set here; the worker must notice it through isTaskCancelRequested.
        task.setCancelRequested(true);
        saveTask(task);
    }

    public static synchronized void interruptTask() {
        SimulatorResourceImportTask task = getActiveTask();
        if (task == null) {
            return;
        }
        // The files are rolled back first. The flags and the path cleared below are the inputs
        // cleanupTaskFiles checks, so a later cleanup of this task performs none of these moves
        // again.
        cleanupTaskFiles(task);
        task.setStatus(4);
        task.setProgress(0);
        task.setErrorMessage("导入已中断，请重新导入");
        task.setCancelRequested(false);
        task.setActiveCreatedForImport(false);
        task.setActiveMovedToVersion(false);
        task.setActiveExistedBeforeImport(false);
        task.setReplacedPreviousVersionDirPath("");
        saveTask(task);
    }

    public static String buildVersionDirPath(String resourceRootDir, String versionValue) {
        // Returns "" when either part is empty, which callers test to skip a move. For example,
        // "/res" and "v2" give "/res/v2".
        if (TextUtils.isEmpty(resourceRootDir) || TextUtils.isEmpty(versionValue)) {
            return "";
        }
        return resourceRootDir + File.separator + versionValue;
    }

    // Rolls back the directory moves and the stored version value of an unfinished import.
    public static void cleanupTaskFiles(SimulatorResourceImportTask task) {
        String importTmpDirPath = task.getTargetDirPath();
        String previousReplacedDirPath = task.getReplacedPreviousVersionDirPath();
        // Built from the previous version value, so this is where the version in place before the
        // import lives.
        String activeVersionDirPath = buildVersionDirPath(task.getResourceRootDir(), task.getPreviousVersionValue());
        // The import directory is deleted only if this import created it.
        if (task.isActiveCreatedForImport()) {
            FileUtils.delete(importTmpDirPath);
        }
        // Moves the version directory back to the import path only if the import had moved it out
        // of there, it is still a directory and the import path is free.
        if (task.isActiveMovedToVersion()
                && !TextUtils.isEmpty(activeVersionDirPath)
                && FileUtils.isDir(activeVersionDirPath)
                && !FileUtils.isFileExists(importTmpDirPath)) {
            moveDirectory(activeVersionDirPath, importTmpDirPath);
        }
        // Puts the replaced directory back into the version slot only if it still exists and the
        // slot is empty.
        if (!TextUtils.isEmpty(previousReplacedDirPath)
                && !TextUtils.isEmpty(activeVersionDirPath)
                && FileUtils.isFileExists(previousReplacedDirPath)
                && !FileUtils.isFileExists(activeVersionDirPath)) {
            moveDirectory(previousReplacedDirPath, activeVersionDirPath);
        }
        // A null previous value leaves the preference untouched, an empty one removes the key, and
        // any other value is written back.
        if (!TextUtils.isEmpty(task.getSpKey()) && task.getPreviousVersionValue() != null) {
            if (TextUtils.isEmpty(task.getPreviousVersionValue())) {
                SharedPrefsManager.getInstance().remove3(task.getSpKey(), true);
            } else {
                SharedPrefsManager.getInstance().putString2(task.getSpKey(), task.getPreviousVersionValue());
            }
        }
    }

    public static boolean moveDirectory(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        if (TextUtils.equals(sourcePath, targetPath)) {
            // The same path counts as success without touching the disk.
            return true;
        }
        File sourceDir = new File(sourcePath);
        if (!sourceDir.exists()) {
            return false;
        }
        File targetDir = new File(targetPath);
        File targetParentDir = targetDir.getParentFile();
        if (targetParentDir != null && !targetParentDir.exists()) {
            if (!FileUtils.createOrExistsDir(targetParentDir.getAbsolutePath())) {
                return false;
            }
        }
        // The target is never overwritten; an existing target makes the move fail.
        if (targetDir.exists()) {
            return false;
        }
        // renameTo is a single rename, not a copy, and its boolean result is returned unchanged.
        return sourceDir.renameTo(targetDir);
    }
}
