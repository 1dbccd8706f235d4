/*
 * Holds bindable state for a local app picker: the current path, the search text, and three app
 * lists (all apps, the selection and the filtered view). None of its methods change the lists;
 * they only return them.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class LocalResourceVM extends BaseTabVM {
    public ObservableField<String> currentPath = new ObservableField<>();
    public ObservableField<String> searchContent = new ObservableField<>();
    public ObservableList<AppInfo> appList = new ObservableArrayList<>();
    public ObservableList<AppInfo> selectedApps = new ObservableArrayList<>();
    /**
     * filteredApps is its own list, separate from appList, so changes to one do not appear in the
     * other.
     */
    public ObservableList<AppInfo> filteredApps = new ObservableArrayList<>();

    public ObservableList<AppInfo> getAppList() {
        return appList;
    }

    public ObservableList<AppInfo> getSelectedApps() {
        return selectedApps;
    }

    public ObservableList<AppInfo> getFilteredApps() {
        return filteredApps;
    }

    public ObservableField<String> getCurrentPath() {
        return currentPath;
    }

    public ObservableField<String> getSearchContent() {
        return searchContent;
    }
}
