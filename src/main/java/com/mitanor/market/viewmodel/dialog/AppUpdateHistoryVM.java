/*
 * Loads an app's update history page by page from AppDetailRePo, keyed by appId, which stays 0
 * until set.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class AppUpdateHistoryVM extends SrlCommonVM<AppDetailRePo> {
    public final ObservableInt appId = new ObservableInt();

    public void loadUpdateHistory() {
        repository.listAppUpdateHistory(appId.get(), page.get(), createV12Callback());
    }

    /**
     * Left empty: neither the base reset nor a load runs, so only setLoadMoreMode or a direct
     * loadUpdateHistory fetches data.
     */
    @Override
    public void resetPaging() {
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadUpdateHistory();
    }

    public ObservableInt getAppId() {
        return appId;
    }
}
