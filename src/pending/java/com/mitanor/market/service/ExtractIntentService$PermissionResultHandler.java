/*
 * Receives the result of a permission request made for one download task. A denial opens a dialog
 * offering to retry or give up, and RetryListener carries the user's choice back to the service. A
 * grant posts a restart event through BusUtils, keyed by file id or by app id. The captured
 * service, entity, json, activity and exception are kept only to pass on to those paths.
 */
package com.mitanor.market.service;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.AppDialogs;

import java.util.List;

import permission.OnPermissionCallback;

public class ExtractIntentService$PermissionResultHandler implements OnPermissionCallback {
    public final ExtractIntentService service;
    public final DownloadEntity entity;
    public final AppJson json;
    public final Activity activity;
    public final Exception exception;

    public ExtractIntentService$PermissionResultHandler(ExtractIntentService s, DownloadEntity e, AppJson j, Activity a, Exception e2) {
        this.service = s;
        this.entity = e;
        this.json = j;
        this.activity = a;
        this.exception = e2;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // Shown on every denial; the denied list and doNotAskAgain are not consulted.
        AppDialogs.showDialog(activity, "授权提示", "授予星云助手所有文件的管理权限失败，是否允许再次授权？", "放弃", "再次授权", new ExtractIntentService$PermissionResultHandler$RetryListener(this));
    }

    @Override
    public void onGranted(@androidx.annotation.NonNull List<String> permissions, boolean allGranted) {
        String downloadStr = entity.getStr();
        // A null or empty str posts nothing, so the task is neither restarted nor abandoned.
        if (!TextUtils.isEmpty(downloadStr)) {
            // A substring match on the quoted key name chooses the file-based event; either event
            // carries a pair of the chosen id and the entity id.
            if (downloadStr.contains("\"isFileDownload\"")) {
                //按文件id更新任务
                BusUtils.post("app_multi_extract_restart_tag", new Pair<>(json.getFileId(), entity.getId()));
            } else {
                //按应用id更新任务
                BusUtils.post("app_extract_restart_tag", new Pair<>(json.getId(), entity.getId()));
            }
        }
    }
}
