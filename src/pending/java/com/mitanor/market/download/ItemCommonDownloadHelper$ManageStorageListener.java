/*
 * Handles the result of a permission request: a grant does nothing, while a denial shows a dialog
 * offering to retry, whose action calls the helper's showManageStorage with the activity given at
 * construction.
 */
package com.mitanor.market.download;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mitanor.market.widget.AppDialogs;

import java.util.List;

import permissions.PermissionCallback;

public class ItemCommonDownloadHelper$ManageStorageListener implements PermissionCallback {
    public final ItemCommonDownloadHelper helper;
    public final Activity activity;

    public ItemCommonDownloadHelper$ManageStorageListener(ItemCommonDownloadHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {

    }

    private void openManageStorage(Activity activity) {
        helper.showManageStorage(activity);
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // The never flag is not checked, so this retry dialog appears on every denial; the lambda
        // passes the stored activity back through openManageStorage.
        AppDialogs.buildDefaultDialog(activity, "授权提示", "授予示例商店客户端所有文件的管理权限失败，是否允许再次授权？", "放弃", "再次授权", () -> openManageStorage(activity));
    }
}
