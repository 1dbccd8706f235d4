/*
 * Holds the user's archives for one app and pages them by package name. loadArchivesByPackage
 * requests the current page with a fixed third argument of 1, and addArchive appends one entry
 * locally without any request.
 */
package com.mitanor.market.viewmodel.activity.archive;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class MyArchiveNoShareVM extends SrlCommonVM<ArchiveRePo> {
    public ObservableField<AppJson> appJson = new ObservableField<>();

    /**
     * Forwards id to repository.deleteArchive and leaves all result handling to the caller's
     * subscriber.
     */
    public void loadArchiveInfo(int id, ApiSubscriber baseHttpFlowable) {
        repository.deleteArchive(id, baseHttpFlowable);
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public void addArchive(ArchiveInfo info) {
        items.add(info);
        // Both flags are recomputed after the append, so the empty view is hidden once one item
        // exists.
        showEmpty.set(items.size() == 0);
        hasData.set(items.size() > 0);
    }

    public void setAppJson(AppJson appJson) {
        this.appJson.set(appJson);
    }

    public void loadArchivesByPackage(String packageName) {
        repository.getMyList(page.get(), packageName, 1, createV12Callback());
    }
}
