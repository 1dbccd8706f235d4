/*
 * Holds one selected AppJson in an observable field; setSelectedApp writes it and getSelectedApp
 * returns the same field for binding.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AppJson;

import viewmodel.BaseVM;
/**
 * <p>功能描述：游戏分类过滤vm</p>
 */
public class AppTypeFilterVM extends BaseVM {
    public ObservableField<AppJson> selectedApp = new ObservableField<>();

    public ObservableField<AppJson> getSelectedApp() {
        return selectedApp;
    }

    public void setSelectedApp(AppJson appJson) {
        selectedApp.set(appJson);
    }
}
