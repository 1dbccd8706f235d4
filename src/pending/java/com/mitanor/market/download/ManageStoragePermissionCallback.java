/*
 * Handles the outcome of a storage permission request: a grant triggers nothing here, while a
 * denial shows a retry dialog whose action sends the stored activity back to the helper's
 * manage-storage prompt.
 */
package com.mitanor.market.download;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mitanor.market.widget.AppDialogs;

import java.util.List;

import permission.OnPermissionCallback;

public class ManageStoragePermissionCallback implements OnPermissionCallback {
    public final MultiVerDlManagerHelper helper;
    public final Activity activity;

    public ManageStoragePermissionCallback(MultiVerDlManagerHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    /**
     * Left empty, so a successful grant causes no follow-up from this callback.
     */
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
    }

    private void showManageStorageDialog(Activity activity) {
        helper.showManageStorage(activity);
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // The lambda, the only action passed, calls the helper again with the activity stored at
        // construction.
        AppDialogs.buildDefaultDialog(activity, "授权提示", "授予星河助手所有文件的管理权限失败，是否允许再次授权？", "放弃", "再次授权", () -> showManageStorageDialog(activity));
    }
}
