/*
 * Holds the AppJson shown by an update dialog in an observable field, written by setUpdateApp and
 * exposed by getUpdateApp.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AppJson;

import viewmodel.BaseVM;
public class AppUpdateDialogVM extends BaseVM {
    public ObservableField<AppJson> updateApp = new ObservableField<>();

    public ObservableField<AppJson> getUpdateApp() {
        return updateApp;
    }

    public void setUpdateApp(AppJson app) {
        updateApp.set(app);
    }

}
