/*
 * Handles the result of a storage-permission request. On denial it shows a dialog asking whether
 * to retry, and the dialog's action calls the shared helper's showManageStorage with the stored
 * activity. A grant does nothing here.
 */
package com.mitanor.market.download;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mitanor.market.widget.AppDialogs;

import java.util.List;

import permission.OnPermissionCallback;

//管理存储空间的回调
public class AppDetailDownloadHelper$ManageStorageCallback implements OnPermissionCallback {
    private final Activity activity;
    private final AppDetailDownloadHelper helper;

    public AppDetailDownloadHelper$ManageStorageCallback(AppDetailDownloadHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    private void requestManageStorage(Activity activity) {
        helper.showManageStorage(activity);
    }

    @Override
    public void onDenied(@NonNull List<String> deniedList, boolean isNeverAsk) {
        // isNeverAsk and deniedList are ignored, so every denial shows the same retry dialog,
        // which can repeat after each new attempt.
        AppDialogs.buildDefaultDialog(activity
                , "授权提示"
                , "授予星河乐园所有文件的管理权限失败，是否允许再次授权？"
                , "放弃"
                , "再次授权"
                , () -> requestManageStorage(activity)
        );
    }

    /**
     * Granting, whether full or partial, needs no follow-up in this callback.
     */
    @Override
    public void onGranted(@NonNull List<String> grantedList, boolean isAll) {
    }
}
