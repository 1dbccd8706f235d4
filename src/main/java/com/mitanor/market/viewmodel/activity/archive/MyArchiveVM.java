/*
 * Tab view model for archive screens that keeps the current app in an observable field, so bound
 * views update when setAppJson replaces it.
 */
package com.mitanor.market.viewmodel.activity.archive;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class MyArchiveVM extends BaseTabVM<ArchiveRePo> {
    public ObservableField<AppJson> appJson = new ObservableField<>();

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public void setAppJson(AppJson appJson) {
        this.appJson.set(appJson);
    }
}
