/*
 * Pages through the apps of one category, using a classifyId and a pageNumber that the caller sets
 * before loading. Refresh and load-more both update the base paging state and then call loadApps,
 * with results handled by createV12Callback from the base class.
 */
package com.mitanor.market.viewmodel.activity.cloudgame;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.CloudGameRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class CloudGameListVM extends SrlCommonVM<CloudGameRepo> {

    public ObservableInt classifyId = new ObservableInt();
    public ObservableInt pageNumber = new ObservableInt();

    public void loadApps() {
        // page is the base class's paging position, while pageNumber is a separate value passed as
        // the third argument. The classify view-model passes a constant 1 in that place.
        repository.getCloudGameCategoryList(page.get(), classifyId.get(), pageNumber.get(), createV12Callback());
    }

    public ObservableInt getPageNumber() {
        return pageNumber;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadApps();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadApps();
    }

    public ObservableInt getClassifyId() {
        return classifyId;
    }
}
