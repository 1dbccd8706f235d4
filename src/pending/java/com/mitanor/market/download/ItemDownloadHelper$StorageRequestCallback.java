/*
 * Reacts to a storage permission result for a stored helper and activity: a grant does nothing,
 * and a denial shows a dialog whose retry action calls showManageStorage again.
 */
package com.mitanor.market.download;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mitanor.market.widget.AppDialogs;

import java.util.List;

import permission.OnPermissionCallback;

public class ItemDownloadHelper$StorageRequestCallback implements OnPermissionCallback {
  public final ItemDownloadHelper helper;
  public final Activity activity;

  public ItemDownloadHelper$StorageRequestCallback(ItemDownloadHelper helper, Activity activity) {
    this.helper = helper;
    this.activity = activity;
  }

  @Override
  public void onGranted(@NonNull List<String> permissions, boolean all) {

  }

  @Override
  public void onDenied(@NonNull List<String> permissions, boolean never) {
    // Both the all and never flags are ignored, so the dialog appears on every denial.
    AppDialogs.buildDefaultDialog(activity, "授权提示", "授予星辰助手所有文件的管理权限失败，是否允许再次授权？", "放弃", "再次授权",
            () -> helper.showManageStorage(activity));
  }
}
