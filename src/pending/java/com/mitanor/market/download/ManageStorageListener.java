/*
 * Handles the result of a permission request: a grant triggers nothing, while a denial shows a
 * dialog whose retry action asks the download helper to show the storage-management request again.
 */
package com.mitanor.market.download;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mitanor.market.widget.AppDialogs;

import java.util.List;

import permission.OnPermissionCallback;

public class ManageStorageListener implements OnPermissionCallback {
    private final ItemMultiVerDownloadHelper helper;
    private final Activity activity;

    public ManageStorageListener(ItemMultiVerDownloadHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // The lambda passes the same activity back to the helper, and doNotAskAgain is not
        // checked, so this prompt appears on every denial.
        AppDialogs.buildDefaultDialog(activity, "授权提示", "授予示例应用所有文件的管理权限失败，是否允许再次授权？", "放弃", "再次授权", () -> helper.showManageStorage(activity));
    }
}
