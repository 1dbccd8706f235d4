/*
 * Pages through a collection tab ordered by orderType, which starts at 1; resetPaging and
 * setLoadMoreMode let the base class adjust paging, then requestApps loads the current page with
 * the base class's V12 callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.home.NewAppRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class NewCollectionVM extends SrlCommonVM<NewAppRepo> {
    public ObservableInt orderType = new ObservableInt(1);

    public ObservableInt getOrderType() {
        return orderType;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        requestApps();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        requestApps();
    }

    public void requestApps() {
        repository.loadCollectionTab(orderType.get(), page.get(), createV12Callback());
    }
}
