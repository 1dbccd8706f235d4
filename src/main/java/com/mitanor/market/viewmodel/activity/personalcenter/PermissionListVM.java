/*
 * Builds the permission management list from four parallel resource arrays: titles, ids, summaries
 * and dialog texts. Each id is mapped to the Android permission names it stands for, and the entry
 * records whether the current activity holds all of them at load time. The result replaces the
 * inherited items, sets the list flags and calls requestNextPage from the SrlCommonVM base.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.content.res.Resources;

import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理列表 VM
 */
public class PermissionListVM extends SrlCommonVM {

    public void loadPermissions() {
        List<PermissionInfo> permissionInfo = new ArrayList<>();
        Resources resources = MyApp.getInstance2().getResources();
        String[] permissionTitleTexts = resources.getStringArray(com.mitanor.market.R.array.str_permission_title_list);
        int[] permissionIds = resources.getIntArray(com.mitanor.market.R.array.str_permission_id_list);
        String[] permissionSummaryTexts = resources.getStringArray(com.mitanor.market.R.array.str_permission_summary_list);
        String[] permissionAlertDialogTexts = resources.getStringArray(com.mitanor.market.R.array.str_permission_alert_list);

        // The three comparisons together force all four arrays to the same length; if any differs,
        // no entries are built and the list ends up empty.
        if (permissionTitleTexts.length == permissionIds.length &&
                permissionSummaryTexts.length == permissionAlertDialogTexts.length &&
                permissionTitleTexts.length == permissionSummaryTexts.length) {
            for (int i = 0; i < permissionTitleTexts.length; i++) {
                // 通过 权限分类ID 获取 对应权限名称
                String[] permissionName;
                // Maps a category id to permission names, e.g. 105 gives ACCESS_FINE_LOCATION and
                // 102 gives the whole PermissionContext.Group.PERMISSIONS array.
                switch (permissionIds[i]) {
                    case 103:
                        permissionName = new String[]{"android.permission.READ_PHONE_STATE"};
                        break;
                    case 105:
                        permissionName = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                        break;
                    case 101:
                        permissionName = new String[]{"android.permission.POST_NOTIFICATIONS"};
                        break;
                    case 102:
                        permissionName = PermissionContext.Group.PERMISSIONS;
                        break;
                    case 104:
                        permissionName = new String[]{"android.permission.CAMERA"};
                        break;
                    case 201:
                        permissionName = new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"};
                        break;
                    case 202:
                        permissionName = new String[]{"android.permission.PACKAGE_USAGE_STATS"};
                        break;
                    case 203:
                        permissionName = new String[]{"com.android.permission.GET_INSTALLED_APPS"};
                        break;
                    default:
                        // Ids not listed here get an empty name array.
                        permissionName = new String[]{};
                        break;
                }
                // The state is read once while building, so a grant or revoke after loading shows
                // only after loadPermissions runs again.
                boolean permissionState = PermissionUtils2.hasAllPermissions(ActivityNavigator.getCurrentActivity(), permissionName);

                PermissionInfo mPermission = new PermissionInfo(
                        permissionTitleTexts[i],
                        permissionSummaryTexts[i],
                        permissionAlertDialogTexts[i],
                        permissionIds[i],
                        permissionState
                );
                permissionInfo.add(mPermission);
            }
        }

        // The new list replaces the old one, so calling loadPermissions twice does not duplicate
        // entries.
        if (items.size() > 0) {
            items.clear();
        }
        items.addAll(permissionInfo);
        // Both flags are set regardless of how many entries were built.
        showEmpty.set(false);
        hasData.set(true);
        requestNextPage();
    }

}
