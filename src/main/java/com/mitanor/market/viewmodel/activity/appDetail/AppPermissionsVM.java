/*
 * Holds a bindable list of app permissions for display. Nothing here fetches them; callers fill
 * the list through addPermissions, which appends without clearing, so repeated calls add the same
 * entries again.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.market.repository.entry.AppPermissionsInfo;

import java.util.List;

import viewmodel.BaseVM;
public class AppPermissionsVM extends BaseVM {
    public ObservableList<AppPermissionsInfo> permissions = new ObservableArrayList<>();

    public ObservableList<AppPermissionsInfo> getPermissions() {
        return permissions;
    }

    public void addPermissions(List<AppPermissionsInfo> appPermissionsInfos) {
        permissions.addAll(appPermissionsInfos);
    }
}
