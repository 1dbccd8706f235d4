/*
 * Copies an emulator's native save-state file into a shared folder on external storage, grouped by
 * core type and then by game. exportState checks the source, builds the target folder from
 * sanitized names, and picks a file name that does not clash with an existing file. It then copies
 * the file and returns the new path, or null. exportStateAsync runs the same work on an IO thread
 * and hands the result to the callback.
 */
package com.mitanor.market.simulator.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 将模拟器原生即时存档文件导出到统一目录。
 */
public final class SimulatorStateExporter {
    public static final String LOG_TAG = "SimulatorStateExporter";
    public static final String UNNAMED_LABEL = "未命名";
    public static final String STATE_FILE_EXTENSION = ".state";

    /**
     * 获取即时存档根目录。
     */
    public static String getMarketDirectory() {
        // Root of every export. It is not created here; exportState creates the needed folders
        // under it.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + "ExampleStore";
    }

    /**
     * 异步导出原生 State 到即时存档目录。
     *
     * @param coreTypeDirectory 模拟器内核类型目录
     * @param gameName          游戏名称
     * @param displayName       展示名
     * @param sourceFilePath     模拟器内即时存档文件路径
     * @param callback          成功返回已导出的文件绝对路径，失败返回 null
     */
    public static void exportStateAsync(String coreTypeDirectory,
                                        String gameName,
                                        String displayName,
                                        String sourceFilePath,
                                        app.simulator.ResultCallback<String> callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return exportState(coreTypeDirectory, gameName, displayName, sourceFilePath);
            }

            @Override
            public void onFail(Throwable e) {
                Log.e(LOG_TAG, "export state failed", e);
                // The callback is optional. An exception also yields null, so callers cannot tell
                // a crash from a normal failure.
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * 导出原生即时存档文件到统一目录。
     *
     * @param coreTypeDirectory 模拟器内核类型目录
     * @param gameName          游戏名称
     * @param displayName       展示名
     * @param sourceFilePath     原始即时存档文件绝对路径
     * @return 导出成功返回已保存文件的绝对路径，失败返回 null
     */
    public static String exportState(String coreTypeDirectory,
                                      String gameName,
                                      String displayName,
                                      String sourceFilePath) {
        // A missing source returns null before any folder is created.
        if (TextUtils.isEmpty(sourceFilePath) || !FileUtils.isFileExists(sourceFilePath)) {
            return null;
        }

        // Each segment is sanitized, so a slash inside a name cannot add a folder level. For
        // example, core "a/b" becomes "a_b".
        final String targetDirectoryPath = getMarketDirectory() + File.separator
                + sanitizeFileName(coreTypeDirectory) + File.separator
                + sanitizeFileName(gameName);
        if (!FileUtils.createOrExistsDir(targetDirectoryPath)) {
            return null;
        }

        final String safeDisplayName = sanitizeFileName(displayName);
        File targetFile = new File(targetDirectoryPath, safeDisplayName + STATE_FILE_EXTENSION);
        int suffix = 1;
        // If "Save.state" exists, this tries "Save-1.state", then "Save-2.state", and so on.
        while (targetFile.exists()) {
            targetFile = new File(targetDirectoryPath, safeDisplayName + "-" + suffix + STATE_FILE_EXTENSION);
            suffix++;
        }

        return FileUtils.copy(sourceFilePath, targetFile.getAbsolutePath())
                ? targetFile.getAbsolutePath()
                : null;
    }

    /**
     * 清洗文件名，避免非法字符。
     */
    public static String sanitizeFileName(String value) {
        if (TextUtils.isEmpty(value)) {
            return UNNAMED_LABEL;
        }
        // Each run of forbidden characters becomes one underscore, so "x:/y" becomes "x_y".
        // Trimming happens after the replacement.
        final String normalized = value
                .replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]+", "_")
                .trim();
        String result = normalized;
        // Trailing dots are stripped, so "save.." becomes "save". A name made only of dots becomes
        // empty and falls back to the label.
        while (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return TextUtils.isEmpty(result) ? UNNAMED_LABEL : result;
    }
}
